/*
 * Shows one content item as HTML, styled with the font size, colour, line spacing and background
 * from the settings. Inline images come from Utils.zoomDrawableFromAssetsPath for the path
 * FileManager builds, given the screen width and the image-show setting. The position and id array
 * passed in the intent pick the item to show, while the ListShow extra supplies the title and the
 * key for the saved scroll position. When the save-location setting is on, onCreate restores the
 * position after layout and onDestroy writes it back.
 */
package com.dravavel.book.slr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravavel.book.dao.ContentDao;
import com.dravavel.book.dao.ContentLocationDao;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.manager.FileManager;
import com.dravavel.book.model.Content;
import com.dravavel.book.model.ContentLocation;
import com.dravavel.book.model.ListShow;
import com.dravavel.book.util.Utils;

public class ContentActivity extends Activity {
	private static BaseLogger logger = BaseLogger.getLogger(ContentActivity.class);
	ListShow listShow;
	int parentPosition;
	int[] lstContentId;
	int screenWidth;
	ScrollView svContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.content);
		// Must come before getContent below, whose image getter reads screenWidth while
		// Html.fromHtml runs.
		getScreenWidth();
		Intent intent = this.getIntent(); 
		listShow = (ListShow) intent.getSerializableExtra("list"); 
		// getExtras must be present with pPosition and lstContent, as CollectActivity supplies
		// them.
		parentPosition  = intent.getExtras().getInt("pPosition");
		lstContentId = intent.getExtras().getIntArray("lstContent");
		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				ContentActivity.this.finish();
			}
		});
		RelativeLayout layoutDetail = (RelativeLayout) findViewById(R.id.layoutDetail);
		TextView tvContent = (TextView) findViewById(R.id.tvContent);
		svContent = (ScrollView)findViewById(R.id.svContent);
		svContent.setOnTouchListener(new View.OnTouchListener() {
			// lastY is the scroll offset from the previous poll; touchEventId only tags these
			// messages.
			private int lastY = 0;
			private int touchEventId = -9983761;

			Handler handler = new Handler() {  
				@Override  
				public void handleMessage(Message msg) {  
					super.handleMessage(msg);  

					View scroller = (View) msg.obj;  

					// After a finger lift, polls every 5 ms until two readings match, meaning the
					// fling has stopped. Readings of 120, 180 and 180 reschedule twice and call
					// handleStop on the third.
					if (msg.what == touchEventId) {  
						if (lastY == scroller.getScrollY()) {  
							handleStop(scroller);    
						} else {  
							handler.sendMessageDelayed(handler.obtainMessage(  
									touchEventId, scroller), 5);  
							lastY = scroller.getScrollY();  
						}  
					}  
				}  
			}; 
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {    
					handler.sendMessageDelayed(
								handler.obtainMessage(touchEventId, v), 5);  
						}  
				// Returning false lets the ScrollView still handle the touch and scroll.
				return false;
			}

			private void handleStop(Object view) {
				ScrollView scroller = (ScrollView)view;
				logger.debug("ScrollY="+scroller.getScrollY());
				logger.debug("MaxScrollAmount="+scroller.getMaxScrollAmount());
				logger.debug("MeasuredHeight="+scroller.getMeasuredHeight());
			}
		});
		TextView textView = (TextView) findViewById(R.id.tvTitle);
		textView.setText(listShow.getName());
		Content content = ContentDao.getInstance().selectContentByContentId(lstContentId[parentPosition]);
		StringBuilder sb = new StringBuilder();
		sb.append(content.getContent()); 
		Spanned ds = getContent(sb, content); 
		tvContent.setText(ds);
		tvContent.setTextSize(SettingActivity.getContentFontSize(this));
		tvContent.setTextColor(Color.parseColor(SettingActivity.getContentFontColor(this)));
		tvContent.setLineSpacing(SettingActivity.getContentLineSpace(this), 1.0f);
		layoutDetail.setBackgroundColor(Color.parseColor(SettingActivity.getContentBackColor(this)));
		if(SettingActivity.getContentSaveLocation(this)){
			final ContentLocation cl = ContentLocationDao.getInstance().selectContentLocationByLocationId(listShow.getId());
			if(cl != null){
				// Posted so the scroll runs after layout, once the text has a height to scroll
				// within.
				svContent.post(new Runnable() {   
					public void run() {   
						svContent.scrollTo(0, cl.getLocation());   
					}   
				});   
			}
		}
	}
	
	private Spanned getContent(  
			StringBuilder sb, final Content content) {  
		Html.ImageGetter imgGetter = new Html.ImageGetter() {  
			public Drawable getDrawable(String name) {  
				Drawable drawable = null;  
				// Html.fromHtml calls this for each img tag, passing its src as name; the path is
				// built from the content id and that name.
				String path = FileManager.getContentPath(content.getId(),name);
				int mode = SettingActivity.getContentImageShow(ContentActivity.this);
				drawable = Utils.zoomDrawableFromAssetsPath(ContentActivity.this,path,screenWidth,mode);
				return drawable;
			}  
		};
		return Html.fromHtml(sb.toString(), imgGetter, null);  
	}
	private void getScreenWidth(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}
	/* 当活动即将销毁时调用 */
	@Override
	protected void onDestroy() {
		// Deleting then inserting replaces any earlier position saved under the same ListShow id
		// that onCreate reads back.
		if(SettingActivity.getContentSaveLocation(this)){
			ContentLocation cl = new ContentLocation();
			cl.setId(listShow.getId());
			cl.setLocation(svContent.getScrollY());
			ContentLocationDao.getInstance().deleteContentLocation(cl);
			ContentLocationDao.getInstance().insertContentLocation(cl);
		}
		super.onDestroy();
	}
}
