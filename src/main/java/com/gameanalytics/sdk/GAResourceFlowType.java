/*
 * Represents the two native resource-flow directions as Java constants whose integers come from
 * GameAnalyticsSDKJNI at class load; swigValue exposes the integer for native calls and swigToEnum
 * converts it back.
 */
package com.gameanalytics.sdk;

public final class GAResourceFlowType {
  public final static GAResourceFlowType GAResourceFlowTypeSource = new GAResourceFlowType("GAResourceFlowTypeSource", GameAnalyticsSDKJNI.GAResourceFlowTypeSource_get());
  public final static GAResourceFlowType GAResourceFlowTypeSink = new GAResourceFlowType("GAResourceFlowTypeSink", GameAnalyticsSDKJNI.GAResourceFlowTypeSink_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With two entries, only 0 and 1 can take the direct index path; any other value is found by
   * scanning both constants or rejected with IllegalArgumentException.
   */
  public static GAResourceFlowType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GAResourceFlowType.class + " with value " + swigValue);
  }

  private GAResourceFlowType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GAResourceFlowType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GAResourceFlowType(String swigName, GAResourceFlowType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Holds the constants in declaration order, so swigToEnum can index them and scan them.
   */
  private static GAResourceFlowType[] swigValues = { GAResourceFlowTypeSource, GAResourceFlowTypeSink };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
