/*
 * Runs DisplayScaler.computeWindowProfile under Robolectric, where each test's qualifiers set the
 * window size at mdpi, for a 2560-wide design.
 */
package ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The density that fits the 2560x1440 dashboard design into the car's window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DisplayScalerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
    public void fullHdWindowScalesTheDesignToThreeQuarters() {
        // 1920 px / 2560 gives density 0.75, and 0.75 × 160 gives 120 dpi.
        WindowProfile profile = DisplayScaler.computeWindowProfile(context, 2560f);
        assertEquals(1920, profile.landscapeWidthPx);
        assertEquals(0.75f, profile.density, 0.0001f);
        assertEquals(120, profile.densityDpi);
    }

    @Test
    @Config(qualifiers = "w1080dp-h2400dp-port-mdpi")
    public void narrowSideLimitsAPortraitWindowAndABadDesignIsRefused() {
        // The portrait 1080x2400 window is reported as landscape 2400x1080. The expected 0.75
        // equals 1080/1440, below 2400/2560 = 0.9375, so the short side sets the density.
        WindowProfile profile = DisplayScaler.computeWindowProfile(context, 2560f);
        assertEquals(2400, profile.landscapeWidthPx);
        assertEquals(1080, profile.landscapeHeightPx);
        assertEquals(0.75f, profile.density, 0.0001f);
        // A design width of zero must throw.
        assertThrows(IllegalArgumentException.class, () -> DisplayScaler.computeWindowProfile(context, 0f));
    }
}
