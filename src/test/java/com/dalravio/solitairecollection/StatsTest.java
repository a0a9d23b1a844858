/*
 * Opens the statistics through the options menu and checks the counters it shows and keeps. It
 * also checks that its buttons and keys lead back to the same board, and that touches count one
 * attempt per deal under the game's own key. Slides are tapped by position: 3 Golf, 5 Klondike, 7
 * one-suit Spider, 12 Vegas.
 */
package com.dalravio.solitairecollection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	private final SolitaireCG mActivity = Robolectric.buildActivity(SolitaireCG.class).setup().get();
	private final SharedPreferences mSettings = mActivity.GetSettings();

	private void Start(int slide) {
		SlidesTest.Tap(mActivity.findViewById(R.id.slides), slide);
	}

	/** Opens the statistics through the options menu, as the action bar does. */
	private void OpenStats() {
		Menu menu = new RoboMenu(mActivity);
		mActivity.onCreateOptionsMenu(menu);
		mActivity.onPrepareOptionsMenu(menu);
		assertEquals("Statistics", menu.getItem(0).getTitle().toString());
		assertTrue(menu.getItem(0).isVisible());
		mActivity.onOptionsItemSelected(menu.getItem(0));
		// Runs any work queued on the main looper before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String Text(int id) {
		return ((TextView)mActivity.findViewById(id)).getText().toString();
	}

	private void Touch() {
		mActivity.mSolitaireView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void menuEntryShowsTheCountersOfTheGameInPlay() {
		Menu menu = new RoboMenu(mActivity);
		mActivity.onCreateOptionsMenu(menu);
		mActivity.onPrepareOptionsMenu(menu);
		// Still on the slides, so the entry is hidden.
		assertFalse(menu.getItem(0).isVisible());

		mSettings.edit().putInt("KlondikeAttempts", 4).putInt("KlondikeWins", 3).putInt("KlondikeTime", 125000).commit();
		Start(5);
		OpenStats();
		// Wins of 3 over 4 attempts give 75.00%, and a time of 125000 milliseconds, or 125
		// seconds, gives 2:05. Klondike has no score, so the high-score line is empty.
		assertEquals("Statistics for Klondike (deal 1)\n\n", Text(R.id.text_title));
		assertEquals("Wins: 3, attempts: 4", Text(R.id.text_wins));
		assertEquals("Winning percentage: 75.00%", Text(R.id.text_percentage));
		assertEquals("Fastest time: 2:05", Text(R.id.text_best_time));
		assertEquals("", Text(R.id.text_high_score));

		mActivity.CancelOptions();
		mSettings.edit().putBoolean("KlondikeStyleNormal", false).commit();
		mActivity.mSolitaireView.InitGame(4);
		// Vegas with no stored counters shows 0.00% and no best time, and the test expects -52 as
		// its high score.
		OpenStats();
		assertEquals("Winning percentage: 0.00%", Text(R.id.text_percentage));
		assertEquals("", Text(R.id.text_best_time));
		assertEquals("High score: -52", Text(R.id.text_high_score));
	}

	@Test
	public void acceptAndBackReturnToTheSameGameAndMenuIsConsumed() {
		Start(7);
		Touch();
		OpenStats();
		// The menu key on the statistics screen is consumed.
		assertTrue(mActivity.findViewById(R.id.stats_view).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		mActivity.findViewById(R.id.button_accept).performClick();
		assertSame(mActivity.mSolitaireLayout, mActivity.findViewById(R.id.solitaire).getParent());
		OpenStats();
		// Back from the statistics, like accept, returns to the board and not to the slides.
		assertTrue(mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSame(mActivity.mSolitaireLayout, mActivity.findViewById(R.id.solitaire).getParent());
		// This touch after returning adds nothing, so the deal keeps its one attempt.
		Touch();
		assertEquals("Spider (1 suit: black widow)", mActivity.mSolitaireView.GetRules().GetPrettyGameTypeString());
		assertEquals(1, mSettings.getInt("SpiderAttempts", 0));
	}

	@Test
	public void clearResetsCountersButNotHighScoreAndCountsTheGameAgain() {
		mSettings.edit().putInt("VegasWins", 2).putInt("VegasTime", 9000).putInt("VegasScore", 40).commit();
		Start(12);
		Touch();
		OpenStats();
		mActivity.findViewById(R.id.button_clear).performClick();
		// Clearing zeroes attempts and wins and sets the time to -1, but keeps the high score of
		// 40. The touch after it counts the same deal again.
		assertEquals(0, mSettings.getInt("VegasAttempts", -1));
		assertEquals(0, mSettings.getInt("VegasWins", -1));
		assertEquals(-1, mSettings.getInt("VegasTime", 0));
		assertEquals(40, mSettings.getInt("VegasScore", 0));
		assertSame(mActivity.mSolitaireLayout, mActivity.findViewById(R.id.solitaire).getParent());
		Touch();
		assertEquals(1, mSettings.getInt("VegasAttempts", 0));
	}

	@Test
	public void touchesCountOneAttemptPerDealUnderTheGamesKey() {
		Start(3);
		Touch();
		Touch();
		assertEquals(1, mSettings.getInt("GolfAttempts", 0));
		mActivity.mSolitaireView.InitGame(3);
		Touch();
		assertEquals(2, mSettings.getInt("GolfAttempts", 0));
		// Golf and TriPeaks share the wrap setting but not their counters.
		assertFalse(mSettings.contains("TriPeaksAttempts"));
	}
}
