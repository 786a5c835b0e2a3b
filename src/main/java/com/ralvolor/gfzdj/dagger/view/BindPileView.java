/*
 * Declares the four callbacks a view bound to BindPilePresent implements: three take an untyped
 * Object and one, error, takes a message string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface BindPileView extends BaseView<BindPilePresent> {
    void BindPileCallback(Object o);

    void error(String error);

    void addSaleOrderCallback(Object o);

    void networkingMode(Object o);
}
