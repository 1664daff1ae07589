/*
 * Holds a Java handle to a native vector of strings: swigCPtr is the native address, and
 * swigCMemOwn says whether this object must free it. Each accessor passes the pointer to a
 * GameAnalyticsSDKJNI call, and delete frees owned memory and leaves the pointer zero.
 */
package com.gameanalytics.sdk;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to a zero pointer.
   */
  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded, so repeated calls, including the one from finalize, free owned
   * memory at most once; a wrapper that does not own its memory only forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GameAnalyticsSDKJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both public constructors create new native storage, so they mark it as owned.
   */
  public StringVector() {
    this(GameAnalyticsSDKJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(GameAnalyticsSDKJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return GameAnalyticsSDKJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return GameAnalyticsSDKJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GameAnalyticsSDKJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GameAnalyticsSDKJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GameAnalyticsSDKJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    GameAnalyticsSDKJNI.StringVector_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return GameAnalyticsSDKJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    GameAnalyticsSDKJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
