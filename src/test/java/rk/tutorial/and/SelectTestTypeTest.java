/*
 * Robolectric tests of the menu. Each button must start its screen, and ActivityMain gets "all" or
 * "test" in testType. Favourite Questions must show a notice and start nothing while android.db
 * has no favourite rows. Once a row exists, it must start ActivityMain in "favourite" mode.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectTestTypeTest {

	@Test
	public void eachButtonStartsItsScreen() {
		SelectTestType menu = Robolectric.buildActivity(SelectTestType.class).setup().get();

		Screens.press(menu, "All Questions");
		assertEquals("all", Screens.assertStarted(menu, ActivityMain.class).getStringExtra("testType"));
		Screens.press(menu.findViewById(R.id.practice_test));
		assertEquals("test", Screens.assertStarted(menu, ActivityMain.class).getStringExtra("testType"));
		Screens.press(menu, "Program Example");
		Screens.assertStarted(menu, ProgrammingTutorial.class);
		Screens.press(menu, "More");
		Screens.assertStarted(menu, ActivityMore.class);
	}

	@Test
	public void favouriteQuestionsShowsTheNoticeUntilOneIsSaved() throws Exception {
		// The copied database has no favorite table, which is why the CREATE TABLE below succeeds;
		// the first press takes the notice path.
		Screens.copyDatabase();
		SelectTestType menu = Robolectric.buildActivity(SelectTestType.class).setup().get();

		Screens.press(menu, "Favourite Questions");
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Favorite Questions Please first Choose your Favorite Questions",
				shadowOf(notice).getMessage().toString());
		// Null shows that the notice took the place of starting the quiz, instead of coming before
		// it.
		assertNull(shadowOf(menu).getNextStartedActivity());

		SQLiteDatabase db = menu.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		db.execSQL("CREATE TABLE favorite (id integer primary key autoincrement, question TEXT,ans TEXT)");
		// One row in favorite is enough for the same press to start the quiz instead.
		db.execSQL("INSERT INTO favorite (question, ans) VALUES (?, ?)", new Object[] { "Q", "A" });
		db.close();
		Screens.press(menu, "Favourite Questions");
		assertEquals("favourite", Screens.assertStarted(menu, ActivityMain.class).getStringExtra("testType"));
	}
}
