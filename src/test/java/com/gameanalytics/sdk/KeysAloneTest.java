/*
 * Initializing with keys alone, before GAPlatform has run, must only log a warning and send
 * nothing. The same call must succeed once GAPlatform.initializeWithActivity has run with an
 * Activity.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class KeysAloneTest {

	@Test
	public void keysAloneOnlyWarnBeforeGAPlatformAndInitializeAfterIt() throws Exception {
		Collector collector = Collected.start();
		// Added before any initialize, so it must be dropped rather than queued.
		GameAnalytics.addDesignEventWithEventId("too:early");

		GameAnalytics.initializeWithGameKey(Collected.GAME_KEY, Collected.GAME_SECRET);

		ShadowLog.LogItem warning = ShadowLog.getLogsForTag("GameAnalytics").get(0);
		assertEquals(Log.WARN, warning.type);
		assertTrue(warning.msg.startsWith("Initialize error"));
		assertTrue(collector.requests().isEmpty());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GAPlatform.initializeWithActivity(activity);
		GameAnalytics.initializeWithGameKey(Collected.GAME_KEY, Collected.GAME_SECRET);

		assertEquals("init", collector.requests().get(0).kind);
		// Only user events may appear; the early design event must never be sent.
		for (JSONObject event : Collected.events(collector)) {
			assertEquals("user", event.getString("category"));
		}
	}
}
