/*
 * Shows the top-level types from TypeDao as a grid and opens ListActivity with the tapped GridShow
 * and mode 0. The keep-screen-on setting is applied to the wake lock once per creation, while the
 * background colour is reapplied on every resume so settings changes show when the tab returns.
 */
package com.dravavel.book.slr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.book.adapter.GridAdapter;
import com.dravavel.book.dao.TypeDao;
import com.dravavel.book.model.GridShow;
import com.dravavel.book.model.Type;
import com.dravavel.book.util.Utils;

import java.util.List;

public class HomeActivity extends Activity{
	LinearLayout layout;
	@Override
	protected void onResume() {
		super.onResume();
		layout.setBackgroundColor(Color.parseColor(SettingActivity.getContentBackColor(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_grid);
		//是否开启屏幕常亮
		if(SettingActivity.getAcquireWakeLock(this)){
			Utils.acquireWakeLock(this);
		}else{
			Utils.releaseWakeLock();
		}
		layout = (LinearLayout) findViewById(R.id.layout);
		TextView tvTitle=(TextView)findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.app_name);
		GridView gvSum = (GridView) findViewById(R.id.gvSum);
		// The grid is filled once in onCreate and is not refreshed on resume.
		List<Type> listType = TypeDao.getInstance().selectParentNodes();
		GridAdapter gridViewAdapter = new GridAdapter(this,Utils.type2Grid(listType));
		gvSum.setAdapter(gridViewAdapter);
		gvSum.setOnItemClickListener(new GridView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GridShow gs = (GridShow)parent.getItemAtPosition(position);
				Intent intent = new Intent(HomeActivity.this, ListActivity.class);
				Bundle bundle=new Bundle();   
				bundle.putSerializable("grid",gs); 
				intent.putExtra("mode", 0);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
}
