/*
 * Lists the contents the user has collected and opens one in ContentActivity when it is tapped.
 * The list and the background colour are rebuilt in onResume rather than onCreate, so collections
 * changed elsewhere and a new background setting show on return; onCreate runs first and only
 * inflates the layout and sets the title.
 */
package com.dravavel.book.slr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavel.book.adapter.ListAdapter;
import com.dravavel.book.dao.ContentDao;
import com.dravavel.book.model.Content;
import com.dravavel.book.model.ListShow;
import com.dravavel.book.util.Utils;

import java.util.List;

public class CollectActivity extends Activity {
	/**
	 * Set in onCreate and used on every onResume.
	 */
	LinearLayout layout;
	@Override
	protected void onResume() {
		super.onResume();
		layout.setBackgroundColor(Color.parseColor(SettingActivity.getContentBackColor(this)));
		ListView lvSum = (ListView) findViewById(R.id.lvSum);
		List<Content> listContent = ContentDao.getInstance().selectContentsByCollections();
		ListAdapter listAdapter = new ListAdapter(this, Utils.content2List(listContent), 2);
		lvSum.setAdapter(listAdapter);
		lvSum.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ListShow listShow = (ListShow) parent.getItemAtPosition(position);
				Intent intent = new Intent(CollectActivity.this, ContentActivity.class);
				Bundle bundle=new Bundle();   
				bundle.putSerializable("list",listShow); 
				// ContentActivity loads the item as lstContent[pPosition], so the position and the
				// id array must come from the same adapter, as they do here.
				intent.putExtra("mode", 1);
				intent.putExtra("pPosition", position);
				intent.putExtra("lstContent", ((ListAdapter)parent.getAdapter()).getListId());
				intent.putExtras(bundle);  
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.collect_list);
		layout = (LinearLayout) findViewById(R.id.layout);
		TextView tvTitle=(TextView)findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.collect_title);
	}
	
}
