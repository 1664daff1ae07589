/*
 * main is the game run in the child JVM. It points the core at the URL passed as argument,
 * initializes with keys alone through CppWrapper, and switches the info and verbose logs around
 * three design events. The test starts it with this JVM's java binary, class path and native
 * library path, reads its whole stderr, and checks what each log setting printed.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import collector.Collector;

/** The native core logs on the process's own stderr, so a game of its own runs in a second JVM. */
public class LoggingTest {

	public static void main(String[] args) {
		CppWrapper.setBaseUrl(args[0]);
		CppWrapper.initializeWithGameKey(Collected.GAME_KEY, Collected.GAME_SECRET);
		GameAnalytics.setEnabledInfoLog(true);
		GameAnalytics.addDesignEventWithEventId("info:on");
		GameAnalytics.setEnabledVerboseLog(true);
		GameAnalytics.addDesignEventWithEventId("verbose:on");
		// Both logs are off before the last event, so "both:off" must not appear anywhere in the
		// log.
		GameAnalytics.setEnabledInfoLog(false);
		GameAnalytics.setEnabledVerboseLog(false);
		GameAnalytics.addDesignEventWithEventId("both:off");
	}

	@Test
	public void infoAndVerboseLogsSwitchOnAndOff() throws Exception {
		Collector collector = Collected.start();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				LoggingTest.class.getName(), "http://localhost:" + collector.port()).start();
		// Stderr is read to the end before waitFor, so a full pipe cannot block the child.
		String log = new String(game.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, game.waitFor());

		assertTrue(log, log.contains("GameAnalytics: Info: queued design info:on"));
		// Info alone logs the queuing but not the POST with its body; verbose adds the request
		// line and the body.
		assertFalse(log, log.contains("POST http://localhost:" + collector.port() + "/v2/" + Collected.GAME_KEY + "/events [{\"category\":\"design\",\"event_id\":\"info:on\""));
		assertTrue(log, log.contains("GameAnalytics: Info: queued design verbose:on"));
		assertTrue(log, log.contains("POST http://localhost:" + collector.port() + "/v2/" + Collected.GAME_KEY + "/events [{\"category\":\"design\",\"event_id\":\"verbose:on\""));
		// Verbose also logs each response status.
		assertTrue(log, log.contains("-> status 200"));
		assertFalse(log, log.contains("both:off"));
		assertEquals(5, collector.requests().size());
	}
}
