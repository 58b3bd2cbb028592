package com.selnotia.slidingpuzzlesurprise;

import static org.junit.Assert.assertEquals;

import android.widget.GridLayout;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static int order(ImageButton imageButton) {
		return Integer.parseInt(((String) imageButton.getTag()).split(" ")[2]);
	}

	@Test
	public void startShowsScrambledBoardWithOneBlank() {
		GridLayout grid = Robolectric.buildActivity(MainActivity.class).setup().get().board.getBoard();
		assertEquals(9, grid.getChildCount());
		int blanks = 0;
		List<Integer> orders = new ArrayList<>();
		for (int x = 0; x < 9; x++) {
			ImageButton imageButton = (ImageButton) grid.getChildAt(x);
			if (imageButton.getDrawable() == null) {
				blanks++;
			}
			orders.add(order(imageButton));
		}
		assertEquals(1, blanks);
		List<Integer> sorted = new ArrayList<>(orders);
		sorted.sort(null);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), sorted);
	}
}
