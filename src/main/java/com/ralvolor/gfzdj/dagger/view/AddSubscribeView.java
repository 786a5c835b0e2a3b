/*
 * Declares the callbacks a view tied to AddSubscribePresent implements: an error hook taking a
 * string, and add, delete and edit hooks that each take an untyped Object.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface AddSubscribeView extends BaseView<AddSubscribePresent> {

    void error(String error);

    void AddSubscribeCallback(Object o);

    void deleteSubscribeCallback(Object o);

    void editSubscribeCallback(Object o);
}
