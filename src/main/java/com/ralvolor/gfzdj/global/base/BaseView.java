/*
 * Lets a view receive the presenter of type T that drives it.
 */
package com.ralvolor.gfzdj.global.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
