/*
 * Lets a person edit their resume profile: init copies the current user and resume values from APP
 * into the m-prefixed fields and the bound views. Each row opens an editor with
 * startActivityForResult, and onActivityResult routes the returned extras back by request code. A
 * new avatar is taken with the camera or picked from the gallery, cropped, then written to a JPEG
 * file held in headicon. submit checks the required fields and posts them with that file as a
 * multipart form. A location client started in onCreate supplies a fallback address and a city
 * code matched against a list parsed from an asset.
 */
package com.pelranor.Personal.PersonInfo;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.pelranor.Enterprise.Info.EmailActivity;
import com.pelranor.Enterprise.Info.EnterpriseAddressActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.InterfaceConstants;
import com.pelranor.Personal.Journey.Journey1Activity;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.Toa;
import com.orhanobut.logger.Logger;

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
 * Acts as the click listener for views inside its own dialogs and as the location callback target,
 * so both dialog taps and location fixes land in this one instance.
 */
public class EditResumeActivity extends BaseActivity implements View.OnClickListener,MyLocationListener.getLocationInfoListener{
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.tel)
    TextView email;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.experience)
    TextView experience;
    @BindView(R.id.intention)
    TextView intention;
    @BindView(R.id.address)
    TextView address;

    /**
     * Avatar source dialog; onClick dismisses it after a choice, so it must have been shown by
     * showUpload first.
     */
    AlertDialog dialog;
    WindowManager.LayoutParams params;

    /**
     * Sex picker dialog, recreated on each showSex call and dismissed by onClick.
     */
    AlertDialog sexDialog;
    /**
     * Relative avatar path from the server; IMGHOST is prefixed when loading it, and submit
     * accepts it in place of a new upload.
     */
    String headIconUrl;
    /**
     * Job, city and salary intentions, taken from the resume and replaced by the extras the
     * intention editor returns under request code 17.
     */
    String jobInten, cityInten, priceInten;
    String mName;
    /**
     * Sex code sent to the server: "0" shows as female, any other value as male.
     */
    String mSex = "1";
    String mSchool;
    String mEmail;
    String mIntro;
    String mExperience;
    String mAddress;
    String mIntention;
    /**
     * Cities parsed from the asset list; getLocationInfo scans it to set mCityCode.
     */
    List<CityEntity> mCities = new ArrayList<>();
    /**
     * City code sent on submit, first from the stored resume, later overwritten by a matching
     * located city.
     */
    String mCityCode;

    public LocationClient mLocationClient = null;

    public MyLocationListener myListener = new MyLocationListener();
    /**
     * City plus district from a network location fix, offered to the address editor only when
     * mAddress is empty.
     */
    String defaultAddr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_resume);
        // Binding must come before init, because attaching the click handlers marks the rows
        // clickable and would undo the setClickable(false) calls made in init.
        ButterKnife.bind(this);
        // The client is created and given the listener before initLocation starts it, so no fix is
        // delivered before this activity is registered to receive it.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        myListener.setGetLocationInfoListener(this);
        initLocation();
        init();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down, so no callback reaches a
        // destroyed screen.
        mLocationClient.stop();
        super.onDestroy();
    }

    private void init() {
        // Cities are loaded before the client can report a fix, so the city match in
        // getLocationInfo has a list to scan.
        getCities();
        UserInfo userInfo = APP.getUserInfo();
        UserInfoPersonal resume = APP.getUserInfoPersonal();
        headIconUrl = userInfo.getHeadPic();
        if (!TextUtils.isEmpty(headIconUrl))
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + headIconUrl, head);
        mName = userInfo.getName();

        // When the user's auth status is 2 the sex row stops responding to taps.
        if (userInfo.getAuthStatus() == 2) lin3.setClickable(false);
        // A null sex from the server falls back to "1", shown as male.
        if (userInfo.getSex() != null) mSex = "" + userInfo.getSex();
        else mSex = "1";
        // A name already on file cannot be edited from this screen.
        if (!TextUtils.isEmpty(mName))
            lin2.setClickable(false);

        mAddress = resume.getHomeAddress();
        mSchool = resume.getUniversity();
        mEmail = userInfo.getEmail();
        mIntro = resume.getPersonalProfile();
        mExperience = resume.getWorkingExperience();
        mIntention = resume.getJobIntention();
        mCityCode = "" + resume.getCity();

        name.setText(mName);
        // Maps the code to a label, e.g. "0" gives 女 and "1" or "2" give 男.
        sex.setText(mSex.equals("0") ? "女" : "男");
        school.setText(mSchool);
        email.setText(mEmail);
        intro.setText(mIntro);
        experience.setText(mExperience);
        address.setText(mAddress);
        jobInten = resume.getJobIntention();
        cityInten = resume.getCityIntention();
        priceInten = resume.getPriceIntention();
        // The label shown comes from getJobIn while only jobInten is tested, so the row stays
        // blank when no job intention is stored.
        if (jobInten!=null)
        intention.setText(resume.getJobIn());

    }

    /**
     * Request codes used here are 11 name, 12 school, 114 email, 14 intro, 15 experience, 17
     * intentions and 18 address; 0, 1 and 2 are kept for gallery, camera and crop.
     */
    @OnClick({R.id.lin1, R.id.lin3, R.id.lin2, R.id.lin4, R.id.lin5, R.id.lin6, R.id.lin7, R.id.lin9, R.id.button11,R.id.lin10})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.lin1:// 头像
                showUpload();
                break;
            case R.id.lin2:// 姓名
                Intent intentName = new Intent(mContext, NameActivity.class);
                intentName.putExtra("data", mName);
                startActivityForResult(intentName, 11);
                break;
            case R.id.lin3:
                showSex();
                break;
            case R.id.lin4:
                Intent intentSchool = new Intent(mContext, SchoolActivity.class);
                intentSchool.putExtra("data", mSchool);
                startActivityForResult(intentSchool, 12);
                break;
            case R.id.lin5:
                Intent intentEmail = new Intent(mContext, EmailActivity.class);
                intentEmail.putExtra("data", mEmail);
                startActivityForResult(intentEmail, 114);
                break;
            case R.id.lin6:
                Intent intentIntro = new Intent(mContext, IntroActivity.class);
                intentIntro.putExtra("data", mIntro);
                startActivityForResult(intentIntro, 14);
                break;
            case R.id.lin7:
                Intent intentExperiense = new Intent(mContext, ExperienceActivity.class);
                intentExperiense.putExtra("data", mExperience);
                startActivityForResult(intentExperiense, 15);
                break;
            case R.id.lin9:
                // The intention editor takes no initial data; its result is read from the "type",
                // "area" and "salary" extras.
                startActivityForResult(new Intent(mContext, Journey1Activity.class),17);
                break;
            case R.id.button11:
                submit();
                break;
            case R.id.lin10:
                Intent intentAddr = new Intent(mContext, EnterpriseAddressActivity.class);
                // The stored address takes priority; the located default is offered only when none
                // exists.
                if (!TextUtils.isEmpty(mAddress)){
                    intentAddr.putExtra("data",mAddress);
                }
                else {
                    if (!TextUtils.isEmpty(defaultAddr))
                        intentAddr.putExtra("data",defaultAddr);
                }
                startActivityForResult(intentAddr,18);
                break;
        }
    }

    /**
     * Tapping either option calls onClick below, which updates mSex and the label and closes this
     * dialog.
     */
    private void showSex() {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        sexDialog = ad.create();
        View v = LayoutInflater.from(mContext).inflate(R.layout.ppw_sex, null);
        sexDialog.setView(v);
        sexDialog.show();
        TextView nan = v.findViewById(R.id.nan);
        TextView nv = v.findViewById(R.id.nv);
        nan.setOnClickListener(this);
        nv.setOnClickListener(this);
    }

    /**
     * Serves both dialogs: the two sex options and the camera and album options in the avatar
     * dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nan:
                sex.setText("男");
                mSex = "1";
                sexDialog.dismiss();
                break;
            case R.id.nv:
                sex.setText("女");
                mSex = "0";
                sexDialog.dismiss();
                break;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, so no field is overwritten with a null
        // extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    mName = data.getStringExtra("data");
                    name.setText(mName);
                    break;
                case 12:
                    mSchool = data.getStringExtra("data");
                    school.setText(mSchool);
                    break;
                case 114:
                    mEmail = data.getStringExtra("data");
                    email.setText(mEmail);
                    break;
                case 14:
                    mIntro = data.getStringExtra("data");
                    intro.setText(mIntro);
                    break;
                case 15:
                    mExperience = data.getStringExtra("data");
                    experience.setText(mExperience);
                    break;

                case 17:
                    jobInten = data.getStringExtra("type");
                    cityInten = data.getStringExtra("area");
                    priceInten = data.getStringExtra("salary");
                 intention.setText("已完成");
                    break;
                case 18:
                    mAddress = data.getStringExtra("data");
                   address.setText(mAddress);
                    break;
            }
            // A second switch handles the avatar codes; codes 0 to 2 do not appear in the first
            // switch, so each result is handled once.
            switch (requestCode) {
                case 0: {
                    // A gallery pick goes straight to cropping with the chosen content Uri.
                    startPhotoZoom(data.getData());
                    break;
                }
                case 1: {
                    // A camera result is first saved to a file, which then goes to cropping.
                    handleCamera(data);
                    break;
                }
                case 2: {
                    // The crop result carries the final bitmap, which becomes the avatar and the
                    // upload file.
                    getImageToView(data);
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * The camera and album choices are handled in onClick, which also dismisses this dialog.
     */
    private void showUpload() {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        dialog = ad.create();
        View v = LayoutInflater.from(mContext).inflate(R.layout.ppw_upload_head, null);
        dialog.setView(v);
        dialog.show();

        TextView takePhoto = (TextView) v.findViewById(R.id.textView274);
        TextView takeAlm = (TextView) v.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }

    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction(Intent.ACTION_GET_CONTENT);
        // Request code 0 sends the picked image on to startPhotoZoom.
        startActivityForResult(intentFromGallery, 0);
    }

    private void openCarmera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output Uri is given, so the camera returns only a small bitmap in the "data" extra,
        // which handleCamera reads.
        startActivityForResult(intent, 1);


    }

    public void handleCamera(Intent data) {
        // this method only handles the camera result; it does not check
        // whether the device has a camera.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // get the thumbnail returned by the camera
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");

            FileOutputStream fOut = null;
            // make the directory first, otherwise opening the file
            // fails with ENOENT (No such file or directory)
            File file = new File("/sdcard/com.enterprise/image");
            file.mkdirs();

            // The current time in milliseconds keeps names unique per capture, e.g.
            // 1700000000000.jpg.
            String fileName = "/sdcard/com.enterprise/image/"
                    + System.currentTimeMillis() + ".jpg";
            try {
                fOut = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs in finally, so cropping is requested even if opening the file failed, using
                // the path that was meant to be written.
                startPhotoZoom(Uri.fromFile(new File(fileName)));// 剪裁图片
            }
        } else {
            Log.v("TestFile", "SD card is not avaiable/writeable right now.");
            return;
        }
    }

    /**
     * 裁剪图片方法实现
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // Asks for a square crop through the CROP action, with the result read under request code
        // 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The cropped bitmap comes back inside the result intent rather than as a file, which is
        // why getImageToView reads it from the extras.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 保存裁剪之后的图片数据
     * @param data
     */

    private void getImageToView(Intent data) {

        // No extras means nothing is shown or saved and headicon keeps its earlier value.
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The bitmap is shown at once; the file written below is only for upload.
            Bitmap photo = extras.getParcelable("data");
            head.setImageBitmap(photo);
            FileOutputStream fOut = null;
            // make the directory first, otherwise opening the file
            // fails with ENOENT (No such file or directory)
            File file = new File("/sdcard/com.pelranor/image");
            file.mkdirs();

            String fileName = "/sdcard/com.pelranor/image/"
                    + System.currentTimeMillis() + ".jpg";
            try {
                fOut = new FileOutputStream(fileName);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Set even if writing failed, since the path is built before the write is tried.
            headicon = new File(fileName);
        }

    }

    /**
     * Cropped avatar file to upload; null until a crop result has been saved.
     */
    File headicon;

    private void submit() {
        // Checks run in this order and stop at the first failure, showing one prompt at a time; an
        // avatar is required unless the stored URL is present.
        if (headicon == null && headIconUrl == null) {
            showShort("请上传头像");
            return;
        }
        if (mName == null || mName.length() == 0) {
            showShort("请填写姓名");
            return;
        }
        if (mSchool == null || mSchool.length() == 0) {
            showShort("请填写学校");
            return;
        }
        if (TextUtils.isEmpty(mAddress)) {
            showShort("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(mIntro)) {
            showShort("请填写自我简介");
            return;
        }
        // The wait dialog is dismissed only inside onSuccessed.
        waitDialog.show();
        Map<String, String> m = new HashMap<>();
        // Optional values are added only when non-empty so the server keeps its stored value;
        // experience is sent whenever it is not null, even when empty.
        if (!TextUtils.isEmpty(mCityCode))
            m.put("userinfo.userInfoPersonal.city", mCityCode);
        m.put("userinfo.userInfoPersonal.homeAddress", mAddress);
        m.put("userinfo.name", mName);
        m.put("userinfo.sex", mSex);
        if (!TextUtils.isEmpty(mEmail)) m.put("userinfo.email", mEmail);
        m.put("userinfo.userInfoPersonal.university", mSchool);
        m.put("userinfo.userInfoPersonal.personalProfile", mIntro);
        if (mExperience != null)
            m.put("userinfo.userInfoPersonal.workingExperience", mExperience);
        if (!TextUtils.isEmpty(jobInten)) m.put("userinfo.userInfoPersonal.jobInten",jobInten);
        if (!TextUtils.isEmpty(cityInten)) m.put("userinfo.userInfoPersonal.cityInten",cityInten);
        if (!TextUtils.isEmpty(priceInten)) m.put("userinfo.userInfoPersonal.priceInten",priceInten);

        // Logs the form fields before sending.
        Logger.object(m);
        List<String> fileKeys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // The avatar file goes under the "file" key only when a new one was cropped; otherwise the
        // request carries form fields alone.
        if (headicon != null) {
            fileKeys.add("file");
            files.add(headicon);
        }
        Okhttp.postFile(InterfaceConstants.updatePersonal, fileKeys, files,
                m, new MyCallback() {
                    @Override
                    public void onSuccessed(BaseEntity response) {
                        waitDialog.dismiss();
                        // On success the returned info is parsed as the updated user and saved,
                        // its personal resume saved too, and a flag set before the screen closes;
                        // on failure the same info is shown as the message.
                        if (response.isFlag()) {
                            UserInfo userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                            userInfo.update();
                            UserInfoPersonal resume = userInfo.getUserInfoPersonal();

                            resume.update();
                            Toa.showShort(mContext, "编辑成功");
                            // Records under "resume_pe" that the resume has been filled in.
                            SP.put(mContext, "resume_pe", true);
                            APP.finishActivity();

                        } else {
                            Toa.showShort(mContext, response.getInfo());
                        }
                    }

                });
    }

    /**
     * Reads the asset as UTF-8 text in one pass and parses it as a JSON array of city objects; any
     * error leaves mCities as it was.
     */
    private void getCities() {
        InputStream is = null;
        try {
            is = getAssets().open("area.txt");
            // The whole file is sized with available() and read with a single read call into a
            // buffer of that length.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            JSONArray jsonArray = new JSONArray(result);
            // The list is cleared only when the array has entries, so an empty file keeps any
            // earlier cities.
            if (jsonArray.length() > 0) {
                mCities.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Missing keys come back as empty strings from optString, so each object still
                    // yields an entity.
                    String name = object.optString("cityEntity");
                    String code = object.optString("code");
                    String letter = object.optString("letter");
                    CityEntity cityEntity = new CityEntity(name, code, letter);
                    mCities.add(cityEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Asks for high-accuracy fixes in Baidu coordinates with address and location description,
     * using GPS and dropping simulated GPS results.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式：高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        // 设置返回经纬度坐标类型：百度经纬度坐标

        option.setIsNeedAddress(true);
        // 需要地址信息

        option.setOpenGps(true);
        // 使用gps

        option.setIsNeedLocationDescribe(true);
        // 需要位置描述信息

        option.setIsNeedLocationPoiList(true);
        // 需要周边POI信息

        option.setIgnoreKillProcess(true);
        // stop的时候不杀死定位进程

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        // 过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        // Fixes are delivered through myListener to getLocationInfo.
        mLocationClient.start();
    }

    @Override
    public void getLocationInfo(BDLocation location) {
        // Only network-based fixes are used; GPS and other fix types leave defaultAddr and
        // mCityCode unchanged.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            defaultAddr = location.getCity()+location.getDistrict();
            for (CityEntity c:mCities){
                // List names lack the city suffix, so 市 is added before comparing, e.g. entity
                // name X matches location city X市; if several match, the last one sets the code.
                if ((c.getName()+"市").equals(location.getCity())){
                    mCityCode = c.getCode();
                }
            }
        }
    }
}
