/*
 * Shows and edits the signed-in user's personal profile (head picture, name, sex, address and
 * email) and submits it in one multipart request. onCreate fills the fields from the cached user
 * info, loads the city table and starts location updates. Each row opens a dialog or a child
 * screen whose result comes back through onActivityResult under its own request code. The head
 * picture goes from album or camera to a square crop, and the cropped bitmap is saved to a file
 * that confirm uploads. Location callbacks supply a default address and a city code by matching
 * the reported city against the loaded table.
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
import com.pelranor.Entity.UserInfoPersonal;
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

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, MyLocationListener.getLocationInfoListener {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.whole)
    ScrollView whole;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    AlertDialog dialog;
    String mName;
    String mSex = "1";
    String mEmail;
    /**
     * Cropped picture saved on this device; when set, confirm sends it as the "file" part, and it
     * takes the place of the server path in headImageUrl.
     */
    File headImage;
    AlertDialog sexDialog;
    /**
     * City plus district from the latest network-type fix, offered to the address screen only when
     * mAddress is null.
     */
    String defaultAddr;
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    List<CityEntity> mCities = new ArrayList<>();
    String headImageUrl;
    /**
     * City code sent with confirm; it starts from the cached profile and is replaced when a
     * location fix names a city found in mCities.
     */
    String mCityCode;
    String mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_ee);
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(getApplicationContext());
        // The listener is registered and given this activity as its callback target before
        // initLocation starts the client, so no fix is delivered before a receiver exists.
        mLocationClient.registerLocationListener(myListener);
        myListener.setGetLocationInfoListener(this);
        // The city table is loaded before location starts, so getLocationInfo has entries to match
        // against.
        getCities();
        initLocation();
        UserInfo userInfo = APP.getUserInfo();
        UserInfoPersonal userInfoPersonal = APP.getUserInfoPersonal();
        // Concatenating with an empty string turns the stored city value into the text that
        // confirm sends.
        mCityCode = userInfoPersonal.getCity() + "";
        mAddress = userInfoPersonal.getHomeAddress();
        address.setText(mAddress);
        headImageUrl = userInfo.getHeadPic();
        if (!TextUtils.isEmpty(headImageUrl)) {
            Glide.loadImage(mContext, InterfaceConstants.IMGHOST + headImageUrl, head);
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            mName = userInfo.getName();
            name.setText(mName);
            // Once a name is stored the row is made non-clickable, so NameActivity can no longer
            // be opened to change it; lin3 is locked the same way for sex.
            lin2.setClickable(false);
        }
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            mEmail = userInfo.getEmail();
            email.setText(mEmail);
        }
        if (userInfo.getSex() != null) {
            // Sex is stored as 1 for 男 and anything else shows 女; onClick writes "0" for 女, and
            // mSex keeps its default "1" when no value is stored.
            sex.setText(userInfo.getSex() == 1 ? "男" : "女");
            mSex = userInfo.getSex() + "";
            lin3.setClickable(false);
        }
    }

    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.confirm})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.lin1:
                showUpload();
                break;
            case R.id.lin2:
                Intent nameIntent = new Intent(mContext, NameActivity.class);
                nameIntent.putExtra("data", mName);
                // The request codes 11, 18 and 114 are matched in the first switch of
                // onActivityResult, which reads the edited text back from the "data" extra.
                startActivityForResult(nameIntent, 11);
                break;
            case R.id.lin3:
                showSex();
                break;
            case R.id.lin4:
                Intent addressIntent = new Intent(mContext, EnterpriseAddressActivity.class);
                // The saved address takes precedence; the located default is offered only when no
                // address exists yet, and when both are null the screen gets no extra.
                if (mAddress != null) {
                    addressIntent.putExtra("data", mAddress);
                }else if(defaultAddr!=null){
                    addressIntent.putExtra("data", defaultAddr);
                }
                startActivityForResult(addressIntent,18);
                break;
            case R.id.lin5:
                Intent emailIntent = new Intent(mContext, EmailActivity.class);
                emailIntent.putExtra("data", mEmail);
                startActivityForResult(emailIntent, 114);
                break;
            case R.id.confirm:
                confirm();
                break;
        }
    }

    private void showSex() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        sexDialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_sex, null);
        sexDialog.setView(view);
        sexDialog.show();
        TextView nan = view.findViewById(R.id.nan);
        TextView nv = view.findViewById(R.id.nv);
        nan.setOnClickListener(this);
        nv.setOnClickListener(this);
    }

    private void showUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_upload_head, null);
        dialog.setView(view);
        dialog.show();
        TextView takePhoto = view.findViewById(R.id.textView274);
        TextView takeAlm = view.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both dialogs: nan/nv come from the sex dialog and
        // textView274/textView276 from the picture dialog, each closing its own dialog after
        // acting.
        switch (v.getId()) {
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

    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 0 returns the picked image URI, which onActivityResult passes straight to
        // startPhotoZoom.
        startActivityForResult(intentFromGallery, 0);
    }

    private void openCarmera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
        // Without an output URI the camera returns only a small bitmap in the "data" extra, which
        // handleCamera reads under request code 1.
        startActivityForResult(intent, 1);
    }

    /**
     * Writes the camera bitmap as a JPEG under a millisecond-timestamp name, then hands the file's
     * URI to the crop step. The crop starts from the finally block, so it runs on the generated
     * path whether or not the file could be opened.
     */
    public void handleCamera(Intent intent) {
        //获取SD卡是否存在
        String status = Environment.getExternalStorageState();
        // Without mounted external storage nothing is saved and the crop step never starts.
        if(status.equals(Environment.MEDIA_MOUNTED)){
            Bitmap bitmap = (Bitmap)intent.getExtras().get("data");
            FileOutputStream outputStream = null;
            File file = new File("/sdcard/com.enterprise/image");
            file.mkdirs();// 创建文件夹
            String imageName = "/sdcard/com.enterprise/image/" + System.currentTimeMillis()+ ".jpg";

            try {
                outputStream = new FileOutputStream(imageName);

                // A quality of 100 keeps full JPEG quality; the file is only an input for the
                // crop.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                File image = new File(imageName);
                Uri uri = Uri.fromFile(image);

                startPhotoZoom(uri);
            }
        }else{
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
            return;
        }
    }

    /**
     * Asks a crop activity for a 1:1 region scaled to 300 by 300 pixels; "return-data" makes it
     * send the bitmap back in the "data" extra, which getImageToView reads under request code 2.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Shows the cropped bitmap at once, then writes it to a timestamped JPEG so that confirm has a
     * file to upload.
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            head.setImageBitmap(photo);

            FileOutputStream outputStream = null;
            File file = new File("/sdcard/com.pelranor/image");
            file.mkdirs();// 创建文件夹
            String imageName = "/sdcard/com.pelranor/image/" + System.currentTimeMillis()+ ".jpg";

            try {
                outputStream = new FileOutputStream(imageName);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A null stream means the file could not be opened, so headImage keeps its earlier
            // value and confirm falls back to it or to headImageUrl.
            if (outputStream != null)//图片没有存下时不上传
                headImage = new File(imageName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the fields keep their last values and no
        // picture step continues.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    mName = data.getStringExtra("data");
                    name.setText(mName);
                    break;
                case 18:
                    mAddress = data.getStringExtra("data");
                    address.setText(mAddress);
                    break;
                case 114:
                    mEmail = data.getStringExtra("data");
                    email.setText(mEmail);
                    break;
            }
            // A second switch handles the picture chain 0 or 1, then 2: album and camera both go
            // to the crop, and only the crop result reaches getImageToView.
            switch (requestCode) {
                case 0:
                    startPhotoZoom(data.getData());// 用户点击了从相册获取
                    break;
                case 1:
                    handleCamera(data);// 用户点击了从相机获取
                    break;
                case 2:// 调用 startPhotoZoom 后的回跳（从裁切页返回）
                    getImageToView(data);
                    break;
            }
        }
    }

    /**
     * Validates in a fixed order and shows only the first missing item: picture, name, address,
     * then email. The address is reread from the visible text and trimmed, so whitespace alone
     * counts as empty.
     */
    private void confirm() {
        mAddress = address.getText().toString().trim();
        // A picture counts as present when either a new file exists or the profile already has a
        // server path; only the new file is uploaded.
        if(headImage==null&&headImageUrl==null){
            Toa.showShort(mContext,"请上传头像");
        }else if(TextUtils.isEmpty(mName)){
            Toa.showShort(mContext,"请输入姓名");
        }else if(TextUtils.isEmpty(mAddress)){
            showShort("请填写详细地址");
        }else if(TextUtils.isEmpty(mEmail)){
            Toa.showShort(mContext,"请输入电子邮箱");
        }else{
            waitDialog.show();
            Map<String,String> m = new HashMap<>();
            // The city key is sent only when a code is known; address, name, email and sex are
            // always sent.
            if(!TextUtils.isEmpty(mCityCode)){
                m.put("userinfo.userInfoPersonal.city",mCityCode);
            }
            m.put("userinfo.userInfoPersonal.homeAddress",mAddress);
            m.put("userinfo.name",mName);
            m.put("userinfo.email",mEmail);
            m.put("userinfo.sex",mSex);
            List<String> fileKeys = new ArrayList<>();
            List<File> files = new ArrayList<>();
            if(headImage!=null){
                fileKeys.add("file");
                files.add(headImage);
            }
            // With no new picture both file lists are empty and the request carries only the form
            // fields.
            Okhttp.postFile(InterfaceConstants.updatePersonal, fileKeys, files, m, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    // On success the returned info is parsed into a UserInfo and both it and its
                    // personal part are saved through update before the screen closes; otherwise
                    // the server's info text is shown as the error.
                    if(response.isFlag()){
                        Toa.showShort(mContext,"编辑成功");
                        UserInfo userinfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                        userinfo.update();
                        userinfo.getUserInfoPersonal().update();
                        APP.finishActivity();
                    }else{
                        Toa.showShort(mContext,response.getInfo());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the base teardown so no more callbacks reach this
        // activity.
        mLocationClient.stop();
        super.onDestroy();
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setIsNeedLocationDescribe(true);//需要位置描述信息
        option.setIsNeedLocationPoiList(true);//需要周边POI信息
        option.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集Crash信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果

        mLocationClient.setLocOption(option);
        // start begins the updates that reach getLocationInfo through myListener.
        mLocationClient.start();
    }
    @Override
    public void getLocationInfo(BDLocation location) {
        // Only network-based fixes are used; other location types leave the default address and
        // city code as they were.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            defaultAddr = location.getCity()+ location.getDistrict();
            for (CityEntity c : mCities) {
                // Table names carry no 市 suffix, so one is added before comparing; for example, an
                // entry named 杭州 matches a reported city of 杭州市. The loop does not stop at a
                // match, so the last matching entry sets the code.
                if ((c.getName() + "市").equals(location.getCity())) {
                    mCityCode = c.getCode();
                }
            }
        }
    }
    /**
     * Fills mCities from the area.txt asset, a JSON array whose objects hold cityEntity, code and
     * letter. Any read or parse error is printed and swallowed, which leaves the list as it was,
     * empty on first load, so no city code can be matched.
     */
    private void getCities() {
        InputStream is = null;
        try {
            is = getAssets().open("area.txt");
            // available() on an asset stream is taken as the full size, and one read fills the
            // buffer with the whole file.
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            JSONArray array = new JSONArray(result);
            // The old list is cleared only when the new array has entries, so an empty file keeps
            // the earlier cities.
            if (array.length() > 0) {
                mCities.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cityObject = array.getJSONObject(i);
                    // optString returns an empty string for a missing key, so an incomplete entry
                    // is still added, with blank fields.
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
}
