/*
 * Inflates the personality page and its stat row with the app theme, in a landscape 1280x720 dp
 * configuration, and binds each one with its generated binding. A binding's bind throws if a view
 * it expects is missing, so getting as far as the asserts is the main check.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import com.yimengai.bulu.R;
import com.yimengai.bulu.databinding.FragmentPersonalityBinding;
import com.yimengai.bulu.databinding.LayoutPersonalityStatRowBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The personality page's layouts inflate with the app theme and hold every view its bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w1280dp-h720dp-land")
public class LayoutBindingTest {
    /**
     * Wrapping the application in R.style.Theme_App gives the layouts' theme attributes a theme to
     * resolve against.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));

    @Test
    public void personalityPageBindsItsViews() {
        View page = inflater.inflate(R.layout.fragment_personality, null, false);
        FragmentPersonalityBinding binding = FragmentPersonalityBinding.bind(page);
        // The binding's root must be the very view that was inflated.
        assertEquals(page, binding.getRoot());
        View row = inflater.inflate(R.layout.layout_personality_stat_row, null, false);
        // With a null parent and attachToRoot false, inflate returns the row layout's own top
        // view, which is then bound on its own.
        assertNotNull(LayoutPersonalityStatRowBinding.bind(row).getRoot());
    }
}
