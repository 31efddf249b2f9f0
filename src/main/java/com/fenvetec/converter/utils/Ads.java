/*
 * Adds a tappable 50dp banner to the caller's layout and reports it loaded before returning.
 * onError is never called here.
 */
package com.fenvetec.converter.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the ad service: no ad SDK is named in the app. It puts a placeholder banner,
 * one solid colour with the word "Ad", into the given layout and reports it loaded; a tap on the
 * banner reports it opened.
 */
public class Ads {

  public interface OnAdsListener {
    void onError();

    void onAdLoaded();

    void onAdOpened();
  }

  public static void loadAds(Activity activity, RelativeLayout layout, final OnAdsListener listener) {
    TextView banner = new TextView(activity);
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.BLACK);
    banner.setBackgroundColor(Color.rgb(255, 213, 79));
    banner.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener must be non-null, or this tap, and onAdLoaded below, would throw.
        listener.onAdOpened();
      }
    });
    int height = (int) Utils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
        activity.getResources().getDisplayMetrics(), activity);
    // Only the size is set, so the banner takes the layout's default top-left place. Each call
    // adds one more banner.
    layout.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    // Runs synchronously, so the listener hears of the load before loadAds returns.
    listener.onAdLoaded();
  }
}
