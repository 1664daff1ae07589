package com.gameanalytics.sdk;

import org.junit.Test;

public class NativeHandlesTest {

	/** A second free of the same native object would abort the JVM, and with it this test. */
	@Test
	public void deleteFreesTheNativeObjectOnce() {
		CppWrapper wrapper = new CppWrapper();
		wrapper.delete();
		wrapper.delete();
		GameAnalytics analytics = new GameAnalytics();
		analytics.delete();
		analytics.delete();
		// gc and runFinalization let any finalizer that frees the object run after the two
		// deletes.
		System.gc();
		System.runFinalization();
	}
}
