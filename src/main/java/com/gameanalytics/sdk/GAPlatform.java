/*
 * Passes the native core, through CppWrapper, the platform name, OS version, device model and
 * maker, a writable folder, the Android id when there is one, and the current connection type.
 * initializeWithActivity does this on every call. The first call also registers an
 * Application-wide lifecycle listener that forwards resume, pause and stop to the core's session
 * handling. The static initialized flag records that registration, and isInitialized reports it.
 * The connection type comes from the active network and is one of offline, wifi or wwan.
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Hands the device, the files folder and the connection to the native core, and ties the
 * Activities' lifecycle to its sessions.
 */
public class GAPlatform {
	private static boolean initialized;

	public static void initializeWithActivity(Activity activity) {
		CppWrapper.configureBuildPlatform("android");
		CppWrapper.configureOSVersion("android " + Build.VERSION.RELEASE);
		CppWrapper.configureDeviceModel(Build.MODEL);
		CppWrapper.configureDeviceManufacturer(Build.MANUFACTURER);
		// The core keeps its state under this folder; the session count file ga_session_num is
		// written here.
		CppWrapper.configureWritableFilePath(activity.getFilesDir().getAbsolutePath());
		String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Settings can return null for ANDROID_ID, and then no id is configured.
		if (androidId != null) {
			CppWrapper.configureAndroidId(androidId);
		}
		CppWrapper.setConnectionType(connectionType(activity));
		if (!initialized) {
			// Registered once: a second call must not end or start each session twice.
			activity.getApplication().registerActivityLifecycleCallbacks(new Lifecycle());
			initialized = true;
		}
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * The suppression covers the NetworkInfo calls and network type constants used below.
	 */
	@SuppressWarnings("deprecation")
	private static String connectionType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		// No service, no active network, or a network that is not connected all give offline. Any
		// connected type other than Wi-Fi, ethernet included, reports wwan.
		if (network == null || !network.isConnected()) {
			return "offline";
		}
		return network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "wwan";
	}

	/**
	 * Listens to every Activity of the Application, not just the one passed in. Only resume, pause
	 * and stop reach the core, and the other callbacks do nothing.
	 */
	private static class Lifecycle implements Application.ActivityLifecycleCallbacks {
		public void onActivityResumed(Activity activity) { CppWrapper.onResume(); }
		public void onActivityPaused(Activity activity) { CppWrapper.onPause(); }
		public void onActivityStopped(Activity activity) { CppWrapper.onStop(); }
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
		public void onActivityStarted(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
		public void onActivityDestroyed(Activity activity) {}
	}
}
