/*
 * Turns a game type number and the stored variant settings into two names and a score flag, all
 * fixed when the object is made. The plain name is the prefix of the statistics keys, such as
 * "GolfAttempts", so Vegas and Klondike keep separate counters. The pretty name also names the
 * variant; the board draws it, and the slide titles match it.
 */
package com.dalravio.solitairecollection;

import android.content.SharedPreferences;

/**
 * The rules of one game type (1 Forty Thieves, 2 Freecell, 3 Golf, 4 Klondike or Vegas, 5 Spider,
 * 6 TriPeaks) with the variant settings in force when the game starts.
 */
public class Rules {

	private String mGameTypeString;
	private String mPrettyGameTypeString;
	/**
	 * True only for Vegas; every other type leaves it false.
	 */
	private boolean mHasScore;

	public Rules(int gameType, SharedPreferences settings) {
		// A type outside 1 to 6 matches no case and leaves both names null.
		switch (gameType) {
			case 1:
				mGameTypeString = "FortyThieves";
				mPrettyGameTypeString = "Forty Thieves";
				break;
			case 2:
				mGameTypeString = "Freecell";
				mPrettyGameTypeString = settings.getBoolean("FreecellBuildBySuit", false)
						? "Freecell (by suit: Baker's)" : "Freecell (by alt-color)";
				break;
			case 3:
			case 6:
				// Golf and TriPeaks read the same wrap setting.
				mGameTypeString = gameType == 3 ? "Golf" : "TriPeaks";
				mPrettyGameTypeString = mGameTypeString + (settings.getBoolean("GolfWrapCards", false)
						? " (wrap cards)" : " (no build on king)");
				break;
			case 4:
				// Vegas is Klondike with a score, kept as a game of its own.
				mHasScore = !settings.getBoolean("KlondikeStyleNormal", true);
				mGameTypeString = mHasScore ? "Vegas" : "Klondike";
				mPrettyGameTypeString = mGameTypeString + (settings.getBoolean("KlondikeDealThree", false)
						? " (deal 3)" : " (deal 1)");
				break;
			case 5:
				int suits = settings.getInt("SpiderSuits", 1);
				mGameTypeString = "Spider";
				// Any count other than 1 or 2, such as 3, takes the four-suit text.
				mPrettyGameTypeString = suits == 1 ? "Spider (1 suit: black widow)"
						: suits == 2 ? "Spider (2 suits: tarantula)" : "Spider (4 suits)";
				break;
		}
	}

	public String GetGameTypeString() {
		return mGameTypeString;
	}

	public String GetPrettyGameTypeString() {
		return mPrettyGameTypeString;
	}

	public boolean HasScore() {
		return mHasScore;
	}
}
