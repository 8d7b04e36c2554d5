/*
 * Checks the home tab end to end: a stored background colour reaches the layout, the activity is
 * resumed and holds a wake lock, and the grid shows three top sections with 64-pixel icons. A
 * reused cell must show its new position's icon, and tapping a cell starts the list screen for
 * that section.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravavel.book.model.GridShow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class HomeActivityTest extends AppTestCase {
	/**
	 * Samples pixel (32, 32) of a cell's icon; the cast fails unless the icon is a bitmap, and the
	 * point lies inside the 64-pixel width asserted below.
	 */
	private static int iconColor(View cell) {
		ImageView ivIcon = (ImageView) cell.findViewById(R.id.ivIcon);
		return ((BitmapDrawable) ivIcon.getDrawable()).getBitmap().getPixel(32, 32);
	}

	@Test
	public void gridShowsTopSectionsInOrderAndOpensList() throws Exception {
		// Written before launch so the home screen reads it while it is created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("content_back_color", "#FFEEDD").commit();
		Activity home = AppStart.launchTab(start(), "tab_tag_home");

		assertEquals(Color.parseColor("#FFEEDD"),
				((ColorDrawable) home.findViewById(R.id.layout).getBackground()).getColor());
		assertTrue(resumed.contains(HomeActivity.class));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		GridView gvSum = (GridView) home.findViewById(R.id.gvSum);
		String[] names = { "Getting Started", "Recipes", "Stories" };
		assertEquals(names.length, gvSum.getCount());
		for (int i = 0; i < names.length; i++) {
			// A null view to reuse makes the adapter build each cell afresh.
			View cell = gvSum.getAdapter().getView(i, null, gvSum);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.tvName)).getText().toString());
			assertEquals(64, ((ImageView) cell.findViewById(R.id.ivIcon)).getDrawable().getIntrinsicWidth());
		}

		// Row 0's cell is handed back for reuse at position 1, and it must end up with position
		// 1's icon rather than keep row 0's.
		View recycled = gvSum.getAdapter().getView(1, gvSum.getAdapter().getView(0, null, gvSum), gvSum);
		assertEquals(iconColor(gvSum.getAdapter().getView(1, null, gvSum)), iconColor(recycled));

		// The second cell, Recipes, opens the list in mode 0 with grid id 2, one above its
		// position.
		clickRow(gvSum, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("mode", -1));
		assertEquals(2, ((GridShow) intent.getSerializableExtra("grid")).getId());
	}
}
