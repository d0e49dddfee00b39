/*
 * Implements the screen where a recruiting organisation edits its profile: logo, name,
 * introduction, address, contact name, phone and email. Values start from the cached user records
 * in APP and change as the editor screens opened from each row return results to onActivityResult.
 * The logo goes through gallery or camera, then a crop step, and is saved as a local JPEG. A
 * location client runs alongside to fill the default address, coordinates and city code. submit
 * checks the fields in a fixed order and posts them, with the logo file if one was picked, to the
 * recruit update endpoint.
 */
package com.pelranor.Enterprise.Info;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelranor.APP;
import com.pelranor.BaiduMap.MyLocationListener;
import com.pelranor.City.CityEntity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.PersonInfo.NameActivity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for its own view clicks (the logo picker dialog) and for location fixes passed on by
 * MyLocationListener.
 */
public class EnterpriseInfoActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.getLocationInfoListener {
    /**
     * Created in onCreate and stopped in onDestroy, so both methods depend on onCreate having run
     * first.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Working copies of the form values; mLatitude and mLongitude are set only by a network
     * location fix, and defaultAddr is used only when mAddress is null.
     */
    String defaultAddr, mEnterprise, mIntro, mAddress, mName, mTel, mEmail, mLatitude, mLongitude,mCityCode;
    /**
     * Local JPEG of the newly cropped logo; it stays null until getImageToView saves one, and
     * submit uploads it only when it is set.
     */
    File mLogo;
    /**
     * Server path of the existing logo; submit accepts it in place of a new file.
     */
    String logoUrl;
    /**
     * Set each time showUpload opens the picker, so onClick can dismiss it after a choice is made.
     */
    AlertDialog dialog;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.enterprise)
    TextView enterprise;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.whole)
    ScrollView whole;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    /**
     * Filled from the area.txt asset by getCities and searched by getLocationInfo to map a city
     * name to its code.
     */
    List<CityEntity>mCities=new ArrayList<>();

    /**
     * The order matters: getCities runs before initLocation starts the client, so mCities is
     * already filled when the first location callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_info_ee);
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        myListener.setGetLocationInfoListener(this);
        getCities();
        initLocation();
        init();
    }

    /**
     * Copies the cached profile into the fields and views. The city is turned into a String by
     * concatenation, so it is never a Java null.
     */
    private void init() {
        UserInfo userInfo = APP.getUserInfo();
        UserInfoRecruit recruit = APP.getUserInfoRecruit();
        mEnterprise =recruit.getName();
        mIntro = recruit.getCompanyProfile();
        mAddress = recruit.getHomeAddress();
        mName =userInfo.getName();
        mTel =userInfo.getTel();
        mEmail = userInfo.getEmail();
        mCityCode = recruit.getCity()+"";
        logoUrl = recruit.getLogo();
        // The stored logo is a relative path, so it is joined to IMGHOST before loading; with no
        // logo the default image in the layout stays.
        if (!TextUtils.isEmpty(recruit.getLogo())) {
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + logoUrl, head);
        }
        // The organisation name row is locked once a name exists. This runs after ButterKnife.bind
        // has set its click handler, so the handler cannot turn clickable back on.
        if(!TextUtils.isEmpty(mEnterprise)){
            lin2.setClickable(false);
        }
        if(!TextUtils.isEmpty(mName)){
            lin5.setClickable(false);
        }
        enterprise.setText(mEnterprise);
        intro.setText(mIntro);
        address.setText(mAddress);
        name.setText(mName);
        tel.setText(mTel);
        email.setText(mEmail);
    }

    /**
     * Each editor screen gets the current value in the "data" extra and uses its own request code,
     * which onActivityResult uses to decide which field to update.
     */
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5,R.id.lin7, R.id.confirm})
    public void Click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.lin1:
                showUpload();
                break;
            case R.id.lin2:
                intent = new Intent(mContext, EnterpriseNameActivity.class);
                intent.putExtra("data", mEnterprise);
                startActivityForResult(intent, 15);
                break;
            case R.id.lin3:
                intent = new Intent(mContext, EnterpriseIntroActivity.class);
                intent.putExtra("data", mIntro);
                startActivityForResult(intent, 16);
                break;
            case R.id.lin4:
                intent = new Intent(mContext, EnterpriseAddressActivity.class);
                // A saved address takes priority; otherwise the location-derived city plus
                // district is offered, and if neither is known the editor opens empty.
                if (mAddress != null) {
                    intent.putExtra("data", mAddress);
                } else if (defaultAddr != null) {
                    intent.putExtra("data", defaultAddr);
                }
                startActivityForResult(intent, 18);
                break;
            case R.id.lin5:
                intent = new Intent(mContext, NameActivity.class);
                intent.putExtra("data", mName);
                startActivityForResult(intent, 11);
                break;
            case R.id.lin7:
                intent=new Intent(mContext, EmailActivity.class);
                intent.putExtra("data",mEmail);
                startActivityForResult(intent,114);
                break;
            case R.id.confirm:
                submit();
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call and attaches this activity as the listener for both
     * options.
     */
    private void showUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
        View v = LayoutInflater.from(mContext).inflate(R.layout.ppw_upload_head, null);
        dialog.setView(v);
        dialog.show();
        TextView takePhoto = (TextView) v.findViewById(R.id.textView274);
        TextView takeAlm = (TextView) v.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }


    /**
     * Either choice starts the matching intent and then closes the dialog that showUpload stored
     * in the dialog field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView274:
                openCarmera();
                dialog.dismiss();
                break;
            case R.id.textView276:
                openAlbums();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Request code 0: onActivityResult passes the returned content Uri straight to the crop step.
     */
    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, 0);
    }


    /**
     * Request code 1: no output Uri is given, so the camera returns only a small bitmap in the
     * "data" extra, which handleCamera reads.
     */
    private void openCarmera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intentFromCapture, 1);
    }

    /**
     * Saves the camera bitmap as a full-quality JPEG named by the current time, then sends that
     * file to the crop step.
     */
    public void handleCamera(Intent data) {
        File f = null;
        // Without mounted external storage nothing is written and no crop starts, so the logo
        // stays as it was.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        FileOutputStream fos = null;
        String appDir = "com.enterprise";
        File imageDir = new File("/sdcard/" + appDir + "/image");
        imageDir.mkdirs();
        String imgdir = "/sdcard/" + appDir + "/image" + "/" + System.currentTimeMillis() + ".jpg";
        try {
            f = new File(imgdir);
            fos = new FileOutputStream(imgdir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
            // Runs in finally, so the crop request is sent whenever storage was mounted, even if
            // writing the file threw.
            f = new File(imgdir);

            startPhotoZoom(Uri.fromFile(f));
        }
    }

    /**
     * Request code 2: the crop activity returns the result as a bitmap in the result intent
     * instead of writing a file, which getImageToView then reads.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        // Because return-data is true, the cropped 80 by 80 bitmap comes back in the "data" extra.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Shows the cropped bitmap at once, then writes it to a time-named JPEG that submit can
     * upload.
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            head.setImageBitmap(photo);
            FileOutputStream fos = null;
            String appDir = "com.pelranor";
            File imageDir = new File("/sdcard/" + appDir + "/image");
            imageDir.mkdirs();
            // The millisecond timestamp gives each crop its own file, so an earlier logo file is
            // not overwritten.
            String imgdir = "/sdcard/" + appDir + "/image" + "/" + System.currentTimeMillis() + ".jpg";
            try {
                fos = new FileOutputStream(imgdir);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (fos != null)//图片没有存下时不上传
                mLogo = new File(imgdir);
        }
    }

    /**
     * A result other than RESULT_OK, such as a cancelled editor, leaves every field and view
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text editors reply with the new value in the "data" extra; request code 13 refreshes the
        // phone field when such a result arrives.
        if (resultCode == RESULT_OK) switch (requestCode) {
            case 15:
                mEnterprise = data.getStringExtra("data");
                enterprise.setText(mEnterprise);
                break;
            case 16:
                mIntro = data.getStringExtra("data");
                intro.setText(mIntro);
                break;
            case 18:
                mAddress = data.getStringExtra("data");
                address.setText(mAddress);
                break;
            case 11:
                mName = data.getStringExtra("data");
                name.setText(mName);
                break;
            case 13:
                mTel = data.getStringExtra("data");
                tel.setText(mTel);
                break;
            case 114:
                mEmail=data.getStringExtra("data");
                email.setText(mEmail);
                break;
        }

        // Image flow: gallery (0) and camera (1) both lead to cropping, and crop (2) ends in
        // getImageToView.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                    break;
                case 1:
                    handleCamera(data);
                    break;
                case 2:
                    getImageToView(data);
                    break;
            }
        }
    }

    /**
     * Stops location updates before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Asks for high-accuracy fixes with address, place description and nearby POI data; the
     * listener only reads city, district and coordinates.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
//可选，设置是否使用gps，默认false
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList()获得
        option.setIgnoreKillProcess(true);
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。

        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);
//可选，默认false，设置是否需要过滤gps仿真结果，默认需要

        mLocationClient.setLocOption(option);

        // From this point fixes reach getLocationInfo through myListener.
        mLocationClient.start();

    }

    /**
     * Only network-based fixes are used; other fix types leave the default address and coordinates
     * as they were.
     */
    @Override
    public void getLocationInfo(BDLocation location) {
        // defaultAddr is the plain concatenation of city and district, for example a city "A市" and
        // district "B区" give "A市B区".
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            defaultAddr = location.getCity() + location.getDistrict();
            mLatitude = location.getLatitude() + "";
            mLongitude = location.getLongitude() + "";
            // Asset city names lack the "市" suffix, so it is appended before comparing; an entity
            // "A" matches a location city "A市". With no match, mCityCode keeps the value from
            // init.
            for(CityEntity c:mCities){
                if((c.getName()+"市").equals(location.getCity())){
                    mCityCode=c.getCode();
                }
            }
        }
    }

    /**
     * Parses area.txt from the assets as a JSON array of objects with cityEntity, code and letter
     * keys into mCities.
     */
    private void getCities(){
        InputStream is = null;
        try {
            is = getAssets().open("area.txt");
            // The whole asset is read in one buffer sized by available() and decoded as UTF-8.
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            JSONArray array = new JSONArray(result);
            // The list is cleared only when the array has entries, so an empty file leaves any
            // cities already loaded.
            if (array.length() > 0) {
                mCities.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cityObject = array.getJSONObject(i);
                    // optString returns an empty string for a missing key, so incomplete entries
                    // are still added.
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
     * Checks the form in order (logo, organisation name, introduction, address, contact name,
     * phone, email) and shows a toast for only the first missing item.
     */
    private void submit() {
        // The address is re-read from the view and trimmed, so an address made only of spaces
        // counts as empty.
        mAddress = address.getText().toString().trim();
        // A saved logo URL is enough; a new upload is needed only when the account has none.
        if (mLogo == null && logoUrl == null) {
            showShort("请上传Logo");
        } else if (TextUtils.isEmpty(mEnterprise)) {
            showShort("请填写机构名称");
        } else if (TextUtils.isEmpty(mIntro)) {
            showShort("请填写机构简介");
        } else if (TextUtils.isEmpty(mAddress)) {
            showShort("请填写详细地址");
        }  else if (TextUtils.isEmpty(mName)) {
            showShort("请填写姓名");
        }else if (TextUtils.isEmpty(mTel)) {
            showShort("请填写联系电话");
        }else if(TextUtils.isEmpty(mEmail)){
            showShort("请填写电子邮箱");
        }else {
            waitDialog.show();
            Map<String, String> m = new HashMap<>();
            m.put("userinfo.email",mEmail);
            m.put("userinfo.userInfoRecruit.name", mEnterprise);
            m.put("userinfo.userInfoRecruit.companyProfile", mIntro);
            m.put("userinfo.userInfoRecruit.homeAddress", mAddress);
            m.put("userinfo.name", mName);
            // City and coordinates are optional; they are left out rather than sent empty, for
            // example when no network fix has arrived yet.
            if(!TextUtils.isEmpty(mCityCode)){
                m.put("userinfo.userInfoRecruit.city",mCityCode);
            }
            if(!TextUtils.isEmpty(mLatitude)){
                m.put("userinfo.userInfoRecruit.mapLatitude", mLatitude);
            }
            if(!TextUtils.isEmpty(mLongitude)){
                m.put("userinfo.userInfoRecruit.mapLongitude", mLongitude);
            }
            List<String> fileKeys = new ArrayList<>();
            List<File> files = new ArrayList<>();
            // The multipart file part is added only for a newly cropped logo; otherwise only the
            // form fields are posted.
            if (mLogo != null) {
                fileKeys.add("file");
                files.add(mLogo);
            }
            // The phone number is checked above but is not part of the posted fields.
            Okhttp.postFile(InterfaceConstants.updateRecruit, fileKeys, files, m, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    // On success the server returns the updated user as JSON in the info field; on
                    // failure info holds the message shown to the user.
                    if (response.isFlag()) {
                        Toa.showShort(mContext, "编辑成功");
                        // Both the user record and its nested recruit record are updated so that
                        // later screens reading APP see the new values, and then the activity is
                        // closed.
                        UserInfo userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                        userInfo.update();
                        UserInfoRecruit recruit = userInfo.getUserInfoRecruit();
                        recruit.update();
                        APP.finishActivity();
                    } else {
                        Toa.showShort(mContext, response.getInfo());
                    }
                }
            });
        }
    }

}
