/*
 * Walks the list screens from a top section down to a content page. A section lists its child
 * sections, each titled with its description after a dash, with no collect button. A child section
 * opens in mode 1 and lists its contents with durations and collect buttons. Tapping a content row
 * hands the content screen the ids of every row, the tapped position and the list. The back button
 * finishes the screen.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavel.book.model.ListShow;

import org.junit.Test;

public class ListActivityTest extends AppTestCase {
	/**
	 * Checks each row's text and whether its image and collect button show.
	 */
	private static void assertRows(Activity list, String[] texts, int[] image, int collect) {
		// The image visibilities are given per row, matched to texts by index, while one collect
		// visibility must hold for every row.
		ListView lvSum = (ListView) list.findViewById(R.id.lvSum);
		// The count is checked first, so an image array shorter than texts fails with an index
		// error rather than a wrong match.
		assertEquals(texts.length, lvSum.getCount());
		for (int i = 0; i < texts.length; i++) {
			View row = lvSum.getAdapter().getView(i, null, lvSum);
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
			assertEquals(image[i], row.findViewById(R.id.llayImage).getVisibility());
			assertEquals(collect, row.findViewById(R.id.ibtnCollect).getVisibility());
		}
	}

	@Test
	public void sectionListsChildrenThenContentsAndOpensContent() throws Exception {
		Activity recipes = openSection(1);
		assertEquals("Recipes", ((TextView) recipes.findViewById(R.id.tvTitle)).getText().toString());
		assertRows(recipes, new String[] { "Breads - baked at home", "Soups - warm bowls" },
				new int[] { View.VISIBLE, View.GONE }, View.GONE);

		// A child section opens in mode 1, unlike the grid's mode 0, and the next screen is
		// started from that same intent.
		clickRow((ListView) recipes.findViewById(R.id.lvSum), 0);
		Intent toBreads = shadowOf(recipes).getNextStartedActivity();
		assertEquals(1, toBreads.getIntExtra("mode", -1));
		Activity breads = AppStart.launch(toBreads);
		assertEquals("Breads", ((TextView) breads.findViewById(R.id.tvTitle)).getText().toString());
		assertRows(breads, new String[] { "Plain loaf (1 hour)", "Flat bread (20 minutes)" },
				new int[] { View.VISIBLE, View.GONE }, View.VISIBLE);

		clickRow((ListView) breads.findViewById(R.id.lvSum), 1);
		Intent toContent = shadowOf(breads).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), toContent.getComponent().getClassName());
		// The content screen gets the ids of all rows in the list, not just the tapped one, plus
		// the tapped index 1 and list id 4.
		assertArrayEquals(new int[] { 3, 4 }, toContent.getIntArrayExtra("lstContent"));
		assertEquals(1, toContent.getIntExtra("pPosition", -1));
		assertEquals(4, ((ListShow) toContent.getSerializableExtra("list")).getId());

		// The back button must finish the activity, not just hide it.
		breads.findViewById(R.id.btnBack).performClick();
		assertTrue(breads.isFinishing());
	}
}
