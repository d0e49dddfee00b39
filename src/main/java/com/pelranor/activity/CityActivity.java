/*
 * Shows a city picker. The list is built from a JSON asset plus five fixed entries sorted to the
 * top, a letter strip jumps the list, and a floating overlay briefly shows the chosen section. The
 * overlay is added to the window manager in onResume and removed in onStop, and a delayed runnable
 * hides it 500 ms after the last letter change. Tapping a city returns its name to the caller as
 * the "checked" extra with RESULT_OK.
 */
package com.pelranor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.adapter.CityAdapter;
import com.pelranor.City.CityEntity;
import com.pelranor.City.MyLetterListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CityActivity extends ActionBarActivity implements View.OnClickListener
													,MyLetterListView.OnTouchingLetterChangedListener
													,AdapterView.OnItemClickListener{

	/**遮罩层*/
	protected WindowManager mWindowManager;
	private MyLetterListView mMllvLetter;
	private Handler mHandler = new Handler();	
	private OverlayThread mOverlayThread = new OverlayThread();	
	private TextView mTvOverlay;
    private ListView mLvDisplay;
    /**
     * Section labels indexed by list position; sized to the city count and passed to CityAdapter.
     */
    private String[] mSections;     
    private ArrayList<CityEntity> mCities = new ArrayList<CityEntity>();  
    /**
     * Maps a letter to a list position and is looked up whenever the letter strip changes. It is
     * cleared just before the adapter is created.
     */
    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
    private CityAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		initContent();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initOverlay();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeOverlay();
	}
	
	protected void initContent() {
		setTitle("选 择 城 市");
		mLvDisplay = (ListView) findViewById(R.id.city_lv_display);
		mMllvLetter = (MyLetterListView) findViewById(R.id.city_mllv_letter);
		setOnLeftClickListener(this);
		//设置监听
		mMllvLetter.setOnTouchingLetterChangedListener(this);
        mLvDisplay.setOnItemClickListener(this);
        // getCities fills the list from the asset first, and the five fixed entries are then
        // inserted at positions 0 to 4.
        getCities();
        //添加
        mCities.add(0, new CityEntity("北京", "1111", "#"));
        mCities.add(1, new CityEntity("上海", "1211", "#"));
        mCities.add(2, new CityEntity("深圳", "5508", "#"));
        mCities.add(3, new CityEntity("广州", "5510", "#"));
        mCities.add(4, new CityEntity("青岛", "2012", "#"));
        //按字母排序
        Collections.sort(mCities, comparator);
        mIndexer.clear();
        mSections= new String[mCities.size()];
        mAdapter = new CityAdapter(this, mCities, mIndexer, mSections, false);
        mLvDisplay.setAdapter(mAdapter);
	}
	
	/**得到城市列表*/
    private void getCities() {
        InputStream is = null;
        try {
        	is = getAssets().open("all_city.txt");
            // The whole asset is read in one read sized by available(). The expected shape is
            // {"city":[{"city","code","letter"}]}, and any missing field becomes an empty string
            // through optString.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String result = EncodingUtils.getString(buffer, "utf-8");
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("city");
            // An empty array leaves mCities as it was. Any failure is only printed, leaving just
            // the fixed entries once they are added.
            if (array.length() > 0) {  
            	mCities.clear();
                for (int i = 0; i < array.length(); i++) {
                	JSONObject cityObject = array.getJSONObject(i);
                    String name = cityObject.optString("city");
                    String code = cityObject.optString("code");
                    String letter = cityObject.optString("letter");
                    CityEntity city=new CityEntity(name, code, letter);
                    mCities.add(city);
                }
            }
 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
    }
	
	/**比较器，给城市列表按字母排序*/
	Comparator<CityEntity> comparator=new Comparator<CityEntity>() {
		@Override
		public int compare(CityEntity lhs, CityEntity rhs) {
			// "#" sorts before any letter and two "#" entries compare equal. Otherwise letters use
			// string order, so "B" against "C" gives -1 and "B" comes first.
			int c=0;
			if(lhs.getLetter().equals("#")&&rhs.getLetter().equals("#")){
				c=0;
			}else if(lhs.getLetter().equals("#")&&!rhs.getLetter().equals("#")){
				c=-1;
			}else if(!lhs.getLetter().equals("#")&&rhs.getLetter().equals("#")){
				c=1;
			}else if(!lhs.getLetter().equals("#")&&!rhs.getLetter().equals("#")){
				c=lhs.getLetter().compareTo(rhs.getLetter());
			}
			return c;
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;

		default:
			break;
		}		
	}
	/**监听字母变化*/
	@Override
	public void onTouchingLetterChanged(String s) 
	{
		// Letters with no entry in mIndexer are ignored.
		if (mIndexer.containsKey(s)) 
		{
            int position = mIndexer.get(s);
            mLvDisplay.setSelection(position);
            mTvOverlay.setText(mSections[position]);
            mTvOverlay.setVisibility(View.VISIBLE);
            // Removing the pending callback before posting restarts the 500 ms delay on every
            // letter change, so the overlay hides only after the touch settles.
            mHandler.removeCallbacks(mOverlayThread);
            mHandler.postDelayed(mOverlayThread, 500);
        }		
	}
	
    /**
     * A Runnable posted to mHandler, so it runs on the main thread rather than in a thread of its
     * own.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
        	mTvOverlay.setVisibility(View.GONE);
        }

    }
    /**点击事件*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		// The row id, not the position, is used as the index into mCities.
		CityEntity city= mCities.get((int) id);
		// Entries whose code is "-1" and whose letter is "#" can't be chosen; any other entry
		// closes the screen and returns its name.
		if (!(city.getCode().equals("-1")&&city.getLetter().equals("#"))) {
            Intent intent = new Intent(); 
            intent.putExtra("checked", city.getName());
            setResult(RESULT_OK, intent);
            finish();
        }
	}
	/**初始化浮动窗口*/
	private void initOverlay() 
	{  
        mTvOverlay = (TextView) getLayoutInflater().inflate(R.layout.include_overlay, null);
        mTvOverlay.setVisibility(View.INVISIBLE);
        // A 200x200 window that takes neither touches nor focus, so touches reach the list beneath
        // it, with a translucent pixel format.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                200, 200,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mTvOverlay, lp);
    }
    /**销毁浮动窗口*/
	private void removeOverlay() {
        // This check covers an onStop with no overlay added. Each onResume inflates and adds a new
        // overlay view, and the next onStop removes the current one.
        if (mWindowManager != null&&mTvOverlay!=null) {
            mWindowManager.removeView(mTvOverlay);
        }
    }
	
}
