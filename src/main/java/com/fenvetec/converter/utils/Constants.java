/*
 * Preference key strings, nested under Preferences so every caller spells each key the same way.
 */
package com.fenvetec.converter.utils;

public class Constants {
  public class Preferences {
    public static final String IS_CHECK_CONVERTED = "com.is.check.converted";
    public static final String IS_CHECK_CONVERT = "com.is.check.convert";
  }
}
