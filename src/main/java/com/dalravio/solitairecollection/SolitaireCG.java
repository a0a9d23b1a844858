/*
 * Starts on the slides, or, when a game type is stored under "RestoreGameType", straight on that
 * game's board. The board layout is inflated once and kept, so switching screens only swaps the
 * content view. Whether that layout has a parent tells the key and menu handlers that the board is
 * showing. The static instance gives the board its settings, so onCreate must run before any game
 * starts.
 */
package com.dalravio.solitairecollection;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dalravio.solitairecollection.ads.InterstitialAd;
import com.dalravio.solitairecollection.slider.SliderAdapterExample;

/**
 * The launcher activity: shows the slides that choose a game, and the game screen.
 */
public class SolitaireCG extends Activity {

	/**
	 * Set in onCreate; SolitaireView reads the settings through it.
	 */
	private static SolitaireCG mInstance;
	private SharedPreferences mSettings;
	final InterstitialAd mInterstitialAd = new InterstitialAd();
	public View mSolitaireLayout;
	public SolitaireView mSolitaireView;

	public static SolitaireCG getInstance() {
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		mSettings = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		mSolitaireLayout = getLayoutInflater().inflate(R.layout.solitaire, null);
		mSolitaireView = mSolitaireLayout.findViewById(R.id.solitaire);
		// Zero, the default given here, means there is no game to restore.
		int restoreGameType = mSettings.getInt("RestoreGameType", 0);
		if (restoreGameType != 0) {
			showActivity(mSolitaireLayout);
			mSolitaireView.InitGame(restoreGameType);
		} else {
			ShowSlides();
		}
	}

	private void ShowSlides() {
		setContentView(R.layout.slides);
		ListView slides = findViewById(R.id.slides);
		slides.setAdapter(new SliderAdapterExample(this));
	}

	public SharedPreferences GetSettings() {
		return mSettings;
	}

	public void showActivity(View screen) {
		setContentView(screen);
	}

	public void showInterstitial() {
		mInterstitialAd.show();
	}

	public void ClearRestoreState() {
		// commit writes at once, so an activity made right after this already opens on the slides.
		mSettings.edit().remove("RestoreGameType").commit();
	}

	/**
	 * Brings back the kept board with its deal and rules unchanged; no new game is started.
	 */
	public void CancelOptions() {
		showActivity(mSolitaireLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the game screen leaves the game for the slides, so that another can be chosen.
		if (keyCode == KeyEvent.KEYCODE_BACK && mSolitaireLayout.getParent() != null) {
			ClearRestoreState();
			ShowSlides();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.menu_stats);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Statistics are for the game in play, so the entry is there only on the game screen.
		menu.getItem(0).setVisible(mSolitaireLayout.getParent() != null);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only one entry exists, so any item opens the statistics for the board in play.
		new Stats(this, mSolitaireView);
		return true;
	}
}
