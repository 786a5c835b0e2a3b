/*
 * Starts the app: it initialises the utility library, builds the Dagger component from an
 * AppModule around this application, sets the BLE library's charge-point UUIDs and then registers
 * every event-bus receiver by tag. registerBuses calls registerBus once per receiver, and
 * registerBus reaches BusUtils' registration method by reflection, so a receiver is called for a
 * tag only when a line here names its class, method and parameter. Several tags have more than one
 * receiver; for example, update_charge_status goes to both PileFragment and ChargeDetailActivity.
 * Screens read the component through getAppComponent once onCreate has run.
 */
package com.ralvolor.gfzdj.global;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.ralvolor.gfzdj.utils.BleUtils;
import com.ralvolor.gfzdj.views.activities.BindPileActivity;
import com.ralvolor.gfzdj.views.activities.BleActivity;
import com.ralvolor.gfzdj.views.activities.BleListActivity;
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity;
import com.ralvolor.gfzdj.views.activities.ForgetPwdActivity;
import com.ralvolor.gfzdj.views.activities.LoginActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.gfzdj.views.activities.PileNetWorkSetActivity;
import com.ralvolor.gfzdj.views.activities.WifiSetActivity;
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
    /**
     * Set once in onCreate and null before it, so getAppComponent returns null if it is called
     * earlier.
     */
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because AppModule's constructor just below reads the saved host through
        // SPUtils.
        com.blankj.utilcode.util.Utils.init(this);
        // The module picks its base URL while it is constructed here, and that URL stays until
        // setBaseUrl replaces it.
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // The charge point's service, write and notify characteristics (fff0, fff2, fff1).
        Ble.options()
                .setUuidService(UUID.fromString(BleUtils.SERVICE))
                .setUuidWriteCha(UUID.fromString(BleUtils.CHARACTER_WRITE))
                .setUuidNotifyCha(UUID.fromString(BleUtils.CHARACTER_NOTIFY))
                .create(this);
        // Runs after the component and BLE set-up; a reflection failure during registration throws
        // out of onCreate and stops the application from starting.
        registerBuses();
    }

    /**
     * The @BusUtils.Bus receivers, one line each: tag, class, method, parameter type and name.
     */
    private static void registerBuses() {
        // account and person
        registerBus("update_info", PersonFragment.class, "onUpdateInfo", "", "");
        // register_success has two receivers, and both get the same String; the parameter is named
        // phone here and data for LoginActivity.
        registerBus("register_success", LoginFragment.class, "onRegisterSuccess", "java.lang.String", "phone");
        registerBus("register_success", LoginActivity.class, "onRegisterSuccess", "java.lang.String", "data");
        registerBus("finish", ForgetPwdActivity.class, "finishPage", "", "");
        registerBus("login_out", MainActivity.class, "onLoginOut", "", "");

        // pile list and pile detail
        registerBus("update_charge_status", PileFragment.class, "updateStatus", "java.lang.String", "status");
        registerBus("update_list", PileFragment.class, "updateList", "", "");

        // pile More screen and adding a pile
        registerBus("event_notifysuccess", BindPileActivity.class, "notifySuccess", "boolean", "isSuccess");

        // Bluetooth and Wi-Fi
        registerBus(BleUtils.TAG_GET_CONFIG, WifiSetActivity.class, "getConfigInfo", "com.ralvolor.gfzdj.model.ConfigInfo", "configInfo");
        registerBus(BleUtils.TAG_SET_SERVER_SUCCESS, WifiSetActivity.class, "setServerSuccess", "boolean", "result");
        // TAG_PILE_CODE is written as literal text rather than a BleUtils constant, so a sender
        // must post exactly this text; it reaches WifiSetActivity, PileNetWorkSetActivity and
        // BleListActivity.
        registerBus("TAG_PILE_CODE", WifiSetActivity.class, "getPileCode", "java.lang.String", "pileCode");
        registerBus(BleUtils.EVENT_WIFI, WifiSetActivity.class, "wifiSuccess", "boolean", "wifiSuccess");
        registerBus("TAG_PILE_CODE", PileNetWorkSetActivity.class, "getPileCode", "java.lang.String", "pileCode");
        registerBus(BleUtils.EVENT_WIFI, PileNetWorkSetActivity.class, "wifiSuccess", "boolean", "success");
        registerBus(BleUtils.TAG_CHECK_NET_MODE, PileNetWorkSetActivity.class, "checkSuccess", "boolean", "isSuccess");
        registerBus(BleUtils.EVENT_NOTIFYSUCCESS, PileNetWorkSetActivity.class, "notifySuccess", "boolean", "isSuccess");
        // The parameter type is given as the class's full name in text, so moving or renaming
        // BleDevice's class, or the model classes above, means editing these strings too.
        registerBus(BleUtils.EVENT_CONNECT_CHANGE, ChargeDetailActivity.class, "deviceConnectChange", "cn.com.heaton.blelibrary.ble.model.BleDevice", "device");
        registerBus(BleUtils.EVENT_NOTIFYSUCCESS, ChargeDetailActivity.class, "notifySuccess", "boolean", "isSuccess");
        registerBus(BleUtils.EVENT_CHECK_PILE, ChargeDetailActivity.class, "checkPile", "java.lang.String", "pileCode");
        registerBus(BleUtils.EVENT_PILE_STATUS, ChargeDetailActivity.class, "getPileStatue", "com.ralvolor.gfzdj.model.PileDataBean", "pileData");
        // A primitive parameter is named by its Java keyword, such as int here or boolean above;
        // an empty type and name register a method without parameters, as on the next two lines.
        registerBus(BleUtils.EVENT_8102, ChargeDetailActivity.class, "get8102", "int", "sn");
        registerBus(BleUtils.EVENT_8101, ChargeDetailActivity.class, "upGrade", "", "");
        registerBus(BleUtils.EVENT_8035, ChargeDetailActivity.class, "updateCharge", "", "");
        registerBus(BleUtils.EVENT_8036, ChargeDetailActivity.class, "updateChargeNa", "", "");
        registerBus("update_charge_status", ChargeDetailActivity.class, "updateStatus", "java.lang.String", "status");
        registerBus(BleUtils.EVENT_CHECK_PILE, BleActivity.class, "checkPile", "java.lang.String", "pileCode");
        registerBus(BleUtils.EVENT_BIND, BleActivity.class, "cardBindEvent", "", "");
        registerBus(BleUtils.EVENT_CARD, BleActivity.class, "cardEvent", "", "");
        registerBus(BleUtils.EVENT_CHECK_PILE, BleListActivity.class, "checkPile", "java.lang.String", "pileCode");
        registerBus("TAG_PILE_CODE", BleListActivity.class, "getPileCode", "java.lang.String", "pileCode");
        registerBus(BleUtils.EVENT_WIFI, BleListActivity.class, "wifiSuccess", "boolean", "wifiIsOk");
    }

    /**
     * BaseActivity and BaseFragment reach this by casting their Application to App.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Registers one @BusUtils.Bus method as the bus plug-in would, through BusUtils' registration
     * hook.
     */
    private static void registerBus(String tag, Class<?> receiver, String funName, String paramType, String paramName) {
        try {
            // The lookup lists all eight parameter types; if the library's method differs in name
            // or signature, getDeclaredMethod throws NoSuchMethodException.
            Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            // Needed because the method is not public; without it, invoke throws
            // IllegalAccessException.
            register.setAccessible(true);
            // The target is null because the method is static; the last three values fill the
            // library's sticky flag, thread mode and priority with false, POSTING and 0.
            register.invoke(null, tag, receiver.getName(), funName, paramType, paramName, false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure is rethrown unchecked, so it propagates out of
            // registerBuses and onCreate.
            throw new IllegalStateException(e);
        }
    }
}
