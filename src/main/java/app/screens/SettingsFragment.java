/*
 * Builds the settings screen from stored preferences, keeping pending background, bar and font
 * colors in fields that the color pickers and the defaults button change. Dragging the font size
 * slider previews the size in the main activity's web view through a script call. Save pushes the
 * pending values to the web view, writes them to shared preferences, shows an ad and pops the
 * fragment; cancel runs setSeting() and pops without writing. A further button opens a dialog of
 * links whose clicks go to listeners that hold this fragment.
 */
package app.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerDialog;

import com.dorvovio.noorquranwarash.MainActivity;
import com.dorvovio.noorquranwarash.R;

public class SettingsFragment extends Fragment {

    /**
     * Pending colors as ARGB ints, loaded from prefs in onCreateView and written to preferences
     * only when save is pressed.
     */
    public int bgColor, barsColor, fontColor;
    /**
     * Created in onCreateView, so it is null until the view has been built.
     */
    public PrefsHelper prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new PrefsHelper(requireContext());
        View view = inflater.inflate(R.layout.fr_set, container, false);
        new ContainerLoader(getActivity(), view.findViewById(R.id.aa));

        SeekBar fontSizeSeek = view.findViewById(R.id.fontSizeSeek);
        // Progress is the stored size; the web view always receives progress + 15, so progress 0
        // shows as size 15 there.
        fontSizeSeek.setProgress(prefs.getFontSize());
        TextView fontSizeNum = view.findViewById(R.id.fontSizeNum);
        // The label shows the raw progress, not the +15 value sent to the page.
        fontSizeNum.setText("" + prefs.getFontSize());

        RelativeLayout othSet = view.findViewById(R.id.othset);
        Button bgClr = view.findViewById(R.id.bgClr);
        Button barsClr = view.findViewById(R.id.barsClr);
        Button fontClr = view.findViewById(R.id.fontClr);

        Spinner typefaceSpinner = view.findViewById(R.id.tfSpinner);
        bgColor = prefs.backgroundColor();
        barsColor = prefs.getBarsColor();
        fontColor = prefs.getFontColor();

        // Resets only the widgets and pending fields; nothing reaches preferences or the page
        // until save is pressed.
        view.findViewById(R.id.defBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSizeNum.setText("15");
                // Progress 15 reaches the web view as size 30 once saved.
                fontSizeSeek.setProgress(15);
                // If the progress changed, setProgress above fired onProgressChanged, which hid
                // othSet, so its alpha is restored here.
                othSet.setAlpha(1f);

                // The FF alpha byte keeps the defaults opaque; save drops that byte when it builds
                // the hex strings.
                bgColor = 0xFFffffff;
                barsColor = 0xFF5C0B0B;
                fontColor = 0xFF000000;

                bgClr.setBackgroundColor(bgColor);
                barsClr.setBackgroundColor(barsColor);
                fontClr.setBackgroundColor(fontColor);
                typefaceSpinner.setSelection(0);
            }
        });

        fontSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSizeNum.setText(""+progress);
                // The other settings stay hidden while the slider moves and come back in
                // onStopTrackingTouch.
                othSet.setAlpha(0);
                // The host must be MainActivity, or this cast throws ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.webView.loadUrl("javascript:setTempFont(" + (seekBar.getProgress() + 15) + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { othSet.setAlpha(1);}
        });

        bgClr.setBackgroundColor(bgColor);
        barsClr.setBackgroundColor(barsColor);
        fontClr.setBackgroundColor(fontColor);

        bgClr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the stored color, not the pending field, so a second pick
                // before saving starts from the saved value again.
                showColorPicker(bgClr, 0, prefs.backgroundColor());
            }
        });

        barsClr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker(barsClr, 1, prefs.getBarsColor());
            }
        });

        fontClr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker(fontClr, 2, prefs.getFontColor());
            }
        });

        String[] typefaces = new String[]{
                "الميسر"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, typefaces);
        typefaceSpinner.setAdapter(adapter);
        // Reads the same tfTyp key that save writes, defaulting to the first entry.
        int savedTypefaceIndex = prefs.preferences.getInt("tfTyp", 0);
        typefaceSpinner.setSelection(savedTypefaceIndex);

        view.findViewById(R.id.saveSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();

                // Stored raw; the +15 is added only when the value is sent to the page.
                int fontSize = fontSizeSeek.getProgress();
                int fontColor = SettingsFragment.this.fontColor;
                int bgColor = SettingsFragment.this.bgColor;
                int tfTyp = typefaceSpinner.getSelectedItemPosition();
                int barsColor = SettingsFragment.this.barsColor;

                mainActivity.webView.setBackgroundColor(bgColor);
                // Opaque colors give 8 hex digits, so substring(2) drops the alpha pair:
                // 0xFF000000 becomes "ff000000" and then "#000000".
                String hexColorString = "#" + Integer.toHexString(fontColor).substring(2);
                String barsColorString = "#" + Integer.toHexString(barsColor).substring(2);
                // The page gets size + 15 and the bar and font colors as hex strings; the
                // background goes to the web view itself on the line above.
                mainActivity.webView.loadUrl("javascript:saveSetting(" + (fontSize + 15) + ",'" + barsColorString + "','" + hexColorString + "')");
                // Each put is applied on its own through the activity's shared editor; apply()
                // commits to disk asynchronously.
                mainActivity.sharedHelper.editor.putInt("fontSize", fontSize).apply();
                mainActivity.sharedHelper.editor.putInt("fontColor", fontColor).apply();
                mainActivity.sharedHelper.editor.putInt("bgColor", bgColor).apply();
                mainActivity.sharedHelper.editor.putInt("barsColor", barsColor).apply();
                mainActivity.sharedHelper.editor.putInt("tfTyp", tfTyp).apply();
                // setSeting() runs after saveSetting(); cancel runs it too, without saving
                // anything.
                mainActivity.webView.loadUrl("javascript:setSeting()");
                mainActivity.showAd();
                // pop this fragment off the back stack
                FragmentManager fragmentManager = SettingsFragment.this.mFragmentManager;
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
            }
        });

        view.findViewById(R.id.CancSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // Pending fields are dropped with the fragment and never written, so only values
                // saved earlier stay stored.
                mainActivity.webView.loadUrl("javascript:setSeting()");
                FragmentManager fragmentManager = SettingsFragment.this.mFragmentManager;
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
            }
        });

        view.findViewById(R.id.moreBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment fragment = SettingsFragment.this;
                // A new dialog is built on every click, and back or a touch outside closes it.
                Dialog dialog = new Dialog(fragment.requireContext(), R.style.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.more);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.findViewById(R.id.goldInstal).setOnClickListener(new OpenGoldAppListener(fragment));
                dialog.findViewById(R.id.noorInstal).setOnClickListener(new OpenNoorAppListener(fragment));
                dialog.findViewById(R.id.appRate).setOnClickListener(new OpenOwnAppListener(fragment));
                dialog.findViewById(R.id.appDev).setOnClickListener(new OpenDeveloperListener(fragment));
                dialog.show();
            }
        });

        return view;
    }

    /**
     * buttonIndex picks the pending field: 0 background, 1 bars, any other value font; the third
     * parameter is only the picker's starting color.
     */
    public void showColorPicker(Button button, int buttonIndex, int bgColor) {
        ColorPickerDialog colorPicker = new ColorPickerDialog(requireContext(), bgColor, new ColorPickerDialog.OnColorListener() {
            @Override
            public void onColorPicked(int color) {
                // The picked color goes into the button and into the pending field of buttonIndex.
                button.setBackgroundColor(color);
                if (buttonIndex == 0) {
                    // Qualified because the parameter bgColor shadows the field; barsColor and
                    // fontColor are not shadowed.
                    SettingsFragment.this.bgColor = color;
                } else if (buttonIndex == 1) {
                    barsColor = color;
                } else {
                    fontColor = color;
                }
            }
        });
        colorPicker.dialog.show();
    }

    /**
     * Tries the market: scheme first; if no activity handles it, ActivityNotFoundException leads
     * to the store's https page for the same package id.
     */
    public void openStore(String x) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + x));
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + x));
            startActivity(intent);
        }
    }
}
