/*
 * Wraps the application's WifiManager to scan for networks, build and save client configurations,
 * and read or change the device hotspot. Hotspot, save and mobile-data operations go through
 * reflection on hidden framework methods. Most of these catch the failure, print it and return a
 * fallback such as false, null or 0 instead of throwing. The client methods chain through their
 * types: a ScanResult's capabilities go to getWifiCipher, whose type feeds createWifiConfig, whose
 * result can be passed to addNetWork.
 */
package com.ralvolor.gfzdj.utils.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotPotHelper {

	private static final String TAG = "HotPotHelper";
	/**
	 * Obtained from the application context, so the helper holds no reference to the caller's
	 * Activity.
	 */
	private WifiManager mWifiManager;

	public enum WifiCipherType {
		WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
	}

	public HotPotHelper(Context context) {
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * 获取wifi信号列表
	 */
	public List<ScanResult> getWifiList() {
		// startScan only requests a scan, and the results are read at once, so the list holds
		// whatever the system last cached.
		mWifiManager.startScan();
		List<ScanResult> networkList = mWifiManager.getScanResults();
		List<ScanResult> returnList = new ArrayList<>();
		if (networkList != null && networkList.size() > 0) {
			// Deduplicates by SSID plus capabilities and skips entries with an empty SSID, keeping
			// the first occurrence in scan order. Example: two "Home [WPA2-PSK]" results keep only
			// the first, while "Home [WEP]" is kept separately.
			Map<String, Integer> cacheHistory = new HashMap<>();
			String ssid;
			for (int i = 0; i < networkList.size(); i++) {
				ScanResult scanResult = networkList.get(i);
				if (scanResult.SSID.isEmpty()) {
					continue;
				}
				ssid = scanResult.SSID + " " + scanResult.capabilities;
				if (!cacheHistory.containsKey(ssid)) {
					cacheHistory.put(ssid, i);
					returnList.add(scanResult);
				}
			}
		}
		return returnList;
	}

	private String intToIp(int ip) {
		// Takes the lowest byte as the first octet. Example: 0x0101A8C0 gives 192.168.1.1.
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

	// ap相关操作
	public boolean closeWifiAp() {
		return false;
	}

	/**
	 * Reads the hidden getWifiApState integer. Any reflection failure is treated as state 0, so
	 * the hotspot is then reported as off.
	 */
	public boolean isWifiApOn() {
		int i;
		try {
			Method method = mWifiManager.getClass().getMethod("getWifiApState");
			method.setAccessible(true);
			i = (Integer) method.invoke(mWifiManager);
		} catch (Exception e) {
			e.printStackTrace();
			i = 0;
		}
		LogUtils.d(TAG,"wifi sharing state -> " + i);
		// 13: 热点已开启
		return 13 == i;
	}

	/**
	 * Re-applies the current hotspot configuration with the requested on/off flag. Returns false
	 * when reflection fails or the framework call returns false.
	 */
	public boolean setWifiApEnabled(boolean enabled) {
		boolean result = false;
		try {
			Method wifiApConfiguration = mWifiManager.getClass().getMethod("getWifiApConfiguration");
			Method wifiApEnabled = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
			wifiApEnabled.setAccessible(true);
			WifiConfiguration wificonfiguration = (WifiConfiguration) wifiApConfiguration.invoke(mWifiManager);
			result = (boolean) wifiApEnabled.invoke(mWifiManager, wificonfiguration, enabled);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.d(TAG,"setWifiApEnabled -> " + result);
		return result;
	}

	/**
	 * Returns null when reflection fails or the configuration is null, since the resulting
	 * NullPointerException is caught.
	 */
	public String getWifiApSSID() {
		String ssid = null;
		try {
			Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
			method.setAccessible(true);
			WifiConfiguration resultWification = (WifiConfiguration) method.invoke(mWifiManager);
			ssid = resultWification.SSID;
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.d(TAG,"getWifiApSSID -> " + ssid);
		return ssid;
	}

	/**
	 * Same lookup as getWifiApSSID but for the pre-shared key; it returns null on any failure.
	 */
	public String getWifiApSharedKey() {
		String key = null;
		try {
			Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
			WifiConfiguration wifiConfig = (WifiConfiguration) method.invoke(mWifiManager);
			key = wifiConfig.preSharedKey;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 *
	 * 加密方式(NONE WPA WPA2).
	 */
	public int getEncodeType() {
		// Calls getAuthType by reflection on the current hotspot configuration. Because 0 is also
		// the fallback, a failure cannot be told apart from a genuine result of 0.
		int result = 0;
		try {
			Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
			WifiConfiguration config = (WifiConfiguration) method.invoke(mWifiManager);
			result = (int) WifiConfiguration.class.getMethod("getAuthType").invoke(config);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 打开AP设置界面
	 */
	public void openAPUI(Activity activity) {
		// Opens the system tether settings through an explicit component. If the device lacks that
		// activity, startActivity throws, and nothing here catches it.
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity");
		intent.setComponent(comp);
		activity.startActivity(intent);
	}

	/**
	 * Builds a WPA-PSK configuration from the raw SSID and password, without the quotes
	 * createWifiConfig adds, and turns the hotspot on with it.
	 */
	public boolean setWifiAp(String ssid, String password) {
		try {
			WifiConfiguration wcg = new WifiConfiguration();
			wcg.SSID = ssid;
			wcg.preSharedKey = password;
			wcg.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			// From API 26 the configuration is first stored with setWifiApConfiguration and then
			// passed to startSoftAp. Below 26, setWifiApEnabled(config, true) does both. Only the
			// last call's boolean is returned.
			if (Build.VERSION.SDK_INT >= 26) {
				Method localMethod4 = mWifiManager.getClass().getMethod("setWifiApConfiguration", new Class[]{WifiConfiguration.class});
				localMethod4.invoke(mWifiManager, new Object[]{wcg});
				Method localMethod3 = mWifiManager.getClass().getMethod("startSoftAp", new Class[]{WifiConfiguration.class});
				return (boolean) localMethod3.invoke(mWifiManager, new Object[]{wcg});
			} else {
				Method localMethod2 = mWifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE});
				return (boolean) localMethod2.invoke(mWifiManager, new Object[]{wcg, true});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Toggles mobile data through a hidden TelephonyManager method. A missing method or a refused
	 * call is caught and printed, so the caller gets no signal either way.
	 */
	public void setMobileDataState(Context context, boolean isOpen) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Method setDataEnabledMethod = telephonyManager.getClass().getDeclaredMethod("setDataEnabled", boolean.class);
			if (null != setDataEnabledMethod) {
				boolean mobileDataEnable = isOpen;
				setDataEnabledMethod.invoke(telephonyManager, mobileDataEnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建WifiConfiguration信息对象
	 */
	public WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
		// All five bitsets are cleared first, so only the flags chosen below for the cipher type
		// end up set. WIFICIPHER_INVALID sets none.
		WifiConfiguration configuration = new WifiConfiguration();
		configuration.allowedAuthAlgorithms.clear();
		configuration.allowedGroupCiphers.clear();
		configuration.allowedKeyManagement.clear();
		configuration.allowedPairwiseCiphers.clear();
		configuration.allowedProtocols.clear();
		// The SSID and keys are wrapped in double quotes; for example ssid Home becomes "Home"
		// with literal quotes.
		configuration.SSID = "\"" + ssid + "\"";
		if (type == WifiCipherType.WIFICIPHER_NOPASS) {
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		if (type == WifiCipherType.WIFICIPHER_WEP) {
			configuration.wepKeys[0] = "\"" + password + "\"";
			configuration.hiddenSSID = true;
			configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			configuration.wepTxKeyIndex = 0;
		}
		if (type == WifiCipherType.WIFICIPHER_WPA) {
			configuration.preSharedKey = "\"" + password + "\"";
			configuration.hiddenSSID = true;
			configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			configuration.status = WifiConfiguration.Status.ENABLED;
		}
		return configuration;
	}


	/**
	 * 检查wifi信号的加密方式
	 */
	public WifiCipherType getWifiCipher(String capabilities) {
		// WEP is tested before WPA, and any string containing "WPS" also counts as WPA. Example:
		// "[WPA2-PSK-CCMP][ESS]" gives WIFICIPHER_WPA, "[ESS]" falls through to NOPASS, and ""
		// gives INVALID.
		if (capabilities.isEmpty()) {
			return WifiCipherType.WIFICIPHER_INVALID;
		} else if (capabilities.contains("WEP")) {
			return WifiCipherType.WIFICIPHER_WEP;
		} else if (capabilities.contains("WPA") || capabilities.contains("WPA2") || capabilities.contains("WPS")) {
			return WifiCipherType.WIFICIPHER_WPA;
		} else {
			return WifiCipherType.WIFICIPHER_NOPASS;
		}
	}

	/**
	 * 返回wifi的配置信息
	 */
	public List<WifiConfiguration> getConfiguredNetworks() {
		// A null list from the system becomes an empty list, but an exception yields null, so
		// callers must handle both.
		try {
			List<WifiConfiguration> result = mWifiManager.getConfiguredNetworks();
			return result == null ? Collections.<WifiConfiguration>emptyList() : result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the first saved network whose SSID equals config.SSID exactly, quotes included. It
	 * returns null when nothing matches or the lookup fails.
	 */
	public WifiConfiguration getConfiguredNetwork(WifiConfiguration config) {
		try {
			List<WifiConfiguration> networks = getConfiguredNetworks();
			if (networks == null)
				return null;
			for (int i = 0; i < networks.size(); ++i) {
				WifiConfiguration network = networks.get(i);
				if (network.SSID.equals(config.SSID)) {
					return network;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean removeNetwork(int netId) {
		try {
			return mWifiManager.removeNetwork(netId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean addNetWork(WifiConfiguration config) {
		// Disables the current network and disconnects before saving, so the device drops its
		// present connection even if the later steps fail.
		WifiInfo info = mWifiManager.getConnectionInfo();
		if (info != null) {
			mWifiManager.disableNetwork(info.getNetworkId());
		}
		mWifiManager.disconnect();
		try {
			// Invokes the hidden save(config, ActionListener) with a null listener. A failure is
			// only printed, and the add or enable path below still runs.
			Method mMethodSave = mWifiManager.getClass().getMethod("save", WifiConfiguration.class,
					Class.forName("android.net.wifi.WifiManager$ActionListener"));
			mMethodSave.setAccessible(true);
			mMethodSave.invoke(mWifiManager, config, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean result;
		// A non-negative id updates an existing entry. Otherwise the entry is added.
		if (config.networkId >= 0) {
			// The returned result comes from enableNetwork, taken before updateNetwork applies the
			// config.
			result = mWifiManager.enableNetwork(config.networkId, true);
			mWifiManager.updateNetwork(config);
		} else {
			// On success the configuration is saved and the new id enabled, and the method returns
			// at once, skipping the connection check below.
			int id = mWifiManager.addNetwork(config);
			if (id >= 0) {
				mWifiManager.saveConfiguration();
				return mWifiManager.enableNetwork(id, true);
			} else {
				result = false;
			}
		}

		// Only logged: this reads the hidden getMeteredHint from the WifiInfo captured before
		// disconnecting and does not change the returned value.
		boolean reflectResult= checkWiFiConnectSuccess(info);
		LogUtils.d("checkWiFiConnectSuccess"+reflectResult);
		return result;
	}

	/**
	 * Returns the hidden getMeteredHint flag, or false when the method is missing or the call
	 * fails.
	 */
	private boolean checkWiFiConnectSuccess(WifiInfo info) {
		try {
			Method method = info.getClass().getMethod("getMeteredHint");
			return (boolean) method.invoke(info);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return false;
	}


}
