package com.dalravio.solitairecollection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The board of the game in play.
 */
public class SolitaireView extends View {

	private Rules mRules;
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SolitaireView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(40);
	}

	/**
	 * Starts a new deal of the given game type, with the variant settings stored at this moment.
	 */
	public void InitGame(int gameType) {
		mRules = new Rules(gameType, SolitaireCG.getInstance().GetSettings());
		invalidate();
	}

	public Rules GetRules() {
		return mRules;
	}

	public void ClearGameStarted() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFF0B6623);
		if (mRules != null) {
			canvas.drawText(mRules.GetPrettyGameTypeString(), 20, 60, mTextPaint);
		}
	}
}
