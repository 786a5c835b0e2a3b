package com.ralvolor.gfzdj;

import android.content.Context;

import com.ralvolor.gfzdj.global.App;

/**
 * The app pointed at the backend stand-in through its "host" setting, as the login logo dialog
 * would store it, before the app reads it at start.
 */
public class StubHostApp extends App {
    @Override
    public void onCreate() {
        getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putString("host", StubBackend.url()).commit();
        super.onCreate();
    }
}
