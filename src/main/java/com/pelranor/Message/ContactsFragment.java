/*
 * Shows the user's contacts as a letter-indexed list with a side letter bar and a floating letter
 * overlay, and opens a chat when a contact is tapped. Each onResume requests the contact list from
 * the server. On success the fragment replaces mContacts, asks for missing profile data to be
 * cached locally, sorts the list, builds an adapter that fills mIndexer and mSections, and
 * recreates the overlay window. mContext comes from onAttach and is needed before onCreateView
 * builds the UserDao.
 */
package com.pelranor.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranor.City.MyLetterListView;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.HuanXin.EaseConstant;
import com.pelranor.HuanXin.domain.EaseUser;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.UserDao;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.MyFileCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsFragment extends Fragment implements MyLetterListView.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
	@BindView(R.id.listView16)
	ListView conrtactsLv;
	@BindView(R.id.view6)
	MyLetterListView letterLv;
	Context mContext;
	UserDao dao;
	private TextView mTvOverlay;
	protected WindowManager mWindowManager;
	private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
	private String[] mSections;
	private Handler mHandler = new Handler();

	/**
	 * A single reused Runnable, so a pending hide can be cancelled before a new one is posted.
	 */
	private OverlayThread mOverlayThread = new OverlayThread();
	private ContactsAdapter contactsAdapter;
	private List<EaseUser> mContacts = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_communication_book,null);
		ButterKnife.bind(this,view);
		dao = new UserDao(mContext);
		return view;
	}

	@OnClick(R.id.group)
	public void group(View view) {
		startActivity(new Intent(mContext,GroupActivity.class));
	}

	protected void initContent() {
		letterLv.setOnTouchingLetterChangedListener(this);
		conrtactsLv.setOnItemClickListener(this);
		// mIndexer is the same map the adapter fills, so it is cleared first. mSections is sized
		// to the list so the adapter can write a letter at any row index.
		mIndexer.clear();
		Collections.sort(mContacts, comparator);
		mSections = new String[mContacts.size()];
		contactsAdapter = new ContactsAdapter(mContext, mContacts, mIndexer, mSections, false);
		conrtactsLv.setAdapter(contactsAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		getContacts();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		removeOverlay();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}


	/**
	 * Puts every # contact before all others and orders the rest by String comparison of the
	 * initial letter, which is case-sensitive. Example: initials B, #, A sort to #, A, B.
	 */
	Comparator<EaseUser> comparator = new Comparator<EaseUser>(){

		public int compare(EaseUser o1, EaseUser o2) {
			int result = 0;
			if (o1.getInitialLetter().equals("#") && o2.getInitialLetter().equals("#")) {
				result = 0;
			} else if (o1.getInitialLetter().equals("#") && !o2.getInitialLetter().equals("#")) {
				result = -1;
			} else if (!o1.getInitialLetter().equals("#") && o2.getInitialLetter().equals("#")) {
				result = 1;
			} else if (!o1.getInitialLetter().equals("#") && !o2.getInitialLetter().equals("#")) {
				result = o1.getInitialLetter().compareTo(o2.getInitialLetter());
			}

			return result;
		}

	};


	@Override
	public void onTouchingLetterChanged(String letter) {
		// Letters with no contacts are ignored. mSections at the looked-up position holds that
		// same letter, because the adapter writes it at the first index of each run. Cancelling
		// and then re-posting the hide keeps the overlay visible until 500 ms after the last
		// letter change.
		if (mIndexer.containsKey(letter)) {
			int position = mIndexer.get(letter);
			conrtactsLv.setSelection(position);
			mTvOverlay.setText(mSections[position]);
			mTvOverlay.setVisibility(View.VISIBLE);
			mHandler.removeCallbacks(mOverlayThread);
			mHandler.postDelayed(mOverlayThread, 500);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mContacts, the list the adapter was built from, and that contact's
		// username is passed as the chat partner id.
		startActivity(new Intent(mContext,ChatActivity.class).putExtra(EaseConstant.EXTRA_USER_ID,mContacts.get(position).getUsername()));
	}

	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			mTvOverlay.setVisibility(View.GONE);
		}

	}

	private void initOverlay() {
		mTvOverlay = (TextView)LayoutInflater.from(mContext).inflate(R.layout.view_include_overlay, null);
		mTvOverlay.setVisibility(View.INVISIBLE);

		// A 250 by 250 pixel translucent window that takes neither focus nor touches, so input
		// still reaches the list beneath it. It stays invisible until a letter is touched.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				250,
				250,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);

		mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(mTvOverlay,lp);
	}

	private void removeOverlay() {
		// mWindowManager is set only by initOverlay, so this does nothing before the first
		// successful contact load.
		if (mWindowManager != null && mTvOverlay != null) {
			mWindowManager.removeViewImmediate(mTvOverlay);
		}
	}

	private void getContacts() {
		Okhttp.postSecret(InterfaceConstants.getUserByuserNameList,new MyCallback() {
			@Override
			public void onSuccessed(BaseEntity response) {
				if (response.isFlag()){
					mContacts.clear();
					mContacts.addAll(Jackson.Json2List(response.getInfo(),EaseUser.class));
					// Each lookup may start its own request. Those replies arrive later and update
					// only the local store, not the entries of this list.
					for (EaseUser easeUser : mContacts) {
						getEaseUserInfo(easeUser.getUsername());
					}
					initContent();
					// The overlay is removed before being added again, so repeated onResume calls
					// do not stack overlay windows.
					removeOverlay();
					initOverlay();
				}else {
					Logger.e(response.getInfo());
					Toa.showShort(mContext,response.getInfo());
				}
			}
		});
	}

	public EaseUser getEaseUserInfo(String username){
		// A stored contact is fetched again only when its avatar is empty or equals the fixed host
		// string. An unknown username gets a new EaseUser that is returned at once and filled in
		// asynchronously.
		EaseUser user = dao.getContactList().get(username);
		EaseUser easeUser = new EaseUser(username);
		if (user!=null){
			if (TextUtils.equals(user.getAvatar(), "http://www.app-host.example")||TextUtils.isEmpty(user.getAvatar())){
				getEaseUser(new EaseUser(username),username);
			}
		}else {
			getEaseUser(easeUser,username);
			user=easeUser;
		}
		return user;
	}

	public void getEaseUser(final EaseUser easeUser, final String username) {
		Map<String,Object> params = new HashMap<>();
		params.put("username",username);
		Okhttp.postSecret(InterfaceConstants.getUserInfoByuserName, new MyCallback() {
			@Override
			public void onSuccessed(BaseEntity response) {
				if (response.isFlag()){
					EaseUser eu = Jackson.Json2Bean(response.getInfo(),EaseUser.class);
					easeUser.setNick(eu.getNick());
					// The avatar is pointed at the local file path before the download finishes.
					// The contact is saved even when no usable avatar came back.
					if (!(TextUtils.equals(eu.getAvatar(), "http://www.app-host.example")||TextUtils.isEmpty(eu.getAvatar()))){
						easeUser.setAvatar("/sdcard/com.pelranor/image/"+username+".jpg");
						download(eu.getAvatar(),username);
					}
					dao.saveContact(easeUser);
				}
			}
		}, params);
	}

	private void download(String url, String username) {
		// Writes to username.jpg in the directory that getEaseUser stores as the avatar path.
		// Progress is only logged.
		Okhttp.getFile(url, new MyFileCallback("/sdcard/com.pelranor/image",username + ".jpg") {
			@Override
			public void inProgress(float progress, long total) {
			}

			@Override
			public void progress(float progress) {
				Log.e("下载进度",""+progress);
			}
		});
	}
}
