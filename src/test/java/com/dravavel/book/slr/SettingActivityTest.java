/*
 * Checks that the settings tab drives other screens. With home launched first, the keep-screen-on
 * row releases and retakes the wake lock as it is toggled. Font size, font colour, background,
 * line spacing and image setting chosen here all show on a content page opened afterwards.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class SettingActivityTest extends AppTestCase {
	@Test
	public void chosenSettingsChangeTheOtherScreens() throws Exception {
		AioBookActivity main = start();
		// Home is launched first from the same main activity, so a wake lock exists for the toggle
		// below to act on.
		AppStart.launchTab(main, "tab_tag_home");
		SettingActivity settings = (SettingActivity) AppStart.launchTab(main, "tab_tag_setting");
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Seven preferences are expected on the screen, and the sixth row is the one clicked
		// below.
		assertEquals(7, screen.getPreferenceCount());

		// Keep screen on is the sixth row: off releases the wake lock at once, on takes it again.
		ListView list = settings.getListView();
		list.performItemClick(null, 5, 5);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// A second click on the same row turns the setting back on.
		list.performItemClick(null, 5, 5);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		((ListPreference) screen.findPreference("content_font_size")).setValue("20");
		((ListPreference) screen.findPreference("content_font_color")).setValue("#1A237E");
		((ListPreference) screen.findPreference("content_back_color")).setValue("#FFF8E1");
		((ListPreference) screen.findPreference("content_line_space")).setValue("8");
		((ListPreference) screen.findPreference("content_image_show")).setValue("0");
		// The page is opened only after all values are set, so it is built with them.
		Activity page = openWelcome();
		TextView tvContent = (TextView) page.findViewById(R.id.tvContent);
		// The font size is in scaled units, so 20 becomes 20 × scaledDensity pixels; at a
		// scaledDensity of 2 that is 40.
		float scaledDensity = page.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(20 * scaledDensity, tvContent.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#1A237E"), tvContent.getCurrentTextColor());
		// Line spacing, by contrast, is applied as 8 raw pixels with no density scaling.
		assertEquals(8f, tvContent.getLineSpacingExtra(), 0.01f);
		assertEquals(Color.parseColor("#FFF8E1"),
				((ColorDrawable) page.findViewById(R.id.layoutDetail).getBackground()).getColor());
		Spanned text = (Spanned) tvContent.getText();
		// Even with the image setting at "0", the text must still carry an image span; indexing
		// [0] fails if there is none.
		ImageSpan image = text.getSpans(0, text.length(), ImageSpan.class)[0];
		// The image is drawn at 200 by 100 pixels from the origin.
		assertEquals(new Rect(0, 0, 200, 100), image.getDrawable().getBounds());
	}
}
