/*
 * Opens a new RateDialog for each of its two buttons and checks the four texts. A click on the
 * button must reach the listener and close the dialog. The recorded calls then show that "yes"
 * maps to onClickRate and "cancel" to onClickLater, each called once.
 */
package com.fenvetec.converter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.fenvetec.converter.R;
import com.fenvetec.converter.activities.RulerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

  @Test
  public void showsItsTextsAndEachButtonReportsThenCloses() {
    RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
    final List<String> calls = new ArrayList<>();
    RateDialog.OnClickTv listener = new RateDialog.OnClickTv() {
      @Override public void onClickRate() {
        calls.add("rate");
      }

      @Override public void onClickLater() {
        calls.add("later");
      }
    };
    // The order matters: it must match the final list, rate first, then later.
    int[] buttons = {R.id.tv_dialog_exit_yes, R.id.tv_dialog_exit_cancel};
    for (int button : buttons) {
      // Each button gets a fresh dialog, since the previous click left its dialog closed.
      RateDialog dialog = new RateDialog(activity, listener);
      dialog.show();
      assertEquals(activity.getString(R.string.rate_app), text(dialog, R.id.tv_rate_dialog_title));
      assertEquals(activity.getString(R.string.question_rate), text(dialog, R.id.tv_rate_dialog_question));
      assertEquals(activity.getString(R.string.rate_now), text(dialog, R.id.tv_dialog_exit_yes));
      assertEquals(activity.getString(R.string.later), text(dialog, R.id.tv_dialog_exit_cancel));
      dialog.findViewById(button).performClick();
      assertFalse(dialog.isShowing());
    }
    // An extra, missing or swapped listener call changes this list.
    assertEquals(List.of("rate", "later"), calls);
  }

  private static String text(RateDialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }
}
