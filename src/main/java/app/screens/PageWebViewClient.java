/*
 * WebViewClient for the reader. Its only override hides the activity's progress bar when a load
 * ends.
 */
package app.screens;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvovio.noorquranwarash.MainActivity;

public class PageWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public PageWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The loading bar goes away once the first page has loaded.
        activity.mainProgress.setVisibility(View.GONE);
    }
}
