/*
 * Each run moves the web view down by the activity's scroll step, then reposts itself on the
 * handler after the scroll delay, so it repeats while it stays posted.
 */
package app.screens;

import com.dorvovio.noorquranwarash.MainActivity;

public class AutoScrollRunnable implements Runnable {
    public final MainActivity activity;

    public AutoScrollRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.savedScrollY += activity.scrollStep;
        activity.webView.scrollTo(0, activity.savedScrollY);
        activity.handler.postDelayed(this, activity.scrollDelay);
    }
}
