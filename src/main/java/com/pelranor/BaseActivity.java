/*
 * Common base for the app's activities. onCreate registers the activity with APP and creates
 * shared helpers: the DBManager instance, a loading dialog, a Gson and a back-gesture detector.
 * onDestroy unregisters the activity. Every setContentView overload runs xUtils injection after
 * the content is set, so annotated views and click handlers are bound. Touch events pass through
 * the gesture detector only when back gestures are enabled. toFragment switches tabs using
 * mFragments and mTvs, which subclasses must fill first. onResume and onPause forward to JPush.
 */
package com.pelranor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pelranor.Zzzz.Tool.LoadingDialog;
import com.pelranor.listener.BackGestureListener;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.nineoldandroids.animation.ObjectAnimator;

public abstract class BaseActivity extends FragmentActivity {
	protected FragmentActivity mContext;// 上下文
	protected DBManager mDbManager;
	protected LoadingDialog mLoadingDialog;
	protected Gson mGson;
	/** 是否需要返回手势 */
	private boolean mNeedBackGesture = false;
	private GestureDetector mGestureDetector;
	protected TextView[] mTvs;
	protected BaseFragment[] mFragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		APP.addActivity(BaseActivity.this);
		mContext = BaseActivity.this;
		mDbManager = DBManager.getInstance();
		mLoadingDialog = new LoadingDialog(this);
		mGson=new Gson();
		initGestureDetector();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ViewUtils.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ViewUtils.inject(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ViewUtils.inject(this);
	}

	/**
	 * 初始化返回手势变量
	 */
	private void initGestureDetector() {
		// Guard keeps a single detector if this is reached more than once.
		if (mGestureDetector == null) {
			mGestureDetector = new GestureDetector(this.getApplicationContext(),
					new BackGestureListener(this));
		}
	}

	/**
	 * 监听手势事件，实现右滑返回
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mNeedBackGesture) {
			// Short-circuits: when the detector consumes the event, the normal dispatch to child
			// views is skipped.
			return mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * 设置是否需要返回手势
	 */
	public void setNeedBackGesture(boolean mNeedBackGesture) {
		this.mNeedBackGesture = mNeedBackGesture;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared toast before the activity is removed from APP's list.
		ToastUtil.destoryToast();
		APP.delActivity(this);
	}

	/**
	 * Requires mFragments and mTvs to be set and currpos to be a valid index. Nothing happens when
	 * the target fragment is detached.
	 */
	protected void toFragment(int oldpos, int currpos, int contentId, final View view) {
		if (!mFragments[currpos].isDetached()) {
			// Integer division. With a 1080 px screen and 3 fragments, itemWidth is 360, so moving
			// from 0 to 2 slides the indicator from 0 to 720.
			int itemWidth = APP.getInstance().mScreenWidth / mFragments.length;
			ObjectAnimator.ofFloat(view, "translationX", new float[] { itemWidth * oldpos,
					itemWidth * currpos }).setDuration(250).start();
			// 设置字体颜色
			for (int i = 0; i < mTvs.length; i++) {
				if (currpos == i) {
					mTvs[i].setTextColor(Color.parseColor("#e53544"));
				} else {
					mTvs[i].setTextColor(Color.parseColor("#6e6e6e"));
				}
			}
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Moving to a higher index plays the open animations and any other move plays the
			// close ones, so the slide follows the tab direction.
			if (currpos > oldpos) {
				transaction.setCustomAnimations(R.anim.activity_open_enter,
						R.anim.activity_open_exit);
			} else {
				transaction.setCustomAnimations(R.anim.activity_close_enter,
						R.anim.activity_close_exit);
			}
			// Tags each fragment with its class simple name, so two fragments of the same class
			// share a tag.
			transaction.replace(contentId, mFragments[currpos],
					mFragments[currpos].getClass().getSimpleName()).commit();
		}
	}

	// *********************************
	// description : 容错性Toast短时间
	// **********************************/
	protected void showToast(String text) {
		ToastUtil.showToast(mContext, text);
	}

	protected void showToast(int id) {
		ToastUtil.showToast(mContext, this.getResources().getString(id));
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(mContext);
	}

}
