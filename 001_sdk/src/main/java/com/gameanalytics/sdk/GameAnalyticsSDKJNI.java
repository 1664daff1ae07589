package com.gameanalytics.sdk;

/**
 * Native declarations only; each must have a matching native symbol or the call fails with
 * UnsatisfiedLinkError at first use.
 */
public class GameAnalyticsSDKJNI {
  /**
   * Pointers travel as long; 0 stands for no object.
   */
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  /**
   * Calls on an existing vector take the raw pointer plus the wrapper, the latter keeping it
   * reachable while native code runs.
   */
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native void delete_StringVector(long jarg1);
  /**
   * Enum constant getters, read once when each enum class initializes.
   */
  public final static native int GAResourceFlowTypeSource_get();
  public final static native int GAResourceFlowTypeSink_get();
  public final static native int GAProgressionStatusStart_get();
  public final static native int GAProgressionStatusComplete_get();
  public final static native int GAProgressionStatusFail_get();
  public final static native int GAErrorSeverityDebug_get();
  public final static native int GAErrorSeverityInfo_get();
  public final static native int GAErrorSeverityWarning_get();
  public final static native int GAErrorSeverityError_get();
  public final static native int GAErrorSeverityCritical_get();
  /**
   * Setters that take a vector receive its pointer and the wrapper together.
   */
  public final static native void GameAnalytics_configureAvailableCustomDimensions01(long jarg1, StringVector jarg1_);
  public final static native void GameAnalytics_configureAvailableCustomDimensions02(long jarg1, StringVector jarg1_);
  public final static native void GameAnalytics_configureAvailableCustomDimensions03(long jarg1, StringVector jarg1_);
  public final static native void GameAnalytics_configureAvailableResourceCurrencies(long jarg1, StringVector jarg1_);
  public final static native void GameAnalytics_configureAvailableResourceItemTypes(long jarg1, StringVector jarg1_);
  public final static native void GameAnalytics_configureBuild(String jarg1);
  public final static native void GameAnalytics_configureSdkVersion(String jarg1);
  public final static native void GameAnalytics_configureEngineVersion(String jarg1);
  public final static native void GameAnalytics_initializeWithGameKey(String jarg1, String jarg2);
  /**
   * Overload suffixes SWIG_0, SWIG_1, SWIG_2 mark distinct native entries for the Java overloads.
   */
  public final static native void GameAnalytics_addBusinessEventWithCurrency__SWIG_0(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5);
  public final static native void GameAnalytics_addBusinessEventWithCurrency__SWIG_1(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native void GameAnalytics_addBusinessEventWithCurrency__SWIG_2(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native void GameAnalytics_addResourceEventWithFlowType(int jarg1, String jarg2, float jarg3, String jarg4, String jarg5);
  public final static native void GameAnalytics_addProgressionEventWithProgressionStatus__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4);
  public final static native void GameAnalytics_addProgressionEventWithProgressionStatus__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, int jarg5);
  public final static native void GameAnalytics_addDesignEventWithEventId__SWIG_0(String jarg1);
  public final static native void GameAnalytics_addDesignEventWithEventId__SWIG_1(String jarg1, double jarg2);
  public final static native void GameAnalytics_addErrorEventWithSeverity(int jarg1, String jarg2);
  public final static native void GameAnalytics_setEnabledInfoLog(boolean jarg1);
  public final static native void GameAnalytics_setEnabledVerboseLog(boolean jarg1);
  public final static native void GameAnalytics_setCustomDimension01(String jarg1);
  public final static native void GameAnalytics_setCustomDimension02(String jarg1);
  public final static native void GameAnalytics_setCustomDimension03(String jarg1);
  public final static native void GameAnalytics_setFacebookId(String jarg1);
  public final static native void GameAnalytics_setGender(String jarg1);
  public final static native void GameAnalytics_setBirthYear(int jarg1);
  public final static native long new_GameAnalytics();
  /**
   * Frees a native object; only the owning wrapper's delete calls it.
   */
  public final static native void delete_GameAnalytics(long jarg1);
}
