/*
 * Lets the user pick a source and a target length unit from two spinners, type a number, and tap a
 * label to see the result. Each spinner selection is saved to preferences and read back when the
 * screen is built, so the last pair of units comes back on the next visit. A tap goes to onClick,
 * which checks for empty input and hands off to initConvert. That method either copies the text
 * when the units are equal, or parses it and calls the static convertUnit, then shows the result
 * as text. Ad callbacks show or hide the bottom strip.
 */
package com.fenvetec.converter.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvetec.converter.R;
import com.fenvetec.converter.preferences.PreferenceUtils;
import com.fenvetec.converter.utils.Ads;
import com.fenvetec.converter.utils.Constants;

public class ConvertUnitActivity extends Activity implements View.OnClickListener {
    private TextView tvConvertUnit, tvNumberConverted;
    private EditText edtNumberConvert;
    private Spinner spinnerUnitConvert, spinnerUnitConverted;
    private RelativeLayout layoutAds;
    /**
     * Both spinners use this list, and its strings are also the names convertUnit switches on, so
     * a spinner position maps to a unit by index. Renaming or reordering an entry changes the
     * labels, the conversion lookup and what the stored positions mean.
     */
    private String[] array_spinner = {"KILOMETER", "METER", "DEXIMETER", "CENTIMETER", "MINIMETER", "INCH"};
    private int savedPositionConvert = 0;
    private int savedPositionConverted = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_unit);
        // Fullscreen is requested only on API 19 and up; older levels keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // initAction must run after initView, because it attaches listeners to views that initView
        // looks up; in the other order those fields would still be null.
        initView();
        initAction();
        layoutAds = findViewById(R.id.rlv_ac_convert_bottom);
        // The strip is hidden on error, and GONE frees its layout space; it becomes visible once
        // an ad loads or opens.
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

    @SuppressLint("NewApi")
    private void initView() {
        tvConvertUnit = findViewById(R.id.tv_ac_convert_unit);
        edtNumberConvert = findViewById(R.id.edt_ac_convert_number_convert);
        tvNumberConverted = findViewById(R.id.tv_ac_convert_number_converted);
        spinnerUnitConvert = findViewById(R.id.spn_ac_convert_unit_convert);
        spinnerUnitConverted = findViewById(R.id.spn_ac_convert_unit_converted);

        // Each spinner gets its own adapter over the same array, with one layout for the closed
        // item and another for the dropdown rows.
        ArrayAdapter adapterConvert = new ArrayAdapter(this, R.layout.selected_item, array_spinner);
        adapterConvert.setDropDownViewResource(R.layout.spinner_text_view);
        spinnerUnitConvert.setAdapter(adapterConvert);

        ArrayAdapter adapterConverted = new ArrayAdapter(this, R.layout.selected_item, array_spinner);
        adapterConverted.setDropDownViewResource(R.layout.spinner_text_view);
        spinnerUnitConverted.setAdapter(adapterConverted);

        // The two preference keys differ, so each spinner restores its own saved position.
        savedPositionConvert = PreferenceUtils.getIntFromPreference(Constants.Preferences.IS_CHECK_CONVERT, ConvertUnitActivity.this);
        spinnerUnitConvert.setSelection(savedPositionConvert);

        savedPositionConverted = PreferenceUtils.getIntFromPreference(Constants.Preferences.IS_CHECK_CONVERTED, ConvertUnitActivity.this);
        spinnerUnitConverted.setSelection(savedPositionConverted);
    }

    private void initAction() {
        spinnerUnitConvert.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Log.d("ConvertUnitActivity", array_spinner[position] + " " + position);
                // Each selection overwrites the saved position, which initView reads back on the
                // next onCreate.
                PreferenceUtils.save(Constants.Preferences.IS_CHECK_CONVERT, position, ConvertUnitActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerUnitConverted.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Log.d("ConvertUnitActivity", array_spinner[position]);
                PreferenceUtils.save(Constants.Preferences.IS_CHECK_CONVERTED, position, ConvertUnitActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only the convert label gets this listener, and onClick's switch has a single case for
        // it.
        tvConvertUnit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ac_convert_unit:
                // Only an exactly empty string is caught here; text such as a lone space passes on
                // to initConvert.
                if (edtNumberConvert.getText().toString().equals("")) {
                    Toast.makeText(ConvertUnitActivity.this, getString(R.string.toast), Toast.LENGTH_LONG).show();
                    edtNumberConvert.requestFocus();
                } else {
                    initConvert();
                }
                break;
        }
    }

    private void initConvert() {
        float numberConvert;
        // Equal positions mean equal units, so the text is copied as it is, without parsing, and
        // any text is echoed whether or not it is a number; convertUnit is never called for such a
        // pair.
        if (spinnerUnitConvert.getSelectedItemPosition() == spinnerUnitConverted.getSelectedItemPosition()) {
            tvNumberConverted.setText(edtNumberConvert.getText().toString());
        } else {
            try {
                // parseFloat trims surrounding whitespace and also accepts forms such as "1e3",
                // "NaN" or "Infinity", which then go through the factors.
                numberConvert = Float.parseFloat(edtNumberConvert.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is no number, such as a lone "." or "-", is treated like an empty field.
                Toast.makeText(ConvertUnitActivity.this, getString(R.string.toast), Toast.LENGTH_LONG).show();
                edtNumberConvert.requestFocus();
                return;
            }
            // Positions are mapped back to unit names through array_spinner, and appending ""
            // turns the double into text, so 2 KILOMETER to METER shows "2000.0".
            tvNumberConverted.setText(convertUnit(array_spinner[spinnerUnitConvert.getSelectedItemPosition()], array_spinner[spinnerUnitConverted.getSelectedItemPosition()], numberConvert) + "");
        }
    }

    /**
     * Matches both names exactly, case included, against array_spinner's strings, and multiplies
     * the value by a fixed factor or divides it by a power of ten. It returns 0 when the names are
     * equal or either one is not listed, so callers must handle equal units themselves, as
     * initConvert does. Example: CENTIMETER to INCH with 10 gives 10 * .393700787 = 3.93700787.
     */
    public static double convertUnit(String unitConvert, String unitConverted, float numberConvert) {
        switch (unitConvert) {
            case "KILOMETER": {
                switch (unitConverted) {
                    case "METER":
                        // A factor written as an integer literal is multiplied in float precision
                        // and widened to double only afterwards; factors with a decimal point are
                        // multiplied in double.
                        return numberConvert * 1000;
                    case "DEXIMETER":
                        return numberConvert * 10000;
                    case "CENTIMETER":
                        return numberConvert * 100000;
                    case "MINIMETER":
                        return numberConvert * 1000000;
                    case "INCH":
                        // This is the METER-to-INCH factor scaled by 1000.
                        return numberConvert * 39370.0787;
                }
                break;
            }
            case "METER": {
                switch (unitConverted) {
                    case "KILOMETER":
                        return numberConvert / 1000;
                    case "DEXIMETER":
                        return numberConvert * 10;
                    case "CENTIMETER":
                        return numberConvert * 100;
                    case "MINIMETER":
                        return numberConvert * 1000;
                    case "INCH":
                        return numberConvert * 39.3700787;
                }
                break;
            }
            case "DEXIMETER": {
                switch (unitConverted) {
                    case "METER":
                        return numberConvert / 10;
                    case "KILOMETER":
                        return numberConvert / 10000;
                    case "CENTIMETER":
                        return numberConvert * 10;
                    case "MINIMETER":
                        return numberConvert * 100;
                    case "INCH":
                        return numberConvert * 3.93700787;
                }
                break;
            }
            case "CENTIMETER": {
                switch (unitConverted) {
                    case "METER":
                        return numberConvert / 100;
                    case "KILOMETER":
                        return numberConvert / 100000;
                    case "DEXIMETER":
                        return numberConvert / 10;
                    case "MINIMETER":
                        return numberConvert * 10;
                    case "INCH":
                        return numberConvert * .393700787;
                }
                break;
            }
            case "MINIMETER": {
                switch (unitConverted) {
                    case "METER":
                        return numberConvert / 1000;
                    case "KILOMETER":
                        return numberConvert / 1000000;
                    case "DEXIMETER":
                        return numberConvert / 100;
                    case "CENTIMETER":
                        return numberConvert / 10;
                    case "INCH":
                        return numberConvert * .0393700787;
                }
                break;
            }
            case "INCH": {
                switch (unitConverted) {
                    case "METER":
                        return numberConvert * .0254;
                    case "KILOMETER":
                        // The factor equals 2.54e-5, since 1 inch is 2.54 cm and 1 cm is 1e-5 km;
                        // Math.pow returns a double, so 100 inches gives about 0.00254.
                        return numberConvert * 2.54 * Math.pow(10, -5);
                    case "DEXIMETER":
                        return numberConvert * .254;
                    case "MINIMETER":
                        return numberConvert * 25.4;
                    case "CENTIMETER":
                        return numberConvert * 2.54;
                }
                break;
            }
            default:
                break;
        }
        // Reached when the names are equal or either one is not in the switch; each inner switch
        // breaks out to here.
        return 0;
    }
}
