/*
 * Shows the help screen, whose button is labelled with the app name, the version and a suggestion
 * prompt. Tapping the button opens a dialog with a text box. Confirming builds an email with the
 * recipient from a string resource, the typed text as body and a subject of name, version and
 * title, and lets the user pick a mail app from a chooser. The background colour is reapplied on
 * each resume so a change in the settings tab shows when this tab returns.
 */
package com.dravavel.book.slr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class HelpActivity extends Activity {
	LinearLayout layout;

	@Override
	protected void onResume() {
		super.onResume();
		layout.setBackgroundColor(Color.parseColor(SettingActivity.getContentBackColor(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.help);
		layout = (LinearLayout) findViewById(R.id.layout);
		Button sendMsg=(Button)findViewById(R.id.sendMsg);
		StringBuilder sb = new StringBuilder(); 
		sb.append(getText(R.string.app_name).toString());
		sb.append(getText(R.string.app_version).toString());
		sb.append(getText(R.string.suggest)); 
		sendMsg.setText(sb.toString());
		sendMsg.setOnClickListener(new Button.OnClickListener() { 
			public void onClick(View v) {
				contact();
			}
		});
	}

	private void contact(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(HelpActivity.this);   
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
		// This local layout is the dialog's inflated view and hides the field of the same name;
		// the EditText is looked up inside it.
		LinearLayout layout=(LinearLayout)inflater.inflate(R.layout.help_contect_input, null);   
		dialog.setView(layout);   
		StringBuilder sb = new StringBuilder(); 
		sb.append(getText(R.string.app_name).toString());
		sb.append(getText(R.string.app_version).toString());
		sb.append(getText(R.string.suggest_title).toString());
		dialog.setTitle(sb.toString()); 
		// Final so the confirm listener can read the typed text when it is clicked.
		final EditText editTextContact=(EditText)layout.findViewById(R.id.editTextContect);   
		dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {   
				public void onClick(DialogInterface dialog, int whichButton) {   
				Intent mailIntent=new Intent(android.content.Intent.ACTION_SEND); 
				String[] tos={getText(R.string.mail_addr).toString()};
				mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);  
				mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, editTextContact.getText());   
				StringBuilder sb = new StringBuilder(); 
				sb.append(getText(R.string.app_name).toString());
				sb.append(getText(R.string.app_version).toString());
				sb.append(getText(R.string.suggest_title).toString());
				mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sb.toString()); 
				// The message/rfc822 type limits the chooser to apps that handle email.
				mailIntent.setType("message/rfc822"); 
				startActivity(Intent.createChooser(mailIntent,getText(R.string.send)));
			}   
		});   
		dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {   
			public void onClick(DialogInterface dialog, int whichButton) {   
				// Cancel only closes the dialog; nothing is sent.
				dialog.cancel();
			}
		});   
		dialog.show();

	}
}
