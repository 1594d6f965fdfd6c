/*
 * Robolectric test of the tutorial list and its pager. The list shows three titled rows. Tapping
 * row 1 starts ProgrammingTutorialAnswer with the row's index, title and asset file name as
 * extras. The pager page must show that title and load that asset both before and after the
 * activity is recreated. Both Back buttons are then checked.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProgrammingTutorialTest {

	@Test
	public void listOpensThePagerAtTheTappedRowWhosePageSurvivesRecreation() throws Exception {
		// Puts the bundled database in place before the list is built, as the launch screen would.
		Screens.copyDatabase();
		ProgrammingTutorial list = Robolectric.buildActivity(ProgrammingTutorial.class).setup().get();
		ListView questions = (ListView) list.findViewById(R.id.prog_question);
		assertEquals(3, questions.getCount());
		assertEquals("Button click", questions.getItemAtPosition(0));
		assertEquals("Start an activity", questions.getItemAtPosition(1));
		assertEquals("Toast message", questions.getItemAtPosition(2));

		// Fires the list's item-click listener for the second row, just as a tap would.
		shadowOf(questions).performItemClick(1);
		Intent tapped = Screens.assertStarted(list, ProgrammingTutorialAnswer.class);
		assertEquals(1, tapped.getIntExtra("selected", -1));
		assertEquals("Start an activity", tapped.getStringExtra("question"));
		assertEquals("start_activity.html", tapped.getStringExtra("ans"));

		ActivityController<ProgrammingTutorialAnswer> pager =
				Robolectric.buildActivity(ProgrammingTutorialAnswer.class, tapped).setup();
		assertPage(pager.get(), "Start an activity", "file:///android_asset/start_activity.html");
		// recreate destroys the activity and rebuilds it from saved state, so the second check
		// proves the pager comes back to the same page.
		pager.recreate();
		assertPage(pager.get(), "Start an activity", "file:///android_asset/start_activity.html");

		Screens.press(pager.get().findViewById(R.id.button_back));
		Screens.assertStarted(pager.get(), ProgrammingTutorial.class);
		Screens.press(list.findViewById(R.id.button_back));
		Screens.assertStarted(list, SelectTestType.class);
	}

	/** The page the pager shows: its question and the asset page its WebView loaded. */
	private static void assertPage(ProgrammingTutorialAnswer answer, String question, String url) {
		// Runs pending main-thread work so the pager has attached its page fragments before they
		// are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		int current = ((ViewPager) answer.findViewById(R.id.mypager)).getCurrentItem();
		// This is the tag FragmentPagerAdapter gives each page it adds: the pager id and the
		// position.
		Fragment page = answer.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.mypager + ":" + current);
		View view = page.getView();
		assertEquals(question, ((TextView) view.findViewById(R.id.textview_question_tut)).getText().toString());
		// Robolectric records the last URL passed to loadUrl; nothing is actually rendered.
		assertEquals(url, shadowOf((WebView) view.findViewById(R.id.webview_ans)).getLastLoadedUrl());
	}
}
