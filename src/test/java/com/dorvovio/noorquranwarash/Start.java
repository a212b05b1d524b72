/*
 * Starts MainActivity through the full Robolectric lifecycle and prints the Hijri date label, the
 * Gregorian date label and the first loaded URL. It asserts nothing, so it passes whatever they
 * show.
 */
package com.dorvovio.noorquranwarash;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does and prints what the screen shows. Not a test: run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.hjr_date)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.mld_date)).getText());
        System.out.println(shadowOf(activity.webView).getLastLoadedUrl());
    }
}
