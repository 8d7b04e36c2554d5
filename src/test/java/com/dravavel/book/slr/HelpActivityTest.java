/*
 * Robolectric test of the help tab's suggestion flow. Its button opens a dialog whose confirm
 * button wraps a mail intent, carrying the typed text, the subject and one recipient, in a
 * chooser. Its cancel button closes the dialog and starts nothing.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HelpActivityTest extends AppTestCase {
	@Test
	public void suggestionDialogSendsMailThroughChooserOrCancels() throws Exception {
		Activity help = AppStart.launchTab(start(), "tab_tag_help");
		assertTrue(resumed.contains(HelpActivity.class));
		Button sendMsg = (Button) help.findViewById(R.id.sendMsg);
		assertEquals("Book Reader V1.0 Suggestions and feedback", sendMsg.getText().toString());

		sendMsg.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.editTextContect)).setText("More books, please");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button clicks post their handling to the main looper, so queued work runs here
		// before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the mail intent as its EXTRA_INTENT, so the mail fields are read
		// from there.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "feedback@example.com" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Book Reader V1.0 Suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More books, please", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		sendMsg.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// getNextStartedActivity already took the chooser above, so null means cancel started
		// nothing new.
		assertEquals(null, shadowOf(help).getNextStartedActivity());
	}
}
