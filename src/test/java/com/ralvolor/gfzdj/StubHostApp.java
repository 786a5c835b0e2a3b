package com.ralvolor.gfzdj;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ralvolor.gfzdj.global.App;
import com.ralvolor.gfzdj.views.customview.BleDialog;
import com.ralvolor.gfzdj.views.customview.HintDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The app pointed at the backend stand-in through its "host" setting, as the login logo dialog
 * would store it, before the app reads it at start. Each test gets a fresh stand-in with its seed
 * data, and starts with no other setting: the
 * settings' cache outlives a test's application. So does the event bus: each test starts with no
 * receivers (the application registers them again) and no screens of earlier tests registered.
 */
public class StubHostApp extends App {
    @Override
    public void onCreate() {
        Utils.init(this);
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("host", StubBackend.restart());
        clearBus();
        // A dialog left showing by an earlier test would stop these singletons showing another.
        HintDialog.INSTANCE.setMDialog(null);
        BleDialog.INSTANCE.setMDialog(null);
        super.onCreate();
    }

    private static void clearBus() {
        try {
            Method instance = BusUtils.class.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            Object bus = instance.invoke(null);
            for (String name : new String[]{"mTag_BusInfoListMap", "mClassName_BusesMap", "mClassName_TagsMap",
                    "mClassName_Tag_Arg4StickyMap"}) {
                Field field = BusUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(bus)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
