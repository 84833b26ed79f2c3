package com.hs.app.birdfind;

import android.content.SharedPreferences;

/**
 * The five best scores of one level, best first, kept in the preferences file it is given. An
 * empty slot has score 0.
 */
public class HighScore {

	private static final int SLOTS = 5;

	private SharedPreferences preferences;

	public HighScore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getName(int slot) {
		return preferences.getString("name" + slot, "");
	}

	public int getScore(int slot) {
		return preferences.getInt("score" + slot, 0);
	}

	/**
	 * Puts the entry before the first lower score and moves the rest down; what falls below the
	 * fifth slot is dropped.
	 */
	public void addScore(String name, int score) {
		int slot = 0;
		while (slot < SLOTS && getScore(slot) >= score) {
			slot++;
		}
		if (slot == SLOTS) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		for (int i = SLOTS - 1; i > slot; i--) {
			editor.putString("name" + i, getName(i - 1));
			editor.putInt("score" + i, getScore(i - 1));
		}
		editor.putString("name" + slot, name);
		editor.putInt("score" + slot, score);
		editor.commit();
	}
}
