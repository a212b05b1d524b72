/*
 * Robolectric tests for the reader screen: the start-up dates and first juz, the index dialog's
 * juz, hizb and surah lists, the JavaScript bridge, the back button and auto scroll. Helpers build
 * the activity through its start lifecycle, swap in a web view that records URLs, and deliver the
 * end-of-load callback by hand. Posted work and delays run only when a test idles the main looper.
 */
package com.dorvovio.noorquranwarash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Prefix of the bundled juz pages, so juz 2 is PAGE + "2.html".
     */
    static final String PAGE = "file:///android_asset/gz";

    static MainActivity start() {
        // setup() runs create, start, post-create, resume and visible, so views, listeners and the
        // first page load all exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Swaps in a web view that records every URL it is asked to load. */
    static List<String> record(MainActivity activity) {
        List<String> urls = new ArrayList<>();
        // Only code that reads activity.webView afterwards sees this view, so call this after
        // start() and before the actions whose loads should be recorded.
        activity.webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                urls.add(url);
                super.loadUrl(url);
            }
        };
        return urls;
    }

    static void pageFinished(MainActivity activity) {
        // Calls the current web view's client directly with an empty URL. This is how every test
        // here ends a page load.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "");
    }

    static String arabicDigits(Object text) {
        StringBuilder s = new StringBuilder();
        for (char c : String.valueOf(text).toCharArray()) {
            // For example, '7' minus '0' is 7, and adding U+0660 gives U+0667. Slashes and other
            // characters pass through unchanged.
            s.append(Character.isDigit(c) ? (char) (c - '0' + '\u0660') : c);
        }
        return s.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String hijri(LocalDate day) {
        HijrahDate date = HijrahDate.from(day);
        String month = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.isMonth)[date.get(ChronoField.MONTH_OF_YEAR) - 1];
        // Expected tail of the hjr_date label. Callers check it with endsWith, so any text before
        // the comma is allowed.
        return ", " + arabicDigits(date.get(ChronoField.DAY_OF_MONTH)) + " " + month + " " + arabicDigits(date.get(ChronoField.YEAR)) + "هـ";
    }

    @Test
    public void startShowsDatesAndFirstJuz() {
        MainActivity activity = start();
        assertEquals(PAGE + "1.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(text(activity.webView.getRootView(), R.id.hjr_date).endsWith(hijri(LocalDate.now())));
        assertEquals(arabicDigits(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))) + "م", text(activity.webView.getRootView(), R.id.mld_date));

        assertEquals(View.VISIBLE, activity.mainProgress.getVisibility());
        pageFinished(activity);
        assertEquals(View.GONE, activity.mainProgress.getVisibility());
    }

    @Test
    public void hijriDayIsShiftedByStoredDays() {
        // commit() writes before the activity exists, so its start reads hjr_edit as 2.
        // Robolectric gives each test fresh preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("noorWarsh", Context.MODE_PRIVATE).edit().putInt("hjr_edit", 2).commit();
        MainActivity activity = start();
        assertTrue(text(activity.webView.getRootView(), R.id.hjr_date).endsWith(hijri(LocalDate.now().plusDays(2))));
    }

    static ListView indexList(MainActivity activity, int id) {
        // The fhrs button opens the index dialog, and each list is then found by id in that latest
        // dialog.
        activity.findViewById(R.id.fhrs).performClick();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void juzRowLoadsThatJuz() {
        MainActivity activity = start();
        List<String> urls = record(activity);
        ListView list = indexList(activity, R.id.list_part);
        assertEquals(30, list.getAdapter().getCount());
        // Rows are 0-based, so row 1 is juz 2. That page loads before setColor() and gogz().
        clickRow(list, 1);
        pageFinished(activity);
        assertEquals(List.of(PAGE + "2.html", "javascript:setColor()", "javascript:gogz()"), urls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hizbRowsLoadTheirJuzAndHalf() {
        MainActivity activity = start();
        List<String> urls = record(activity);
        ListView list = indexList(activity, R.id.list_hzp);
        // There are two rows per juz: row p is juz p/2 + 1, half p%2. So row 2 gives gohz(0) and
        // row 3 gives gohz(1), both in juz 2.
        assertEquals(60, list.getAdapter().getCount());
        clickRow(list, 2);
        pageFinished(activity);
        assertEquals(List.of(PAGE + "2.html", "javascript:gohzgz()", "javascript:gohz(0)"), urls);

        urls.clear();
        // The index is reopened because the first pick closed it.
        clickRow(indexList(activity, R.id.list_hzp), 3);
        pageFinished(activity);
        assertEquals(List.of(PAGE + "2.html", "javascript:gohzgz()", "javascript:gohz(1)"), urls);
    }

    @Test
    public void surahRowGoesToTheHizbWhereItBegins() {
        MainActivity activity = start();
        List<String> urls = record(activity);
        ListView list = indexList(activity, R.id.list_sor);
        assertEquals(114, list.getAdapter().getCount());
        // An-Nisa, surah 4, begins in hizb 8: the second half of juz 4.
        clickRow(list, 3);
        pageFinished(activity);
        // Hizb 8 is row 7, so the juz is 7/2 + 1 = 4 and the half is 7%2 = 1.
        assertEquals(List.of(PAGE + "4.html", "javascript:gohzgz()", "javascript:gohz(1)"), urls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savePageStoresItAndShowsAnAd() {
        MainActivity activity = start();
        // JsBridge is an inner class, so it is made through the activity instance.
        activity.new JsBridge(activity).savePage(3, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.sharedHelper.preferences.getInt("gzNum", 0));
        assertEquals(5, activity.sharedHelper.preferences.getInt("pageNum", 0));
        assertEquals("تم الحفظ", text(ShadowToast.getLatestToast().getView(), R.id.cont));

        // Right after saving, the latest dialog is the animated loading one, and no ad dialog
        // exists yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.imageView2).getAnimation());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After two seconds of looper time, the loading dialog is gone and the ad stub's
        // AlertDialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backGoesToTheSavedPage() {
        MainActivity activity = start();
        // With nothing saved, back only shows a toast, and juz 1 stays loaded.
        activity.back_bt.performClick();
        assertTrue(text(ShadowToast.getLatestToast().getView(), R.id.cont).startsWith("لم تقم بحفظ"));
        assertEquals(PAGE + "1.html", shadowOf(activity.webView).getLastLoadedUrl());

        activity.new JsBridge(activity).savePage(3, 5);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> urls = record(activity);
        activity.back_bt.performClick();
        pageFinished(activity);
        // Back loads the saved juz, then sends the saved page to gopg.
        assertEquals(List.of(PAGE + "3.html", "javascript:gopg(5)"), urls);
    }

    @Test
    public void nextJuzLoadsIt() {
        MainActivity activity = start();
        activity.ads = null; // ad initialization has not completed
        activity.new JsBridge(activity).nxtgz(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE + "4.html", shadowOf(activity.webView).getLastLoadedUrl());
        // With ads null, no loading dialog appears, so the juz change does not wait on an ad.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tafsirShowsTheAyahOrOnlyTheDialogWhenItIsMissing() {
        MainActivity activity = start();
        activity.new JsBridge(activity).showtf(1, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("تفسير الفاتحة اية رقم 3", text(dialog.getWindow().getDecorView(), R.id.tf_title));
        // Ayahs count from 1 and arrays from 0, so ayah 3 is entry 2 of _0_1.
        assertEquals(activity.getResources().getStringArray(R.array._0_1)[2], text(dialog.getWindow().getDecorView(), R.id.tf_content));

        // For a surah with no tafsir data, the dialog still opens, with an empty title.
        activity.new JsBridge(activity).showtf(2, 1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", text(dialog.getWindow().getDecorView(), R.id.tf_title));
    }

    @Test
    public void autoScrollFollowsTheBarAndTheUsersTouch() {
        MainActivity activity = start();
        SeekBar bar = activity.scrollSeekBar;
        // ScrollSpeedSeekListener ignores fromUser, so setting progress from code acts like a
        // drag.
        bar.setProgress(3);
        assertTrue(activity.autoScrollSwitch.isChecked());
        assertEquals("3", activity.scrollCountLabel.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Level 3 gives a delay of 50, and 10 ms of looper time already moves the page.
        assertEquals(50, activity.scrollDelay);
        assertTrue(activity.webView.getScrollY() > 0);

        activity.webView.scrollTo(0, 100);
        long now = SystemClock.uptimeMillis();
        // The up event reaches WebTouchListener, which saves scrollY 100. Scrolling then resumes
        // from 100 rather than from its own earlier offset.
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int scrollY = activity.webView.getScrollY();
        assertTrue(scrollY > 100);

        bar.setProgress(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.autoScrollSwitch.isChecked());
        // Level 0 stopped scrolling, so a second later the offset is unchanged.
        assertEquals(scrollY, activity.webView.getScrollY());

        // Switching on at level 0 raises the bar to level 1.
        activity.autoScrollSwitch.setChecked(true);
        assertEquals(1, bar.getProgress());
    }
}
