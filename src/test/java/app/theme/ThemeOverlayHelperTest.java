/*
 * Robolectric test of ThemeOverlayHelper.createThemedContext, using built attribute sets in place
 * of a view's XML attributes.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dorvovio.noorquranwarash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    @Test
    public void wrapsOnceInTheNamedOverlayWithTheViewsThemeOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/d2")
                .addAttribute(android.R.attr.theme, "@style/Theme_Dialog")
                .build();
        Context themed = ThemeOverlayHelper.createThemedContext(context, attrs, 0, 0);
        // With both attributes set, the result is a ContextThemeWrapper whose theme resource is
        // the overlay named by materialThemeOverlay.
        assertEquals(R.style.d2, ((ContextThemeWrapper) themed).getThemeResId());
        // d2 makes the window background transparent; the view's own theme puts it back.
        TypedValue background = new TypedValue();
        // Passing false keeps references unresolved, so data holds the referenced resource id and
        // can be compared with android.R.color.transparent.
        themed.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
        assertNotEquals(android.R.color.transparent, background.data);

        // A context that is already wrapped comes back as it is, so the overlay is not stacked
        // twice. With no overlay attribute, the input context comes back unchanged.
        assertSame(themed, ThemeOverlayHelper.createThemedContext(themed, attrs, 0, 0));
        assertSame(context, ThemeOverlayHelper.createThemedContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
