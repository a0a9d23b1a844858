/*
 * Supplies the game-selection slider: it copies the entries from AllSolitaireName into its own
 * list, binds each entry's title and image into an inflated item view, and attaches a click
 * handler keyed on the bound position. A click clears saved restore state on the SolitaireCG
 * singleton, shows its solitaire layout, writes the variant options the chosen entry needs into
 * the shared preferences, calls showInterstitial for every handled entry except the first, and
 * then starts a game through InitGame with a game number. The list-changing methods each call
 * notifyDataSetChanged so the slider rebuilds its pages.
 */
package com.dalravio.solitairecollection.slider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravio.solitairecollection.R;
import com.dalravio.solitairecollection.SolitaireCG;
import com.dalravio.solitairecollection.holder.AllSolitaireName;
import com.dalravio.solitairecollection.model.Item;
import com.dalravio.solitairecollection.sliderlib.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    /**
     * Starts as an ArrayList copy, so later changes to the holder's shared Vector do not reach
     * this adapter unless renewItems replaces the list.
     */
    private List<Item> mSliderItems = new ArrayList<>();
    private Context context;

    public SliderAdapterExample(Context ctx) {
        this.context = ctx;
        mSliderItems.addAll(AllSolitaireName.getAllItem());
    }

    /**
     * The given list is kept by reference, not copied, so changes the caller makes to it later
     * affect this adapter.
     */
    public void renewItems(List<Item> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * List.remove by int index throws IndexOutOfBoundsException outside 0 to size minus one and
     * shifts later items down by one position.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Item sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null root, LayoutInflater does not generate layout parameters for the inflated
        // view from a parent container.
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        Item sliderItem = mSliderItems.get(position);

        viewHolder.textViewDescription.setText(sliderItem.getTitle());
        // The text color is set in code on every bind, overriding whatever color the item layout
        // gives.
        viewHolder.textViewDescription.setTextColor(Color.BLACK);

        viewHolder.imageViewBackground.setImageResource(sliderItem.getImage());

        // A new listener is attached on each bind, replacing the previous one, so a reused view
        // always acts on the position it was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore state is cleared and an editor created on every click, even at positions
                // that match no case below.
                SolitaireCG.getInstance().ClearRestoreState();
                SharedPreferences.Editor editor = SolitaireCG.getInstance().GetSettings().edit();
                // The cases follow the order built in AllSolitaireName.getAllItem, not the item
                // bound here, so reordering that list or calling renewItems, deleteItem or addItem
                // changes which game a page starts; positions above 13 match no case and start
                // nothing.
                switch (position){
                    case 0 :
                        // Position 0 starts game 1 without writing any preference and without
                        // calling showInterstitial.
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        SolitaireCG.getInstance().mSolitaireView.InitGame(1);
                        break;
                    case 1 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        // Positions 1 and 2 both start game 2 and differ only in the
                        // FreecellBuildBySuit flag; commit writes it synchronously before InitGame
                        // is called.
                        editor.putBoolean("FreecellBuildBySuit", false);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(2);
                        break;
                    case 2 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("FreecellBuildBySuit", true);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(2);
                        break;
                    case 3 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        // Positions 3 and 4 start game 3 with GolfWrapCards false or true;
                        // positions 10 and 11 write the same key but start game 6.
                        editor.putBoolean("GolfWrapCards", false);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(3);
                        break;
                    case 4 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("GolfWrapCards", true);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(3);
                        break;
                    case 5 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        // Positions 5, 6, 12 and 13 all start game 4 and set both Klondike keys: 5
                        // and 6 write KlondikeStyleNormal true, 12 and 13 write it false, and
                        // within each pair KlondikeDealThree is false then true.
                        editor.putBoolean("KlondikeDealThree", false);
                        editor.putBoolean("KlondikeStyleNormal", true);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(4);
                        break;
                    case 6 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("KlondikeDealThree", true);
                        editor.putBoolean("KlondikeStyleNormal", true);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(4);
                        break;
                    case 7 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        // Positions 7, 8 and 9 start game 5 with SpiderSuits set to 1, 2 or 4.
                        editor.putInt("SpiderSuits", 1);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(5);
                        break;
                    case 8 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putInt("SpiderSuits", 2);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(5);
                        break;
                    case 9 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putInt("SpiderSuits", 4);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(5);
                        break;
                    case 10 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("GolfWrapCards", false);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(6);
                        break;
                    case 11 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("GolfWrapCards", true);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(6);
                        break;
                    case 12 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("KlondikeDealThree", false);
                        editor.putBoolean("KlondikeStyleNormal", false);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(4);
                        break;
                    case 13 :
                        SolitaireCG.getInstance().showActivity(SolitaireCG.getInstance().mSolitaireLayout);
                        editor.putBoolean("KlondikeDealThree", true);
                        editor.putBoolean("KlondikeStyleNormal", false);
                        editor.commit();
                        SolitaireCG.getInstance().showInterstitial();
                        SolitaireCG.getInstance().mSolitaireView.InitGame(4);
                        break;
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Holds the inflated item view with its image and text children, looked up once at creation so
     * binding does not search the view tree again.
     */
    class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
