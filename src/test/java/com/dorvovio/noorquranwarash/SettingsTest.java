/*
 * Robolectric tests for the settings screen, which opens as a fragment over the reader page, and
 * for the rate and exit prompts shown on back. The tests open settings with the set button and
 * take its view as the last child of main_lay. They change it with clicks and seek moves, then
 * check the stored preferences, the javascript: calls sent to the page, and whether the view was
 * removed.
 */
package com.dorvovio.noorquranwarash;

import static com.dorvovio.noorquranwarash.ReaderTest.record;
import static com.dorvovio.noorquranwarash.ReaderTest.start;
import static com.dorvovio.noorquranwarash.ReaderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import adsdk.BannerAd;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static View openSettings(MainActivity activity) {
        activity.findViewById(R.id.set).performClick();
        ViewGroup page = activity.findViewById(R.id.main_lay);
        // The fragment's view is added on top, so it is the last child.
        return page.getChildAt(page.getChildCount() - 1);
    }

    static int color(View view) {
        // Works only for plain colour backgrounds; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void settingsCoverThePageUntilBack() {
        MainActivity activity = start();
        View settings = openSettings(activity);
        assertNotNull(settings.findViewById(R.id.saveSet));
        // Opening settings puts one transaction on the back stack.
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        assertTrue(((LinearLayout) settings.findViewById(R.id.aa)).getChildAt(0) instanceof BannerAd);

        // Back first pops that entry, which removes the settings view.
        activity.onBackPressed();
        assertEquals(null, settings.getParent());
        assertEquals(0, activity.getSupportFragmentManager().mBackStack.size());
    }

    @Test
    public void saveStoresTheEditsAndCloses() {
        MainActivity activity = start();
        View settings = openSettings(activity);
        List<String> urls = record(activity);
        ((SeekBar) settings.findViewById(R.id.fontSizeSeek)).setProgress(5);
        settings.findViewById(R.id.barsClr).performClick();
        // The colour dialog's content frame: its first child holds the swatches, and index 5 is
        // the sixth swatch.
        ViewGroup swatches = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        View swatch = ((ViewGroup) swatches.getChildAt(0)).getChildAt(5);
        swatch.performClick();
        // Picking a swatch paints the barsClr button at once, before anything is saved.
        assertEquals(color(swatch), color(settings.findViewById(R.id.barsClr)));

        settings.findViewById(R.id.saveSet).performClick();
        // Save sends, in order: the temporary font, then saveSetting with the font and the bars
        // and font colours as #rrggbb without alpha, then setSeting().
        assertEquals(List.of("javascript:setTempFont(20)", "javascript:saveSetting(20,'#0b3d5c','#000000')", "javascript:setSeting()"), urls);
        assertEquals(5, activity.sharedHelper.getFontSize());
        // Stored colours keep alpha 0xFF, so '#0b3d5c' is stored as 0xFF0B3D5C.
        assertEquals(0xFF0B3D5C, activity.sharedHelper.getBarsColor());
        assertEquals(null, settings.getParent());
    }

    @Test
    public void cancelStoresNothing() {
        MainActivity activity = start();
        View settings = openSettings(activity);
        ((SeekBar) settings.findViewById(R.id.fontSizeSeek)).setProgress(5);
        settings.findViewById(R.id.CancSet).performClick();
        // The key stays absent, so getFontSize would still give its default of 15.
        assertFalse(activity.sharedHelper.preferences.contains("fontSize"));
        assertEquals("javascript:setSeting()", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(null, settings.getParent());
    }

    @Test
    public void defaultsThenSaveStoresTheDefaults() {
        // Values other than the defaults are stored before start, so the defaults button has
        // something to reset.
        RuntimeEnvironment.getApplication().getSharedPreferences("noorWarsh", Context.MODE_PRIVATE).edit()
                .putInt("fontSize", 3).putInt("bgColor", 0xFF000000).putInt("fontColor", 0xFFFFFFFF).commit();
        MainActivity activity = start();
        View settings = openSettings(activity);
        settings.findViewById(R.id.defBt).performClick();
        settings.findViewById(R.id.saveSet).performClick();
        // The expected values are PrefsHelper's defaults, including the bars colour, which was
        // never stored.
        assertEquals(15, activity.sharedHelper.getFontSize());
        assertEquals(0xFFFFFFFF, activity.sharedHelper.backgroundColor());
        assertEquals(0xFF000000, activity.sharedHelper.getFontColor());
        assertEquals(0xFF5C0B0B, activity.sharedHelper.getBarsColor());
    }

    @Test
    public void moreAppsOpenTheirStorePages() {
        MainActivity activity = start();
        openSettings(activity).findViewById(R.id.moreBt).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        // URLs are listed in the same order as the buttons. getNextStartedActivity takes one
        // recorded start per click.
        String[] pages = {"market://details?id=com.dorvovio.quranalkarem", "market://details?id=com.dorvovio.quranalnoor",
                "market://details?id=com.dorvovio.noorquranwarash", "https://play.google.com/store/apps/developer?id=dorvovio"};
        int[] buttons = {R.id.goldInstal, R.id.noorInstal, R.id.appRate, R.id.appDev};
        for (int i = 0; i < buttons.length; i++) {
            more.findViewById(buttons[i]).performClick();
            assertEquals(pages[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    static Dialog exitDialog(MainActivity activity) {
        // Back with no settings open shows the exit dialog.
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateQuestionOpensTheStoreOrExitsAndIsNotAskedAgain() {
        MainActivity activity = start();
        Dialog dialog = exitDialog(activity);
        // With rateState 0, the first back brings up the rating prompt.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.cont).contains("تقييم"));
        dialog.findViewById(R.id.yesBt).performClick();
        // Yes opens the store listing for the app's own package, sets rateState to 1 and does not
        // finish.
        assertEquals("market://details?id=com.dorvovio.noorquranwarash", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, activity.sharedHelper.getRateState());
        assertFalse(activity.isFinishing());

        activity = start();
        // Preferences persist across activities within one test, so rateState is put back to 0
        // first.
        activity.sharedHelper.editor.putInt("rateState", 0).commit();
        // No on the rating prompt finishes the activity and still records rateState 1, so the
        // question is not asked again.
        exitDialog(activity).findViewById(R.id.noBt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, activity.sharedHelper.getRateState());
    }

    @Test
    public void exitQuestionExitsOrStays() {
        // rateState 1 skips the rating prompt and leaves the plain exit question.
        RuntimeEnvironment.getApplication().getSharedPreferences("noorWarsh", Context.MODE_PRIVATE).edit().putInt("rateState", 1).commit();
        MainActivity activity = start();
        Dialog dialog = exitDialog(activity);
        assertEquals("هل تريد الخروج فعلاً ؟", text(dialog.getWindow().getDecorView(), R.id.cont));
        dialog.findViewById(R.id.noBt).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        exitDialog(activity).findViewById(R.id.yesBt).performClick();
        // Yes finishes, as ExitYesListener does for any rate state other than 0.
        assertTrue(activity.isFinishing());
    }
}
