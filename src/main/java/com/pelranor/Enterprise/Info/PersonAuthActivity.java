/*
 * Screen for submitting identity verification: a name, a birthday picked from a date wheel, an ID
 * number, and front and back ID card photos. Tapping a card image stores it in img, then a dialog
 * offers camera or gallery. Each route ends in a system crop whose bitmap is shown in img and
 * saved as a JPEG into idFile1 or idFile2. onActivityResult links the steps by request code: 0 for
 * gallery, 1 for camera and 2 for crop. confirm checks the fields and both files, then posts
 * everything as a multipart request.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelranor.APP;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兼职身份认证页面
 */

public class PersonAuthActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.idnum)
    EditText idnum;
    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.whole)
    LinearLayout whole;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.authStatus)
    TextView authStatus;
    @BindView(R.id.button12)
    Button confirm;

    /**
     * One listener instance is shared by the touch handlers of both whole and lin3.
     */
    GetFocusListener getFocusListener;

    /**
     * Holds the latest chooser built by showUpload, so onClick can dismiss it after launching the
     * chosen source.
     */
    AlertDialog dialog;

    /**
     * The card image currently being filled. The crop result is drawn into it, and its id decides
     * whether idFile1 or idFile2 is set, so it must be assigned before the chooser opens.
     */
    ImageView img;

    TimePickerView pvTime;

    /**
     * Both stay null until a crop for that card has been saved; confirm refuses to submit while
     * either is null.
     */
    File idFile1,idFile2;

    String mName,mBirthday,mIdnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        if (savedInstanceState != null)//拍照、裁剪时本页被回收，恢复正在上传的那张
            img = (ImageView) findViewById(savedInstanceState.getInt("img"));

        getFocusListener =new GetFocusListener(whole);

        initTimePicker();

        whole.setOnTouchListener(getFocusListener);
        lin3.setOnTouchListener(getFocusListener);

        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the view id is saved, because a View cannot go into a Bundle; onCreate looks it up
        // again so a crop that returns after recreation still knows its target card.
        if (img != null)
            outState.putInt("img", img.getId());
    }

    private void init() {
        UserInfo userInfo=APP.getUserInfo();
        if (userInfo.getAuthStatus() == 0)
            authStatus.setText("未上传认证资料或认证未通过");  //0为未上传 1为提交等待审核 2为审核通过
        else if (userInfo.getAuthStatus() == 1)
        {
            authStatus.setText("待认证");
            confirm.setEnabled(false);//显示的是打码的身份证号，不能再提交
        }
        else if (userInfo.getAuthStatus() == 2)
        {
            // Approved status locks the form: the text fields lose focusability, the birthday row
            // and both card images stop being clickable, and the submit button is hidden.
            authStatus.setVisibility(View.GONE);
            name.setFocusable(false);
            lin3.setClickable(false);
            idnum.setFocusable(false);
            idcard1.setClickable(false);
            idcard2.setClickable(false);
            confirm.setVisibility(View.GONE);
        }

        name.setText(userInfo.getName());
        birthday.setText(userInfo.getBirthday());
        // Statuses 1 and 2 show the masked number from getIdNumberHide; status 0 or any other
        // value shows getIdNumberShow.
        idnum.setText(userInfo.getAuthStatus() == 1 || userInfo.getAuthStatus() == 2 ? userInfo.getIdNumberHide() : userInfo.getIdNumberShow());
        // Each image path is relative to IMGHOST and is loaded only when non-empty.
        if (!TextUtils.isEmpty(userInfo.getIdentityUrl()))
        Glide.loadImage(this, InterfaceConstants.IMGHOST+userInfo.getIdentityUrl(),idcard1);
        if (!TextUtils.isEmpty(userInfo.getIdentitybackUrl()))
            Glide.loadImage(this,InterfaceConstants.IMGHOST+userInfo.getIdentitybackUrl(),idcard2);
    }

    private void initTimePicker() {
        pvTime = new TimePickerView( mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        // The wheel offers only years from seventy before the current year up to the current year.
        pvTime.setRange(c.get(Calendar.YEAR)-70, c.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                    // The chosen date is written back as text, which confirm later reads as the
                    // birthday.
                    birthday.setText(getTime(date));

            }
        });
    }

    /**
     * Builds a new formatter on each call; months and days are zero-padded, so March 5 ends in
     * -03-05.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format =   new SimpleDateFormat( "yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Handles views on the page bound by ButterKnife; the chooser's options arrive through onClick
     * instead, because they live in a dialog inflated later.
     */
    @OnClick({R.id.lin3,R.id.idcard1,R.id.idcard2,R.id.button12})
    public void click(View view){
        switch (view.getId())
        {
            case R.id.lin3:
                pvTime.show();
                break;
            case R.id.idcard1:
                // img must be set before showUpload, since every later step of the photo flow
                // writes to whichever card it names.
                img=idcard1;
                showUpload();
                break;
            case R.id.idcard2:
                img=idcard2;
                showUpload();
                break;
            case R.id.button12:
                confirm();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.textView274://拍照
                openCarmera();
                dialog.dismiss();
                break;
            case R.id.textView276://相册
                openAlbums();
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, capture or crop is ignored, leaving the card image and its file
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://相册返回数据
                    startPhotoZoom(data.getData());
                    break;
                case 1://拍照成功
                    handleCamera(data);
                    break;

                case 2://剪切返回
                    getImageToView(data);
                    break;
            }
        }

    }

    /**
     * Builds a new dialog on every call, replacing the dialog field; both options use this
     * activity as their click listener.
     */
    private void showUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog= builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_upload_head, null);
        dialog.setView(view);
        dialog.show();
        TextView takePhoto= (TextView) view.findViewById(R.id.textView274);
        TextView takeAlm= (TextView) view.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }

    /**
     * 打开相册
     */
    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        // 设置文件类型
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, 0);

    }

    /**
     * 打开照相机
     */
    private void openCarmera() {
        // 调用照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output-location extra, the camera returns only a small bitmap in the result's
        // "data" extra, which handleCamera reads.
        startActivityForResult(intent, 1);

    }

    @SuppressWarnings("deprecation")
    public void handleCamera(Intent camerIntent) {

        // Without mounted external storage, the capture is dropped and no crop starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.v("TestFile", "SD card is not avaiable/writeable right now.");
            return;
        }
        Bitmap bitmap = (Bitmap) camerIntent.getExtras().get("data");
        FileOutputStream outputStream = null;
        File file = new File("/sdcard/com.enterprise/image");
        file.mkdirs();
        // Names each file by the current millisecond, so repeated captures do not overwrite each
        // other.
        String filePath = "/sdcard/com.enterprise/image/" + System.currentTimeMillis() + ".jpg";
        try {
            outputStream = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            File mFile = new File(filePath);
            startPhotoZoom(Uri.fromFile(mFile));
        }
    }

    /**
     * Sends the image to the crop action under request code 2. The 8:5 aspect matches the 320x200
     * output, since 320/40 = 8 and 200/40 = 5.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX",320);
        intent.putExtra("outputY", 200);
        // Makes the cropper return the cropped bitmap in the result's "data" extra, which
        // getImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Shows the cropped bitmap in img, saves it as a full-quality JPEG and records that file for
     * the card that img names.
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            img.setImageBitmap(photo);
            // 创建文件夹存储图片
            FileOutputStream outputStream = null;
            File file = new File("/sdcard/com.pelranor/image");
            file.mkdirs();
            String filePath = "/sdcard/com.pelranor/image/" + System.currentTimeMillis() + ".jpg";
            try {
                outputStream = new FileOutputStream(filePath);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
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
            // A null stream means the file could not be opened, so no path is recorded and confirm
            // will still ask for the photo.
            if (outputStream == null)//图片没有存下，不能上传
                return;
            // Any view other than idcard1 is treated as the back of the card.
            if (img.getId()==R.id.idcard1)
                idFile1=new File(filePath);
            else idFile2=new File(filePath);
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears per tap.
     */
    private void confirm() {
        mName= name.getText().toString().trim();
        mBirthday=birthday.getText().toString().trim();
        mIdnum=idnum.getText().toString().trim();
        if (TextUtils.isEmpty(mName))
        {
            showShort("请输入姓名");
            return;
        }
        else if (TextUtils.isEmpty(mBirthday)) {
            showShort("请输入出生年月");
            return;
        }
        else if (TextUtils.isEmpty(mIdnum)) {
            showShort("请输入身份证号码");
            return;
        }
        else if(TextUtils.getTrimmedLength(mIdnum)<18) {
            showShort("身份证号码格式不正确");
            return;
        }
        else if (idFile1==null||idFile2==null){
            showShort("请上传身份证照片");
            return;
        }

        // waitDialog comes from BaseActivity and is dismissed in the success callback below.
        waitDialog.show();

        Map<String,String> m=new HashMap();
        m.put("userinfo.name",mName);
        m.put("userinfo.birthday",mBirthday);
        m.put("userinfo.idNumberShow",mIdnum);

        // Keys and files pair up by index: "file" carries the front card (idFile1) and "fileback"
        // carries the back (idFile2).
        List<String> fileKeys=new ArrayList<>();
        fileKeys.add("file");
        fileKeys.add("fileback");
        List<File> files =new ArrayList<>();
        files.add(idFile1);
        files.add(idFile2);

        Okhttp.postFile(InterfaceConstants.updateAuthPersonal, fileKeys, files, m, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                // On success, the info string is parsed as UserInfo JSON and saved with update
                // before the page closes; otherwise the same info string is shown as the message.
                if (response.isFlag()){
                    Toa.showShort(mContext,"提交成功，等待认证");
                    UserInfo userInfo=Jackson.Json2Bean(response.getInfo(),UserInfo.class);
                    userInfo.update();
                    APP.finishActivity();
                }
                else Toa.showShort(mContext,response.getInfo());
            }
        });
    }

}
