/*
 * Robolectric test that the More screen shows its label and that Back starts the menu and finishes
 * the screen.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoreTest {

	@Test
	public void showsMoreAndBackOpensTheMenu() {
		ActivityMore more = Robolectric.buildActivity(ActivityMore.class).setup().get();
		ArrayList<View> found = new ArrayList<View>();
		more.getWindow().getDecorView().findViewsWithText(found, "More", View.FIND_VIEWS_WITH_TEXT);
		// The search matches any text that contains "More", ignoring case, so a count of one also
		// rules out other such labels.
		assertEquals(1, found.size());

		Screens.press(more.findViewById(R.id.button_back));
		Screens.assertStarted(more, SelectTestType.class);
		assertTrue(more.isFinishing());
	}
}
