/*
 * Hosts the main screen as a tab host with four tabs (home, collections, help, settings), each
 * running its own activity, and a radio group switches between them. On creation it sets the
 * database schema version from a string resource and opens the shared database before any tab
 * activity starts, because those activities read through the DAOs. Pressing Back twice within two
 * seconds clears the ad manager, finishes the activity and kills the process.
 */
package com.dravavel.book.slr;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.admogo.AdMogoManager;
import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.db.DatabaseHelper;
import com.dravavel.book.util.DensityUtil;
import com.dravavel.book.util.Utils;

public class AioBookActivity extends TabActivity implements
		OnCheckedChangeListener {
	
	private static final String TAB_TAG_HOME = "tab_tag_home";
	private static final String TAB_TAG_COLLECT = "tab_tag_collect";
	private static final String TAB_TAG_HELP = "tab_tag_help";
	private static final String TAB_TAG_SETTING = "tab_tag_setting";
	private TabHost mTabHost;
	private RadioGroup mainTab;
	private Intent mCollectIntent;
	private Intent mHomeIntent;
	private Intent mHelpIntent;
	private Intent mSettingIntent;
	/**
	 * Time of the last Back press that showed the quit hint; starting at 0 means the first press
	 * always shows it.
	 */
	private long exitTime = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.home_tabs);
		// Must run before setContext, because setContext builds the DatabaseHelper, which passes
		// VERSION to SQLiteOpenHelper; a non-numeric resource throws NumberFormatException here.
		DatabaseHelper.VERSION = Integer.parseInt(this.getText(R.string.db_version).toString());
		DatabaseFactory.setContext(this);
		
		DensityUtil.getInstance(this);
		mainTab = (RadioGroup) findViewById(R.id.main_tab);		
		mainTab.setOnCheckedChangeListener(this);
		// prepareIntent must come first, because setupIntent attaches these intents to the tabs
		// and assigns mTabHost, which the lines below use.
		prepareIntent();
		setupIntent();		
		mTabHost.setCurrentTabByTag(TAB_TAG_HOME);	
		mTabHost.requestFocus();
        mTabHost.setFocusableInTouchMode(true);
		
	}
	private void prepareIntent() {
		// 首页
		mHomeIntent = new Intent(this, HomeActivity.class);
		// 收藏
		mCollectIntent = new Intent(this, CollectActivity.class);
		// 帮助
		mHelpIntent = new Intent(this, HelpActivity.class);
		// 设置
		mSettingIntent = new Intent(this, SettingActivity.class);
	}
	

	private void setupIntent() {
		// 实例化TabHost
		mTabHost = this.getTabHost();
		final TabHost localTabHost = this.mTabHost;
		localTabHost.addTab(buildTabSpec(TAB_TAG_HOME, R.string.main_home,
				R.drawable.home_p, mHomeIntent));
		localTabHost.addTab(buildTabSpec(TAB_TAG_COLLECT, R.string.main_collect,
				R.drawable.collect_p, mCollectIntent));
		
		localTabHost.addTab(buildTabSpec(TAB_TAG_HELP, R.string.main_help,
				R.drawable.help_p, mHelpIntent));
		
		localTabHost.addTab(buildTabSpec(TAB_TAG_SETTING, R.string.main_setting,
				R.drawable.setting_p, mSettingIntent));
	}

	private TabSpec buildTabSpec(String tag, int resLabel, int resIcon,
			final Intent content) {
		return mTabHost
				.newTabSpec(tag)
				.setIndicator(getString(resLabel),
						getResources().getDrawable(resIcon)).setContent(content);
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps each radio button id to its tab tag; any other id leaves the current tab unchanged.
		switch (checkedId) {
		case R.id.radio_home:
			mTabHost.setCurrentTabByTag(TAB_TAG_HOME);
			break;
		case R.id.radio_collect:
			mTabHost.setCurrentTabByTag(TAB_TAG_COLLECT);
			break;
		case R.id.radio_help:
			mTabHost.setCurrentTabByTag(TAB_TAG_HELP);
			break;
		case R.id.radio_setting:
			mTabHost.setCurrentTabByTag(TAB_TAG_SETTING);
			break;
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN){
			// Example: the hint is shown at 10000 ms; a press at 11500 is 1500 ms later, not over
			// 2000, so the app exits, while a press at 12500 shows the hint again and restarts the
			// window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Utils.showMsg(this, R.string.press_again_quit);
				exitTime = System.currentTimeMillis();
			} else {
				AdMogoManager.clear();
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return true;
		}

		return super.dispatchKeyEvent(event);  
		
	}
}
