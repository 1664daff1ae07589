/*
 * Provides the static entry layer that app code calls, passing most calls straight to CppWrapper's
 * static methods. The varargs configure overloads first copy Java strings into a new StringVector.
 * The initializeWithGameKey overloads enforce an order: GAPlatform must be set up with an Activity
 * before the native initialization runs. Only some of CppWrapper's methods have a counterpart
 * here. An instance owns a native GameAnalytics object through the same address-and-flag scheme as
 * CppWrapper, released by delete or finalize.
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Public entry point. Each method forwards to CppWrapper and adds only conversion or checks where
 * shown; configureSdkVersion and configureEngineVersion, and the native handle, call natives of their
 * own.
 */
public class GameAnalytics {
  /**
   * Native address of the owned object, which is 0 once released. getCPtr returns 0 for a null
   * instance.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GameAnalytics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameAnalytics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once. The flag is cleared before the native delete and the
   * address is zeroed after it, so a repeated call, including the one from finalize, does nothing.
   * synchronized keeps two threads from both freeing it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GameAnalyticsSDKJNI.delete_GameAnalytics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a native GameAnalytics object and takes ownership of it. The static methods do not
   * need an instance.
   */
  public GameAnalytics() {
    this(GameAnalyticsSDKJNI.new_GameAnalytics(), true);
  }

	// Configure
	public static void configureAvailableCustomDimensions01(StringVector customDimensions){
		CppWrapper.configureAvailableCustomDimensions01(customDimensions);	
	}
	
	/**
	 * Builds a new StringVector holding the arguments in call order and passes it on. Example:
	 * ("a", "b") gives a vector of size 2 with "a" at index 0. No arguments give an empty vector,
	 * and an explicit null array throws NullPointerException in the loop. A call with a single
	 * StringVector argument picks the overload above instead. The other varargs overloads below
	 * work the same way.
	 */
	public static void configureAvailableCustomDimensions01(String...customDimensions) {
		StringVector v = new StringVector();
		for(String customDimension : customDimensions){ v.add(customDimension); }
		CppWrapper.configureAvailableCustomDimensions01(v);
	}
	
	public static void configureAvailableCustomDimensions02(StringVector customDimensions){
		CppWrapper.configureAvailableCustomDimensions02(customDimensions);	
	}
	
	public static void configureAvailableCustomDimensions02(String...customDimensions) {
		StringVector v = new StringVector();
		for(String customDimension : customDimensions){ v.add(customDimension); }
		CppWrapper.configureAvailableCustomDimensions02(v);
	}
	
	public static void configureAvailableCustomDimensions03(StringVector customDimensions){
		CppWrapper.configureAvailableCustomDimensions03(customDimensions);	
	}
	
	public static void configureAvailableCustomDimensions03(String...customDimensions) {
		StringVector v = new StringVector();
		for(String customDimension : customDimensions){ v.add(customDimension); }
		CppWrapper.configureAvailableCustomDimensions03(v);
	}
	
	public static void configureAvailableResourceCurrencies(StringVector resourceCurrencies){
		CppWrapper.configureAvailableResourceCurrencies(resourceCurrencies);	
	}
	
	public static void configureAvailableResourceCurrencies(String...resourceCurrencies) {
		StringVector v = new StringVector();
		for(String resourceCurrency : resourceCurrencies){ v.add(resourceCurrency); }
		CppWrapper.configureAvailableResourceCurrencies(v);
	}
	
	public static void configureAvailableResourceItemTypes(StringVector resourceItemTypes){
		CppWrapper.configureAvailableResourceItemTypes(resourceItemTypes);	
	}
	
	public static void configureAvailableResourceItemTypes(String...resourceItemTypes) {
		StringVector v = new StringVector();
		for(String resourceItemType : resourceItemTypes){ v.add(resourceItemType); }
		CppWrapper.configureAvailableResourceItemTypes(v);
	}
	
	public static void configureBuild(String build){
		CppWrapper.configureBuild(build);	
	}
	
	public static void configureSdkWrapperVersion(String sdkWrapperVersion){
		CppWrapper.configureSdkWrapperVersion(sdkWrapperVersion);	
	}
	
	public static void configureSdkGameEngineVersion(String sdkGameEngineVersion){
		CppWrapper.configureSdkGameEngineVersion(sdkGameEngineVersion);	
	}
	
	public static void configureGameEngineVersion(String gameEngineVersion){
		CppWrapper.configureGameEngineVersion(gameEngineVersion);	
	}

  public static void configureSdkVersion(String wrapperSdkVersion) {
    GameAnalyticsSDKJNI.GameAnalytics_configureSdkVersion(wrapperSdkVersion);
  }

  public static void configureEngineVersion(String engineVersion) {
    GameAnalyticsSDKJNI.GameAnalytics_configureEngineVersion(engineVersion);
  }
	
	// Initialize
	public static void initializeWithGameKey(Activity activity, String gameKey, String gameSecret){
		// The Activity goes to GAPlatform before the native initialization, which is the same
		// order the two-argument overload requires through its isInitialized check.
		GAPlatform.initializeWithActivity(activity);
		CppWrapper.initializeWithGameKey(gameKey, gameSecret);		
	}
	
	public static void initializeWithGameKey(String gameKey, String gameSecret){
		// Without prior platform setup, this only logs a warning and returns. No exception is
		// thrown and nothing is initialized, so the log line is the only sign of failure.
		if (GAPlatform.isInitialized()) {
			CppWrapper.initializeWithGameKey(gameKey, gameSecret);
		} else {
			Log.w("GameAnalytics","Initialize error: You must call GAPlatform.initializeWithActity before " +
					"GameAnalytics.initializeWithGameKey. Or add the activity to GameAnalytics.initializeWithGameKey.");
		}
	}
	
	// Events
	public static void addBusinessEventWithCurrency(String currency,
												   int amount,
												   String itemType,
												   String itemId,
												   String cartType) {
		// The three business overloads map one to one onto CppWrapper's, with five, eight and
		// seven arguments.
		CppWrapper.addBusinessEventWithCurrency(currency, amount, itemType, itemId, cartType);
	}
	
	public static void addBusinessEventWithCurrency(String currency,
			   int amount,
			   String itemType,
			   String itemId,
			   String cartType,
			   String receipt,
			   String store,
			   String signature) {
		CppWrapper.addBusinessEventWithCurrency(currency, amount, itemType, itemId, cartType, receipt, store, signature);
	}
	
	public static void addBusinessEventWithCurrency(String currency,
			   int amount,
			   String itemType,
			   String itemId,
			   String cartType,
			   String receipt,
			   String store) {
		CppWrapper.addBusinessEventWithCurrency(currency, amount, itemType, itemId, cartType, receipt, store);
	}
	
	public static void addResourceEventWithFlowType(GAResourceFlowType flowType,
			   String currency,
			   float amount,
			   String itemType,
			   String itemId) {
		// A null flowType throws NullPointerException inside CppWrapper when it reads swigValue().
		// The progression and error methods behave the same way with a null enum.
		CppWrapper.addResourceEventWithFlowType(flowType, currency, amount, itemType, itemId);
	}
	
	public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus,
			   String progression01,
			   String progression02,
			   String progression03) {
		CppWrapper.addProgressionEventWithProgressionStatus(progressionStatus, progression01, progression02, progression03);
	}
	
	public static void addProgressionEventWithProgressionStatus(GAProgressionStatus progressionStatus,
			   String progression01,
			   String progression02,
			   String progression03,
			   int score) {
		CppWrapper.addProgressionEventWithProgressionStatus(progressionStatus, progression01, progression02, progression03, score);
	}
	
	
	/**
	 * Without a value, only the event id is sent.
	 */
	public static void addDesignEventWithEventId(String eventId) {
		CppWrapper.addDesignEventWithEventId(eventId);
	}
	
	public static void addDesignEventWithEventId(String eventId, double value) {
		CppWrapper.addDesignEventWithEventId(eventId, value);
	}
	
	public static void addErrorEventWithSeverity(GAErrorSeverity severity, String message) {
		CppWrapper.addErrorEventWithSeverity(severity, message);
	}
	
	// Logs
	public static void setEnabledInfoLog(boolean flag) {
		CppWrapper.setEnabledInfoLog(flag);
	}

	public static void setEnabledVerboseLog(boolean flag) {
		CppWrapper.setEnabledVerboseLog(flag);
	}

	// Custom Dimensions
	public static void setCustomDimension01(String dimension01) {
		CppWrapper.setCustomDimension01(dimension01);
	}
	
	public static void setCustomDimension02(String dimension02) {
		CppWrapper.setCustomDimension02(dimension02);
	}

	public static void setCustomDimension03(String dimension03) {
		CppWrapper.setCustomDimension03(dimension03);
	}
	
	public static void setFacebookId(String facebookId){
		CppWrapper.setFacebookId(facebookId);
	}
	public static void setGender(String gender) {
		CppWrapper.setGender(gender);
	}
	public static void setBirthYear(int birthYear) {
		CppWrapper.setBirthYear(birthYear);
	}
	/**
	 * Forwards the user id unchanged, and nothing here checks whether initialization has run.
	 */
	public static void configureUserId(String uId){
		CppWrapper.configureUserId(uId);
	}
}
