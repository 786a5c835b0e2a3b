/*
 * Declares the callbacks for a view bound to AreaPresent: an error string and two overloads of
 * areaCallback.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.AdditionalProp;

import java.util.List;
import java.util.Map;

public interface AreaView extends BaseView<AreaPresent> {
    void areaCallback(Map<String, List<AdditionalProp>> areaMap);

    void showError(String error);

    /**
     * Overloads the Map form. A call with a null argument picks the Map version because Map is the
     * more specific type, so this one runs only when the argument's static type is not a Map.
     */
    void areaCallback(Object o);
}
