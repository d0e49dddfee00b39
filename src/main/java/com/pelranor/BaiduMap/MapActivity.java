/*
 * Shows a work location handed over in the intent. Extras "data1" and "data2" hold the latitude
 * and longitude strings, and "data3" holds the address. All three are written into two text views,
 * and no map is drawn.
 */
package com.pelranor.BaiduMap;

import android.os.Bundle;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

//工作地点：data1纬度，data2经度，data3地址（可无）；不画地图
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The extras are read as Serializable and cast to String, so callers must put String
        // values. A missing extra comes back as null and is concatenated as the text "null".
        String latitude = (String) getIntent().getSerializableExtra("data1");
        String longitude = (String) getIntent().getSerializableExtra("data2");
        String address = (String) getIntent().getSerializableExtra("data3");
        ((TextView) findViewById(R.id.map_address)).setText(address);
        ((TextView) findViewById(R.id.map_location)).setText("纬度：" + latitude + "  经度：" + longitude);
    }
}
