/*
 * Backs a list of ListShow rows, each with an optional image, a title made of the name followed by
 * the comment, and one image button whose job depends on the mode given to the constructor. With
 * mode 1 the button toggles collection: it inserts or deletes the row's id through CollectionDao
 * and flips the item's collect flag between "0" and "1". With any other mode the button deletes
 * the collection row and removes the item from the backing list. Every click ends with
 * notifyDataSetChanged, so getView rebinds from the changed list.
 */
package com.dravavel.book.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.book.dao.CollectionDao;
import com.dravavel.book.log.Logger;
import com.dravavel.book.manager.FileManager;
import com.dravavel.book.model.Collection;
import com.dravavel.book.model.ListShow;
import com.dravavel.book.slr.R;
import com.dravavel.book.util.Utils;

import java.util.List;

public class ListAdapter extends BaseAdapter {

	private static final Logger logger = Logger.getLogger(ListAdapter.class);

	private Context mContext;

	private List<ListShow> listListShow;

	private LayoutInflater layoutInflater;

	/**
	 * 1 selects the toggle behaviour in getView; every other value selects delete-and-remove.
	 */
	private int mode;

	// 构造函数
	public ListAdapter(Context context, List<ListShow> listListShow,
			int mode) {
		mContext = context;
		this.listListShow = listListShow;
		this.mode = mode;
		// 产生指定的XML文件的View
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	// 获取元素数量
	public int getCount() {
		return (listListShow != null && !listListShow.isEmpty()) ? listListShow
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listListShow.get(position);
	}

	@Override
	public long getItemId(int position) {
		return listListShow.get(position).getId();
	}

	/**
	 * Ids in list order, e.g. items with ids 5 and 9 give {5, 9}; unlike getCount, this indexes
	 * the list without a null check.
	 */
	public int[] getListId() {
		int[] lstId = new int[listListShow.size()];
		for (int i = 0; i < listListShow.size(); i++) {
			lstId[i] = listListShow.get(i).getId();
		}
		return lstId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.llayImage = (LinearLayout) convertView
					.findViewById(R.id.llayImage);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.tvTitle);
			viewHolder.ivImage = (ImageView) convertView
					.findViewById(R.id.ivImage);
			viewHolder.ibtnCollect = (ImageButton) convertView
					.findViewById(R.id.ibtnCollect);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ListShow listShow = listListShow.get(position);
		// Flag 0 shows the image area and any other value hides it; both branches set visibility,
		// so a recycled row never keeps the previous row's state.
		if (listShow.getImageShowFlg() == 0) {
			viewHolder.llayImage.setVisibility(View.VISIBLE);
			Bitmap bitMapFromAssets = Utils.sampleDrawBitMapFromAssetsPath(
					mContext,
					FileManager.getListShowPath(mContext,
							listShow));
			viewHolder.ivImage.setImageBitmap(bitMapFromAssets);
		} else {
			viewHolder.llayImage.setVisibility(View.GONE);
		}
		viewHolder.tvTitle.setText(Utils.getString(listShow.getName())
				+ Utils.getString(listShow.getComment()));

		if (mode == 1) {
			// Only rows whose own mode is 1 show the button; a new listener is set on each bind,
			// so a recycled button acts on the position it now shows.
			if (1 == listShow.getMode()) {
				viewHolder.ibtnCollect.setVisibility(View.VISIBLE);//显示
				// Only the exact string "0" counts as not collected; null or any other value shows
				// the collected icon.
				if ("0".equals(listShow.getCollectFlg())) {
					viewHolder.ibtnCollect.setImageResource(R.drawable.add_no2);
				} else {
					viewHolder.ibtnCollect.setImageResource(R.drawable.add_yes);
				}
				// 点击事件,加入或取消收藏
				viewHolder.ibtnCollect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 获取所点击的条目
						ListShow listShow = listListShow.get(position);
						// 加入收藏
						if ("0".equals(listShow.getCollectFlg())) {
							// Only the id is set, matching insertCollection, which writes just the
							// id column.
							Collection collection = new Collection();
							collection.setId(listShow.getId());
							CollectionDao.getInstance().insertCollection(
									collection);
							// 设置为加入收藏
							listShow.setCollectFlg("1");
						} else { // 取消收藏
							Collection collection = new Collection();
							collection.setId(listShow.getId());
							CollectionDao.getInstance().deleteCollection(
									collection);
							// 设置为取消收藏
							listShow.setCollectFlg("0");
						}
						// 提示数据改变,重新加载
						notifyDataSetChanged();
						logger.info("ibtnCollect onClick");
					}
				});
			} else {
				viewHolder.ibtnCollect.setVisibility(View.GONE);//不显示
			}
		} else {
			viewHolder.ibtnCollect.setImageResource(R.drawable.remove_n);
			// 点击事件,取消收藏,并删除
			viewHolder.ibtnCollect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 获取所点击的条目
					ListShow listShow = listListShow.get(position);
					Collection collection = new Collection();
					collection.setId(listShow.getId());
					// The database row is deleted before the item leaves the list; later items
					// then shift down one place, e.g. removing position 1 of three moves the old
					// position 2 to 1, and the notify rebinds listeners with the new positions.
					CollectionDao.getInstance().deleteCollection(collection);
					// 从界面中删除
					listListShow.remove(position);
					// 提示数据改变,重新加载
					notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}

	static class ViewHolder {
		LinearLayout llayImage;
		TextView tvTitle;
		ImageView ivImage;
		ImageButton ibtnCollect;
	}
}
