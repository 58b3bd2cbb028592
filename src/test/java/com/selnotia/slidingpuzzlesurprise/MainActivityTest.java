/*
 * Robolectric tests that build the real MainActivity and drive it with Play's helpers. swipe sends
 * a touch-down and touch-up pair, and board prints each child's order with _ for the blank. Most
 * tests start from laidInOrder, which undoes the random scramble so the expected layouts can be
 * written out.
 */
package com.selnotia.slidingpuzzlesurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The activity's buttons laid back as onCreate made them, before the scramble. */
	static Board laidInOrder() {
		// setup() runs onCreate, so this board is already scrambled; the loop rebuilds each tag
		// and image from the tile's position, so position (1, 2) gets order 5.
		Board board = Robolectric.buildActivity(MainActivity.class).setup().get().board;
		for (Tile tile : board.getTiles()) {
			Position position = tile.getPosition();
			tile.getImageButton().setTag(position.row + " " + position.column + " " + (position.row * 3 + position.column));
			tile.setImageBitmap(tile.getImageBitmap());
		}
		// Every tile got its own piece above, so the ninth button is cleared to leave exactly one
		// blank, as at start.
		board.getTiles().get(8).getImageButton().setImageDrawable(null);
		return board;
	}

	@Test
	public void startShowsScrambledBoardWithOneBlank() {
		GridLayout grid = Robolectric.buildActivity(MainActivity.class).setup().get().board.getBoard();
		assertEquals(9, grid.getChildCount());
		int blanks = 0;
		List<Integer> orders = new ArrayList<>();
		for (int x = 0; x < 9; x++) {
			ImageButton imageButton = (ImageButton) grid.getChildAt(x);
			blanks += imageButton.getDrawable() == null ? 1 : 0;
			orders.add(Integer.parseInt(((String) imageButton.getTag()).split(" ")[2]));
		}
		assertEquals(1, blanks);
		// Sorting and then comparing to 0 through 8 proves the scramble kept each order exactly
		// once, with none lost or duplicated.
		orders.sort(null);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), orders);
	}

	@Test
	public void scrambleMovesOnlyTheBlank() {
		for (int x = 0; x < 3; x++) { // the blank reaches the top-left corner in nearly every scramble
			// Each moveTile call the scramble makes passes through this override, which fails
			// unless the moved view shows no image, that is, unless it is the blank.
			new Board(laidInOrder().getBoard()) {
				@Override
				public boolean moveTile(View view, String direction, boolean scramble) {
					assertNull(((ImageButton) view).getDrawable());
					return super.moveTile(view, direction, scramble);
				}
			}.scrambleBoard();
		}
	}

	@Test
	public void moveFollowsTheBoardsRowsAndColumns() {
		// Two rows of three with no activity, so the move must follow the board's own row and
		// column counts.
		Board board = new Board(new GridLayout(RuntimeEnvironment.getApplication()));
		board.setRowCount(2);
		board.setColCount(3);
		for (int x = 0; x < 6; x++) {
			ImageButton imageButton = new ImageButton(RuntimeEnvironment.getApplication());
			imageButton.setTag(x / 3 + " " + x % 3 + " " + x);
			// Child 5, at row 1, column 2, is the blank, so child 4 moving RIGHT lands on it.
			imageButton.setImageDrawable(x < 5 ? new ColorDrawable() : null);
			board.addTile(imageButton, null, new Position(x / 3, x % 3));
		}
		assertTrue(board.moveTile(board.getBoard().getChildAt(4), "RIGHT", true));
		assertNull(((ImageButton) board.getBoard().getChildAt(4)).getDrawable());
	}

	@Test
	public void swipeMovesATileIntoTheBlankOnly() {
		GridLayout grid = laidInOrder().getBoard();
		Play.swipe(grid.getChildAt(8), "UP"); // the blank itself
		Play.swipe(grid.getChildAt(0), "RIGHT"); // towards a tile that is not blank
		assertEquals("0 1 2\n3 4 5\n6 7 _\n", Play.board(grid));

		Drawable piece = ((ImageButton) grid.getChildAt(5)).getDrawable();
		Play.swipe(grid.getChildAt(5), "DOWN");
		assertEquals("0 1 2\n3 4 _\n6 7 5\n", Play.board(grid));
		// The same Drawable object moves into the blank's cell.
		assertSame(piece, ((ImageButton) grid.getChildAt(8)).getDrawable());

		Play.swipe(grid.getChildAt(8), "TAP"); // no distance
		Play.swipe(grid.getChildAt(6), "LEFT"); // off the grid's edge, not onto the blank at index 5
		assertEquals("0 1 2\n3 4 _\n6 7 5\n", Play.board(grid));

		Play.swipe(grid.getChildAt(4), "RIGHT");
		assertEquals("0 1 2\n3 _ 4\n6 7 5\n", Play.board(grid));
	}

	@Test
	public void solvingShowsTheWholePicture() {
		Board board = laidInOrder();
		GridLayout grid = board.getBoard();
		// Moving the blank left gives 6 _ 7 in the last row; swiping 6 right then shifts the blank
		// to the left corner.
		assertTrue(board.moveTile(grid.getChildAt(8), "LEFT", false)); // the blank, as the scramble moves it
		Play.swipe(grid.getChildAt(6), "RIGHT"); // leaves the board unsolved
		assertEquals("0 1 2\n3 4 5\n_ 6 7\n", Play.board(grid));

		Play.swipe(grid.getChildAt(7), "LEFT");
		// The last row becomes 6 7 _, the solved order, so the bottom-right cell then shows the
		// last tile's own bitmap, as checked below.
		Play.swipe(grid.getChildAt(8), "LEFT");
		assertEquals("0 1 2\n3 4 5\n6 7 8\n", Play.board(grid));
		Tile lastTile = board.getTiles().get(8);
		assertSame(lastTile.getImageBitmap(), ((BitmapDrawable) lastTile.getImageButton().getDrawable()).getBitmap());
	}
}
