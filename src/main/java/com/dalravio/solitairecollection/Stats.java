/*
 * Shows the per-game statistics screen by replacing the activity's content view, reading win,
 * attempt, best-time and high-score values from the activity's SharedPreferences under keys
 * prefixed by the current rules' game type, and filling the layout's text views. The accept button
 * and the back key both leave through CancelOptions, while the clear button resets stored counters
 * first. The view is made focusable and then focused at the end so that its key listener receives
 * key events.
 */
package com.dalravio.solitairecollection;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Stats {

	public Stats(final SolitaireCG solitaire, final SolitaireView view) {
		solitaire.setContentView(R.layout.stats);

		View statsView = solitaire.findViewById(R.id.stats_view);
		statsView.setFocusable(true);
		statsView.setFocusableInTouchMode(true);

		Rules rules = view.GetRules();

		final SharedPreferences settings = solitaire.GetSettings();
		// Each key is the game type string plus a fixed suffix, so every game type keeps separate
		// counters in the same preferences file.
		final String gameAttemptString = rules.GetGameTypeString() + "Attempts";
		final String gameWinString = rules.GetGameTypeString() + "Wins";
		final String gameTimeString = rules.GetGameTypeString() + "Time";
		final String gameScoreString = rules.GetGameTypeString() + "Score";

		int gameAttempts = settings.getInt(gameAttemptString, 0);
		int gameWins = settings.getInt(gameWinString, 0);
		// -1 means no best time has been stored, and the best-time display below is skipped in
		// that case.
		int gameBestTime = settings.getInt(gameTimeString, -1);
		int gameHighScore = settings.getInt(gameScoreString, -52);
		float winningPercent = 0.0f;
		if (gameAttempts > 0) {
			// The cast to float comes before the division so it is not integer division; for
			// example 3 wins in 8 attempts gives 37.5, shown as 37.50.
			winningPercent = (float)gameWins / gameAttempts * 100;
		}

		TextView title = solitaire.findViewById(R.id.text_title);
		title.setText(String.format(solitaire.getString(R.string.stats_for_game), rules.GetPrettyGameTypeString()) + "\n\n");

		TextView wins = solitaire.findViewById(R.id.text_wins);
		wins.setText(String.format(solitaire.getString(R.string.stats_wins_and_attempts), gameWins, gameAttempts));

		TextView percentage = solitaire.findViewById(R.id.text_percentage);
		percentage.setText(String.format(solitaire.getString(R.string.stats_winning_percentage), String.format("%.2f",winningPercent)));

		if (gameBestTime != -1) {
			// The stored time is in milliseconds: 125000 gives 2 minutes and 5 seconds, shown as
			// 2:05.
			int seconds = gameBestTime / 1000 % 60;
			int minutes = gameBestTime / 60000;
			TextView bestTime = solitaire.findViewById(R.id.text_best_time);
			bestTime.setText(String.format(solitaire.getString(R.string.stats_fastest_time), String.format("%d:%02d", minutes, seconds)));
		}

		if (rules.HasScore()) {
			TextView highScore = solitaire.findViewById(R.id.text_high_score);
			highScore.setText(String.format(solitaire.getString(R.string.stats_high_score), gameHighScore));
		}

		Button accept = solitaire.findViewById(R.id.button_accept);
		accept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				solitaire.CancelOptions();
			}
		});

		Button clear = solitaire.findViewById(R.id.button_clear);
		clear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt(gameAttemptString, 0);
				editor.putInt(gameWinString, 0);
				editor.putInt(gameTimeString, -1);
				// commit writes synchronously, so the reset values are stored before the screen is
				// closed.
				editor.commit();
				// Clear the game started values as well
				view.ClearGameStarted();
				solitaire.CancelOptions();
			}
		});

		statsView.setOnKeyListener(new View.OnKeyListener() 
		{
			 public boolean onKey( View v, int keyCode, KeyEvent event )
			 {
				 if(keyCode == KeyEvent.KEYCODE_BACK)
				 {
					 solitaire.CancelOptions();
					 return true;
				 }
				 // The menu key is consumed without action; any other key returns false so default
				 // handling continues.
				 if(keyCode == KeyEvent.KEYCODE_MENU)
				 {
					 return true;
				 }
				 return false;
			 }
		});
		statsView.requestFocus();
	}
}
