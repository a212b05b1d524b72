// Stand-in for a colour picker library: a dialog of colour swatches, the given colour first;
// tapping one hands its colour to the listener and closes the dialog.
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog {

    public interface OnColorListener {
        void onColorPicked(int color);
    }

    public final Dialog dialog;

    public ColorPickerDialog(Context context, int color, OnColorListener listener) {
        dialog = new Dialog(context);
        LinearLayout swatches = new LinearLayout(context);
        int[] colors = {color, 0xFFFFFFFF, 0xFFF5E6C8, 0xFF000000, 0xFF5C0B0B, 0xFF0B3D5C, 0xFF1B5E20};
        for (int swatchColor : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> {
                listener.onColorPicked(swatchColor);
                dialog.dismiss();
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(96, 96));
        }
        dialog.setContentView(swatches);
    }
}
