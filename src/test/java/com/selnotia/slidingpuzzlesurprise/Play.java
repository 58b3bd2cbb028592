package com.selnotia.slidingpuzzlesurprise;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: mvn -q test -Dtest=Play starts MainActivity and prints the board; with
 * -Dswipes="2 1 RIGHT,1 1 DOWN" it swipes each "row column direction" in turn and prints the board
 * after each; then it saves target/screen.png drawn from the activity's window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridLayout grid = activity.board.getBoard();
		System.out.println(board(grid));
		for (String swipe : System.getProperty("swipes", "").split(",")) {
			if (!swipe.isBlank()) {
				String[] part = swipe.trim().split(" +");
				swipe(grid.getChildAt(Integer.parseInt(part[0]) * MainActivity.SIZE + Integer.parseInt(part[1])), part[2]);
				System.out.println(swipe.trim() + ":\n" + board(grid));
			}
		}

		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A real ACTION_DOWN and ACTION_UP pair, one piece apart in the direction. */
	static void swipe(View view, String direction) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		float dx = direction.equals("RIGHT") ? view.getWidth() : direction.equals("LEFT") ? -view.getWidth() : 0;
		float dy = direction.equals("DOWN") ? view.getHeight() : direction.equals("UP") ? -view.getHeight() : 0;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** 3 lines of 3 cells: each cell its tile's order from the tag, _ for the blank. */
	static String board(GridLayout grid) {
		StringBuilder lines = new StringBuilder();
		for (int x = 0; x < grid.getChildCount(); x++) {
			ImageButton imageButton = (ImageButton) grid.getChildAt(x);
			lines.append(imageButton.getDrawable() == null ? "_" : ((String) imageButton.getTag()).split(" ")[2]);
			lines.append(x % MainActivity.SIZE == MainActivity.SIZE - 1 ? "\n" : " ");
		}
		return lines.toString();
	}
}
