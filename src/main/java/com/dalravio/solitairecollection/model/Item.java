/*
 * Holds a slide's drawable resource id and title, both fixed at construction and never checked.
 */
package com.dalravio.solitairecollection.model;

/**
 * One slide: its picture resource and its title.
 */
public class Item {
    private int image;
    private String title;

    public Item(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
