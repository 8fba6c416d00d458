/*
 * Holds a fixed pair of drawables given at construction; with no setters, each instance keeps that
 * pair for life.
 */
package tw.com.lanrifen.keyboard.component;

import android.graphics.drawable.Drawable;

/**
 * The background and the icon of one password box; either may be null.
 */
public class ItemDrawable {
	private final Drawable background;
	private final Drawable icon;

	public ItemDrawable(Drawable background, Drawable icon) {
		this.background = background;
		this.icon = icon;
	}

	public Drawable getBackground() {
		return background;
	}

	public Drawable getIcon() {
		return icon;
	}
}
