/*
 * Builds a Context for a view that carries the materialThemeOverlay named in its attributes or
 * default style. The overlay id is read first. If it is set and is not already the theme of the
 * given wrapper, the context is wrapped and the view's own android:theme or app:theme is applied
 * on top, so the view's theme wins over the overlay. Otherwise the context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dorvovio.noorquranwarash.R;

public class ThemeOverlayHelper {

    // android:theme and app:theme, read in that order
    public static final int[] themeAttrs = new int[] {
        android.R.attr.theme,
        com.dorvovio.noorquranwarash.R.attr.theme
    };

    public static final int[] overlayAttrs = new int[] {
        com.dorvovio.noorquranwarash.R.attr.materialThemeOverlay
    };

    /**
     * Wraps the context with the materialThemeOverlay from the attributes, unless it is already applied,
     * and re-applies the view's own theme on top of it.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {

        // getResourceId returns 0 when no overlay is set in the attributes, the default style
        // attribute or the default style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        // A wrapper whose theme id already equals the overlay id means the overlay is applied, so
        // it is not wrapped a second time.
        boolean themeOverlay =
            !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayId;

        if (themeOverlayId != 0 && themeOverlay) {

            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int appTheme = a.getResourceId(0, 0);
            int themeAttr = a.getResourceId(1, 0);
            a.recycle();

            // android:theme wins when both are set.
            int theme = appTheme != 0 ? appTheme : themeAttr;

            if (theme != 0) {
                // force=true lets the view's theme override values the overlay already set.
                themedContext.getTheme().applyStyle(theme, true);
            }
            return themedContext;
        }
        return context;
    }
}
