/*
 * Robolectric test of the content page opened from the first row of the first section. It checks
 * the title, an HTML body with one inline image scaled to the screen width, and the default text
 * size, color, line spacing and white background. It also checks that the back button finishes the
 * page.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.junit.Test;

public class ContentActivityTest extends AppTestCase {
	@Test
	public void pageShowsHtmlWithImageInSettingsDefaults() throws Exception {
		Activity page = openWelcome();

		assertEquals("Welcome", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
		TextView tvContent = (TextView) page.findViewById(R.id.tvContent);
		Spanned text = (Spanned) tvContent.getText();
		assertTrue(text.toString().contains("This sample book shows how the reader works."));
		ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, images.length);
		// cover.png is 200 x 100; image mode 1 scales it to the screen width.
		int screenWidth = page.getResources().getDisplayMetrics().widthPixels;
		// Traced through Utils.zoomDrawableFromAssetsPath, the height is 100 * screenWidth / 200,
		// which equals screenWidth / 2; for example, 480 wide gives 240.
		assertEquals(new Rect(0, 0, screenWidth, screenWidth / 2), images[0].getDrawable().getBounds());
		float scaledDensity = page.getResources().getDisplayMetrics().scaledDensity;
		// The size 16 is in sp, so the expected pixels scale by scaledDensity; the 0.01 delta
		// absorbs float rounding.
		assertEquals(16 * scaledDensity, tvContent.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#515051"), tvContent.getCurrentTextColor());
		assertEquals(4f, tvContent.getLineSpacingExtra(), 0.01f);
		assertEquals(Color.WHITE,
				((ColorDrawable) page.findViewById(R.id.layoutDetail).getBackground()).getColor());

		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
	}
}
