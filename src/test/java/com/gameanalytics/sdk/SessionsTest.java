/*
 * Follows one game Activity through pause, resume, then pause and stop. A pause must send
 * session_end for the running session with its length. A resume must open a new session with the
 * next session number. The stop after a pause must add no further end.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class SessionsTest {

	@Test
	public void pausingEndsTheSessionAndResumingStartsTheNext() throws Exception {
		Collector collector = Collected.start();
		ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
		GameAnalytics.initializeWithGameKey(game.get(), Collected.GAME_KEY, Collected.GAME_SECRET);
		JSONObject first = Collected.last(collector, "user");
		// Sleeps over one second so that the ended session's length, in whole seconds, is at least
		// 1.
		Thread.sleep(1100);

		game.pause();
		JSONObject end = Collected.last(collector, "session_end");
		assertEquals(first.getString("session_id"), end.getString("session_id"));
		assertTrue(end.getInt("length") >= 1);

		game.resume();
		JSONObject next = Collected.last(collector, "user");
		assertNotEquals(first.getString("session_id"), next.getString("session_id"));
		assertEquals(first.getInt("session_num") + 1, next.getInt("session_num"));

		game.pause().stop();
		int ends = 0;
		List<JSONObject> events = Collected.events(collector);
		for (JSONObject event : events) {
			ends += event.getString("category").equals("session_end") ? 1 : 0;
		}
		// Two ends, one per pause; the stop after the second pause adds none.
		assertEquals(2, ends);
		// The newest event overall still belongs to the second session, so no third session was
		// opened.
		assertEquals(next.getString("session_id"), events.get(events.size() - 1).getString("session_id"));
	}
}
