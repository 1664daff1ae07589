/*
 * Binds a native object and a set of native calls to Java. Every static method hands its arguments
 * unchanged to the GameAnalyticsSDKJNI native of the same name, with two conversions: enum
 * arguments cross as their swigValue() int, and a StringVector crosses as its native address from
 * getCPtr plus the Java object itself. Instances carry only a native address and an ownership
 * flag; delete frees an owned native object once and zeroes the address, and finalize calls delete
 * as a fallback. The static methods share no Java state, so any state kept between calls lives on
 * the native side.
 */
package com.gameanalytics.sdk;

public class CppWrapper {
  /**
   * Native address of the wrapped object, where 0 means none or already released. transient keeps
   * it out of Java serialization, since a raw address means nothing in another process.
   */
  private transient long swigCPtr;
  /**
   * True only while this Java object must free the native one. delete clears it before freeing, so
   * the native delete runs at most once.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native address. With cMemoryOwn false the native object belongs elsewhere,
   * so delete only forgets the address and frees nothing.
   */
  protected CppWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Gives the raw address to pass into native calls. A null wrapper maps to 0 instead of throwing,
   * so a null argument reaches native code as address 0.
   */
  protected static long getCPtr(CppWrapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  /**
   * synchronized so that delete and finalize, or two threads, cannot both free the object.
   * Example: for an owned wrapper at address p, the first call clears the flag, frees p and sets
   * the address to 0; a second call sees 0 and returns. A non-owned wrapper only has its address
   * zeroed, with no native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GameAnalyticsSDKJNI.delete_CppWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public static void configureAvailableCustomDimensions01(StringVector customDimensions) {
    // Passing customDimensions as well as its address keeps the Java object reachable until the
    // native call returns, so its finalizer cannot free the vector while native code reads it. A
    // null vector arrives as address 0. The four methods below follow the same pattern.
    GameAnalyticsSDKJNI.CppWrapper_configureAvailableCustomDimensions01(StringVector.getCPtr(customDimensions), customDimensions);
  }
  
  public static void configureAvailableCustomDimensions02(StringVector customDimensions) {
    GameAnalyticsSDKJNI.CppWrapper_configureAvailableCustomDimensions02(StringVector.getCPtr(customDimensions), customDimensions);
  }
  
  public static void configureAvailableCustomDimensions03(StringVector customDimensions) {
    GameAnalyticsSDKJNI.CppWrapper_configureAvailableCustomDimensions03(StringVector.getCPtr(customDimensions), customDimensions);
  }
  
  public static void configureAvailableResourceCurrencies(StringVector resourceCurrencies) {
    GameAnalyticsSDKJNI.CppWrapper_configureAvailableResourceCurrencies(StringVector.getCPtr(resourceCurrencies), resourceCurrencies);
  }
  
  public static void configureAvailableResourceItemTypes(StringVector resourceItemTypes) {
    GameAnalyticsSDKJNI.CppWrapper_configureAvailableResourceItemTypes(StringVector.getCPtr(resourceItemTypes), resourceItemTypes);
  }
  
  public static void configureBuild(String build) {
    GameAnalyticsSDKJNI.CppWrapper_configureBuild(build);
  }
  
  public static void setBaseUrl(String url) {
    GameAnalyticsSDKJNI.CppWrapper_setBaseUrl(url);
  }
  
  public static void configureSdkWrapperVersion(String sdkWrapperVersion) {
    GameAnalyticsSDKJNI.CppWrapper_configureSdkWrapperVersion(sdkWrapperVersion);
  }
  
  public static void configureSdkGameEngineVersion(String sdkGameEngineVersion) {
    GameAnalyticsSDKJNI.CppWrapper_configureSdkGameEngineVersion(sdkGameEngineVersion);
  }
  
  public static void configureGameEngineVersion(String engineVersion) {
    GameAnalyticsSDKJNI.CppWrapper_configureGameEngineVersion(engineVersion);
  }
  
  public static void configureUserId(String uId) {
    GameAnalyticsSDKJNI.CppWrapper_configureUserId(uId);
  }
  
  public static void configureBuildPlatform(String platform) {
    GameAnalyticsSDKJNI.CppWrapper_configureBuildPlatform(platform);
  }
  
  public static void configureOSVersion(String version) {
    GameAnalyticsSDKJNI.CppWrapper_configureOSVersion(version);
  }
  
  public static void configureDeviceModel(String model) {
    GameAnalyticsSDKJNI.CppWrapper_configureDeviceModel(model);
  }
  
  public static void configureDeviceManufacturer(String manufacturer) {
    GameAnalyticsSDKJNI.CppWrapper_configureDeviceManufacturer(manufacturer);
  }
  
  public static void configureIsHacked(boolean hacked) {
    GameAnalyticsSDKJNI.CppWrapper_configureIsHacked(hacked);
  }
  
  public static void configureIdfa(String identifierForAdvertisers) {
    GameAnalyticsSDKJNI.CppWrapper_configureIdfa(identifierForAdvertisers);
  }
  
  public static void configureIdfv(String identifierForVendors) {
    GameAnalyticsSDKJNI.CppWrapper_configureIdfv(identifierForVendors);
  }
  
  public static void configureGoogleAdId(String advertisingIdentifier) {
    GameAnalyticsSDKJNI.CppWrapper_configureGoogleAdId(advertisingIdentifier);
  }
  
  public static void configureAndroidId(String androidIdentifier) {
    GameAnalyticsSDKJNI.CppWrapper_configureAndroidId(androidIdentifier);
  }
  
  public static void configureWritableFilePath(String path) {
    GameAnalyticsSDKJNI.CppWrapper_configureWritableFilePath(path);
  }
  
  public static void configureIsLimitedAddTracking(boolean limitedAddTracking) {
    GameAnalyticsSDKJNI.CppWrapper_configureIsLimitedAddTracking(limitedAddTracking);
  }
  
  public static void initializeWithGameKey(String gameKey, String gameSecret) {
    GameAnalyticsSDKJNI.CppWrapper_initializeWithGameKey(gameKey, gameSecret);
  }
  
  /**
   * There are three overloads of the business event: five arguments, eight with receipt, store and
   * signature, and seven without signature. Each goes to its own native, and the suffix order
   * differs from the argument count: _1 takes eight and _2 takes seven.
   */
  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType) {
    GameAnalyticsSDKJNI.CppWrapper_addBusinessEventWithCurrency__SWIG_0(currency, amount, itemType, itemId, cartType);
  }
  
  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature) {
    GameAnalyticsSDKJNI.CppWrapper_addBusinessEventWithCurrency__SWIG_1(currency, amount, itemType, itemId, cartType, receipt, store, signature);
  }
  
  public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store) {
    GameAnalyticsSDKJNI.CppWrapper_addBusinessEventWithCurrency__SWIG_2(currency, amount, itemType, itemId, cartType, receipt, store);
  }
  
  public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId) {
    // flowType.swigValue() is read before the native call, so a null flowType throws
    // NullPointerException in Java and nothing reaches native code. The progression and error
    // methods below convert their enums the same way.
    GameAnalyticsSDKJNI.CppWrapper_addResourceEventWithFlowType(flowType.swigValue(), currency, amount, itemType, itemId);
  }
  
  public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus, String progression01, String progression02, String progression03) {
    GameAnalyticsSDKJNI.CppWrapper_addProgressionEventWithProgressionStatus__SWIG_0(progressionStatus.swigValue(), progression01, progression02, progression03);
  }
  
  public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus, String progression01, String progression02, String progression03, int score) {
    GameAnalyticsSDKJNI.CppWrapper_addProgressionEventWithProgressionStatus__SWIG_1(progressionStatus.swigValue(), progression01, progression02, progression03, score);
  }
  
  public static void addDesignEventWithEventId(String eventId) {
    GameAnalyticsSDKJNI.CppWrapper_addDesignEventWithEventId__SWIG_0(eventId);
  }
  
  public static void addDesignEventWithEventId(String eventId, double value) {
    // The value variant goes to its own native, while the one-argument form passes only the id.
    GameAnalyticsSDKJNI.CppWrapper_addDesignEventWithEventId__SWIG_1(eventId, value);
  }
  
  public static void addErrorEventWithSeverity(GAErrorSeverity severity, String message) {
    GameAnalyticsSDKJNI.CppWrapper_addErrorEventWithSeverity(severity.swigValue(), message);
  }
  
  public static void setEnabledInfoLog(boolean flag) {
    GameAnalyticsSDKJNI.CppWrapper_setEnabledInfoLog(flag);
  }
  
  public static void setEnabledVerboseLog(boolean flag) {
    GameAnalyticsSDKJNI.CppWrapper_setEnabledVerboseLog(flag);
  }
  
  public static void setCustomDimension01(String dimension01) {
    GameAnalyticsSDKJNI.CppWrapper_setCustomDimension01(dimension01);
  }
  
  public static void setCustomDimension02(String dimension02) {
    GameAnalyticsSDKJNI.CppWrapper_setCustomDimension02(dimension02);
  }
  
  public static void setCustomDimension03(String dimension03) {
    GameAnalyticsSDKJNI.CppWrapper_setCustomDimension03(dimension03);
  }
  
  public static void setFacebookId(String facebookId) {
    GameAnalyticsSDKJNI.CppWrapper_setFacebookId(facebookId);
  }
  
  public static void setGender(String gender) {
    GameAnalyticsSDKJNI.CppWrapper_setGender(gender);
  }
  
  public static void setBirthYear(int birthYear) {
    GameAnalyticsSDKJNI.CppWrapper_setBirthYear(birthYear);
  }
  
  public static void setGooglePlayId(String gpId) {
    GameAnalyticsSDKJNI.CppWrapper_setGooglePlayId(gpId);
  }
  
  public static void setHasLogonGooglePlay(boolean logonGooglePlay) {
    GameAnalyticsSDKJNI.CppWrapper_setHasLogonGooglePlay(logonGooglePlay);
  }
  
  public static void setHasLogonGameCenter(boolean logonGameCenter) {
    GameAnalyticsSDKJNI.CppWrapper_setHasLogonGameCenter(logonGameCenter);
  }
  
  public static void setConnectionType(String networkConnectionType) {
    GameAnalyticsSDKJNI.CppWrapper_setConnectionType(networkConnectionType);
  }
  
  /**
   * These lifecycle forwards take no arguments and check nothing in Java, so calling them in
   * pause, resume and stop order is up to the caller.
   */
  public static void onPause() {
    GameAnalyticsSDKJNI.CppWrapper_onPause();
  }
  
  public static void onResume() {
    GameAnalyticsSDKJNI.CppWrapper_onResume();
  }
  
  public static void onStop() {
    GameAnalyticsSDKJNI.CppWrapper_onStop();
  }
  
  /**
   * Allocates a new native object and owns it, so this instance must be released through delete or
   * finalize. None of the static methods need an instance.
   */
  public CppWrapper() {
    this(GameAnalyticsSDKJNI.new_CppWrapper(), true);
  }
}
