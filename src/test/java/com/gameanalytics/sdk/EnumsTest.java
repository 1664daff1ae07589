/*
 * Checks the integer that each enum constant carries for the native side, and the reverse lookup
 * swigToEnum. Values outside an enum's range must throw IllegalArgumentException.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void constantsCarryTheNativeValuesAndMapBack() {
		// Every enum starts at 1, not 0, so 0 has no constant; the refusal test below relies on
		// that.
		assertEquals(1, GAResourceFlowType.GAResourceFlowTypeSource.swigValue());
		assertEquals(2, GAResourceFlowType.GAResourceFlowTypeSink.swigValue());
		assertEquals(1, GAProgressionStatus.GAProgressionStatusStart.swigValue());
		assertEquals(2, GAProgressionStatus.GAProgressionStatusComplete.swigValue());
		assertEquals(3, GAProgressionStatus.GAProgressionStatusFail.swigValue());
		assertEquals(1, GAErrorSeverity.GAErrorSeverityDebug.swigValue());
		assertEquals(2, GAErrorSeverity.GAErrorSeverityInfo.swigValue());
		assertEquals(3, GAErrorSeverity.GAErrorSeverityWarning.swigValue());
		assertEquals(4, GAErrorSeverity.GAErrorSeverityError.swigValue());
		assertEquals(5, GAErrorSeverity.GAErrorSeverityCritical.swigValue());
		// The lookup must return the same constant object, so assertSame is used. Severity is
		// checked at both ends of its range, 1 and 5.
		assertSame(GAResourceFlowType.GAResourceFlowTypeSink, GAResourceFlowType.swigToEnum(2));
		assertSame(GAProgressionStatus.GAProgressionStatusFail, GAProgressionStatus.swigToEnum(3));
		assertSame(GAErrorSeverity.GAErrorSeverityCritical, GAErrorSeverity.swigToEnum(5));
		assertSame(GAErrorSeverity.GAErrorSeverityDebug, GAErrorSeverity.swigToEnum(1));
	}

	@Test
	public void swigToEnumRefusesAnUnknownValue() {
		// The values tried are one below the first flow type, one above the last progression
		// status, and a negative severity.
		assertThrows(IllegalArgumentException.class, () -> GAResourceFlowType.swigToEnum(0));
		assertThrows(IllegalArgumentException.class, () -> GAProgressionStatus.swigToEnum(4));
		assertThrows(IllegalArgumentException.class, () -> GAErrorSeverity.swigToEnum(-1));
	}
}
