/*
 * Tests the launch screen, started from the package's launch intent. On the first launch it copies
 * android.db into place and opens the menu. After one row is deleted, a second launch must leave
 * the edited file as it is, which shows the copy happens only when the file is missing.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTestActivityTest {

	@Test
	public void launchCopiesTheDatabaseOnlyWhenMissingThenOpensTheMenu() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage("rk.tutorial.and");
		// The field is static, so zeroing it before the build removes the logo delay for both
		// launches below.
		KnowledgeTestActivity.LOGO_TIMEOUT = 0;
		awaitMenu(Robolectric.buildActivity(KnowledgeTestActivity.class, launch).setup().get());

		SQLiteDatabase db = ctx.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		Cursor cur = db.query("androidtest", null, null, null, null, null, null);
		cur.moveToFirst();
		assertEquals("What is an Activity?", cur.getString(1));
		cur.close();
		// Deleting row 1 leaves 4 of the 5 bundled rows; if the second launch copied the file
		// again, the count would be 5.
		db.delete("androidtest", "id = ?", new String[] { "1" });
		db.close();

		awaitMenu(Robolectric.buildActivity(KnowledgeTestActivity.class, launch).setup().get());
		db = ctx.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		cur = db.query("androidtest", null, null, null, null, null, null);
		assertEquals(4, cur.getCount());
		cur.close();
		db.close();
	}

	/** The logo screen opens the menu from its own thread once LOGO_TIMEOUT has passed. */
	private static void awaitMenu(KnowledgeTestActivity logo) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart (about 5 seconds), because the start comes from
		// another thread. Peeking leaves the intent in place for assertStarted to take.
		for (int i = 0; i < 500 && shadowOf(logo).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
		}
		Screens.assertStarted(logo, SelectTestType.class);
	}
}
