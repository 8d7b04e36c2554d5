/*
 * Robolectric tests of the main tabbed activity. Starting it leaves the bundled database at
 * version 1 with three top-level types, shows the home tab first, and gives a radio group whose
 * buttons each switch to one tab. A second Back press within two seconds finishes the activity and
 * kills the process.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class AioBookActivityTest extends AppTestCase {
	@Test
	public void startCopiesDatabaseAndEachRadioSelectsItsTab() {
		AioBookActivity main = start();

		assertTrue(main.getDatabasePath("book.db").exists());
		// start() runs after AppTestCase has cleared the app's statics, so this database is the
		// one the activity's own start opened.
		assertEquals(1, db().getVersion());
		Cursor cursor = db().rawQuery("select count(*) from type where parent_id is null", null);
		cursor.moveToFirst();
		assertEquals(3, cursor.getInt(0));
		cursor.close();

		TabHost tabHost = main.getTabHost();
		assertEquals("tab_tag_home", tabHost.getCurrentTabTag());
		RadioGroup mainTab = (RadioGroup) main.findViewById(R.id.main_tab);
		// Home comes last, so the loop moves away from the starting tab and then back to it, which
		// proves a switch even for home.
		int[] radios = { R.id.radio_collect, R.id.radio_help, R.id.radio_setting, R.id.radio_home };
		String[] tags = { "tab_tag_collect", "tab_tag_help", "tab_tag_setting", "tab_tag_home" };
		for (int i = 0; i < radios.length; i++) {
			assertNotNull(shadowOf(tabHost).getSpecByTag(tags[i]));
			mainTab.check(radios[i]);
			assertEquals(tags[i], tabHost.getCurrentTabTag());
		}
	}

	@Test
	public void secondBackWithinTwoSecondsQuits() throws InterruptedException {
		AioBookActivity main = start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		main.dispatchKeyEvent(back);
		assertEquals("Press Back again to quit", ShadowToast.getTextOfLatestToast());
		// The app reads the wall clock, so a press more than 2 seconds later needs real time.
		Thread.sleep(2100);
		// More than two seconds after the first press, this one counts only as a new first press,
		// so the activity stays open.
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());

		// Sent right away, this press falls within two seconds of the one before, so it quits and
		// kills the process.
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
