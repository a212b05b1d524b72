/*
 * Item listener for the surah list of the index dialog. It reuses HalfPageSelectListener, so a
 * surah opens through the same path as a hizb row.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dorvovio.noorquranwarash.MainActivity;
import com.dorvovio.noorquranwarash.R;

import java.util.Arrays;

public class SurahItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final ArrayAdapter<String> adapter;
    public final Dialog dialog;

    public SurahItemClickListener(MainActivity activity, ArrayAdapter<String> adapter, Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's surah, then the hizb (1..60) in which it begins, opened as a hizb row is.
        int surahIndex = Arrays.asList(activity.sor_name).indexOf(adapter.getItem(position));
        int hizb = activity.getResources().getIntArray(R.array.num_hz_hz)[surahIndex];
        // Hizb numbers start at 1 and hizb rows start at 0, so surah 4, which begins in hizb 8,
        // opens row 7.
        new HalfPageSelectListener(activity, dialog).onItemClick(parent, view, hizb - 1, id);
    }
}
