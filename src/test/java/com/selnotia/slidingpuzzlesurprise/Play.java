package com.selnotia.slidingpuzzlesurprise;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
 * The start: mvn -q test -Dtest=Play starts MainActivity, prints the board and saves
 * target/screen.png drawn from the activity's window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(board(activity.board.getBoard()));

		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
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
