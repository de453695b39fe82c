/*
 * Checks, on Robolectric's Android runtime, that TintHelper resolves framework resources into a
 * color list that really varies by state and a drawable with a real size.
 */
package app.tint;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getColorStateListHasItsStates() {
        ColorStateList colors = TintHelper.getColorStateList(context, android.R.color.primary_text_dark);
        assertTrue(colors.isStateful());
        // A state without state_enabled must map to a color other than the default, which shows
        // that the per-state colors survived and were not flattened to one color.
        assertNotEquals(colors.getDefaultColor(),
                colors.getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
    }

    @Test
    public void getDrawableFindsFrameworkDrawable() {
        Drawable drawable = TintHelper.getDrawable(context, android.R.drawable.ic_delete);
        assertNotNull(drawable);
        assertTrue(drawable.getIntrinsicWidth() > 0);
    }
}
