/*
 * Android screen that shows the activity_more layout; its Back handler opens the SelectTestType
 * menu and then closes this screen.
 */
package rk.tutorial.and;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the More screen; Back returns to the menu.
 */
public class ActivityMore extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}

	public void onClickBack(View v){
		Intent myintent = new Intent(this, SelectTestType.class);
		startActivity(myintent);
		// Finishing removes this screen from the back stack, so the menu replaces it.
		finish();
	}
}
