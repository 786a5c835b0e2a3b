package com.ralvolor.gfzdj.global.views.drawable;

import android.util.Property;

/**
 * Convenience wrapper for {@link Property<T, Integer>}
 * @param <T> The instance type for which this IntProperty is defined.
 * */
public abstract class IntProperty<T> extends Property<T, Integer> {
    /**
     * The value type is fixed to Integer, so subclasses only supply the name.
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    public abstract void setValue(T object, int value);

    /**
     * Final so that boxed writes always reach setValue. A null value throws NullPointerException
     * on unboxing.
     */
    @Override final public void set(T object, Integer value) {
        setValue(object, value);
    }
}
