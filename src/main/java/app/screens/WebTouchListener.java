/*
 * Touch listener on the reader web view that stores its current scroll offset in the activity on
 * every touch event.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

import com.dorvovio.noorquranwarash.MainActivity;

public class WebTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public WebTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The auto scroll goes on from where the user moved the page. The touch still goes to the
        // web view.
        activity.savedScrollY = activity.webView.getScrollY();
        return false;
    }
}
