/*
 * Holds a static shared Vector of game entries, each pairing a mipmap image with a display title.
 * getAllItem rebuilds that list with fourteen entries in a fixed order and returns the shared
 * Vector itself, so callers see later changes to it; setAllItem swaps in another Vector, which the
 * next getAllItem call empties and refills.
 */
package com.dalravio.solitairecollection.holder;

import com.dalravio.solitairecollection.R;
import com.dalravio.solitairecollection.model.Item;

import java.util.Vector;

public class AllSolitaireName {
    private static Vector<Item> allItem = new Vector<>();

    public static Vector<Item> getAllItem() {
        // Clearing first keeps repeated calls from duplicating entries; the order below defines
        // the positions that SliderAdapterExample's click handler switches on.
        allItem.removeAllElements();
        allItem.addElement(new Item(R.mipmap.forty_thieves, "Forty Thieves"));
        allItem.addElement(new Item(R.mipmap.freecell_color, "Freecell (by alt-color)"));
        allItem.addElement(new Item(R.mipmap.freecell_by_suit, "Freecell (by suit: Baker's)"));
        allItem.addElement(new Item(R.mipmap.golf_king, "Golf (no build on king)"));
        allItem.addElement(new Item(R.mipmap.golf_wrap, "Golf (wrap cards)"));
        allItem.addElement(new Item(R.mipmap.klondike1, "Klondike (deal 1)"));
        allItem.addElement(new Item(R.mipmap.klondike3, "Klondike (deal 3)"));
        allItem.addElement(new Item(R.mipmap.spider1, "Spider (1 suit: black widow)"));
        allItem.addElement(new Item(R.mipmap.spider2, "Spider (2 suits: tarantula)"));
        allItem.addElement(new Item(R.mipmap.spider4, "Spider (4 suits)"));
        allItem.addElement(new Item(R.mipmap.tripeaks_king, "TriPeaks (no build on king)"));
        allItem.addElement(new Item(R.mipmap.trpeaks_wrap, "TriPeaks (wrap cards)"));
        allItem.addElement(new Item(R.mipmap.vegas1, "Vegas (deal 1)"));
        allItem.addElement(new Item(R.mipmap.vegas3, "Vegas (deal 3)"));
        return allItem;
    }

    public static void setAllItem(Vector<Item> allItems) {
        allItem = allItems;
    }

    public static Item getItem(int index){
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size
        // minus one.
        return  allItem.elementAt(index);
    }

    public static void setItem(Item item){
        allItem.addElement(item);
    }

}
