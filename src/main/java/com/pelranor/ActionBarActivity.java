/*
 * Wraps every subclass screen inside one shared layout that holds an ActionBar above a content
 * container. onCreate inflates that layout and looks up the bar and the container through the
 * overridden findViewById, which searches the inflated layout first. This works even before any
 * content view is set. Each setContentView overload places the subclass's view in the container
 * and then installs the whole layout through BaseActivity. Most of the other methods forward to
 * the ActionBar, so mParent must be inflated in onCreate before any lookup or bar call.
 */
package com.pelranor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelranor.riqixuanze.ActionBar;

public abstract class ActionBarActivity extends BaseActivity {

	private View mParent;
	private View mContent;
	
	private LinearLayout mLayoutContent;
	/**默认actionbar*/
	private ActionBar mActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a root, so nothing is attached to the window until a setContentView
		// overload runs.
		mParent = getLayoutInflater().inflate(R.layout.activity_actionbar, null);
		// Found through the overridden findViewById, since the window has no content yet at this
		// point.
		mActionBar = (ActionBar) findViewById(R.id.actionbar);
		mLayoutContent = (LinearLayout) findViewById(R.id.actionbar_content);
		// Makes the bar focusable in touch mode and requests focus for it when the screen is
		// created.
		setActionBarFocusable(true);
		setTitleAlignCenter();
	}

	@Override
	public View findViewById(int id) {
		// Views inside the shared layout win, and a lookup falls back to the window only for ids
		// not found there.
		View view = mParent.findViewById(id);
		if (view == null) {
			view = super.findViewById(id);
		}
		return view;
	}

	@Override
	public void setContentView(int layoutResID) {
		mContent = LayoutInflater.from(this).inflate(layoutResID, null);
		// The -1 values are MATCH_PARENT for width and height, so a layout passed by id fills the
		// container.
		mLayoutContent.addView(mContent, -1, -1);
		// Runs after addView, so BaseActivity's injection step sees the content already inside
		// mParent.
		super.setContentView(mParent);
	}

	@Override
	public void setContentView(View view) {
		mContent = view;
		// Unlike the layout-id overload, no size is forced here and the container's default layout
		// params apply.
		mLayoutContent.addView(mContent);
		super.setContentView(mParent);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		mContent = view;
		mLayoutContent.addView(mContent, params);
		super.setContentView(mParent);
	}

	
	/**
	 * 获取默认ActionBar
	 */
	public ActionBar getDefaultActionBar() {
		return mActionBar;
	}

	/** 得到标题控件 */
	public TextView getTitleView() {
		return mActionBar.getTitleView();
	}

	/** 得到左边控件 */
	public ImageView getLeftView() {
		return mActionBar.getLeftView();
	}

	/** 得到右边控件 */
	public ImageView getRightView() {
		return mActionBar.getRightView();
	}

	/** 设置ActionBar是否可获取焦点 */
	public void setActionBarFocusable(boolean able) {
		mActionBar.setFocusable(able);
		mActionBar.setFocusableInTouchMode(able);
		if (able) {
			mActionBar.requestFocus();
		} else {
			mActionBar.clearFocus();
		}
	}

	/** 设置左边按钮资源 */
	public void setLeftImageResource(int resId) {
		mActionBar.setLeftImageResource(resId);
	}

	/** 设置左边按钮drawable */
	public void setLeftImageDrawable(Drawable drawable) {
		mActionBar.setLeftImageDrawable(drawable);
	}

	/** 设置左边按钮是否可见 */
	public void setLeftVisibility(int visibility) {
		mActionBar.setLeftVisibility(visibility);
	}

	/** 设置标题内容 */
	@Override
	public void setTitle(CharSequence s) {
		// Overrides Activity.setTitle so the text goes to the custom bar instead of the window
		// title.
		mActionBar.setTitle(s);
	}
	
	/**
	 * 设置标题内容是否可点击
	 */
	public void setTitleClickable(boolean clickable){
		mActionBar.setTitleClickable(clickable);
	}
	
	/**标题左对齐*/
	public void setTitleAlignLeft(){
		mActionBar.setTitleLeft();
	}
	
	/**标题居中*/
	public void setTitleAlignCenter(){
		mActionBar.setTitleCenter();
	}

	/** 设置右边按钮资源 */
	public void setRightImageResource(int resId) {
		mActionBar.setRightImageResource(resId);
	}
	
	/** 设置右边按钮bitmap */
	public void setRightImageBitmap(Bitmap bitmap){
		mActionBar.setRightImageBitmap(bitmap);
	}
	

	/** 设置右边按钮drawable */
	public void setRightImageDrawable(Drawable drawable) {
		mActionBar.setRightImageDrawable(drawable);
	}

	/** 设置右边按钮是否可见 */
	public void setRightVisibility(int visibility) {
		mActionBar.setRightVisibility(visibility);
	}

	/** 设置右边文本是否可见 */
	public void setRightTextVisibility(int visibility) {
		mActionBar.setRightTextVisibility(visibility);
	}

	/** 设置右边的文本内容 */
	public void setRightText(String content) {
		// TextUtils.isEmpty treats null and "" alike, so empty text leaves both visibilities
		// unchanged but is still passed to the bar.
		if (!TextUtils.isEmpty(content)) {
			setRightVisibility(View.VISIBLE);
			setRightTextVisibility(View.VISIBLE);
		}
		mActionBar.setRightText(content);
	}

	/** 设置actionbar背景颜色 */
	public void setActionbarBackground(String color) {
		mActionBar.setActionBar(color);
	}
	
	
	/**设置标题颜色*/
	public void setTitleTextColor(int color){
		mActionBar.setTitleTextColor(color);
	}

	/** 设置左边的点击事件 */
	public void setOnLeftClickListener(View.OnClickListener listener) {
		mActionBar.setOnLeftClickListener(listener);
	}

	/** 设置中间标题的点击事件 */
	public void setOnTitleClickListener(View.OnClickListener listener) {
		mActionBar.setOnTitleClickListener(listener);
	}

	/** 设置右边按钮的点击事件 */
	public void setOnRightClickListener(View.OnClickListener listener) {
		mActionBar.setOnRightClickListener(listener);
	}

}
