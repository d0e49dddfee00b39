/*
 * Lets the user pick a city and hands the choice back to the caller. Cities come from a JSON
 * asset, and five fixed entries with letter "#" are put in front. The whole list is sorted so "#"
 * entries lead and the rest follow by letter. Typing rebuilds a filtered list under its own
 * adapter, the letter bar jumps the list through mIndexer and briefly shows the section in a
 * floating overlay window, and a click returns the chosen CityEntity with result code 1. On both
 * item click and the back key, the overlay is removed before the activity is finished.
 */
package com.pelranor.City;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择城市Activity
 *
 */
public class CityActivity extends BaseActivity implements MyLetterListView.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
    @BindView(R.id.editText)
    EditText serch;
    @BindView(R.id.city_lv_display)
    ListView mLvDisplay;
    @BindView(R.id.city_mllv_letter)
    MyLetterListView mMllvLetter;
    private Handler mHandler = new Handler();
    private OverlayThread mOverlayThread = new OverlayThread();
    /**
     * Full city list; clicks read from it whenever serchList is empty.
     */
    private ArrayList<CityEntity> mCities = new ArrayList<CityEntity>();
    /**
     * Letter-to-position map read by the letter bar; it is cleared and handed to the adapters, and
     * nothing in this class puts entries in it.
     */
    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
    private String[] mSections;
    private TextView mTvOverlay;
    private CityAdapter mAdapter;
    protected WindowManager mWindowManager;
    private GetFocusListener getFocusListener;
    //搜索到的城市
    private List<CityEntity> serchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        // The focus listener is built around the list before initContent attaches it to the list,
        // letter bar and search box, so it must exist first.
        getFocusListener=new GetFocusListener(mLvDisplay);
        initContent();
        initOverlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 初始化
     */
    protected void initContent() {
        mLvDisplay = (ListView) findViewById(R.id.city_lv_display);
        mLvDisplay.setOnTouchListener(getFocusListener);
        mMllvLetter = (MyLetterListView) findViewById(R.id.city_mllv_letter);
        mMllvLetter.setOnTouchListener(getFocusListener);
        mMllvLetter.setOnTouchingLetterChangedListener(this);
        mLvDisplay.setOnItemClickListener(this);
        serch= (EditText) findViewById(R.id.editText);
        serch.setOnTouchListener(getFocusListener);
        serchList=new ArrayList<>();
        serch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                logE(s.toString());
                // Each edit rebuilds the results from scratch. A city matches when its letter
                // equals the text ignoring case, when the cn2pys form of its name, lowercased or
                // as is, contains the text, or when its name contains it. An empty text matches
                // every city, because any string contains the empty string.
                serchList.clear();
                for (int i=0;i<mCities.size();i++){
                    CityEntity c=mCities.get(i);
                    if (c.getLetter().equalsIgnoreCase(s.toString())||PinYin2Abbreviation.cn2pys(c.getName()).toLowerCase().contains(s.toString())||PinYin2Abbreviation.cn2pys(c.getName()).contains(s.toString())||c.getName().contains(s)){
                            serchList.add(c);
                    }
                }
                // A new adapter is set on every edit, so the list shows only the matches; the full
                // adapter is not put back here.
                CityAdapter serchAdapter=new CityAdapter(CityActivity.this,serchList,mIndexer,mSections,false);
                mLvDisplay.setAdapter(serchAdapter);
            }
        });
        // The asset is read first because getCities clears mCities when the JSON has entries; the
        // five fixed cities are added after it so they survive.
        getCities();
        mCities.add(0, new CityEntity("北京", "1","#"));
        mCities.add(1, new CityEntity("上海", "792", "#"));
        mCities.add(2, new CityEntity("深圳", "1971", "#"));
        mCities.add(3, new CityEntity("广州", "1947", "#"));
        mCities.add(4, new CityEntity("青岛", "1369", "#"));




        //排序
        Collections.sort(mCities,comparator);
        // The index map is reset and the sections array is sized to the city count before the
        // adapter receives them.
        mIndexer.clear();
        mSections = new String[mCities.size()];
        mAdapter = new CityAdapter(this, mCities, mIndexer, mSections,false);
        mLvDisplay.setAdapter(mAdapter);
    }

    /**
     * 排序
     */
    Comparator<CityEntity> comparator = new Comparator<CityEntity>() {
        @Override
        public int compare(CityEntity city1, CityEntity city2) {
            // A "#" letter sorts before every other letter, and two "#" entries compare equal.
            // Other letters compare in String order, so "A" precedes "B". Collections.sort is
            // stable, so the fixed cities added at the front stay first and keep their added
            // order.
            int flag = 0;
            if ((city1.getLetter().equals("#") && city2.getLetter().equals("#"))) {
                return 0;
            } else if (city1.getLetter().equals("#") && !city2.getLetter().equals("#")) {
                return -1;
            } else if (!city1.getLetter().equals("#") && city2.getLetter().equals("#")) {
                return 1;
            } else if (!city1.getLetter().equals("#") && !city2.getLetter().equals("#")) {
                flag = city1.getLetter().compareTo(city2.getLetter());
            }
            return flag;
        }
    };
    /**
     * 右侧字母点击
     * @param s
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Letters with no entry in mIndexer are ignored.
        if (mIndexer.containsKey(s)) {
            int position = mIndexer.get(s);
            mLvDisplay.setSelection(position);
            mTvOverlay.setText(mSections[position]);
            mTvOverlay.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting restarts the 500 ms timer, so quick letter
            // changes keep the overlay shown until 500 ms after the last one.
            mHandler.removeCallbacks(mOverlayThread);
            mHandler.postDelayed(mOverlayThread, 500);
        }

    }

    /**
     * 显示内容点击
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityEntity cityEntity;
        // The row id picks the entity: from serchList once a search has filled it, otherwise from
        // mCities. A search with no matches leaves serchList empty, so clicks read from mCities.
        int i=(int)id;
        if (serchList.size()==0) {
            cityEntity= mCities.get(i);
        }else {
            cityEntity=serchList.get(i);
        }
        // Only an entry whose code is "-1" and whose letter is "#" is refused; any other entry is
        // returned.
        if (!cityEntity.getCode().equals("-1") || !cityEntity.getLetter().equals("#")) {
            Intent intent = new Intent();
            intent.putExtra("checked", cityEntity);
            System.out.println(cityEntity);
            setResult(1, intent);
            // The overlay was added to the window manager apart from the activity's own views, so
            // it is removed before finishing.
            removeOverlay();
            APP.finishActivity();
        }
    }

    /**
     * 获取城市信息，从assets下读取一个json文件对其进行解析，最后将其转换成城市实体类
     */
    private void getCities() {
        InputStream is = null;
        try {
            is = getAssets().open("area.txt");
            // available() is taken as the whole asset size and read in a single call. On any
            // failure the stack trace is printed, and mCities keeps whatever was added before the
            // failure.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            JSONArray array = new JSONArray(result);
            // An empty JSON array leaves mCities untouched.
            if (array.length() > 0) {
                mCities.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cityObject = array.getJSONObject(i);
                    String name = cityObject.optString("cityEntity");
                    String code = cityObject.optString("code");
                    String letter = cityObject.optString("letter");
                    CityEntity cityEntity = new CityEntity(name, code, letter);
                    mCities.add(cityEntity);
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

    /**
     * 初始化弹出图标
     */
    private void initOverlay() {
        mTvOverlay = (TextView) getLayoutInflater().inflate(
                R.layout.view_include_overlay, null);
        mTvOverlay.setVisibility(View.INVISIBLE);
        // A 250 by 250 pixel translucent window that takes neither focus nor touches, so input
        // passes to the activity beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(250,
                250, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mTvOverlay, lp);
    }

    /**
     * 销毁弹出图标
     */
    private void removeOverlay() {
        // The guard makes this do nothing if initOverlay has not set up the window.
        if (mWindowManager != null && mTvOverlay != null) {
            mWindowManager.removeView(mTvOverlay);
        }
    }

    /**
     * Posted to mHandler to hide the overlay; it starts no separate thread.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            mTvOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back removes the overlay and finishes through APP; every other key returns false and is
        // not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeOverlay();
            APP.finishActivity();
            handled = true;
        }
        return handled;
    }
}
