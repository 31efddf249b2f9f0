/*
 * Renders the ruler into a canvas that records only its number labels, then checks the label count
 * and positions for centimetres and inches. Toggling twice must give the original drawing back. A
 * second test checks that the bottom strip holds the "Ad" placeholder.
 */
package com.fenvetec.converter.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenvetec.converter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {

  /** The numbers the ruler draws, and how far down the screen each one stands. */
  private static List<String> numbersDrawn(View ruler) {
    final List<String> numbers = new ArrayList<>();
    // Only drawText is overridden, so lines go to the small bitmap while the labels are recorded.
    // The bitmap size does not limit what onDraw tries to draw.
    ruler.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
      @Override public void drawText(String text, float x, float y, Paint paint) {
        // Subtracting half the text size undoes RulerView's offset and leaves the tick's y. For
        // example, a baseline at 107 with 14px text records 100.
        numbers.add(text + "@" + Math.round(y - paint.getTextSize() / 2));
      }
    });
    return numbers;
  }

  @Test
  public void toggleSwitchesBetweenCentimetresAndInches() {
    RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
    View ruler = activity.findViewById(R.id.ruler_view);
    ToggleButton toggle = activity.findViewById(R.id.toggle_ac_ruler_change_unit);
    float dpi = activity.getResources().getDisplayMetrics().xdpi;
    // This is the number of whole centimetres in the screen height, using xdpi as pixels per inch.
    // Labels 0 through screenCm give screenCm + 1.
    int screenCm = (int) (activity.getResources().getDisplayMetrics().heightPixels / (dpi / 2.54f));

    List<String> centimetres = numbersDrawn(ruler);
    assertEquals(screenCm + 1, centimetres.size());
    assertEquals("2@" + Math.round(2 * dpi / 2.54f), centimetres.get(2));

    toggle.performClick();
    List<String> inches = numbersDrawn(ruler);
    // The inch count starts from whole centimetres, so it truncates twice. For example, 11 cm
    // gives (int) 4.33 + 1 = 5 labels.
    assertEquals((int) (screenCm / 2.54f) + 1, inches.size());
    // Label "2" must sit two inches down, at 2 × xdpi pixels.
    assertEquals("2@" + Math.round(2 * dpi), inches.get(2));

    toggle.performClick();
    assertEquals(centimetres, numbersDrawn(ruler));
  }

  @Test
  public void adStripShowsThePlaceholderBanner() {
    RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
    RelativeLayout strip = activity.findViewById(R.id.rlv_ac_ruler_bottom);
    assertEquals(View.VISIBLE, strip.getVisibility());
    // The strip's first child must be the banner that Ads.loadAds builds.
    assertEquals("Ad", ((TextView) strip.getChildAt(0)).getText().toString());
  }
}
