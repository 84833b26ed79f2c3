/* Stand-in for the ChartBoost ad SDK, written for this project: it logs what was asked and shows nothing. */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {

	private static final String TAG = "ChartBoost";
	private static ChartBoost sSharedChartBoost;

	public static ChartBoost getSharedChartBoost(final Context pContext) {
		if (sSharedChartBoost == null) {
			sSharedChartBoost = new ChartBoost();
		}
		return sSharedChartBoost;
	}

	public void setAppId(final String pAppId) {
		Log.i(TAG, "setAppId " + pAppId);
	}

	public void setAppSignature(final String pAppSignature) {
		Log.i(TAG, "setAppSignature");
	}

	public void install() {
		Log.i(TAG, "install");
	}

	public void showInterstitial() {
		Log.i(TAG, "showInterstitial");
	}

	public void showMoreApps() {
		Log.i(TAG, "showMoreApps");
	}
}
