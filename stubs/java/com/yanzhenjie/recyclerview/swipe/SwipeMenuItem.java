/*
 * Stand-in for yanzhenjie SwipeRecyclerView (not served by a registry): one swipe menu button,
 * built by chained setters.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Holds only the text, colours, text size, type and dimensions of a button; the library's menu
 * item also carries an image and a weight, which this stub lacks.
 */
public class SwipeMenuItem {
    private final Context context;
    private int type;
    private int backgroundColor;
    private String text;
    private int textColor;
    private int textSize = 14;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SwipeMenuItem setText(int resId) {
        return setText(context.getString(resId));
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setTextSize(int sp) {
        this.textSize = sp;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
