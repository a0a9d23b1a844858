/*
 * Drives the slides adapter, the game each slide starts and the interstitial count, the adapter's
 * edit calls on the shared slide list, and Utils.readRawTextFile. JUnit makes a new test instance
 * per test, so each test starts from a newly built activity on the slides screen.
 */
package com.dalravio.solitairecollection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravio.solitairecollection.holder.AllSolitaireName;
import com.dalravio.solitairecollection.model.Item;
import com.dalravio.solitairecollection.slider.SliderAdapterExample;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

	private final SolitaireCG mActivity = Robolectric.buildActivity(SolitaireCG.class).setup().get();
	private final ListView mSlides = mActivity.findViewById(R.id.slides);

	static void Tap(ListView slides, int position) {
		// A new view is built for the position and clicked, so the tap works whatever the list
		// shows on screen.
		slides.getAdapter().getView(position, null, slides).performClick();
	}

	@Test
	public void startShowsTheSlidesInOrderWithPictureAndBlackTitle() {
		assertEquals(14, mSlides.getAdapter().getCount());
		for (int i = 0; i < 14; i++) {
			View slide = mSlides.getAdapter().getView(i, null, mSlides);
			TextView title = slide.findViewById(R.id.tv_auto_image_slider);
			ImageView picture = slide.findViewById(R.id.iv_auto_image_slider);
			assertEquals(AllSolitaireName.getItem(i).getTitle(), title.getText().toString());
			assertEquals(Color.BLACK, title.getCurrentTextColor());
			assertEquals(AllSolitaireName.getItem(i).getImage(), shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void eachSlideStartsItsGame() {
		SharedPreferences settings = mActivity.GetSettings();
		Tap(mSlides, 0);
		// Slide 0 stores no variant setting of the four games named.
		assertTrue(settings.getAll().keySet().stream().noneMatch(key -> key.matches("Freecell.*|Golf.*|Klondike.*|Spider.*")));
		// Slide 0 shows no interstitial either. In the loop each slide from 1 on adds one, so
		// tapping slide i leaves the count at i.
		assertEquals(0, mActivity.mInterstitialAd.GetShowCount());
		for (int i = 0; i < 14; i++) {
			// Puts the slides back before each tap, so the parent check below proves that this
			// tap, not an earlier one, showed the board.
			mActivity.setContentView(R.layout.slides);
			Tap(mSlides, i);
			assertSame(mActivity.mSolitaireLayout, mActivity.findViewById(R.id.solitaire).getParent());
			assertEquals(AllSolitaireName.getItem(i).getTitle(), mActivity.mSolitaireView.GetRules().GetPrettyGameTypeString());
			assertEquals(i, mActivity.mInterstitialAd.GetShowCount());
			if (i == 8) {
				// Slide 8 stores two suits, so its title checked above must be the tarantula text.
				assertEquals(2, settings.getInt("SpiderSuits", 0));
				assertEquals("Spider", mActivity.mSolitaireView.GetRules().GetGameTypeString());
			}
		}
		assertEquals("Vegas", mActivity.mSolitaireView.GetRules().GetGameTypeString());
		assertTrue(mActivity.mSolitaireView.GetRules().HasScore());
		Tap(mSlides, 5);
		assertFalse(mActivity.mSolitaireView.GetRules().HasScore());
		Tap(mSlides, 4);
		// Slide 10 leaves GolfWrapCards false, though slide 4 had set it true. The Golf deal
		// started next shows this by its no-build-on-king name.
		Tap(mSlides, 10);
		mActivity.mSolitaireView.InitGame(3);
		assertEquals("Golf (no build on king)", mActivity.mSolitaireView.GetRules().GetPrettyGameTypeString());
	}

	@Test
	public void adapterCallsChangeTheSlidesAndTheSharedVectorIsRefilled() {
		SliderAdapterExample adapter = new SliderAdapterExample(mActivity);
		mSlides.setAdapter(adapter);
		Item extra = new Item(R.mipmap.vegas1, "Extra");
		adapter.addItem(extra);
		adapter.deleteItem(0);
		// Adding one item and deleting the first keeps the count at 14, and the first slide now
		// shows the Freecell title.
		assertEquals(14, mSlides.getAdapter().getCount());
		TextView first = mSlides.getAdapter().getView(0, null, mSlides).findViewById(R.id.tv_auto_image_slider);
		assertEquals("Freecell (by alt-color)", first.getText().toString());
		adapter.renewItems(new ArrayList<>(Arrays.asList(extra)));
		assertEquals(1, mSlides.getAdapter().getCount());

		// The item appended to the shared list is found at index 14. Yet getAllItem gives the 14
		// slides again and leaves index 14 out of range.
		AllSolitaireName.setItem(extra);
		assertSame(extra, AllSolitaireName.getItem(14));
		assertEquals(14, AllSolitaireName.getAllItem().size());
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> AllSolitaireName.getItem(14));
	}

	@Test
	public void readRawTextFileEndsEveryLineAndGivesNullOnFailure() {
		// Lines come back joined by newlines, with one after the last line too, which had none;
		// the "\r" is dropped.
		assertEquals("one\ntwo\n", Utils.readRawTextFile(Reading(new ByteArrayInputStream("one\r\ntwo".getBytes())), 1));
		// An IOException while reading gives null, not a partial text.
		assertNull(Utils.readRawTextFile(Reading(new InputStream() {
			public int read() throws IOException {
				throw new IOException();
			}
		}), 1));
	}

	/**
	 * Every raw resource id opens the given stream, so the id passed to readRawTextFile selects
	 * nothing.
	 */
	private ContextWrapper Reading(final InputStream stream) {
		final Resources base = mActivity.getResources();
		return new ContextWrapper(mActivity) {
			@Override
			public Resources getResources() {
				return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return stream;
					}
				};
			}
		};
	}
}
