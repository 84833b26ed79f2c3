/* Stand-in for the AdWhirl ad SDK, written for this project: a plain view that shows no ad. */
package com.adwhirl;

import android.app.Activity;
import android.view.View;

public class AdWhirlLayout extends View {

	public AdWhirlLayout(final Activity pActivity, final String pKeyAdWhirl) {
		super(pActivity);
	}
}
