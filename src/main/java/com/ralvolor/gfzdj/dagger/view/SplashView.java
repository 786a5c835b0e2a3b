/*
 * Declares the callbacks for a view bound to SplashPresent: one receives a ServerBean and the
 * other an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.SplashPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.ServerBean;

public interface SplashView extends BaseView<SplashPresent> {
    void getServerUrlByTimeZone(ServerBean id);

    void showError(String error);
}
