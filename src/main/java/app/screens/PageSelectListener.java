/*
 * Loads the chosen page from assets when a list item is picked, position 0 giving gz1.html, then
 * closes the dialog; a web view client runs gogz() when loading ends.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.dorvovio.noorquranwarash.MainActivity;

public class PageSelectListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public PageSelectListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.webView.loadUrl("file:///android_asset/gz" + (position + 1) + ".html");
        activity.webView.loadUrl("javascript:setColor()");

        // The client stays on the web view after this call, so every later page finish also runs
        // gogz() until another client replaces it.
        activity.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.webView.loadUrl("javascript:gogz()");
            }
        });


        dialog.dismiss();
    }
}
