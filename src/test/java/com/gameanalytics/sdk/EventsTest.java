/*
 * Adds each event kind with every optional argument and reads back the newest accepted event of
 * that category. Before every test, the game is initialized once per JVM through Collected, and
 * the custom dimension, gender, birth year and user id are set again. sent() then checks that each
 * event carries those facts, protocol version 2 and the session id of the newest user event. The
 * last test sets platform facts directly on CppWrapper and expects them on a later event.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import collector.Collector;

/** Each event kind in its longest form, as a game adds it after initialize. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	/**
	 * Static because Collected hands back the same collector on every call after the first.
	 */
	private static Collector collector;

	@Before
	public void initialize() throws Exception {
		// Set before each test, because each test reads these facts from its own newest event.
		collector = Collected.initializeGame();
		GameAnalytics.setCustomDimension01("ninja");
		GameAnalytics.setGender("female");
		GameAnalytics.setBirthYear(1990);
		GameAnalytics.setFacebookId("fb-42");
	}

	/** The newest event of the category, checked to carry the facts set before. */
	private static JSONObject sent(String category) throws Exception {
		JSONObject event = Collected.last(collector, category);
		assertEquals("ninja", event.getString("custom_01"));
		assertEquals("female", event.getString("gender"));
		assertEquals(1990, event.getInt("birth_year"));
		assertEquals("fb-42", event.getString("facebook_id"));
		assertEquals(2, event.getInt("v"));
		// An event must belong to the session that the newest user event opened.
		assertEquals(Collected.last(collector, "user").getString("session_id"), event.getString("session_id"));
		return event;
	}

	@Test
	public void businessEvent() throws Exception {
		// The long form adds receipt, store and signature, which come back grouped under
		// receipt_info. Item type and item id are joined into "weapon:sword".
		GameAnalytics.addBusinessEventWithCurrency("USD", 99, "weapon", "sword", "shop", "receipt-1", "google_play", "signature-1");

		JSONObject event = sent("business");
		assertEquals("weapon:sword", event.getString("event_id"));
		assertEquals(99, event.getInt("amount"));
		assertEquals("USD", event.getString("currency"));
		assertEquals("shop", event.getString("cart_type"));
		// The transaction counter counts every business event so far in this JVM, so only a lower
		// bound holds here. The second event below checks a step of exactly 1.
		assertTrue(event.getInt("transaction_num") >= 1);
		JSONObject receipt = event.getJSONObject("receipt_info");
		assertEquals("receipt-1", receipt.getString("receipt"));
		assertEquals("google_play", receipt.getString("store"));
		assertEquals("signature-1", receipt.getString("signature"));

		// With no signature argument, the signature key is left out of receipt_info rather than
		// sent empty.
		GameAnalytics.addBusinessEventWithCurrency("EUR", 5, "weapon", "axe", "shop", "receipt-2", "google_play");
		JSONObject next = sent("business");
		assertEquals(event.getInt("transaction_num") + 1, next.getInt("transaction_num"));
		assertTrue(!next.getJSONObject("receipt_info").has("signature"));
	}

	@Test
	public void resourceEvent() throws Exception {
		// A sink sends its amount negated, so 25.5 becomes -25.5. The id joins flow type,
		// currency, item type and item id with colons.
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSink, "gems", 25.5f, "shop", "sword");

		JSONObject event = sent("resource");
		assertEquals("Sink:gems:shop:sword", event.getString("event_id"));
		// 25.5 is exact as a float, so it survives the widening to double, and a delta of 0 holds.
		assertEquals(-25.5, event.getDouble("amount"), 0);
	}

	@Test
	public void progressionEvent() throws Exception {
		// With all three levels given, the id is the status followed by each level, joined with
		// colons; the score is sent separately.
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.GAProgressionStatusComplete, "world1", "level2", "stage3", 500);

		JSONObject event = sent("progression");
		assertEquals("Complete:world1:level2:stage3", event.getString("event_id"));
		assertEquals(500, event.getInt("score"));

		// An empty second level and a null third are both left out, which gives "Start:world1".
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.GAProgressionStatusStart, "world1", "", null);
		assertEquals("Start:world1", sent("progression").getString("event_id"));
	}

	@Test
	public void designEvent() throws Exception {
		// A design id may have up to five colon-separated parts, and the optional value is sent
		// under "value".
		GameAnalytics.addDesignEventWithEventId("kill:goblin:sword", 12.5);

		JSONObject event = sent("design");
		assertEquals("kill:goblin:sword", event.getString("event_id"));
		assertEquals(12.5, event.getDouble("value"), 0);
	}

	@Test
	public void errorEvent() throws Exception {
		// Quotes and a newline in the message must survive JSON encoding unchanged. The severity
		// is sent in lower case, so Critical becomes "critical".
		GameAnalytics.addErrorEventWithSeverity(GAErrorSeverity.GAErrorSeverityCritical, "out of \"memory\"\n");

		JSONObject event = sent("error");
		assertEquals("critical", event.getString("severity"));
		assertEquals("out of \"memory\"\n", event.getString("message"));
	}

	@Test
	public void platformFactsFromAWrapperShowOnLaterEvents() throws Exception {
		// Facts set directly on CppWrapper replace those GAPlatform configured at initialize, and
		// show on later events.
		CppWrapper.configureBuildPlatform("ios");
		CppWrapper.configureOSVersion("ios 17.1");
		CppWrapper.configureDeviceModel("iPhone15");
		CppWrapper.configureDeviceManufacturer("apple");
		// The hacked flag is sent as "jailbroken".
		CppWrapper.configureIsHacked(true);
		CppWrapper.configureIdfa("idfa-1");
		CppWrapper.configureIdfv("idfv-1");
		CppWrapper.configureGoogleAdId("aid-1");
		CppWrapper.configureAndroidId("android-1");
		CppWrapper.configureIsLimitedAddTracking(true);
		CppWrapper.setGooglePlayId("gp-1");
		CppWrapper.setHasLogonGooglePlay(true);
		CppWrapper.setHasLogonGameCenter(false);
		// Overrides the wifi, wwan or offline value that GAPlatform set at initialize.
		CppWrapper.setConnectionType("lan");

		GameAnalytics.addDesignEventWithEventId("facts:shown");

		JSONObject event = sent("design");
		assertEquals("ios", event.getString("platform"));
		assertEquals("ios 17.1", event.getString("os_version"));
		assertEquals("iPhone15", event.getString("device"));
		assertEquals("apple", event.getString("manufacturer"));
		assertTrue(event.getBoolean("jailbroken"));
		assertEquals("idfa-1", event.getString("ios_idfa"));
		assertEquals("idfv-1", event.getString("ios_idfv"));
		assertEquals("aid-1", event.getString("google_aid"));
		assertEquals("android-1", event.getString("android_id"));
		assertTrue(event.getBoolean("limited_ad_tracking"));
		assertEquals("gp-1", event.getString("googleplay_id"));
		assertTrue(event.getBoolean("logon_googleplay"));
		assertTrue(!event.getBoolean("logon_gamecenter"));
		assertEquals("lan", event.getString("connection_type"));
	}
}
