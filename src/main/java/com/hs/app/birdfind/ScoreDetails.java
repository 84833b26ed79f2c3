package com.hs.app.birdfind;

/**
 * One row of a score table.
 */
public class ScoreDetails {
	public String name;
	public long score;
}
