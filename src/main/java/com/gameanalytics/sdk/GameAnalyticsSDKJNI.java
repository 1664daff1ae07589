/*
 * Declares the native entry points that the other classes call, with no Java logic beyond the
 * library load. The names follow one pattern: new_X returns the address of a fresh native object,
 * delete_X frees one, X_method acts on it, and a __SWIG_n suffix separates overloads of one
 * method. Calls on a StringVector take both its address and the Java object, and enum values cross
 * as int. Every declaration is static, so callers need no instance of this class.
 */
package com.gameanalytics.sdk;

public class GameAnalyticsSDKJNI {
  static {
    // Every wrapper, enum and StringVector reaches its natives through this class, so the first
    // call of any of them loads the native core.
    System.loadLibrary("GameAnalytics");
  }

  /**
   * _0 makes an empty native vector and _1 takes one long argument. Both return an address, which
   * delete_StringVector frees.
   */
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  /**
   * size and capacity come back as a Java long, while get and set below take an int index.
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
   * Each returns the native integer for one enum constant, so the Java enums carry values defined
   * on the native side rather than fixed numbers.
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
   * The paired StringVector argument is the same object whose address is jarg1, as passed from
   * CppWrapper.
   */
  public final static native void CppWrapper_configureAvailableCustomDimensions01(long jarg1, StringVector jarg1_);
  public final static native void CppWrapper_configureAvailableCustomDimensions02(long jarg1, StringVector jarg1_);
  public final static native void CppWrapper_configureAvailableCustomDimensions03(long jarg1, StringVector jarg1_);
  public final static native void CppWrapper_configureAvailableResourceCurrencies(long jarg1, StringVector jarg1_);
  public final static native void CppWrapper_configureAvailableResourceItemTypes(long jarg1, StringVector jarg1_);
  public final static native void CppWrapper_configureBuild(String jarg1);
  public final static native void CppWrapper_setBaseUrl(String jarg1);
  public final static native void CppWrapper_configureSdkWrapperVersion(String jarg1);
  public final static native void CppWrapper_configureSdkGameEngineVersion(String jarg1);
  public final static native void CppWrapper_configureGameEngineVersion(String jarg1);
  public final static native void CppWrapper_configureUserId(String jarg1);
  public final static native void CppWrapper_configureBuildPlatform(String jarg1);
  public final static native void CppWrapper_configureOSVersion(String jarg1);
  public final static native void CppWrapper_configureDeviceModel(String jarg1);
  public final static native void CppWrapper_configureDeviceManufacturer(String jarg1);
  public final static native void CppWrapper_configureIsHacked(boolean jarg1);
  public final static native void CppWrapper_configureIdfa(String jarg1);
  public final static native void CppWrapper_configureIdfv(String jarg1);
  public final static native void CppWrapper_configureGoogleAdId(String jarg1);
  public final static native void CppWrapper_configureAndroidId(String jarg1);
  public final static native void CppWrapper_configureWritableFilePath(String jarg1);
  public final static native void CppWrapper_configureIsLimitedAddTracking(boolean jarg1);
  public final static native void CppWrapper_initializeWithGameKey(String jarg1, String jarg2);
  /**
   * _0 takes the five base arguments, _1 adds three strings and _2 adds two, matching CppWrapper's
   * overloads.
   */
  public final static native void CppWrapper_addBusinessEventWithCurrency__SWIG_0(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5);
  public final static native void CppWrapper_addBusinessEventWithCurrency__SWIG_1(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native void CppWrapper_addBusinessEventWithCurrency__SWIG_2(String jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  /**
   * jarg1 is the int from GAResourceFlowType.swigValue(). The progression and error natives take
   * their enum as an int the same way.
   */
  public final static native void CppWrapper_addResourceEventWithFlowType(int jarg1, String jarg2, float jarg3, String jarg4, String jarg5);
  public final static native void CppWrapper_addProgressionEventWithProgressionStatus__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4);
  public final static native void CppWrapper_addProgressionEventWithProgressionStatus__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, int jarg5);
  public final static native void CppWrapper_addDesignEventWithEventId__SWIG_0(String jarg1);
  public final static native void CppWrapper_addDesignEventWithEventId__SWIG_1(String jarg1, double jarg2);
  public final static native void CppWrapper_addErrorEventWithSeverity(int jarg1, String jarg2);
  public final static native void CppWrapper_setEnabledInfoLog(boolean jarg1);
  public final static native void CppWrapper_setEnabledVerboseLog(boolean jarg1);
  public final static native void CppWrapper_setCustomDimension01(String jarg1);
  public final static native void CppWrapper_setCustomDimension02(String jarg1);
  public final static native void CppWrapper_setCustomDimension03(String jarg1);
  public final static native void CppWrapper_setFacebookId(String jarg1);
  public final static native void CppWrapper_setGender(String jarg1);
  public final static native void CppWrapper_setBirthYear(int jarg1);
  public final static native void CppWrapper_setGooglePlayId(String jarg1);
  public final static native void CppWrapper_setHasLogonGooglePlay(boolean jarg1);
  public final static native void CppWrapper_setHasLogonGameCenter(boolean jarg1);
  public final static native void CppWrapper_setConnectionType(String jarg1);
  public final static native void CppWrapper_onPause();
  public final static native void CppWrapper_onResume();
  public final static native void CppWrapper_onStop();
  /**
   * The address from new_CppWrapper becomes CppWrapper.swigCPtr. delete_CppWrapper receives it
   * from CppWrapper.delete only while that wrapper owns it.
   */
  public final static native long new_CppWrapper();
  public final static native void delete_CppWrapper(long jarg1);
  /**
   * Called directly by GameAnalytics.configureSdkVersion and configureEngineVersion, not through
   * CppWrapper.
   */
  public final static native void GameAnalytics_configureSdkVersion(String jarg1);
  public final static native void GameAnalytics_configureEngineVersion(String jarg1);
  /**
   * Paired the same way with the GameAnalytics constructor and its delete method.
   */
  public final static native long new_GameAnalytics();
  public final static native void delete_GameAnalytics(long jarg1);
}
