/*
 * Robolectric tests of collecting. The collect button in a section's content row toggles a
 * collection table row and its icon. The collect tab lists collected contents oldest first, opens
 * one with the whole list and its index, and removes a row in place. Helpers rebuild a row through
 * the list's adapter and read which drawable resource its button shows.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavel.book.dao.CollectionDao;
import com.dravavel.book.model.Collection;
import com.dravavel.book.util.Utils;

import java.util.Arrays;

import org.junit.Test;

public class CollectTest extends AppTestCase {
	/**
	 * Each call asks the adapter for a fresh view, so the row reflects the data after a click
	 * instead of an earlier view.
	 */
	private static View row(Activity activity, int position) {
		ListView lvSum = (ListView) activity.findViewById(R.id.lvSum);
		return lvSum.getAdapter().getView(position, null, lvSum);
	}

	private static int icon(View row) {
		ImageButton button = (ImageButton) row.findViewById(R.id.ibtnCollect);
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Section 1 of the home grid, then its first row; the checks below show that row's content id
	 * is 3.
	 */
	private Activity openBreads() throws Exception {
		Activity recipes = openSection(1);
		clickRow((ListView) recipes.findViewById(R.id.lvSum), 0);
		return launchNext(recipes);
	}

	/**
	 * Null when no collection row has this id; the stored text is in the form Utils.stringToDate
	 * parses.
	 */
	private String collectionTime(int id) {
		Cursor cursor = db().rawQuery("select time from collection where id = ?",
				new String[] { String.valueOf(id) });
		String time = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return time;
	}

	@Test
	public void collectButtonTogglesTheCollectionRow() throws Exception {
		Activity breads = openBreads();
		assertEquals(R.drawable.add_no2, icon(row(breads, 0)));

		row(breads, 0).findViewById(R.id.ibtnCollect).performClick();
		// A non-null parse proves the row exists and its time is in the timestamp form.
		assertNotNull(Utils.stringToDate(collectionTime(3)));
		assertEquals(R.drawable.add_yes, icon(row(breads, 0)));

		row(breads, 0).findViewById(R.id.ibtnCollect).performClick();
		assertEquals(null, collectionTime(3));
		assertEquals(R.drawable.add_no2, icon(row(breads, 0)));

		row(breads, 0).findViewById(R.id.ibtnCollect).performClick();
		// Reopening the list shows that the third click stored the collection, rather than only
		// changing the icon.
		assertEquals(R.drawable.add_yes, icon(row(openBreads(), 0)));
	}

	@Test
	public void collectTabListsInCollectedOrderOpensAndRemoves() throws Exception {
		AioBookActivity main = start();
		ListView empty = (ListView) AppStart.launchTab(main, "tab_tag_collect").findViewById(R.id.lvSum);
		assertEquals(0, empty.getCount());
		assertTrue(resumed.contains(CollectActivity.class));

		// Inserted newest first, so the listed order can come only from the times: row 0 is
		// content 6, which was collected earlier, and row 1 is content 2.
		Collection later = new Collection();
		later.setId(2);
		later.setTime(Utils.stringToDate("2026-01-02 10:00:00"));
		Collection earlier = new Collection();
		earlier.setId(6);
		earlier.setTime(Utils.stringToDate("2026-01-01 10:00:00"));
		CollectionDao.getInstance().insertCollections(db(), Arrays.asList(later, earlier));
		// Launched again so the list is read after the inserts.
		Activity collect = AppStart.launchTab(main, "tab_tag_collect");
		assertEquals("My Collection", ((TextView) collect.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("A long walk", ((TextView) row(collect, 0).findViewById(R.id.tvTitle)).getText().toString());
		// In the collect tab the row button shows the remove icon, not the add icons of a section
		// list.
		assertEquals(R.drawable.remove_n, icon(row(collect, 1)));

		clickRow((ListView) collect.findViewById(R.id.lvSum), 1);
		Intent toContent = shadowOf(collect).getNextStartedActivity();
		// The page receives every listed id in display order plus the tapped index, so index 1
		// resolves to content 2, whose title it shows.
		assertArrayEquals(new int[] { 6, 2 }, toContent.getIntArrayExtra("lstContent"));
		assertEquals(1, toContent.getIntExtra("pPosition", -1));
		assertEquals("How to read",
				((TextView) AppStart.launch(toContent).findViewById(R.id.tvTitle)).getText().toString());

		// Removing in the collect tab deletes the database row and drops it from the adapter at
		// once, leaving content 2 as item 0.
		row(collect, 0).findViewById(R.id.ibtnCollect).performClick();
		assertEquals(null, collectionTime(6));
		ListView lvSum = (ListView) collect.findViewById(R.id.lvSum);
		assertEquals(1, lvSum.getCount());
		assertEquals(2, lvSum.getAdapter().getItemId(0));
	}
}
