/*
 * Uses the game that Collected initializes once per JVM, with currencies gems and gold, item types
 * shop and reward, and dimension 01 values ninja and pirate. It checks three things: events
 * breaking those lists or the id rules cause no request, a refused fact keeps the earlier value
 * while an empty one clears it, and events the collector rejects are kept and sent in the next
 * accepted batch.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import collector.Collector;

/** The native core's rules: what it refuses never reaches the collector, and a value set before stays. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static Collector collector;

	@Before
	public void initialize() throws Exception {
		collector = Collected.initializeGame();
	}

	@Test
	public void refusedEventsNeverReachTheCollector() throws Exception {
		// The count shows refusals because an accepted event is posted during its own add call,
		// which the checks after the refused ones rely on.
		int before = collector.requests().size();

		// Currency must be three upper-case letters, so both lower case and four letters are
		// refused. An empty item type or item id is refused too.
		GameAnalytics.addBusinessEventWithCurrency("usd", 1, "weapon", "sword", "shop");
		GameAnalytics.addBusinessEventWithCurrency("USDT", 1, "weapon", "sword", "shop");
		GameAnalytics.addBusinessEventWithCurrency("USD", 1, "", "sword", "shop");
		GameAnalytics.addBusinessEventWithCurrency("USD", 1, "weapon", "", "shop");
		// silver is not a configured currency and quest is not a configured item type. An amount
		// of 0 and an empty item id are refused as well.
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "silver", 1, "shop", "sword");
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "gems", 1, "quest", "sword");
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "gems", 0, "shop", "sword");
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "gems", 1, "shop", "");
		// An empty first level followed by a second, or a null second followed by a third, leaves
		// a gap and is refused.
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.GAProgressionStatusStart, "", "level2", null);
		GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.GAProgressionStatusStart, "world1", null, "stage3");
		// Design ids that are empty, have six parts, or have an empty middle part are refused;
		// five parts pass below.
		GameAnalytics.addDesignEventWithEventId("");
		GameAnalytics.addDesignEventWithEventId("a:b:c:d:e:f");
		GameAnalytics.addDesignEventWithEventId("a::c");
		assertEquals(before, collector.requests().size());

		GameAnalytics.addDesignEventWithEventId("a:b:c:d:e");
		// A source keeps its amount positive, unlike a sink.
		GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.GAResourceFlowTypeSource, "gems", 1, "shop", "sword");
		assertEquals("a:b:c:d:e", Collected.last(collector, "design").getString("event_id"));
		assertEquals("Source:gems:shop:sword", Collected.last(collector, "resource").getString("event_id"));
		assertEquals(1, Collected.last(collector, "resource").getDouble("amount"), 0);
	}

	@Test
	public void refusedFactsKeepTheValueSetBefore() throws Exception {
		GameAnalytics.setCustomDimension01("ninja");
		// robot is not among ninja and pirate, so ninja stays.
		GameAnalytics.setCustomDimension01("robot");
		// Dimension 02 is configured from a StringVector rather than varargs; its single value,
		// mage, is then accepted.
		StringVector classes = new StringVector();
		classes.add("mage");
		GameAnalytics.configureAvailableCustomDimensions02(classes);
		GameAnalytics.setCustomDimension02("mage");
		GameAnalytics.configureAvailableCustomDimensions03("easy", "hard");
		GameAnalytics.setCustomDimension03("hard");
		// mage is listed for dimension 02, not 03. Each dimension checks its own list, so hard
		// stays.
		GameAnalytics.setCustomDimension03("mage");
		GameAnalytics.setGender("male");
		// robot is refused as a gender, so male stays.
		GameAnalytics.setGender("robot");
		GameAnalytics.addDesignEventWithEventId("facts:kept");
		JSONObject event = Collected.last(collector, "design");
		assertEquals("ninja", event.getString("custom_01"));
		assertEquals("mage", event.getString("custom_02"));
		assertEquals("hard", event.getString("custom_03"));
		assertEquals("male", event.getString("gender"));

		// An empty value is not refused; it clears the dimension, so custom_01 is left out of
		// later events.
		GameAnalytics.setCustomDimension01("");
		GameAnalytics.addDesignEventWithEventId("facts:cleared");
		assertFalse(Collected.last(collector, "design").has("custom_01"));
	}

	@Test
	public void eventsTheCollectorRefusesAreKeptForTheNextSend() throws Exception {
		// This collector's secret does not match the game's, so every events post gets 401 and no
		// request is recorded.
		Collector wrongSecret = Collector.start(0, "another secret");
		CppWrapper.setBaseUrl("http://localhost:" + wrongSecret.port());
		GameAnalytics.addDesignEventWithEventId("kept:one");
		assertTrue(wrongSecret.requests().isEmpty());
		// Once stopped, nothing is listening, so sending kept:two fails and that event also stays
		// queued.
		wrongSecret.stop();

		GameAnalytics.addDesignEventWithEventId("kept:two");
		CppWrapper.setBaseUrl("http://localhost:" + collector.port());
		GameAnalytics.addDesignEventWithEventId("kept:three");

		// The newest request holds all three events, oldest first. Rejected and failed sends go
		// out together with the next event.
		Collector.Request last = collector.requests().get(collector.requests().size() - 1);
		JSONArray batch = new JSONArray(last.body);
		assertEquals(3, batch.length());
		assertEquals("kept:one", batch.getJSONObject(0).getString("event_id"));
		assertEquals("kept:three", batch.getJSONObject(2).getString("event_id"));
	}
}
