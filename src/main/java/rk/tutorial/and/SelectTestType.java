/*
 * Menu screen that shows a banner ad and sends each button tap to another activity. The three quiz
 * choices all open ActivityMain and differ only in the "testType" extra: "all", "test" or
 * "favourite". The favourites choice first queries the "favorite" table in the local android.db
 * database and opens the quiz only when that table has rows. An empty table, or any exception
 * along the way, shows an OK-only alert instead.
 */
package rk.tutorial.and;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class SelectTestType extends Activity {
	Context ctx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.selection_type);
		// The activity is kept as a Context so that the database call and showdialog can use it.
		ctx=this;
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	/**
	 * Each handler takes a View so that it fits the signature Android uses for click callbacks.
	 */
	public void onClickAllQuestions(View v){
		Intent myintent = new Intent(this, ActivityMain.class);
		myintent.putExtra("testType", "all");
		startActivity(myintent);
	}
	public void onClickPracticeTest(View v){
		Intent myintent = new Intent(this, ActivityMain.class);
		myintent.putExtra("testType", "test");
		startActivity(myintent);
	}
	public void onClickMore(View v){
		Intent myintent = new Intent(this, ActivityMore.class);
		startActivity(myintent);
	}
	public void onClickProgramExample(View v){
		Intent myintent = new Intent(this, ProgrammingTutorial.class);
		startActivity(myintent);
	}
	public void onClickFavouriteQuestions(View v){
        SQLiteDatabase db1 = null;
        try{
			 // CREATE_IF_NECESSARY makes the file if it is absent. A query on a table that does
			 // not exist throws, and the catch turns that into the same alert as an empty table.
			 db1 = ctx.openOrCreateDatabase("android.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
	         db1.setLocale(Locale.getDefault());
	         Cursor cur = db1.query("favorite", null, null, null, null, null,null);
	         // With zero rows only the alert appears. With, say, three saved rows, ActivityMain
	         // starts with testType "favourite".
	         if(cur.getCount()==0){
	        	 showdialog();
	         }else{
	 			Intent myintent = new Intent(this, ActivityMain.class);
				myintent.putExtra("testType", "favourite");
				startActivity(myintent);
	         }
	         cur.close();
	         db1.close();
	        }catch(Exception e){
	        // db1 is still null if opening the database itself threw, so the check avoids calling
	        // close on null.
	        if(db1!=null){
	        	db1.close();
	        }
	        showdialog();
	        }
	}
	private void showdialog() {
		 // The dialog reference is final so that the anonymous listener can capture it and dismiss
		 // it.
		 final AlertDialog ad=new AlertDialog.Builder(ctx).create();  
	       ad.setMessage("No Favorite Questions Please first Choose your Favorite Questions");  
	       ad.setButton("OK", new DialogInterface.OnClickListener() {  
	              @Override  
	              public void onClick(DialogInterface dialog, int which) {  
	                        ad.dismiss();  
	                        } });  
	                        ad.show();  
	}
}
