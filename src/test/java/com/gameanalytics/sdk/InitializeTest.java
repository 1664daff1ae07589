/*
 * Starts a new collector, configures build, user id and three version strings, then initializes
 * with a Robolectric Activity. It checks that the first request is init carrying the game key, and
 * that the session's user event shows the device facts and the configured values. The session
 * count 1 must be both sent and written to ga_session_num. Two version strings are then changed
 * after initialize, and a later design event in the same session must carry the new ones.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Build;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class InitializeTest {

	@Test
	public void initializeWithTheActivityStartsASessionShowingTheDeviceAndTheConfiguredValues() throws Exception {
		Collector collector = Collected.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameAnalytics.configureBuild("1.2.3");
		GameAnalytics.configureUserId("player-1");
		GameAnalytics.configureSdkWrapperVersion("wrapper 1.0");
		GameAnalytics.configureSdkGameEngineVersion("engine sdk 2.0");
		GameAnalytics.configureGameEngineVersion("engine 3.0");

		GameAnalytics.initializeWithGameKey(activity, Collected.GAME_KEY, Collected.GAME_SECRET);

		// Index 0 must be init: the core calls init before posting any event batch.
		Collector.Request init = collector.requests().get(0);
		assertEquals("init", init.kind);
		assertEquals(Collected.GAME_KEY, init.gameKey);
		assertEquals("android", new JSONObject(init.body).getString("platform"));
		JSONObject user = Collected.last(collector, "user");
		assertEquals("android", user.getString("platform"));
		assertEquals("android " + Build.VERSION.RELEASE, user.getString("os_version"));
		assertEquals(Build.MODEL, user.getString("device"));
		assertEquals(Build.MANUFACTURER, user.getString("manufacturer"));
		assertEquals("1.2.3", user.getString("build"));
		assertEquals("player-1", user.getString("user_id"));
		assertEquals("wrapper 1.0", user.getString("sdk_version"));
		assertEquals("engine sdk 2.0", user.getString("sdk_engine_version"));
		assertEquals("engine 3.0", user.getString("engine_version"));
		assertEquals(1, user.getInt("session_num"));
		// The count file holds the number as plain text, "1" for this first session.
		assertEquals("1", Files.readString(new File(activity.getFilesDir(), "ga_session_num").toPath()));

		// These two fill the same fields as the wrapper and engine versions configured earlier,
		// and they take effect even after initialize.
		GameAnalytics.configureSdkVersion("wrapper 4.0");
		GameAnalytics.configureEngineVersion("engine 5.0");
		GameAnalytics.addDesignEventWithEventId("menu:open");
		JSONObject design = Collected.last(collector, "design");
		assertEquals("wrapper 4.0", design.getString("sdk_version"));
		assertEquals("engine 5.0", design.getString("engine_version"));
		assertEquals(user.getString("session_id"), design.getString("session_id"));
	}
}
