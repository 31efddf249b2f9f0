/*
 * Shows a ruler view full screen, with a toggle that switches the view's unit type between 0 and
 * 1, and a bottom ad strip. The toggle's listener passes 1 when checked and 0 when not. It fires
 * only when the checked state changes, so until the first toggle the ruler keeps whatever unit
 * type it starts with. Ad callbacks hide the strip on error and show it once an ad loads or opens.
 */
package com.fenvetec.converter.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.fenvetec.converter.R;
import com.fenvetec.converter.utils.Ads;

public class RulerActivity extends AppCompatActivity {
    private ToggleButton toggleChangeUnit;
    private RulerView rulerView;
    private RelativeLayout layoutAds ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        // Fullscreen is requested only from API 19; earlier levels keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        toggleChangeUnit = findViewById(R.id.toggle_ac_ruler_change_unit);
        rulerView = findViewById(R.id.ruler_view);
        // The listener is attached after both views are found, because it calls into rulerView.
        toggleChangeUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    rulerView.setUnitType(1);
                }else {
                    rulerView.setUnitType(0);
                }
            }
        });

        layoutAds = findViewById(R.id.rlv_ac_ruler_bottom);
        Ads.loadAds(this, layoutAds, new Ads.OnAdsListener() {
            @Override
            public void onError() {
                layoutAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                layoutAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                layoutAds.setVisibility(View.VISIBLE);
            }
        });
    }
}
