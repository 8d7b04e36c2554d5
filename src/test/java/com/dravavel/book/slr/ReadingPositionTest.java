/*
 * Checks that the content page saves and restores its scroll offset only while the save-location
 * setting is on. Each round stores the setting, opens the first story from the Stories section,
 * scrolls, runs the page through pause, stop and destroy, then builds a fresh page from the same
 * intent. The stored offset is read straight from the database. The rounds depend on each other,
 * since the last one relies on the row the middle one wrote.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ReadingPositionTest extends AppTestCase {
	/**
	 * Opens "A long walk", scrolls it to the offset and closes it; gives the offset it reopens at.
	 */
	private int scrollCloseAndReopen(boolean saveLocation, int offset) throws Exception {
		// Stored before the page opens so the page reads the current value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("content_save_location", saveLocation).commit();
		Activity stories = openSection(2);
		clickRow((ListView) stories.findViewById(R.id.lvSum), 0);
		Intent toContent = shadowOf(stories).getNextStartedActivity();

		// setup() takes the new page through create, start and resume, so it has a laid-out scroll
		// view to scroll.
		ActivityController<ContentActivity> page = Robolectric.buildActivity(
				ContentActivity.class, toContent).setup();
		ScrollView svContent = (ScrollView) page.get().findViewById(R.id.svContent);
		// The content must be taller than the viewport plus the offset, or scrollTo would stop
		// short; for 300 the child needs more than viewport height + 300.
		assertTrue(svContent.getChildAt(0).getHeight() > svContent.getHeight() + offset);
		svContent.scrollTo(0, offset);
		// Closing through the full lifecycle is what gives the page its chance to save the offset.
		page.pause().stop().destroy();

		ContentActivity reopened = Robolectric.buildActivity(ContentActivity.class, toContent)
				.setup().get();
		return ((ScrollView) reopened.findViewById(R.id.svContent)).getScrollY();
	}

	private int storedLocation() {
		// Reads the row for content id 6, where the middle round shows this story's offset lands;
		// -1 means no row.
		Cursor cursor = db().rawQuery("select location from content_location where id = 6", null);
		int location = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		return location;
	}

	@Test
	public void positionIsStoredAndRestoredOnlyWithTheSettingOn() throws Exception {
		// Off: the page reopens at the top and nothing is stored. On: 300 is stored and restored.
		// Off again: it reopens at 0 and the stored 300 is neither read nor overwritten.
		assertEquals(0, scrollCloseAndReopen(false, 200));
		assertEquals(-1, storedLocation());

		assertEquals(300, scrollCloseAndReopen(true, 300));
		assertEquals(300, storedLocation());

		assertEquals(0, scrollCloseAndReopen(false, 500));
		assertEquals(300, storedLocation());
	}
}
