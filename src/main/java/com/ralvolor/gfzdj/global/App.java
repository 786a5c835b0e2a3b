package com.ralvolor.gfzdj.global;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.ralvolor.gfzdj.utils.BleUtils;
import com.ralvolor.gfzdj.views.activities.BindPileActivity;
import com.ralvolor.gfzdj.views.fragments.LoginFragment;
import com.ralvolor.gfzdj.views.fragments.PersonFragment;
import com.ralvolor.gfzdj.views.fragments.PileFragment;

import java.lang.reflect.Method;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.Ble;

/**
 * The application: builds the app-wide Dagger component and registers the event-bus receivers
 * (the receivers' @BusUtils.Bus annotations are not read at run time without the bus plug-in).
 */
public class App extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // The charge point's service, write and notify characteristics (fff0, fff2, fff1).
        Ble.options()
                .setUuidService(UUID.fromString(BleUtils.SERVICE))
                .setUuidWriteCha(UUID.fromString(BleUtils.CHARACTER_WRITE))
                .setUuidNotifyCha(UUID.fromString(BleUtils.CHARACTER_NOTIFY))
                .create(this);
        registerBuses();
    }

    /**
     * The @BusUtils.Bus receivers, one line each: tag, class, method, parameter type and name.
     */
    private static void registerBuses() {
        // account and person
        registerBus("update_info", PersonFragment.class, "onUpdateInfo", "", "");
        registerBus("refresh", LoginFragment.class, "onRegisterSuccess", "java.lang.String", "phone");

        // pile list and pile detail

        // pile More screen and adding a pile
        registerBus("update_list", PileFragment.class, "updateList", "", "");
        registerBus("event_notifysuccess", BindPileActivity.class, "notifySuccess", "boolean", "isSuccess");

        // Bluetooth and Wi-Fi
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Registers one @BusUtils.Bus method as the bus plug-in would, through BusUtils' registration
     * hook.
     */
    private static void registerBus(String tag, Class<?> receiver, String funName, String paramType, String paramName) {
        try {
            Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            register.setAccessible(true);
            register.invoke(null, tag, receiver.getName(), funName, paramType, paramName, false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
