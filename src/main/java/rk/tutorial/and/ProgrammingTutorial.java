/*
 * Lists the tutorial table's rows sorted by the question column and opens
 * ProgrammingTutorialAnswer for the row tapped. The four lists are filled in step from columns 1
 * to 4, so one index addresses the same row in each; the list view shows the questions, and the
 * click handler uses the tapped position to pick the matching answer and image values.
 */
package rk.tutorial.and;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgrammingTutorial extends Activity {
	String TABLE_NAME = "tutorial";
	SQLiteDatabase db1;
	List<String> QUESTION_LIST ;
	List<String> ANSWER_LIST ;
	List<String> IMAGE1_LIST ;
	List<String> IMAGE2_LIST ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.prgramming_question);
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		try {
			db1 = openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			db1.setLocale(Locale.getDefault());
			// The order by question must match the query in ProgrammingTutorialAnswer, because the
			// tapped position becomes that screen's page index; with a different order the pager
			// would open on another row.
			Cursor cur = db1.query(TABLE_NAME, null, null, null, null, null,
					"question");
			
			QUESTION_LIST = new ArrayList<String>();
			ANSWER_LIST = new ArrayList<String>();
			IMAGE1_LIST = new ArrayList<String>();
			IMAGE2_LIST = new ArrayList<String>();
			while (cur.moveToNext()) {
				QUESTION_LIST.add(cur.getString(1));		//question
				ANSWER_LIST.add(cur.getString(2));			//answer
				IMAGE1_LIST.add(cur.getString(3));			//image1
				IMAGE2_LIST.add(cur.getString(4));			//image2
			}
			cur.close();
			db1.close();
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1,
					android.R.id.text1, QUESTION_LIST);
			ListView question_listview = (ListView) findViewById(R.id.prog_question);
			question_listview.setAdapter(adapter);
			
			question_listview.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent myintent = new Intent(ProgrammingTutorial.this,
							ProgrammingTutorialAnswer.class);
					
					// selected is the position in the sorted list, while the remaining extras
					// carry that row's values directly.
					myintent.putExtra("selected", position);
					myintent.putExtra("question", QUESTION_LIST.get(position));
					myintent.putExtra("ans", ANSWER_LIST.get(position));
					myintent.putExtra("img1", IMAGE1_LIST.get(position));
					myintent.putExtra("img2", IMAGE2_LIST.get(position));
					
					startActivity(myintent);
				}});

		} catch (Exception e) {
			// A failure opening or reading the table is only logged, and the list is left without
			// an adapter.
			Log.e("error", "" + e.getMessage());
		}
	}
	
	public void onClickBack(View v){
		Intent myintent = new Intent(this, SelectTestType.class);
		startActivity(myintent);
		finish();
	}
}
