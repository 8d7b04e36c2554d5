/*
 * Supplies GridView cells for a list of GridShow items, each showing the item's name and an image
 * loaded through Utils from the assets path that FileManager builds from the item's id and image
 * name. A new cell is inflated once and keeps its child views in a ViewHolder stored as the view
 * tag, so a recycled cell skips the lookups.
 */
package com.dravavel.book.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravavel.book.manager.FileManager;
import com.dravavel.book.model.GridShow;
import com.dravavel.book.slr.R;
import com.dravavel.book.util.Utils;

import java.util.List;

public class GridAdapter extends BaseAdapter {
	Context mContext;

	/**
	 * May be null: getCount returns 0 for a null or empty list, while getItem, getItemId and
	 * getView index it directly.
	 */
	List<GridShow> listGridShow;

	private LayoutInflater layoutInflater;

	// 构造函数
	public GridAdapter(Context context, List<GridShow> listGridShow) {
		mContext = context;
		this.listGridShow = listGridShow;
		// 产生指定的XML文件的View
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	// 获取GridView的元素数量
	public int getCount() {
		return (listGridShow != null && !listGridShow.isEmpty()) ? listGridShow
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listGridShow.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The model's own id, not the position, is reported as the item id.
		return listGridShow.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		GridShow gridShow = listGridShow.get(position);
		if (convertView == null) {
			// Inflated without a parent, so the layout root's params are not resolved against the
			// grid.
			convertView = layoutInflater.inflate(R.layout.home_grid_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView
					.findViewById(R.id.tvName);
			viewHolder.ivIcon = (ImageView) convertView
					.findViewById(R.id.ivIcon);
			// Storing the holder in the tag lets the else branch recover the same child views when
			// the cell is recycled.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The name and icon are set for both new and recycled cells, so they always match the
		// current position.
		viewHolder.tvName.setText(Utils.getString(gridShow.getName()));
		// 生成圆角图片
		Bitmap bitMapFromAssets = Utils.drawBitMapFromAssetsPath(mContext,
				FileManager.getGridShowPath(gridShow.getId(),
						gridShow.getImageName()));
		// A bitmap is decoded on every bind, for recycled cells as well as new ones.
		viewHolder.ivIcon.setImageBitmap(bitMapFromAssets);
		return convertView;
	}

	static class ViewHolder {
		TextView tvName;

		ImageView ivIcon;
	}
}
