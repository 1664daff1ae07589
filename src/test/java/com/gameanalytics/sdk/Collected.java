package com.gameanalytics.sdk;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import collector.Collector;

/** The collector stand-in as the tests' games see it: started on a free port, the native core pointed at it. */
final class Collected {
	static final String GAME_KEY = "test-game-key";
	static final String GAME_SECRET = "test-game-secret";

	static Collector start() throws IOException {
		// Port 0 lets the system pick a free port; port() reports the one actually bound.
		Collector collector = Collector.start(0, GAME_SECRET);
		// Only the newest started collector receives, as each start points the native core at
		// itself.
		CppWrapper.setBaseUrl("http://localhost:" + collector.port());
		return collector;
	}

	private static Collector game;

	/**
	 * A game that configured its currencies, item types and custom dimensions 01, initialized with its
	 * Activity; once a JVM, as the native core initializes once, and its collector on each later call.
	 */
	static Collector initializeGame() throws IOException {
		if (game == null) {
			// The collector starts first so the init request and the first session's events reach
			// it.
			game = start();
			GameAnalytics.configureAvailableResourceCurrencies("gems", "gold");
			GameAnalytics.configureAvailableResourceItemTypes("shop", "reward");
			GameAnalytics.configureAvailableCustomDimensions01("ninja", "pirate");
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			GameAnalytics.initializeWithGameKey(activity, GAME_KEY, GAME_SECRET);
		}
		return game;
	}

	/** Every event the collector accepted, oldest first. */
	static List<JSONObject> events(Collector collector) throws JSONException {
		List<JSONObject> events = new ArrayList<>();
		// requests() hands back a copy, so this loop can run while the collector keeps accepting.
		for (Collector.Request request : collector.requests()) {
			// Init bodies are one JSON object, so only events bodies are parsed as arrays.
			if (request.kind.equals("events")) {
				JSONArray batch = new JSONArray(request.body);
				for (int i = 0; i < batch.length(); i++) {
					events.add(batch.getJSONObject(i));
				}
			}
		}
		return events;
	}

	/** The newest accepted event of the category, or null. */
	static JSONObject last(Collector collector, String category) throws JSONException {
		JSONObject found = null;
		for (JSONObject event : events(collector)) {
			// getString throws JSONException for an event without a category.
			if (event.getString("category").equals(category)) {
				found = event;
			}
		}
		return found;
	}
}
