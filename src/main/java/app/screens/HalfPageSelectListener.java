/*
 * Maps a picked list item to one half of a page: two list positions share each asset file, and
 * once the file loads a script is told which half to show, then the dialog closes.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.dorvovio.noorquranwarash.MainActivity;

public class HalfPageSelectListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public HalfPageSelectListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Counting from 1, even numbers are second halves: position 3 gives 4 and loads gz2.html,
        // while position 2 gives 3 and also loads gz2.html, as its first half.
        if ((position + 1) % 2 == 0) {
            activity.webView.loadUrl("file:///android_asset/gz" + ((position + 1) / 2) + ".html");
        } else {
            activity.webView.loadUrl("file:///android_asset/gz" + ((position + 1) / 2 + 1) + ".html");
        }

        // The client stays on the web view after this listener returns, so later page finishes
        // also run the same gohz call until another client replaces it.
        activity.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // gohz(1) marks a second half and gohz(0) a first half, matching the file choice
                // above.
                if ((position + 1) % 2 == 0) {
                    activity.webView.loadUrl("javascript:gohz(1)");
                } else {
                    activity.webView.loadUrl("javascript:gohz(0)");
                }
            }
        });

        activity.webView.loadUrl("javascript:gohzgz()");
        dialog.dismiss();
    }
}
