/*
 * Draws tick marks down the view from its top edge, in millimetre or eighth-inch steps picked by
 * unitType, with the whole-unit count beside each longest tick. setUnitType stores the choice and
 * invalidates, so the next onDraw uses it. Lines and numbers share one black, anti-aliased paint
 * with 14sp text.
 */
package com.fenvetec.converter.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.fenvetec.converter.utils.Utils;

/**
 * Draws a ruler at real size from the top of the screen along its length: unit type 0 in
 * centimetres, 1 in inches.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only 1 selects inches; 0 and any other value draw centimetres.
     */
    private int unitType = 0;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Utils.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics(), context));
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float cm = Utils.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, metrics, getContext());
        // The loop stops once a tick would pass end, which is the value from Utils.getScreenHeight
        // scaled by the pixels in one centimetre.
        float end = Utils.getScreenHeight(getContext()) * cm;
        // Centimetres get a tick every millimetre, inches one every eighth of an inch; the
        // middle tick of each unit is longer, and each whole unit is longest with its number.
        int ticks = unitType == 1 ? 8 : 10;
        float unit = unitType == 1
                ? Utils.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, metrics, getContext()) : cm;
        float step = unit / ticks;
        for (int i = 0; i * step <= end; i++) {
            float y = i * step;
            // Lengths are in centimetres for both units. With inches, ticks is 8, so i = 4 gives
            // the 0.6 cm half-inch tick, and i = 2 gives a short one.
            float length = i % ticks == 0 ? cm : i % (ticks / 2) == 0 ? cm * 0.6f : cm * 0.35f;
            canvas.drawLine(0, y, length, y, paint);
            if (i % ticks == 0) {
                // The number counts whole units from the top, starting with 0 at y = 0. Adding
                // half the text size lowers the baseline so the digits sit about centred on the
                // tick.
                canvas.drawText(String.valueOf(i / ticks), length + 8, y + paint.getTextSize() / 2, paint);
            }
        }
    }
}
