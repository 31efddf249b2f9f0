/*
 * Checks that the manifest's Application class is RulerApplication and that exactly two launcher
 * activities resolve. Each one is started with a launcher-style intent, driven to resumed, and
 * must show its window under that same application. Each started entry's title is printed.
 */
package com.fenvetec.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app as the launcher does: the Application named in the manifest, then each launcher
 * entry resolved from the manifest's intent filters, brought to the resumed state.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void launcherEntriesOpenTheirScreens() throws Exception {
    // The cast throws ClassCastException if the manifest names another Application class.
    RulerApplication application = (RulerApplication) RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(application.getPackageName());
    List<ResolveInfo> entries = application.getPackageManager().queryIntentActivities(launcher, 0);
    // Adding or removing a launcher entry in the manifest breaks this count.
    assertEquals(2, entries.size());
    for (ResolveInfo entry : entries) {
      Class<? extends Activity> screen =
          Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
      // The copy keeps MAIN and LAUNCHER as the launcher would send them, and it targets this
      // entry's class.
      Activity activity = Robolectric.buildActivity(screen,
          new Intent(launcher).setClassName(application, entry.activityInfo.name)).setup().get();
      // Runs work posted to the main looper during start-up, so any failure there shows in this
      // test.
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      assertTrue(activity.getWindow().getDecorView().isShown());
      assertEquals(application, activity.getApplication());
      System.out.println("Started " + entry.activityInfo.name + ": " + activity.getTitle());
    }
  }
}
