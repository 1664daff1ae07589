/*
 * Wraps the native progression-status values in Java: three constants each carry their name and an
 * integer fetched from GameAnalyticsSDKJNI when the class loads. swigValue passes the integer back
 * to native code, and swigToEnum turns a native integer into the constant that holds it.
 */
package com.gameanalytics.sdk;

public final class GAProgressionStatus {
  public final static GAProgressionStatus GAProgressionStatusStart = new GAProgressionStatus("GAProgressionStatusStart", GameAnalyticsSDKJNI.GAProgressionStatusStart_get());
  public final static GAProgressionStatus GAProgressionStatusComplete = new GAProgressionStatus("GAProgressionStatusComplete", GameAnalyticsSDKJNI.GAProgressionStatusComplete_get());
  public final static GAProgressionStatus GAProgressionStatusFail = new GAProgressionStatus("GAProgressionStatusFail", GameAnalyticsSDKJNI.GAProgressionStatusFail_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Returns the Java constant name, for example "GAProgressionStatusFail", not the native integer.
   */
  public String toString() {
    return swigName;
  }

  /**
   * Checks the slot at position swigValue directly, then falls back to a full scan; for example,
   * if Complete held 7, swigToEnum(7) would be past the three-entry array, so the scan would find
   * it, while a value no constant holds throws.
   */
  public static GAProgressionStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GAProgressionStatus.class + " with value " + swigValue);
  }

  private GAProgressionStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GAProgressionStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GAProgressionStatus(String swigName, GAProgressionStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static GAProgressionStatus[] swigValues = { GAProgressionStatusStart, GAProgressionStatusComplete, GAProgressionStatusFail };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
