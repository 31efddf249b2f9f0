/*
 * Drives the converter screen through its spinners, number field and convert tap. It checks one
 * conversion, the handling of empty or unparsable input, the echo for a same-unit pair, and that
 * the unit pair survives into a new activity. It also tests the static convertUnit table directly.
 */
package com.fenvetec.converter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetec.converter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertUnitActivityTest {
  /**
   * These are spinner positions, so they must follow the order of the activity's unit list.
   */
  private static final int METER = 1, CENTIMETER = 3, INCH = 5;

  /** Picks the two units, types the number and taps convert; returns the result shown. */
  private static String convert(ConvertUnitActivity activity, int from, int to, String typed) {
    ((Spinner) activity.findViewById(R.id.spn_ac_convert_unit_convert)).setSelection(from);
    ((Spinner) activity.findViewById(R.id.spn_ac_convert_unit_converted)).setSelection(to);
    // Idling lets the spinners' selection callbacks run before the tap reads them.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    ((EditText) activity.findViewById(R.id.edt_ac_convert_number_convert)).setText(typed);
    activity.findViewById(R.id.tv_ac_convert_unit).performClick();
    return ((TextView) activity.findViewById(R.id.tv_ac_convert_number_converted)).getText().toString();
  }

  @Test
  public void convertsTheTypedLength() {
    ConvertUnitActivity activity = Robolectric.setupActivity(ConvertUnitActivity.class);
    // 2 m is 200 cm, and 200 / 2.54 is 78.7401574…; the shown text must have exactly these digits.
    assertEquals("78.7401574", convert(activity, METER, INCH, "2"));
  }

  @Test
  public void emptyOrUnparsableFieldShowsToastAndKeepsResult() {
    ConvertUnitActivity activity = Robolectric.setupActivity(ConvertUnitActivity.class);
    convert(activity, METER, CENTIMETER, "3");
    // Each rejected input leaves the earlier 300.0 and shows one toast, which gives the count of 2
    // below.
    assertEquals("300.0", convert(activity, METER, CENTIMETER, ""));
    assertEquals("300.0", convert(activity, METER, CENTIMETER, "."));
    assertEquals(2, ShadowToast.shownToastCount());
    assertEquals(activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
    // After a rejected input, focus must return to the number field.
    assertTrue(activity.findViewById(R.id.edt_ac_convert_number_convert).hasFocus());
  }

  @Test
  public void sameUnitEchoesTheTypedText() {
    ConvertUnitActivity activity = Robolectric.setupActivity(ConvertUnitActivity.class);
    // With equal units, the typed text comes back as typed, trailing zero kept, not reformatted as
    // a number.
    assertEquals("2.50", convert(activity, INCH, INCH, "2.50"));
  }

  @Test
  public void unitPairIsRestoredOnNextLaunch() {
    // Only state that outlives this activity can carry the pair into the next one, so the pair
    // must be stored by the time of the convert tap.
    convert(Robolectric.setupActivity(ConvertUnitActivity.class), INCH, CENTIMETER, "1");
    ConvertUnitActivity next = Robolectric.setupActivity(ConvertUnitActivity.class);
    assertEquals(INCH, ((Spinner) next.findViewById(R.id.spn_ac_convert_unit_convert)).getSelectedItemPosition());
    assertEquals(CENTIMETER, ((Spinner) next.findViewById(R.id.spn_ac_convert_unit_converted)).getSelectedItemPosition());
  }

  @Test
  public void convertUnitFollowsItsTable() {
    // Integer factors multiply in float precision, decimal ones in double.
    assertEquals(100.0, ConvertUnitActivity.convertUnit("KILOMETER", "METER", 0.1f), 0);
    assertEquals(0.1f * 25.4, ConvertUnitActivity.convertUnit("INCH", "MINIMETER", 0.1f), 0);
    // 100 in is 254 cm, or 0.00254 km. The tolerance allows for double rounding.
    assertEquals(0.00254, ConvertUnitActivity.convertUnit("INCH", "KILOMETER", 100), 1e-12);
    // convertUnit returns 0 for equal units, so the echo seen in sameUnitEchoesTheTypedText comes
    // from a separate path in the activity.
    assertEquals(0, ConvertUnitActivity.convertUnit("METER", "METER", 5), 0);
  }
}
