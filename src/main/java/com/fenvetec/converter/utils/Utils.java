/*
 * Converts between screen pixels, centimetres and other display units using DisplayMetrics
 * density, scaledDensity and xdpi.
 */
package com.fenvetec.converter.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Utils {

  public static int getScreenWidth(Context context) {
    // The pixel count comes from the system resources but the millimetre size comes from the
    // context's metrics. The result is whole centimetres, truncated.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    return pxToCm(dm.widthPixels, context);
  }

  public static float getScreenHeight(Context context) {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    return pxToCm(dm.heightPixels, context);
  }

  public static float applyDimension(int unit, float value,
      DisplayMetrics metrics, Context context) {
    switch (unit) {
      case TypedValue.COMPLEX_UNIT_PX:
        return value;
      case TypedValue.COMPLEX_UNIT_DIP:
        return value * metrics.density;
      case TypedValue.COMPLEX_UNIT_SP:
        return value * metrics.scaledDensity;
      case TypedValue.COMPLEX_UNIT_PT:
        return value * metrics.xdpi * (1.0f / 72);
      case TypedValue.COMPLEX_UNIT_IN:
        return value * metrics.xdpi;
      case TypedValue.COMPLEX_UNIT_MM:
        return value * metrics.xdpi * (1.0f / 25.4f);
    }
    // Any unit not listed yields 0.
    return 0;
  }

  // Converts pixels to centimetres using the number of pixels in one millimetre.
  public static int pxToCm(float px, Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    int pixel = (int) px;
    float pixelsPerMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
    // For example, with xdpi 254 a millimetre is 10 px, so 1080 px gives 108 mm, or 10.8 cm,
    // truncated to 10.
    return (int) (pixel / pixelsPerMm / 10);
  }

  public static int convertCmToPixel(int cm) {
    // Uses a fixed 96 pixels per inch (2.54 / 96 cm per pixel), not the device metrics. So 1 cm
    // gives 37.79, truncated to 37.
    return (int) (cm / 0.026458333);
  }
}
