/*
 * Checks that a chosen game comes back when the activity is made again, and that leaving it by
 * Back or by a later slide tap stops that. Each Start builds a fresh activity over the same stored
 * settings.
 */
package com.dalravio.solitairecollection;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.ListView;

import com.dalravio.solitairecollection.model.Item;
import com.dalravio.solitairecollection.slider.SliderAdapterExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

	private static SolitaireCG Start() {
		return Robolectric.buildActivity(SolitaireCG.class).setup().get();
	}

	private static ListView Slides(SolitaireCG activity) {
		// Null when the board, not the slides, is the content view.
		return activity.findViewById(R.id.slides);
	}

	@Test
	public void gameComesBackUntilBackShowsTheSlides() {
		SlidesTest.Tap(Slides(Start()), 4);
		SolitaireCG again = Start();
		assertSame(again.mSolitaireLayout, again.findViewById(R.id.solitaire).getParent());
		assertEquals("Golf (wrap cards)", again.mSolitaireView.GetRules().GetPrettyGameTypeString());
		// Back is consumed, and the next assertion finds the slides in place of the board.
		assertTrue(again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNotNull(Slides(again));
		assertNotNull(Slides(Start()));
	}

	@Test
	public void everyTapFirstClearsTheRestoreState() {
		ListView slides = Slides(Start());
		SlidesTest.Tap(slides, 4);
		((SliderAdapterExample)slides.getAdapter()).addItem(new Item(R.mipmap.vegas1, "Extra"));
		// Slide 14 is the added item; a new activity then opens on the slides, even though slide 4
		// had stored a game.
		SlidesTest.Tap(slides, 14);
		assertNotNull(Slides(Start()));
	}
}
