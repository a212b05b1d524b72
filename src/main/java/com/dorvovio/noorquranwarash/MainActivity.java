/*
 * Runs a paged reader: a WebView shows one local gz<N>.html file, and scripts in those pages call
 * back through JsBridge to change file, save a position or open an explanation dialog. onCreate
 * starts ad initialization, whose completion sets the ads holder that showAd needs, then wires the
 * index dialog, the return-to-saved-page button, the Hijri and Gregorian date labels, the
 * auto-scroll controls and the settings fragment. Auto-scroll state lives in scrollDelay,
 * scrollStep and handler and is set by setScrollSpeed. stopScroll runs before the exit dialog,
 * index, back, settings and bridge actions. The saved position is shared through the gzNum and
 * pageNum preference keys.
 */
package com.dorvovio.noorquranwarash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import adclient.InitNotifier;
import adinit.InitStatus;
import adinit.OnInitCompleteListener;
import adsdk.AdConfig;
import adsdk.AdapterRegistry;
import adsdk.AdsLog;
import adsdk.CompositeHelper;
import adsdk.Flag;
import adsdk.FlagRegistry;
import adsdk.InitStatusCallback;
import adsdk.MainThread;
import app.screens.AdDismissRunnable;
import app.screens.AdsDialogHolder;
import app.screens.AutoScrollRunnable;
import app.screens.AutoScrollToggleListener;
import app.screens.DateUtils;
import app.screens.ExitDialogListener;
import app.screens.ExitYesListener;
import app.screens.HalfPageSelectListener;
import app.screens.PageSelectListener;
import app.screens.PageWebViewClient;
import app.screens.PrefsHelper;
import app.screens.ScrollSpeedSeekListener;
import app.screens.SettingsFragment;
import app.screens.SurahItemClickListener;
import app.screens.WebTouchListener;
import base.BaseActivity;
import wrapper.ValueWrapper;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * onCreate assigns the views, name arrays and sharedHelper that stopScroll, showAd and the
 * JsBridge methods dereference, so none of those may run before onCreate.
 */
public class MainActivity extends BaseActivity {

    /**
     * Always this activity; showAd casts it to Activity to reach runOnUiThread.
     */
    public Context context = this;
    public WebView webView;
    /**
     * String-array resources shown in the index dialog; showtf also indexes sor_name with the
     * 1-based number a page script passes, minus one.
     */
    public String[] sor_name,hzname,gzname;
    /**
     * Holds the preferences and editor. gzNum and pageNum store the saved position, with gzNum 0
     * meaning nothing saved. tfTyp selects which family of string arrays showtf reads.
     */
    public PrefsHelper sharedHelper;

    public ProgressBar mainProgress;
    public TextView back_bt;
    public Switch autoScrollSwitch;
    public SeekBar scrollSeekBar;
    public TextView scrollCountLabel;

    /**
     * Speed levels for setScrollSpeed. NONE stops scrolling. Each level from 1 to 8 either
     * shortens scrollDelay or raises scrollStep compared with the level before.
     */
    private static final int NONE = 0;
    private static final int SPEED_VERY_SLOW = 1;
    private static final int SPEED_SLOW = 2;
    private static final int SPEED_NORMAL = 3;
    private static final int SPEED_MEDIUM = 4;
    private static final int SPEED_FAST_1 = 5;
    private static final int SPEED_FAST_2 = 6;
    private static final int SPEED_FAST_3 = 7;
    private static final int SPEED_FASTEST = 8;
    /**
     * Null until ad initialization reports completion; showAd does nothing while it is null.
     */
    public AdsDialogHolder ads;

    /**
     * WebView scroll position captured by setScrollSpeed each time the speed changes.
     */
    public int savedScrollY = 0;


    @Override
    public void onBackPressed() {
        ArrayList<BackStackRecord> backStack = getSupportFragmentManager().mBackStack;
        // A null back stack counts as empty. Only then does back open the exit dialog; otherwise
        // back pops the back stack.
        if ((backStack != null ? backStack.size() : 0) == 0){
            // Cancels auto-scroll before the dialog opens so the page does not keep moving under
            // it.
            stopScroll();


            Dialog exitDialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit_dialog);
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(true);

            TextView Text = exitDialog.findViewById(R.id.cont);
            // One message is shown when getRateState() returns 0 and another for any other value;
            // both use the same yes and no buttons.
            if (sharedHelper.getRateState() == 0){Text.setText("مرحبا , \n هل تريد تقييم هذا التطبيق على المتجر وتترك لنا ملاحظة ؟");}else {Text.setText("هل تريد الخروج فعلاً ؟");}

            View yesBt = exitDialog.findViewById(R.id.yesBt);
            yesBt.setOnClickListener(new ExitYesListener(MainActivity.this));

            View noBt = exitDialog.findViewById(R.id.noBt);
            noBt.setOnClickListener(new ExitDialogListener(MainActivity.this, exitDialog));

            exitDialog.show();

        }else {fragmentManager.popBackStack();}
    }

    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);

        setContentView(R.layout.activity_main);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This callback is the only place in this code where ads is assigned, so ads stays null
        // until some path calls it.
        OnInitCompleteListener initListener = new OnInitCompleteListener() {
            @Override
            public void onInitComplete(InitStatus status) {
                status.getAdapterStatusMap();
                ads = new AdsDialogHolder(MainActivity.this);
            }
        };
        // Holding settingManager.lock makes the check of isInitializing and isInitialized and the
        // setting of isInitializing one step, so two concurrent callers cannot both start
        // initialization.
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                // initialization already running: wait for it
                MobileAdsSettingManager.getInstance().initListeners.add(initListener);
            } else if (settingManager.isInitialized) {
                // already initialized
                initListener.onInitComplete(settingManager.getInitializationStatus());
            } else {
                // Set before the listener is queued and any client call is made, so another caller
                // entering the lock afterwards only queues its listener.
                settingManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().initListeners.add(initListener);
                try {
                    // Created once and then shared through the static instance field.
                    if (CompositeHelper.instance == null) {
                        CompositeHelper.instance = new CompositeHelper(5, null);
                    }
                    CompositeHelper.instance.init(this, null);
                    settingManager.ensureClient(this);
                    settingManager.client.N1(new InitStatusCallback(settingManager));
                    settingManager.client.s1(new AdapterRegistry());
                    settingManager.client.b();
                    settingManager.client.x1(null, new ValueWrapper<>(null));
                    FlagRegistry.init(this);
                    Flag<Boolean> initFlag = FlagRegistry.initFlag;
                    // When the init flag is false and the string returned by settingManager.b()
                    // does not end in "0", a CompositeHelper built from the manager is stored on
                    // it. The listener is then notified by posting InitNotifier to
                    // MainThread.handler, so ads can still be assigned in that case.
                    if (!AdConfig.instance.flags.get(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new CompositeHelper(settingManager);
                        MainThread.handler.post(new InitNotifier(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        mainProgress = findViewById(R.id.mainLoadPr);
        sor_name = getResources().getStringArray(R.array.sor_name);
        gzname = getResources().getStringArray(R.array.gzname);
        hzname = getResources().getStringArray(R.array.hzname);

        back_bt = findViewById(R.id.back);
        sharedHelper = new PrefsHelper(this);


        webView = findViewById(R.id.wv);
        WebSettings webViewSet = webView.getSettings();
        // JavaScript must be enabled for page scripts to reach the Android interface registered
        // below.
        webViewSet.setJavaScriptEnabled(true);
        webViewSet.setDomStorageEnabled(true);
        webViewSet.setDatabaseEnabled(true);

        webViewSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Passing true also removes disk-cached files, and this runs on every activity creation.
        webView.clearCache(true);
        webViewSet.setAllowUniversalAccessFromFileURLs(true);

        webView.setBackgroundColor(sharedHelper.backgroundColor());

        // Page files are named gz<N>.html under assets. gz1 is opened on every launch, whatever
        // position was saved.
        webView.loadUrl("file:///android_asset/gz1.html");


        // This client stays in effect only until the back button or JsBridge.nxtgz installs its
        // own client in its place.
        webView.setWebViewClient(new PageWebViewClient(MainActivity.this));
        webView.setOnTouchListener(new WebTouchListener(MainActivity.this));
        // Exposed to page scripts as window.Android; only JsBridge methods annotated with
        // @JavascriptInterface can be called from them.
        webView.addJavascriptInterface(new JsBridge(this), "Android");

        // Index dialog with three lists built from gzname, hzname and sor_name. Each list's click
        // listener is given the dialog, and the sor_name listener also gets its adapter.
        findViewById(R.id.fhrs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopScroll();

                ArrayAdapter<String> ss_Adapter, gzAdapter, hzAdapter;
                Dialog pDialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
                pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pDialog.setContentView(R.layout.parts);
                pDialog.setCancelable(true);
                pDialog.setCanceledOnTouchOutside(true);
                ListView partList;
                ListView partHList;
                ListView sList;
                partList = pDialog.findViewById(R.id.list_part);
                partHList = pDialog.findViewById(R.id.list_hzp);
                sList = pDialog.findViewById(R.id.list_sor);

                ss_Adapter = new ArrayAdapter<String>(MainActivity.this,  R.layout.part_item, android.R.id.text1, sor_name);
                gzAdapter = new ArrayAdapter<String>(MainActivity.this,  R.layout.part_item, android.R.id.text1,gzname);
                hzAdapter = new ArrayAdapter<String>(MainActivity.this,  R.layout.part_item, android.R.id.text1, hzname);

                partList.setAdapter(gzAdapter);
                partHList.setAdapter(hzAdapter);
                sList.setAdapter(ss_Adapter);


                getResources().getIntArray(R.array.num_hz_hz);



                sList.setOnItemClickListener(new SurahItemClickListener(MainActivity.this, ss_Adapter, pDialog));

                partList.setOnItemClickListener(new PageSelectListener(MainActivity.this, pDialog));
                partHList.setOnItemClickListener(new HalfPageSelectListener(MainActivity.this,pDialog));

                pDialog.show();
            }
        });

        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopScroll();

                // gzNum 0 is the default when nothing was saved, and in that case a toast is shown
                // instead of navigating.
                if (sharedHelper.preferences.getInt("gzNum", 0) == 0)
                {
                    showToast("لم تقم بحفظ اي صفحة للرجوع اليها , اضغط على شريط الحمراء اسفل يسار الصفحة للحفظ");
                }else {
                    // Opens the saved file; for example, gzNum 5 loads gz5.html. The page's gopg
                    // function is then called with pageNum, default 1. Waiting for onPageFinished
                    // makes that call run against the new page rather than the one being replaced.
                    webView.loadUrl("file:///android_asset/gz" + sharedHelper.preferences.getInt("gzNum", 0) + ".html");
                    // This client stays in place for later loads too, so gopg runs after every
                    // page finish until nxtgz replaces the client.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            webView.loadUrl("javascript:gopg("+sharedHelper.preferences.getInt("pageNum", 1)+")");
                        }
                    });
                }
            }
        });


        // Used here only to format the digits in the two date labels.
        CompositeHelper sharpAraNum = new CompositeHelper(26, null);
        String[] hzm2;
        hzm2 = getResources().getStringArray(R.array.isMonth);

        String f1 = getResources().getString(R.string.m);
        String f2 = getResources().getString(R.string.h);

        TextView hjr_date = findViewById(R.id.hjr_date);
        SharedPreferences s = getSharedPreferences("noorWarsh", Context.MODE_PRIVATE);


        // The day offset stored under hjr_edit is copied into the static
        // DateUtils.hijriOffsetDays. Both branches below shift the Gregorian date by that many
        // days before converting it.
        DateUtils.hijriOffsetDays = s.getInt("hjr_edit",0);

        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        String hijriText;
        // API 26 and later use java.time's HijrahDate. Older versions use the arithmetic
        // conversion in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            today.add(Calendar.DAY_OF_MONTH, DateUtils.hijriOffsetDays);
            // Calendar months are 0-based, hence +1 for LocalDate. The Hijrah month is 1-based,
            // hence hMonth - 1 as the index into the month names.
            HijrahDate hijrahDate = HijrahDate.from(LocalDate.of(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
            int hMonth = hijrahDate.get(ChronoField.MONTH_OF_YEAR);
            int hYear = hijrahDate.get(ChronoField.YEAR);
            int hDay = hijrahDate.get(ChronoField.DAY_OF_MONTH);
            // Weekday name, day, month name and year, then the h suffix string. The day and year
            // digits pass through formatDigits.
            hijriText = DateUtils.formatDate("EEEE") + ", " + sharpAraNum.formatDigits(String.valueOf(hDay)) + " " + hzm2[hMonth - 1] + " "
                    + sharpAraNum.formatDigits(String.valueOf(hYear)) + f2;
        } else {
            // Arithmetic (tabular) Hijri date computed through the Julian day number
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, DateUtils.hijriOffsetDays);
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 0);
            double day = calendar.get(Calendar.DAY_OF_MONTH);
            double month = calendar.get(Calendar.MONTH);
            double year = calendar.get(Calendar.YEAR);
            // January and February count as months 13 and 14 of the previous year, as the Julian
            // day formula requires. For example, 1 January 2000 gives m = 13 and year = 1999.
            double m = month + 1.0;
            double hijriMonth = 12.0;
            if (m < 3.0) {
                year -= 1.0;
                m += 12.0;
            }
            double century = Math.floor(year / 100.0);
            // Gregorian century correction: with century 19 it is 4 + (2 - 19) = -13. It is 0 for
            // years before 1583, and in 1582 only dates after 4 October get -10.
            double gregorianCorrection = Math.floor(century / 4.0) + (2.0 - century);
            double dayOffset = 0.0;
            if (year < 1583.0) {
                gregorianCorrection = 0.0;
            }
            if (year == 1582.0) {
                if (m > 10.0) {
                    gregorianCorrection = -10.0;
                }
                if (m == 10.0) {
                    gregorianCorrection = day > 4.0 ? -10.0 : 0.0;
                }
            }
            // Trace for 1 January 2000: yearDays = floor(6715 * 365.25) = 2452653, monthDays =
            // floor(14 * 30.6001) + 2452653 = 2453081, and julianDay = 2453081 + 1 - 13 - 1524 =
            // 2451545.
            double yearDays = Math.floor((year + 4716.0) * 365.25);
            double monthDays = Math.floor((m + 1.0) * 30.6001) + yearDays;
            double julianDay = monthDays + day + gregorianCorrection - 1524.0;
            // From here to gYear, the Julian day is converted back into a Gregorian day, month and
            // year. The alpha century correction applies only to Julian days after 2299160, the
            // day count of the 1582 reform.
            if (julianDay > 2.29916E06) {
                double alpha = Math.floor((julianDay - 1.86721625E06) / 36524.25);
                dayOffset = alpha + 1.0 - Math.floor(alpha / 4.0);
            }
            double shifted = julianDay + dayOffset + 1524.0;
            double gYearRaw = Math.floor((shifted - 122.1) / 365.25);
            double dayInYear = shifted - Math.floor(365.25 * gYearRaw);
            double gMonthRaw = Math.floor(dayInYear / 30.6001);
            double gDay = dayInYear - Math.floor(30.6001 * gMonthRaw);
            double gMonth = gMonthRaw - 1.0;
            if (gMonthRaw > 13.0) {
                gYearRaw += 1.0;
                gMonth = gMonthRaw - 13.0;
            }
            double gYear = gYearRaw - 4716.0;
            // The outer modulo keeps the day-of-week value in 1 to 7, even when the inner
            // remainder is negative.
            double weekDay = ((julianDay + 1.0) % 7.0 + 7.0) % 7.0 + 1.0;
            // Days since the Hijri epoch used here. The tabular calendar repeats every 30 years of
            // 10631 days, with a mean year of 354.3667 days. In the trace, epochDays = 503461,
            // cycles = 47 and cycleDays = 3804.
            double epochDays = julianDay - 1.948084E06;
            double cycles = Math.floor(epochDays / 10631.0);
            double cycleDays = epochDays - 10631.0 * cycles;
            // Trace: floor(3803.8665 / 354.3667) = 10, so hYear = 47 * 30 + 10 = 1420 and
            // hDayOfYear = 3804 - floor(3543.8002) = 261.
            double cycleYear = Math.floor((cycleDays - 0.1335) / 354.3666666666667);
            double hYear = cycles * 30.0 + cycleYear;
            double hDayOfYear = cycleDays - Math.floor(cycleYear * 354.3666666666667 + 0.1335);
            // Trace: floor((261 + 28.5001) / 29.5) = 9. A result of 13 keeps hijriMonth at its
            // default of 12, so the month index never passes 11.
            double hMonthRaw = Math.floor((hDayOfYear + 28.5001) / 29.5);
            if (hMonthRaw != 13.0) {
                hijriMonth = hMonthRaw;
            }
            // Index 5 is the day of the month: 261 - floor(29.5001 * 9 - 29) = 261 - 236 = 25.
            // Index 6 is the 0-based month (8 in the trace), used directly as the month-name
            // index, and index 7 is the year.
            double[] dateParts = {gDay, gMonth - 1.0, gYear, julianDay - 1.0, weekDay - 1.0,
                    hDayOfYear - Math.floor(29.5001 * hijriMonth - 29.0), hijriMonth - 1.0, hYear};
            int hDay = (int) dateParts[5];
            int hMonthIndex = (int) dateParts[6];
            int hYearValue = (int) dateParts[7];
            hijriText = DateUtils.formatDate("EEEE") + ", " + sharpAraNum.formatDigits(String.valueOf(hDay)) + " " + hzm2[hMonthIndex] + " "
                    + sharpAraNum.formatDigits(String.valueOf(hYearValue)) + f2;
        }
        hjr_date.setText(hijriText);


        TextView mld_date = findViewById(R.id.mld_date);

        // Gregorian label in yyyy/MM/dd order, with each part passed through formatDigits,
        // followed by the m suffix string.
        mld_date.setText(sharpAraNum.formatDigits(DateUtils.formatDate("yyyy"))+"/"+sharpAraNum.formatDigits(DateUtils.formatDate("MM"))+"/"+sharpAraNum.formatDigits(DateUtils.formatDate("dd"))+f1);


        autoScrollSwitch = findViewById(R.id.scrollSwitch);
        scrollSeekBar = findViewById(R.id.scrollseekBar);
        scrollCountLabel = findViewById(R.id.scrollCount);


        scrollSeekBar.setOnSeekBarChangeListener(new ScrollSpeedSeekListener(MainActivity.this));



        autoScrollSwitch.setOnCheckedChangeListener(new AutoScrollToggleListener(MainActivity.this));


        findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopScroll();


                // A hand-built equivalent of add(R.id.main_lay,
                // fragment).addToBackStack(null).commit(). Op 1 is an add, and
                // commitInternal(false) does not allow state loss.
                SettingsFragment fragment = new SettingsFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);

                transaction.doAddOp(R.id.main_lay, fragment, null,1);
                if (!transaction.mAllowAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                // With the transaction on the back stack, the next back press pops it instead of
                // opening the exit dialog.
                transaction.mAddToBackStack = true;
                transaction.mName = null;
                transaction.commitInternal(false);

            }
        });}

    /**
     * Inflates custom_toast into custom_toast_container, puts the text into its cont view and
     * shows it centred for the short duration. JsBridge calls it only from runnables posted to
     * webView.
     */
    public void showToast(String text) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
        TextView textView = layout.findViewById(R.id.cont);
        textView.setText(text);
        Toast t = new Toast(getApplicationContext());
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.setView(layout);
        t.show();

    }
    /**
     * Both steps are posted, so this can be called from any thread. When the first runs, it
     * removes every pending callback and message on handler, including queued AutoScrollRunnable
     * posts. The switch is unchecked on its own view's thread.
     */
    public final void stopScroll() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
            }
        });
        autoScrollSwitch.post(new Runnable() {
            @Override
            public void run() {
                autoScrollSwitch.setChecked(false);
            }
        });

    }

    /**
     * Can be called from any thread, because the work moves to the UI thread through
     * runOnUiThread.
     */
    public void showAd() {

        ((Activity)context).runOnUiThread(new java.lang.Runnable() {
            @Override
            public void run() {
                AdsDialogHolder holder = ads;
                // Nothing is shown until ad initialization has completed and an ad has loaded. The
                // dialog cannot be cancelled, so only the delayed runnable closes it.
                if (holder != null && holder.loadedAd != null) {
                    // short loading dialog, dismissed after two seconds
                    (holder.dialog = new Dialog(holder.context, R.style.d2)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    holder.dialog.setContentView(R.layout.ads_dailog);
                    holder.dialog.setCancelable(false);
                    holder.dialog.setCanceledOnTouchOutside(false);
                    ImageView loadingImage = holder.dialog.findViewById(R.id.imageView2);
                    Animation rotation = AnimationUtils.loadAnimation(holder.context, R.anim.rot);
                    rotation.setFillAfter(true);
                    loadingImage.startAnimation(rotation);
                    holder.dialog.show();
                    // The Handler is created inside the UI-thread runnable, so it uses the main
                    // looper. AdDismissRunnable runs 2000 ms later.
                    new Handler().postDelayed(new AdDismissRunnable(holder), 2000);
                }
            }
        });
    }
    /**
     * scrollDelay and scrollStep start at 10 and 1 and change only through setScrollSpeed.
     */
    public int scrollDelay = 10;
    public int scrollStep = 1;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Level 3, for example, sets delay 50 and step 2. Level 0 leaves delay and step unchanged and
     * calls stopScroll. Any other value, including one outside 0 to 8, restarts AutoScrollRunnable
     * after 10 ms with the current delay and step.
     */
    public static void setScrollSpeed(MainActivity activity, int speedLevel) {
        activity.savedScrollY = activity.webView.getScrollY();

        switch (speedLevel) {
            case SPEED_VERY_SLOW:
                activity.scrollDelay = 100;
                activity.scrollStep = 1;
                break;
            case SPEED_SLOW:
                activity.scrollDelay = 50;
                activity.scrollStep = 1;
                break;
            case SPEED_NORMAL:
                activity.scrollDelay = 50;
                activity.scrollStep = 2;
                break;
            case SPEED_MEDIUM:
                activity.scrollDelay = 40;
                activity.scrollStep = 2;
                break;
            case SPEED_FAST_1:
                activity.scrollDelay = 40;
                activity.scrollStep = 3;
                break;
            case SPEED_FAST_2:
                activity.scrollDelay = 40;
                activity.scrollStep = 4;
                break;
            case SPEED_FAST_3:
                activity.scrollDelay = 30;
                activity.scrollStep = 4;
                break;
            case SPEED_FASTEST:
                activity.scrollDelay = 30;
                activity.scrollStep = 5;
                break;
        }


        if (speedLevel == NONE) {
            activity.stopScroll();
        } else {
            // Clearing first leaves only the new AutoScrollRunnable pending on the handler.
            activity.handler.removeCallbacksAndMessages(null);
            activity.handler.postDelayed(new AutoScrollRunnable(activity), 10);
        }
    }
    /**
     * Methods that page scripts call through window.Android. WebView runs them on a background
     * thread, so each one posts its work to webView or the UI thread before touching views.
     */
    public class JsBridge {

        public Context context;

        public JsBridge(Context context) {
            this.context = context;

        }

        /**
         * Opens file gz<page>.html (page 3 loads gz3.html) and then asks for an ad. The new client
         * only forwards onPageFinished, which also ends the gopg jump the back button installed.
         */
        @android.webkit.JavascriptInterface
        public void nxtgz(final int page) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    stopScroll();

                    webView.loadUrl("file:///android_asset/gz" + page + ".html");
                    showAd();
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    });
                }
            });
        }

        /**
         * Stores the position the page reports: s_n becomes gzNum, the file number the back button
         * loads, and p_n becomes pageNum, passed to gopg. Each put is applied on its own,
         * asynchronously.
         */
        @android.webkit.JavascriptInterface
        public void savePage(final int s_n, final int p_n) {

            webView.post(new Runnable() {
                @Override
                public void run() {

                    stopScroll();

                    sharedHelper.editor.putInt("gzNum", s_n).apply();
                    sharedHelper.editor.putInt("pageNum", p_n).apply();
                    showToast("تم الحفظ");
                    showAd();
                }
            });}

        /**
         * Shows a bottom-aligned dialog with item sSize of the array named _<tfTyp>_<sNum>. For
         * example, tfTyp 0 and sNum 2 give _0_2, and sSize 5 reads index 4. If the array is
         * missing (getIdentifier returns 0) or an index is out of range, the exception is caught
         * and the dialog still opens with whatever text was set before the failure.
         */
        @android.webkit.JavascriptInterface
        public void showtf(final int sNum, final int sSize) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    stopScroll();

                    Dialog tf_d = new Dialog(MainActivity.this);
                    tf_d.setContentView(R.layout.tf);
                    tf_d.setCancelable(true);
                    tf_d.setCanceledOnTouchOutside(true);

                    Window window = tf_d.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();

                    wlp.gravity = Gravity.BOTTOM;
                    window.setAttributes(wlp);

                    TextView tf_title = tf_d.findViewById(R.id.tf_title);
                    TextView tf_content = tf_d.findViewById(R.id.tf_content);
                    String[] tf_array = null;
                    int tfId;

                    try {
                        String sName = "_"+sharedHelper.preferences.getInt("tfTyp", 0)+"_"+sNum;
                        tfId = getResources().getIdentifier(sName, "array", getPackageName());
                        tf_array = getResources().getStringArray(tfId);

                        tf_title.setText("تفسير "+sor_name[sNum-1]+" اية رقم "+sSize);
                        tf_content.setText(tf_array[sSize-1]);

                    }catch (Exception e){

                    }

                    tf_d.show();
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void endTask() {
            ((Activity)context).runOnUiThread(new java.lang.Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
