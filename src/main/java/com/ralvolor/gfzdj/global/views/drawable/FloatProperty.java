package com.ralvolor.gfzdj.global.views.drawable;

import android.util.Property;

/**
 * Convenience wrapper for {@link Property<T, Float>}
 *
 * @param <T> The instance type for which this FloatProperty is defined.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {
    /**
     * The value type is fixed to Float, so subclasses only supply the name.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Subclasses implement this primitive setter and still have to implement get from Property.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public abstract void setValue(T object, float value);

    /**
     * Final so that every boxed write goes through setValue. A null value throws
     * NullPointerException when it is unboxed.
     */
    @Override
    final public void set(T object, Float value) {
        setValue(object, value);
    }
}
