/*
 * Mirrors a fixed set of native error-severity values as Java objects, each pairing its Java name
 * with an integer read from GameAnalyticsSDKJNI during class initialization. swigValue returns
 * that integer for native calls, and swigToEnum maps a native integer back to its constant through
 * the swigValues table.
 */
package com.gameanalytics.sdk;

public final class GAErrorSeverity {
  public final static GAErrorSeverity GAErrorSeverityDebug = new GAErrorSeverity("GAErrorSeverityDebug", GameAnalyticsSDKJNI.GAErrorSeverityDebug_get());
  public final static GAErrorSeverity GAErrorSeverityInfo = new GAErrorSeverity("GAErrorSeverityInfo", GameAnalyticsSDKJNI.GAErrorSeverityInfo_get());
  public final static GAErrorSeverity GAErrorSeverityWarning = new GAErrorSeverity("GAErrorSeverityWarning", GameAnalyticsSDKJNI.GAErrorSeverityWarning_get());
  public final static GAErrorSeverity GAErrorSeverityError = new GAErrorSeverity("GAErrorSeverityError", GameAnalyticsSDKJNI.GAErrorSeverityError_get());
  public final static GAErrorSeverity GAErrorSeverityCritical = new GAErrorSeverity("GAErrorSeverityCritical", GameAnalyticsSDKJNI.GAErrorSeverityCritical_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot at index swigValue first, which succeeds when values match their
   * positions, then scans every entry; an integer that no constant holds throws
   * IllegalArgumentException.
   */
  public static GAErrorSeverity swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GAErrorSeverity.class + " with value " + swigValue);
  }

  private GAErrorSeverity(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GAErrorSeverity(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GAErrorSeverity(String swigName, GAErrorSeverity swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so static initialization, which runs in textual order, fills it
   * with objects that already exist.
   */
  private static GAErrorSeverity[] swigValues = { GAErrorSeverityDebug, GAErrorSeverityInfo, GAErrorSeverityWarning, GAErrorSeverityError, GAErrorSeverityCritical };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
