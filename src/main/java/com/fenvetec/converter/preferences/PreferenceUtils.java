/*
 * Stores and reads single ints in a private preferences file named after the package, so every
 * Context of the app reaches the same values.
 */
package com.fenvetec.converter.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes ints in the app's own SharedPreferences.
 */
public class PreferenceUtils {

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  // Returns 0 when nothing is saved under the key.
  public static int getIntFromPreference(String key, Context context) {
    return preferences(context).getInt(key, 0);
  }

  public static void save(String key, int value, Context context) {
    // apply writes to disk in the background, but the in-memory value is readable at once.
    preferences(context).edit().putInt(key, value).apply();
  }
}
