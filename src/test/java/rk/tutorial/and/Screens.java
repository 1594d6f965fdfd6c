/*
 * Shared helpers for the Robolectric tests. copyDatabase puts the asset android.db at the app's
 * database path. press clicks a view and then drains the main looper, so posted work has run
 * before any assertion. assertStarted takes the next started intent and checks which screen it
 * targets.
 */
package rk.tutorial.and;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * What the tests share: the bundled database where the logo screen copies it, and pressing a view as
 * a user does.
 */
final class Screens {

	static void copyDatabase() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		try (InputStream in = ctx.getAssets().open("android.db")) {
			// With no options, Files.copy throws if the target exists, so call this at most once
			// per test and before any screen opens the database.
			Files.copy(in, ctx.getDatabasePath("android.db").toPath());
		}
	}

	/** Presses the view that shows word, then runs what the press posted. */
	static void press(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// Throws if no view shows the word; if several do, the first one found in the view tree is
		// pressed.
		press(found.get(0));
	}

	static void press(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Checks that the screen started last is screen, and hands on its intent. */
	static Intent assertStarted(Activity activity, Class<?> screen) {
		// The intent is removed as it is returned, so each start can be checked only once. If
		// nothing was started, this gives null and the next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
