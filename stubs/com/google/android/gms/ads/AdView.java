// Stand-in for Google's ad service, which is not rebuilt here: an empty banner slot that a layout
// inflates and that accepts an ad request, showing nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing here; the real AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
