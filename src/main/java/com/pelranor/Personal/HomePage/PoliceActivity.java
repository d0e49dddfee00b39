/*
 * Emergency report screen. On create it starts a Baidu location client whose address fills the
 * address field, and it fetches the user's current works into a spinner; the form appears only
 * when at least one work exists. Sending posts the selected work's workDsn and a note built from
 * the address and reason to url, and closes the screen on success. The title, url, note key and
 * success text are plain fields, so a subclass can assign its own in its constructor before
 * onCreate runs.
 */
package com.pelranor.Personal.HomePage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelranor.BaiduMap.MyLocationListener;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//一键报警：选择当前工作，填写位置和情况，发送
public class PoliceActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.getLocationInfoListener {
    /**
     * Defaults for the police alarm; InsuranceActivity overwrites all four.
     */
    String title = "一键报警";
    String url = InterfaceConstants.callThePolice;
    String noteKey = "alarmMNote";
    String success = "报警成功";

    View form;
    View empty;
    Spinner workSp;
    EditText addressEt;
    EditText noteEt;
    /**
     * Parallel to workNames: spinner item i names works.get(i), which onClick relies on.
     */
    List<OrderHead> works = new ArrayList<>();
    List<String> workNames = new ArrayList<>();
    ArrayAdapter<String> workAdapter;
    /**
     * Only the date part of a work's order date is shown.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        ((TextView) findViewById(R.id.police_title)).setText(title);
        form = findViewById(R.id.police_form);
        empty = findViewById(R.id.police_empty);
        workSp = (Spinner) findViewById(R.id.police_work);
        addressEt = (EditText) findViewById(R.id.police_address);
        noteEt = (EditText) findViewById(R.id.police_note);
        findViewById(R.id.police_send).setOnClickListener(this);
        workAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, workNames);
        workAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workSp.setAdapter(workAdapter);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        myListener.setGetLocationInfoListener(this);
        LocationClientOption option = new LocationClientOption();
        // Address details are requested because only the address string is used.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // Stopped again in onDestroy.
        mLocationClient.start();
        getWorks();
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public void getLocationInfo(BDLocation location) {
        // Each update that has an address overwrites whatever is in the field.
        if (!TextUtils.isEmpty(location.getAddrStr())) addressEt.setText(location.getAddrStr());
    }

    //当前工作
    private void getWorks() {
        Okhttp.postWithToken(InterfaceConstants.findWorkByUserDsn, null, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                if (response.isFlag()) {
                    works.clear();
                    works.addAll(Jackson.Json2List(response.getInfo(), OrderHead.class));
                    workNames.clear();
                    for (OrderHead work : works) {
                        //同一工作可有多个工作日
                        workNames.add(work.getOrderDt() == null ? work.getTitle() : work.getTitle() + " " + format.format(work.getOrderDt()));
                    }
                    workAdapter.notifyDataSetChanged();
                    // Moves back to the first work after each reload.
                    workSp.setSelection(0);
                    // Exactly one of the form and the empty placeholder is visible.
                    form.setVisibility(works.size() > 0 ? View.VISIBLE : View.GONE);
                    empty.setVisibility(works.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    showShort(response.getInfo());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        String address = addressEt.getText().toString().trim();
        String note = noteEt.getText().toString().trim();
        // Checked in order: no work, then an empty address. The reason may be empty.
        if (works.isEmpty()) {
            showShort("暂无进行中的工作");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showShort("地址不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The spinner position indexes works because workNames was built from works in the same
        // order.
        params.put("workDsn", works.get(workSp.getSelectedItemPosition()).getWorkDsn());
        // Without a reason the note is just the address; otherwise it is the address, the literal
        // "原因：" and the reason, so "X路" and "受伤" give "X路原因：受伤".
        params.put(noteKey, TextUtils.isEmpty(note) ? address : address + "原因：" + note);
        showLoadDialog();
        Okhttp.postSecret(url, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                dismissLoadDialog();
                if (response.isFlag()) {
                    showShort(success);
                    // The screen closes only on success; on failure the input stays so the user
                    // can send again.
                    finish();
                } else {
                    showShort(response.getInfo());
                }
            }
        }, params);
    }
}
