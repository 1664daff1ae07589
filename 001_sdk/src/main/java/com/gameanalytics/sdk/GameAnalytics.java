package com.gameanalytics.sdk;

/**
 * Wraps a native object; almost all behaviour is in static methods that touch no instance pointer.
 */
public class GameAnalytics {
  private long swigCPtr;
  /**
   * True only when this wrapper created the native object and must free it.
   */
  protected boolean swigCMemOwn;

  protected GameAnalytics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameAnalytics obj) {
    // A null wrapper maps to pointer 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization is a fallback only; call delete for prompt release.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the pointer is cleared so a second call, or finalize after an
   * explicit delete, frees nothing twice; unowned objects are detached without being freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free so a re-entrant call cannot free again.
        swigCMemOwn = false;
        GameAnalyticsSDKJNI.delete_GameAnalytics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void configureAvailableCustomDimensions01(StringVector customDimensions) {
    // The Java vector is passed alongside its pointer so it stays reachable until the native call
    // returns.
    GameAnalyticsSDKJNI.GameAnalytics_configureAvailableCustomDimensions01(StringVector.getCPtr(customDimensions), customDimensions);
  }

  public static void configureAvailableCustomDimensions02(StringVector customDimensions) {
    GameAnalyticsSDKJNI.GameAnalytics_configureAvailableCustomDimensions02(StringVector.getCPtr(customDimensions), customDimensions);
  }

  public static void configureAvailableCustomDimensions03(StringVector customDimensions) {
    GameAnalyticsSDKJNI.GameAnalytics_configureAvailableCustomDimensions03(StringVector.getCPtr(customDimensions), customDimensions);
  }

  public static void configureAvailableResourceCurrencies(StringVector resourceCurrencies) {
    GameAnalyticsSDKJNI.GameAnalytics_configureAvailableResourceCurrencies(StringVector.getCPtr(resourceCurrencies), resourceCurrencies);
  }

  public static void configureAvailableResourceItemTypes(StringVector resourceItemTypes) {
    GameAnalyticsSDKJNI.GameAnalytics_configureAvailableResourceItemTypes(StringVector.getCPtr(resourceItemTypes), resourceItemTypes);
  }

  public static void configureBuild(String build) {
    GameAnalyticsSDKJNI.GameAnalytics_configureBuild(build);
  }

  public static void configureSdkVersion(String wrapperSdkVersion) {
    GameAnalyticsSDKJNI.GameAnalytics_configureSdkVersion(wrapperSdkVersion);
  }

  public static void configureEngineVersion(String engineVersion) {
    GameAnalyticsSDKJNI.GameAnalytics_configureEngineVersion(engineVersion);
  }

  /**
   * Each configure call passes its value straight to native code; nothing here enforces that they
   * happen before this call.
   */
  public static void initializeWithGameKey(String gameKey, String gameSecret) {
    GameAnalyticsSDKJNI.GameAnalytics_initializeWithGameKey(gameKey, gameSecret);
  }

  /**
   * Overloads differ only in which native entry they hit; the five-argument form sends no receipt,
   * store or signature.
   */
  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType) {
    GameAnalyticsSDKJNI.GameAnalytics_addBusinessEventWithCurrency__SWIG_0(currency, amount, itemType, itemId, cartType);
  }

  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature) {
    GameAnalyticsSDKJNI.GameAnalytics_addBusinessEventWithCurrency__SWIG_1(currency, amount, itemType, itemId, cartType, receipt, store, signature);
  }

  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store) {
    GameAnalyticsSDKJNI.GameAnalytics_addBusinessEventWithCurrency__SWIG_2(currency, amount, itemType, itemId, cartType, receipt, store);
  }

  public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId) {
    // Only the enum's int value crosses to native code; a null flowType throws
    // NullPointerException here.
    GameAnalyticsSDKJNI.GameAnalytics_addResourceEventWithFlowType(flowType.swigValue(), currency, amount, itemType, itemId);
  }

  public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus, String progression01, String progression02, String progression03) {
    // The overload without score calls a separate native entry rather than passing a default.
    GameAnalyticsSDKJNI.GameAnalytics_addProgressionEventWithProgressionStatus__SWIG_0(progressionStatus.swigValue(), progression01, progression02, progression03);
  }

  public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus, String progression01, String progression02, String progression03, int score) {
    GameAnalyticsSDKJNI.GameAnalytics_addProgressionEventWithProgressionStatus__SWIG_1(progressionStatus.swigValue(), progression01, progression02, progression03, score);
  }

  public static void addDesignEventWithEventId(String eventId) {
    GameAnalyticsSDKJNI.GameAnalytics_addDesignEventWithEventId__SWIG_0(eventId);
  }

  public static void addDesignEventWithEventId(String eventId, double value) {
    GameAnalyticsSDKJNI.GameAnalytics_addDesignEventWithEventId__SWIG_1(eventId, value);
  }

  public static void addErrorEventWithSeverity(GAErrorSeverity severity, String message) {
    // A null severity fails in Java before any native call.
    GameAnalyticsSDKJNI.GameAnalytics_addErrorEventWithSeverity(severity.swigValue(), message);
  }

  public static void setEnabledInfoLog(boolean flag) {
    GameAnalyticsSDKJNI.GameAnalytics_setEnabledInfoLog(flag);
  }

  public static void setEnabledVerboseLog(boolean flag) {
    GameAnalyticsSDKJNI.GameAnalytics_setEnabledVerboseLog(flag);
  }

  public static void setCustomDimension01(String dimension01) {
    GameAnalyticsSDKJNI.GameAnalytics_setCustomDimension01(dimension01);
  }

  public static void setCustomDimension02(String dimension02) {
    GameAnalyticsSDKJNI.GameAnalytics_setCustomDimension02(dimension02);
  }

  public static void setCustomDimension03(String dimension03) {
    GameAnalyticsSDKJNI.GameAnalytics_setCustomDimension03(dimension03);
  }

  public static void setFacebookId(String facebookId) {
    GameAnalyticsSDKJNI.GameAnalytics_setFacebookId(facebookId);
  }

  public static void setGender(String gender) {
    GameAnalyticsSDKJNI.GameAnalytics_setGender(gender);
  }

  public static void setBirthYear(int birthYear) {
    GameAnalyticsSDKJNI.GameAnalytics_setBirthYear(birthYear);
  }

  /**
   * Creates a native object owned by this wrapper, freed by delete or finalize.
   */
  public GameAnalytics() {
    this(GameAnalyticsSDKJNI.new_GameAnalytics(), true);
  }

}
