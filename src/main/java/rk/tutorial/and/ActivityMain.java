/*
 * Runs a question-and-answer session over one table of the local android.db: "androidtest" by
 * default, or "favorite" when started with testType "favourite". setQuestion reopens the database
 * for each display, loads one row by cursor position into question_txt and answer_text, and
 * refreshes total_question, which the navigation handlers rely on. In "test" mode Next draws
 * positions from a shuffled list and Back walks a history stack; otherwise both step the position
 * by one. Favourite copies the current row into the favorite table, and passing the end opens a
 * dialog to go home or restart.
 */
package rk.tutorial.and;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ActivityMain extends Activity {

	Context ctx;
	TextView question;
	Button answer;
	SQLiteDatabase db1;
	String question_txt;
	String answer_text;
	Handler handler;
	/**
	 * Row count of table_name, set by every setQuestion call and 0 until the first one runs.
	 */
	int total_question;
	String table_name = "androidtest";
	/**
	 * Cursor position of the row on screen, not its id column.
	 */
	int question_number = 0;
	// for question test
	List<Integer> indices, backQuestionList;
	String testType = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			testType = extras.getString("testType");
		}

		if (testType.equalsIgnoreCase("favourite")) {
			table_name = "favorite";
		}

		setContentView(R.layout.activity_main);
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		ctx = this;
		question = (TextView) findViewById(R.id.textview_question);

		handler = new Handler();
		// Must run before the shuffle below because it is what sets total_question; with an empty
		// table the loop adds nothing and indices stays empty.
		setQuestion(question_number);

		// shuffled order of the other rows, no repeats; row 0 is shown first
		indices = new ArrayList<Integer>(total_question);
		for (int c = 1; c < total_question; c++) {
			indices.add(c);
		}
		Collections.shuffle(indices);
		backQuestionList = new ArrayList<Integer>();
		backQuestionList.add(0);
	}

	/**
	 * The position is zero-based and the labels add one, so position 4 of 20 rows reads "5. ..."
	 * and "5/20". Columns 1 and 2 are the question and answer. A position outside the table makes
	 * getString throw, so the catch logs it and the previous question text stays.
	 */
	public void setQuestion(int question_No) {

		Cursor cur = null;
		try {

			answer = (Button) findViewById(R.id.textview_answer);
			answer.setText("Answer");
			answer.setGravity(Gravity.CENTER);
			refreshcolor();
			db1 = ctx.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY,
					null);
			db1.setLocale(Locale.getDefault());

			cur = db1.query(table_name, null, null, null, null, null,
					null);
			total_question = cur.getCount();
			cur.moveToPosition(question_No);

			question_txt = cur.getString(1);
			answer_text = cur.getString(2);
			cur.close();
			db1.close();
			question.setText((question_No + 1) + ". " + question_txt);
			TextView tv = (TextView) findViewById(R.id.textview_question_no);
			tv.setText((question_No + 1) + "/" + total_question);

		} catch (Exception e) {
			Log.e("error in set question", "" + e.getMessage());
			if (cur != null) {
				cur.close();
			}
			db1.close();
		}
	}

	/**
	 * The handler was made in onCreate, so this runs on the main thread after the click returns
	 * and shows the answer of the row last loaded.
	 */
	public void onClickAnswer(View view) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				answer.setText(answer_text);
				answer.setGravity(Gravity.LEFT);
			}
		});
	}

	/**
	 * Creates the favorite table if needed, then compares question_txt with each stored question
	 * ignoring case; a match shows a toast and returns before inserting, so a question text is
	 * stored once.
	 */
	public void onClickFavourite(View view) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				try {

					db1 = ctx.openOrCreateDatabase("android.db",
							SQLiteDatabase.CREATE_IF_NECESSARY, null);
					db1.setLocale(Locale.getDefault());
					String sql = "CREATE TABLE IF NOT EXISTS favorite"
							+ " (id integer primary key autoincrement, question TEXT,ans TEXT);";
					db1.execSQL(sql);

					Cursor cur = db1.query("favorite", null, null, null, null,
							null, null);

					for (int i = 0; i < cur.getCount(); i++) {
						cur.moveToPosition(i);
						if (cur.getString(1).equalsIgnoreCase(question_txt)) {
							Toast.makeText(
									ctx,
									"This question is already your favorite question",
									Toast.LENGTH_LONG).show();
							cur.close();
							db1.close();
							return;
						}
					}
					cur.close();

					ContentValues values = new ContentValues();
					values.put("question", question_txt);
					values.put("ans", answer_text);

					db1.insertOrThrow("favorite", null, values);
					db1.close();
					Toast.makeText(ctx,
							"This question add as your favorite question",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Log.d("error in insert table favorite", "" + e.getMessage());

					db1.close();
				}

			}
		});

	}

	public void refreshcolor() {

		question.setBackgroundColor(Color.TRANSPARENT);
		answer.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * In test mode the second-to-last history entry is shown and the last dropped: history [0, 7,
	 * 3] shows 7 and leaves [0, 7]. The dropped position does not go back into indices. Other
	 * modes step down by one, never below 0.
	 */
	public void onClickBackQuestion(View view) {
		if (question_number > 0) {
			if (testType.equalsIgnoreCase("test")) {
				if (backQuestionList.size() > 1) {
					question_number = backQuestionList
							.get(backQuestionList.size() - 2);
					setQuestion(question_number);
					backQuestionList.remove(backQuestionList.size() - 1);
				}
			} else {
				setQuestion(--question_number);
			}
		}
	}

	public void onClickNextQuestion(View view) {
		// In test mode Next draws until no shuffled index is left. Otherwise the two checks mean
		// question_number < total_question - 1: with 10 rows, Next advances through row 8; on row 9
		// the completion dialog opens instead.
		if (testType.equalsIgnoreCase("test") ? !indices.isEmpty()
				: question_number <= total_question - 1
				&& question_number != total_question - 1) {
			if (testType.equalsIgnoreCase("test")) {
				question_number = indices.get(0);
				indices.remove(0);
				backQuestionList.add(question_number);
				setQuestion(question_number);
			} else {
				setQuestion(++question_number);
			}
		} else {
			final Dialog dialog = new Dialog(ctx);
			dialog.setContentView(R.layout.dialog_layout);
			dialog.setTitle("Test Complete");
			dialog.setCancelable(true);
			dialog.show();
			Button homebutton = (Button) dialog.findViewById(R.id.button_home);
			Button retakbutton = (Button) dialog
					.findViewById(R.id.button_retake);
			homebutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent myintent = new Intent(ctx, SelectTestType.class);
					ctx.startActivity(myintent);
					dialog.dismiss();
					finish();
				}
			});
			retakbutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Restarting with the same testType makes a new instance, so test mode
					// reshuffles from row 0.
					Intent myintent = new Intent(ctx, ActivityMain.class);
					myintent.putExtra("testType", testType);
					ctx.startActivity(myintent);
					dialog.dismiss();
					finish();
				}
			});
		}
	}

	public void onClickBack(View view) {
		Intent myintent = new Intent(this, SelectTestType.class);
		startActivity(myintent);
		finish();
	}
	
}
