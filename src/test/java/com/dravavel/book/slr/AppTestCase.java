package com.dravavel.book.slr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravavel.book.dao.CollectionDao;
import com.dravavel.book.dao.ContentDao;
import com.dravavel.book.dao.ContentLocationDao;
import com.dravavel.book.dao.TypeDao;
import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts as a new process would: the app keeps its database, DAOs and wake lock in
 * statics, which Robolectric does not reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/**
	 * The activities whose onResume called up to Activity.onResume, which tells the
	 * application's lifecycle callbacks.
	 */
	protected final List<Class<?>> resumed = new ArrayList<Class<?>>();

	@Before
	public void resetStatics() throws Exception {
		// Every class that keeps app state in statics has to be listed here, or its state carries
		// into the next test.
		Class<?>[] holders = { DatabaseFactory.class, CollectionDao.class,
				ContentDao.class, ContentLocationDao.class, TypeDao.class, Utils.class };
		for (Class<?> holder : holders) {
			for (Field field : holder.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// Only non-final object statics are cleared: a final static cannot be set this
				// way, a primitive cannot take null, and loggers are kept so classes can still
				// log.
				if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
						&& !field.getType().isPrimitive()
						&& field.getType() != BaseLogger.class) {
					field.setAccessible(true);
					// Null makes the next getInstance build anew, as a new process would.
					field.set(null, null);
				}
			}
		}
	}

	@Before
	public void recordResumes() {
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
				new Application.ActivityLifecycleCallbacks() {
					public void onActivityResumed(Activity activity) {
						resumed.add(activity.getClass());
					}

					public void onActivityCreated(Activity activity, Bundle state) {}
					public void onActivityStarted(Activity activity) {}
					public void onActivityPaused(Activity activity) {}
					public void onActivityStopped(Activity activity) {}
					public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
					public void onActivityDestroyed(Activity activity) {}
				});
	}

	protected AioBookActivity start() {
		return Robolectric.buildActivity(AioBookActivity.class).setup().get();
	}

	/**
	 * Taps a row of a list or grid as a finger would, through its adapter's own view.
	 */
	protected static void clickRow(AdapterView<?> list, int position) {
		Adapter adapter = list.getAdapter();
		// With no view to recycle, getView builds a new row; the click then reaches the list's
		// OnItemClickListener.
		list.performItemClick(adapter.getView(position, null, list), position,
				adapter.getItemId(position));
	}

	/**
	 * Launches the activity that the given one started last.
	 */
	protected static Activity launchNext(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each call sees the next one
		// started.
		return AppStart.launch(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * Opens the section at this position of the home grid.
	 */
	protected Activity openSection(int position) throws Exception {
		// Starts a new main activity on each call.
		Activity home = AppStart.launchTab(start(), "tab_tag_home");
		clickRow((AdapterView<?>) home.findViewById(R.id.gvSum), position);
		return launchNext(home);
	}

	/**
	 * Opens the first content of the "Getting Started" section, which holds an inline image.
	 */
	protected Activity openWelcome() throws Exception {
		Activity list = openSection(0);
		clickRow((AdapterView<?>) list.findViewById(R.id.lvSum), 0);
		return launchNext(list);
	}

	protected SQLiteDatabase db() {
		return DatabaseFactory.getInstance();
	}
}
