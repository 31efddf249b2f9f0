package com.zer.android;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the ZER Android SDK, which no registry serves. The app calls only
 * initApplication, once per process; here it just records the call in the log.
 */
public class ZAndroidSDK {
  public static void initApplication(Context context, String packageName) {
    Log.i("ZAndroidSDK", "initApplication " + packageName);
  }
}
