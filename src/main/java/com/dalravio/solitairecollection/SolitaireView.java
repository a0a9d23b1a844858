/*
 * Holds the rules of the deal in play and counts the first touch of each deal as an attempt in the
 * shared settings. InitGame must come before any touch, since touches read the game name from the
 * rules. Until then, drawing shows only the background.
 */
package com.dalravio.solitairecollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The board of the game in play.
 */
public class SolitaireView extends View {

	private Rules mRules;
	/**
	 * Reset by InitGame and ClearGameStarted, so the next touch after either counts a new attempt.
	 */
	private boolean mGameStarted;
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SolitaireView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(24);
	}

	/**
	 * Starts a new deal of the given game type, with the variant settings stored at this moment.
	 */
	public void InitGame(int gameType) {
		SharedPreferences settings = SolitaireCG.getInstance().GetSettings();
		// Kept as the restore state, so the game comes back when the activity is made again.
		settings.edit().putInt("RestoreGameType", gameType).commit();
		mRules = new Rules(gameType, settings);
		mGameStarted = false;
		invalidate();
	}

	public Rules GetRules() {
		return mRules;
	}

	public void ClearGameStarted() {
		mGameStarted = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first touch on a deal counts it as an attempt, under the key that Stats reads.
		if (!mGameStarted) {
			mGameStarted = true;
			SharedPreferences settings = SolitaireCG.getInstance().GetSettings();
			String gameAttemptString = mRules.GetGameTypeString() + "Attempts";
			settings.edit().putInt(gameAttemptString, settings.getInt(gameAttemptString, 0) + 1).commit();
		}
		// Every touch is consumed, so the view keeps getting the later events of the gesture,
		// though only the first touch of a deal is counted.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFF0B6623);
		// Null before the first InitGame.
		if (mRules != null) {
			canvas.drawText(mRules.GetPrettyGameTypeString(), 20, 60, mTextPaint);
		}
	}
}
