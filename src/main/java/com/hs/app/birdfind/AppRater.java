/*
 * Counts game overs toward a rating prompt and shows a three-button dialog once enough have been
 * counted over enough days. The "apprater" preferences file holds all of its state: a running
 * count, the time of the first counted call and a flag that stops further counting. app_launched
 * bumps the count, stamps the first time if none is stored, commits, and only then compares both
 * values with the thresholds. In showRateDialog, Later removes the count and the stamp so the wait
 * begins again, while Rate and No thanks set the flag.
 */
package com.hs.app.birdfind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.hs.app.common.Constants;

/**
 * Asks the player to rate the game once it has been played a few times over a few days. Each
 * game over counts; Later starts the count again, Rate and No thanks end the asking.
 */
public class AppRater {

	/**
	 * With DAY_MILLIS at 86,400,000 ms, this makes the wait 259,200,000 ms after the first counted
	 * call.
	 */
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 5;
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static final String PREFS_NAME = "apprater";
	private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

	public static void app_launched(Context context) {
		// The rating link leads to Google Play, so other stores are not asked.
		if (!Constants.isGooglePlay) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
		if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		// The count includes this call, so a fresh file gives 1 and the fifth call is the first
		// that can pass the count test.
		long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		editor.putLong(KEY_LAUNCH_COUNT, launchCount);
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		// A 0 means no stamp is stored, either in a fresh file or after Later removed the key, so
		// this call starts the three-day window.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
		}
		// The count is stored before the check, so a dialog closed without a button leaves it at
		// five or more and the next call asks again.
		editor.commit();

		// Both conditions must hold: five calls on the first day wait for day three, and after
		// that every call shows the dialog until a button resets or stops it.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
		.setTitle(Constants.FindAppName)
		.setMessage("If you enjoy playing " + Constants.FindAppName + ", please take a moment to rate it.")
		.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.APP_PNAME)));
				// Rate sets the same flag as No thanks, so the store is opened only once.
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
			}
		})
		.setNeutralButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// With both keys gone, the next call counts 1 and restamps the time, so five more
				// calls and three more days are needed.
				prefs.edit().remove(KEY_LAUNCH_COUNT).remove(KEY_FIRST_LAUNCH).commit();
			}
		})
		.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
			}
		})
		.show();
	}
}
