/*
 * Shows one level of a book's hierarchy as a list. The launching intent names a node, as a
 * GridShow under "grid" (mode 0) or a ListShow under "list" (mode 1). onCreate fills the ListView
 * with that node's child types, or with its contents if it has no children. Tapping a row goes one
 * level deeper or opens ContentActivity.
 */
package com.dravavel.book.slr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavel.book.adapter.ListAdapter;
import com.dravavel.book.dao.ContentDao;
import com.dravavel.book.dao.TypeDao;
import com.dravavel.book.log.Logger;
import com.dravavel.book.model.Content;
import com.dravavel.book.model.GridShow;
import com.dravavel.book.model.ListShow;
import com.dravavel.book.model.Type;
import com.dravavel.book.util.Utils;

import java.util.List;

public class ListActivity extends Activity {

	private final static Logger logger = Logger.getLogger(ListActivity.class);
	
	/**
	 * Set in onCreate, which the lifecycle runs before onResume, so onResume can use it without a
	 * null check.
	 */
	LinearLayout layout;

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume so that a color changed in SettingActivity shows on return;
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		layout.setBackgroundColor(Color.parseColor(SettingActivity
				.getContentBackColor(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_list);

		layout = (LinearLayout) this.findViewById(R.id.layout);

		Button btnBack = (Button) this.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListActivity.this.finish();
			}
		});
		ListView lvSum = (ListView) this.findViewById(R.id.lvSum);
		Intent intent = getIntent();
		// A missing extra defaults to 0, the grid path; any other value than 0 or 1 leaves the
		// title unset and the list without an adapter.
		int mode = intent.getIntExtra("mode", 0);
		TextView textView = (TextView) this.findViewById(R.id.tvTitle);

		long startTime = System.currentTimeMillis();

		if (mode == 0) {
			GridShow gridShow = (GridShow) intent.getSerializableExtra("grid");
			textView.setText(gridShow.getName());

			// A node with child types lists only those types; only a childless node lists its
			// Content rows, so one list never mixes both kinds.
			if (TypeDao.getInstance().checkExistChildrenByTypeId(
					gridShow.getId())) {

				List<Type> listType = TypeDao.getInstance()
						.selectChildrenNodesByTypeId(gridShow.getId());
				ListAdapter listAdapter = new ListAdapter(this,
						Utils.type2List(listType), 1);
				lvSum.setAdapter(listAdapter);

			} else {
				List<Content> listContent = ContentDao.getInstance()
						.selectContentsByTypeId(gridShow.getId());
				ListAdapter listAdapter = new ListAdapter(this,
						Utils.content2List(listContent), 1);
				lvSum.setAdapter(listAdapter);
			}

		} else if (mode == 1) {
			ListShow listShow = (ListShow) intent.getSerializableExtra("list");
			textView.setText(listShow.getName());

			// A ListShow of mode 1 is only logged, so the list gets no adapter.
			if (listShow.getMode() == 0) {
				if (TypeDao.getInstance().checkExistChildrenByTypeId(
						listShow.getId())) {

					List<Type> listType = TypeDao.getInstance()
							.selectChildrenNodesByTypeId(listShow.getId());
					ListAdapter listAdapter = new ListAdapter(this,
							Utils.type2List(listType), 1);
					lvSum.setAdapter(listAdapter);

				} else {
					List<Content> listContent = ContentDao.getInstance()
							.selectContentsByTypeId(listShow.getId());
					ListAdapter listAdapter = new ListAdapter(this,
							Utils.content2List(listContent), 1);
					lvSum.setAdapter(listAdapter);
				}

			} else if (listShow.getMode() == 1) {
				logger.error("listShow.getMode() == Constants.MODE_CONTENT");
			}
		}

		lvSum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast requires every item the ListAdapter returns to be a ListShow.
				ListShow listShow = (ListShow) parent
						.getItemAtPosition(position);
				// Mode 0 reopens this activity with mode 1 and the tapped row; any other mode
				// passes ContentActivity the row's position and the adapter's id list, giving it
				// the sibling list and the tapped index.
				if (listShow.getMode() == 0) {

					Intent intent = new Intent(ListActivity.this,
							ListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("list", listShow);
					intent.putExtra("mode", 1);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {

					Intent intent = new Intent(ListActivity.this,
							ContentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("list", listShow);
					intent.putExtra("mode", 1);
					intent.putExtra("pPosition", position);
					intent.putExtra("lstContent",((ListAdapter) parent.getAdapter()).getListId());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		long endTime = System.currentTimeMillis();
		// Milliseconds spent building the list, e.g. start 1000 and end 1045 log consumption=45.
		logger.info("consumption=" + (endTime - startTime));
	}
}
