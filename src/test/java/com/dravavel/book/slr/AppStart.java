package com.dravavel.book.slr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceScreen;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.dravavel.book.model.GridShow;
import com.dravavel.book.model.ListShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: creates AioBookActivity as Android does, then
 * launches each tab's own Intent, which Robolectric's TabHost does not do, and prints what each
 * tab shows. Run it as README says; it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	static final String[] TAB_TAGS = { "tab_tag_home", "tab_tag_collect",
			"tab_tag_help", "tab_tag_setting" };

	/**
	 * Launches the activity of the tab with this tag from the Intent the TabHost holds for it.
	 */
	static Activity launchTab(AioBookActivity main, String tag) throws Exception {
		TabHost tabHost = main.getTabHost();
		// The spec's content Intent names the tab's activity.
		return launch(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent());
	}

	/**
	 * Creates, starts and resumes the activity that an Intent names, as Android would.
	 */
	static Activity launch(Intent intent) throws Exception {
		// Loaded by class name, so the Intent must name an explicit component; an implicit one has
		// no component and getComponent() returns null.
		Class<? extends Activity> activityClass = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible in that order.
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		// setup() builds the tabs, but each tab's activity is launched separately below.
		AioBookActivity main = Robolectric.buildActivity(AioBookActivity.class).setup().get();
		System.out.println(main.getString(R.string.app_name));
		RadioGroup mainTab = (RadioGroup) main.findViewById(R.id.main_tab);
		// Every child of main_tab is read as a RadioButton.
		for (int i = 0; i < mainTab.getChildCount(); i++) {
			System.out.println("Tab: " + ((RadioButton) mainTab.getChildAt(i)).getText());
		}
		// Each launchTab creates a new activity, so it shows the database as it is at that moment.
		GridView gvSum = (GridView) launchTab(main, "tab_tag_home").findViewById(R.id.gvSum);
		for (int i = 0; i < gvSum.getCount(); i++) {
			System.out.println("Home: " + ((GridShow) gvSum.getItemAtPosition(i)).getName());
		}
		ListView lvSum = (ListView) launchTab(main, "tab_tag_collect").findViewById(R.id.lvSum);
		System.out.println("Collect: " + lvSum.getCount() + " collected");
		for (int i = 0; i < lvSum.getCount(); i++) {
			System.out.println("Collect: " + ((ListShow) lvSum.getItemAtPosition(i)).getName());
		}
		Button sendMsg = (Button) launchTab(main, "tab_tag_help").findViewById(R.id.sendMsg);
		System.out.println("Help: " + sendMsg.getText());
		// The setting tab's activity is a SettingActivity, so its preference screen can be listed.
		PreferenceScreen screen = ((SettingActivity) launchTab(main, "tab_tag_setting"))
				.getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			System.out.println("Setting: " + screen.getPreference(i).getTitle());
		}
	}
}
