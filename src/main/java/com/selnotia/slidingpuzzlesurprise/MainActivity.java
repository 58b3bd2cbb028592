/*
 * Cuts one picture into SIZE by SIZE square buttons on a Board, and every button shares one touch
 * listener. onCreate shows every piece except the bottom-right one, then scrambles the board.
 * moveTile applies a swipe through the board and, once the board reports itself solved, fills in
 * the blank.
 */
package com.selnotia.slidingpuzzlesurprise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

public class MainActivity extends Activity {
	static final int SIZE = 3;
	Board board;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalUtil.setContext(this);
		setContentView(R.layout.activity_main);

		board = new Board((GridLayout) findViewById(R.id.boardGridLayout));
		board.setRowCount(SIZE);
		board.setColCount(SIZE);

		MultiTouchListener multiTouchListener = new MultiTouchListener(this);
		// Integer division: a 1000-pixel width gives pieces of 333, so the picture is scaled to
		// 999 by 999 and every crop below falls inside it.
		int pieceSize = LocalUtil.getScreenWidth() / SIZE;
		Bitmap picture = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.picture),
				pieceSize * SIZE, pieceSize * SIZE, true);

		for (int row = 0; row < SIZE; row++) {
			for (int column = 0; column < SIZE; column++) {
				ImageButton imageButton = new ImageButton(this);
				imageButton.setLayoutParams(new ViewGroup.LayoutParams(pieceSize, pieceSize));
				// The tag is "row column order", so row 2, column 1 gives "2 1 7"; the tests read
				// the third field as the tile's order.
				imageButton.setTag(row + " " + column + " " + (row * SIZE + column));
				imageButton.setOnTouchListener(multiTouchListener);
				Bitmap piece = Bitmap.createBitmap(picture, column * pieceSize, row * pieceSize, pieceSize, pieceSize);
				board.addTile(imageButton, piece, new Position(row, column));
			}
		}
		// The last tile, bottom-right, stays blank.
		for (int x = 0; x < SIZE * SIZE - 1; x++) {
			Tile tile = board.getTiles().get(x);
			tile.setImageBitmap(tile.getImageBitmap());
		}
		board.scrambleBoard();
	}

	/**
	 * A swipe: the player may not move the blank itself. Once solved, the last tile shows its own
	 * piece, so the whole picture shows and no further move is possible.
	 */
	public void moveTile(View view, String direction) {
		// Short-circuit: the board is checked for a solution only after a move it accepted.
		if (board.moveTile(view, direction, true) && board.checkIfSolved()) {
			Tile lastTile = board.getTiles().get(SIZE * SIZE - 1);
			lastTile.setImageBitmap(lastTile.getImageBitmap());
		}
	}
}
