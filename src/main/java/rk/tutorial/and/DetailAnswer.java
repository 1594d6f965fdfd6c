/*
 * Fragment page that shows one question as text and loads its answer string as a file name under
 * the app's assets folder into a WebView with zoom controls. The two-argument constructor supplies
 * the pair; onSaveInstanceState writes it under "question" and "ans" and onCreate reads it back,
 * so a page recreated through the no-argument constructor keeps its content.
 */
package rk.tutorial.and;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

public class DetailAnswer extends Fragment {

	public DetailAnswer() {
		this.QUESTION = "";
		this.ANSWER = "";
	}

	public DetailAnswer(String question, String ans) {
		this.QUESTION = question;
		this.ANSWER = ans;
	}

	String QUESTION;
	String ANSWER;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			ANSWER = savedInstanceState.getString("ans");
			QUESTION = savedInstanceState.getString("question");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/**
		 * Inflate the layout and set up the views.
		 */
		View view = inflater.inflate(R.layout.activity_programming_tutorial,
				container, false);
		TextView tv = (TextView) view.findViewById(R.id.textview_question_tut);
		WebView wv = (WebView) view.findViewById(R.id.webview_ans);
		tv.setText(QUESTION);
		wv.loadUrl("file:///android_asset/" + ANSWER);
		wv.getSettings().setBuiltInZoomControls(true);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		outState.putString("question", QUESTION);
		outState.putString("ans", ANSWER);
		super.onSaveInstanceState(outState);
	}
}
