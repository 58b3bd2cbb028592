/*
 * Holds one board tile's button, its picture and its grid place.
 */
package com.selnotia.slidingpuzzlesurprise;

import android.graphics.Bitmap;
import android.widget.ImageButton;

class Tile {

	ImageButton imageButton;
	Bitmap imageBitmap;
	Position position;

	public Tile(ImageButton imageButton, Bitmap imageBitmap, Position position) {
		this.imageButton = imageButton;
		this.imageBitmap = imageBitmap;
		this.position = position;
	}

	public ImageButton getImageButton() {
		return imageButton;
	}

	public Position getPosition() {
		return position;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	/**
	 * Draws the bitmap on the button with no background behind it; the imageBitmap field keeps its
	 * value.
	 */
	public void setImageBitmap(Bitmap bitmap) {
		imageButton.setImageBitmap(bitmap);
		imageButton.setBackground(null);
	}

	/**
	 * Makes a new Position, so one fetched earlier keeps the old place.
	 */
	public void setPosition(int row, int column) {
		position = new Position(row, column);
	}
}
