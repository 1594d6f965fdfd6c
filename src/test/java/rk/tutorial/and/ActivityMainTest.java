/*
 * Robolectric tests of the quiz screen ActivityMain in its "all", "test" and "favourite" modes.
 * Each test presses buttons through Screens.press and then checks the question text, the position
 * counter, the end dialog and which screens were started. Before each test the bundled android.db
 * is copied into place, since the quiz reads its rows from it.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/**
	 * Files.copy in Screens throws if the file already exists, so each test must begin with no
	 * database at that path.
	 */
	@Before
	public void copyDatabase() throws Exception {
		Screens.copyDatabase();
	}

	/**
	 * setup() creates, starts and resumes the activity, so its first question is already shown
	 * when this returns.
	 */
	private static ActivityMain start(String testType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class);
		intent.putExtra("testType", testType);
		return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
	}

	private static String text(ActivityMain quiz, int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	/**
	 * Trace: the quiz starts at 1/5, and Back there stays put. Tapping the answer reveals it, and
	 * Next resets the answer view to "Answer". From 2/5, Back returns to 1/5, and four Nexts reach
	 * 5/5. The next press opens the end dialog, whose Home and Retake buttons start the menu and a
	 * new quiz.
	 */
	@Test
	public void allQuestionsStepThroughTheRowsToTheEndDialog() {
		ActivityMain quiz = start("all");
		assertEquals("1. What is an Activity?", text(quiz, R.id.textview_question));
		assertEquals("1/5", text(quiz, R.id.textview_question_no));
		// Back on the first question stays on it rather than wrapping to the last.
		Screens.press(quiz.findViewById(R.id.button_back_question));
		assertEquals("1. What is an Activity?", text(quiz, R.id.textview_question));

		Screens.press(quiz.findViewById(R.id.textview_answer));
		assertEquals("A single screen with a user interface.", text(quiz, R.id.textview_answer));
		Screens.press(quiz.findViewById(R.id.button_next_question));
		assertEquals("2. What is an Intent?", text(quiz, R.id.textview_question));
		assertEquals("2/5", text(quiz, R.id.textview_question_no));
		assertEquals("Answer", text(quiz, R.id.textview_answer));
		Screens.press(quiz.findViewById(R.id.button_back_question));
		assertEquals("1. What is an Activity?", text(quiz, R.id.textview_question));

		// Four presses from 1/5 reach 5/5; only the press after the last row opens the end dialog.
		for (int i = 0; i < 4; i++) {
			Screens.press(quiz.findViewById(R.id.button_next_question));
		}
		assertEquals("5/5", text(quiz, R.id.textview_question_no));
		assertNull(ShadowDialog.getLatestDialog());
		Screens.press(quiz.findViewById(R.id.button_next_question));
		Dialog complete = ShadowDialog.getLatestDialog();
		assertEquals("Test Complete", shadowOf(complete).getTitle().toString());
		Screens.press(complete.findViewById(R.id.button_home));
		Screens.assertStarted(quiz, SelectTestType.class);

		// After Home the quiz is still on its last row, so one more Next brings the dialog back,
		// this time for Retake, which keeps the mode "all".
		Screens.press(quiz.findViewById(R.id.button_next_question));
		Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.button_retake));
		assertEquals("all", Screens.assertStarted(quiz, ActivityMain.class).getStringExtra("testType"));

		Screens.press(quiz.findViewById(R.id.button_back));
		Screens.assertStarted(quiz, SelectTestType.class);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void practiceTestDrawsEachOtherRowOnceToTheEndDialogAndPriorStepsBack() {
		ActivityMain quiz = start("test");
		assertEquals("1/5", text(quiz, R.id.textview_question_no));
		// Drawing the last row first must not end the test, and row 0, shown first, is not drawn again.
		Collections.sort(quiz.indices, Collections.reverseOrder());
		// With indices reversed, the counter reads 5/5, 4/5, 3/5 and 2/5 in turn, and the dialog
		// stays closed until every row has been drawn.
		for (int row = 5; row > 1; row--) {
			Screens.press(quiz.findViewById(R.id.button_next_question));
			assertNull(ShadowDialog.getLatestDialog());
			assertEquals(row + "/5", text(quiz, R.id.textview_question_no));
		}
		Screens.press(quiz.findViewById(R.id.button_next_question));
		assertEquals("Test Complete", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());

		// Back walks the draw history in reverse. The rows were shown in the order 1, 5, 4, 3, 2,
		// so from 2 Back goes to 3, 4, 5 and 1, and then stays on 1.
		for (String shown : new String[] { "3/5", "4/5", "5/5", "1/5", "1/5" }) {
			Screens.press(quiz.findViewById(R.id.button_back_question));
			assertEquals(shown, text(quiz, R.id.textview_question_no));
		}
	}

	/**
	 * Saves question 2 as a favourite twice; the second toast reports it as already saved.
	 */
	@Test
	public void favouriteIsSavedOnceAndShownInFavouriteMode() {
		ActivityMain quiz = start("all");
		Screens.press(quiz.findViewById(R.id.button_next_question));
		Screens.press(quiz, "Favourite");
		assertEquals("This question add as your favorite question", ShadowToast.getTextOfLatestToast());
		Screens.press(quiz, "Favourite");
		assertEquals("This question is already your favorite question", ShadowToast.getTextOfLatestToast());

		// The table is read directly to prove that the second press added no duplicate row.
		SQLiteDatabase db = quiz.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		Cursor cur = db.query("favorite", null, null, null, null, null, null);
		assertEquals(1, cur.getCount());
		cur.close();
		db.close();

		// Favourite mode numbers its own rows from 1, so the saved second question shows as "1.
		// What is an Intent?" at 1/1.
		ActivityMain favourites = start("favourite");
		assertEquals("1. What is an Intent?", text(favourites, R.id.textview_question));
		assertEquals("1/1", text(favourites, R.id.textview_question_no));
		Screens.press(favourites.findViewById(R.id.textview_answer));
		assertEquals("A message that asks for an action, such as starting another activity.",
				text(favourites, R.id.textview_answer));
	}
}
