/*
 * Declares an empty public class with no members of its own.
 */
package com.gameanalytics.sdk;

public class GameAnalyticsSDK {
  
}
