package com.ralvolor.gfzdj;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ralvolor.gfzdj.global.App;

/**
 * The app pointed at the backend stand-in through its "host" setting, as the login logo dialog
 * would store it, before the app reads it at start. Each test starts with no other setting: the
 * settings' cache outlives a test's application.
 */
public class StubHostApp extends App {
    @Override
    public void onCreate() {
        Utils.init(this);
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("host", StubBackend.url());
        super.onCreate();
    }
}
