/*
 * Pages through the tutorial answers, opening on the row tapped in ProgrammingTutorial. It
 * re-reads question and answer from the tutorial table in the same question order as that list,
 * hands both lists to ViewPagerAdapter, then moves the pager to the passed position.
 */
package rk.tutorial.and;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgrammingTutorialAnswer extends FragmentActivity {

	SQLiteDatabase db1;
	String ANSWER = "";
	String QUESTION = "";
	String TABLE_NAME = "tutorial";
	List QUESTION_LIST;
	List ANSWER_LIST;
	
	int selectedQuestion = 0;
	private ViewPager _mViewPager;

	public void onClickBack(View view) {
		startActivity(new Intent(this, ProgrammingTutorial.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			QUESTION = extras.getString("question");
			ANSWER = extras.getString("ans");
			// Without extras selectedQuestion stays 0, so the pager opens on the first row.
			selectedQuestion = extras.getInt("selected");
		}
		try {
			db1 = openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db1.setLocale(Locale.getDefault());
			Cursor cur = db1.query(TABLE_NAME, null, null, null, null, null,
					"question");
			QUESTION_LIST = new ArrayList();
			ANSWER_LIST = new ArrayList();
			
			while (cur.moveToNext()) {
				QUESTION_LIST.add(cur.getString(1));
				ANSWER_LIST.add(cur.getString(2));
			}
			cur.close();
			db1.close();
			setContentView(R.layout.view_pager);
			_mViewPager = (ViewPager) findViewById(R.id.mypager);

			_mViewPager.setAdapter(new ViewPagerAdapter(
					getSupportFragmentManager(), QUESTION_LIST, ANSWER_LIST));
			_mViewPager.setCurrentItem(selectedQuestion);
			
		} catch (Exception e) {
			Log.e("error", "" + e.getMessage());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		outState.putString("question", QUESTION);
		outState.putString("ans", ANSWER);
		// The page now showing, not the one first opened, is stored under the same "selected" key
		// the intent uses.
		outState.putInt("selected", _mViewPager.getCurrentItem());
		super.onSaveInstanceState(outState);
	}
}
