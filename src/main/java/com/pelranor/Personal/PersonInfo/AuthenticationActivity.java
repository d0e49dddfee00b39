/*
 * Shows and edits the user's identity-verification profile (name, sex, birthday, ID number, email,
 * and front and back ID-card photos), seeded from APP.getUserInfo() in init(). Photos come from
 * the camera (request 1) or gallery (request 0), pass through the system crop activity (request
 * 2), get a watermark drawn at the bottom-right, and are saved as JPEGs under the app's files dir,
 * with their paths kept in filePath1 and filePath2. The field img records which card view the
 * pending crop result belongs to; it and cameraFile are kept across activity recreation through
 * the saved-state bundle. On submit, the fields are checked in a fixed order and posted as a
 * multipart request. A success response replaces the cached user info and calls
 * APP.finishActivity().
 */
package com.pelranor.Personal.PersonInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelranor.APP;
import com.pelranor.Enterprise.Info.EmailActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;
import com.pelranor.Zzzz.Tool.GetFocusListener;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;
import com.jungly.gridpasswordview.Util;
import com.orhanobut.logger.Logger;
import com.ta.utdid2.android.utils.StringUtils;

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
 * 认证资料
 */

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Root layout; onCreate attaches the focus listener to it and to the birthday row lin3.
     */
    @BindView(R.id.whole)
    LinearLayout whole;
    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.lin6)
    LinearLayout lin6;
    @BindView(R.id.sex)
    TextView sex;
    /**
     * Submit button: hidden when the auth status is 2 and disabled when it is 1.
     */
    @BindView(R.id.button12)
    Button confirm;
    @BindView(R.id.authStatus)
    TextView authStatus;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    /**
     * Bound to R.id.tel, but it shows the email address returned from EmailActivity.
     */
    @BindView(R.id.tel)
    TextView email;
    @BindView(R.id.lin3)
    LinearLayout lin3;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idnum)
    EditText idnum;

    /**
     * The card ImageView that the next crop result is drawn into. It is set by tapping idcard1 or
     * idcard2 before the upload dialog opens, and it picks which file path getImageToView fills.
     */
    ImageView img;

    AlertDialog dialog;
    /**
     * mSex holds "1" for 男 and "0" for 女 and is sent as userinfo.sex.
     */
    String mName, mBirthday, mIdnum,mEmail,mSex;
    /**
     * Local JPEG paths for the front (1) and back (2) card images; confirm() refuses to submit
     * unless both are non-empty.
     */
    String filePath1, filePath2;
    File cameraFile;//拍照的临时文件，裁剪之后删除

    GetFocusListener getFocusListener;
    AlertDialog sexDialog;

    /**
     * Becomes true once a cropped photo has been stored. For a rejected profile (status 3), it
     * lets a submission through even when every text field is unchanged.
     */
    boolean isMotiPic = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {//拍照、裁剪时本页被回收，恢复正在上传的那张和拍照的临时文件
            // Restores the target view from the id saved in onSaveInstanceState, so setContentView
            // must already have run.
            img = (ImageView) findViewById(savedInstanceState.getInt("img"));
            if (savedInstanceState.getString("cameraFile") != null)
                cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        // Default sex before init(), which replaces it from the stored user info.
        mSex="1";
        init();

        getFocusListener = new GetFocusListener(whole);

        initTimePicker();

        whole.setOnTouchListener(getFocusListener);
        lin3.setOnTouchListener(getFocusListener);
    }

    /**
     * Saves only the view id and the temp file path, the two values a camera or crop round trip
     * needs if the activity is destroyed meanwhile.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (img != null)
            outState.putInt("img", img.getId());
        if (cameraFile != null)
            outState.putString("cameraFile", cameraFile.getPath());
    }

    private void init() {
        UserInfo userInfo = APP.getUserInfo();
        // Auth status 0 means nothing has been uploaded, 1 means pending review, and 3 means
        // rejected. Status 2 hides the label and locks the form.
        if (userInfo.getAuthStatus() == 0) {
            authStatus.setText("未上传认证资料");
        } else if (userInfo.getAuthStatus() == 1) {
            authStatus.setText("待认证");
        } else if (userInfo.getAuthStatus() == 2) {
            // For status 2, the name and ID fields stop taking focus, the birthday row and both
            // cards stop responding, and the submit button is hidden.
            authStatus.setVisibility(View.GONE);
            name.setFocusable(false);
            lin3.setClickable(false);
            idnum.setFocusable(false);
            idcard1.setClickable(false);
            idcard2.setClickable(false);
            confirm.setVisibility(View.GONE);
        } else if (userInfo.getAuthStatus() == 3) {
            authStatus.setText("认证未通过");
        }
        name.setText(userInfo.getName());
        birthday.setText(userInfo.getBirthday());
        // The full ID number is shown only when the user may resubmit (status 0 or 3); otherwise
        // the masked form is shown.
        if (userInfo.getAuthStatus() == 0 || userInfo.getAuthStatus() == 3) {
            idnum.setText(userInfo.getIdNumberShow());
        } else {
            idnum.setText(userInfo.getIdNumberHide());
        }

        // The stored front image is downloaded and also written back to a local file through
        // savePic, so filePath1 is set and a resubmission does not require retaking the photo.
        if(!TextUtils.isEmpty(userInfo.getIdentityUrl()))
        Glide.with(mContext).load(InterfaceConstants.IMGHOST+userInfo.getIdentityUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                idcard1.setImageBitmap(resource);
                savePic(resource,false);
            }
        });
        // The same as the front image, but savePic(…, true) fills filePath2 for the back.
        if(!TextUtils.isEmpty(userInfo.getIdentitybackUrl()))
        Glide.with(mContext).load(InterfaceConstants.IMGHOST+userInfo.getIdentitybackUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                idcard2.setImageBitmap(resource);
                savePic(resource,true);
            }
        });

        if (userInfo.getAuthStatus() == 1) {
            confirm.setBackgroundResource(R.drawable.button_corners_gray);
            confirm.setEnabled(false);//待认证时不能再提交（身份证号显示的是打码的）
        }else{
            confirm.setBackgroundResource(R.drawable.button_corners_main);
        }

        mEmail=userInfo.getEmail();
        email.setText(mEmail);
        // A null sex falls back to "1"; otherwise the value is turned into text, so 0 becomes "0".
        if (userInfo.getSex()!=null) {
            mSex=userInfo.getSex()+"";
        }else{
            mSex="1";
        }

        // Any value other than "0" displays as 男.
        sex.setText(mSex.equals("0")?"女":"男");

        // Also locks the sex and email rows for status 2, in addition to the locks applied
        // earlier.
        if (userInfo.getAuthStatus() == 2) {
            lin5.setClickable(false);
            lin6.setClickable(false);
        }
    }
    /**
     * Writes the bitmap as a quality-100 JPEG to files/image/<current millis>.jpg, then stores
     * that path in filePath2 when isBack is true and in filePath1 otherwise. The path is assigned
     * even if opening the stream threw, and confirm() only uploads paths whose file exists.
     */
    public void savePic(Bitmap photo,boolean isBack) {
        FileOutputStream stream = null;
        File file = new File(getFilesDir(), "image");
        file.mkdirs();
        String fileName = new File(file, System.currentTimeMillis() + ".jpg").getPath();
        try {
            stream = new FileOutputStream(fileName);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // flush and close run in finally, so the stream is released whether or not compress
            // succeeded.
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(isBack) filePath2=fileName;
        else filePath1=fileName;
    }

    TimePickerView pvTime;

    /**
     * Date picker for the birthday row. If the current year is Y, selectable years run from Y−70
     * to Y, and today is preselected.
     */
    private void initTimePicker() {//选择器的设置
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 70, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is written straight into the birthday TextView; confirm() later
                // reads it back from there.
                birthday.setText(getTime(date));
            }
        });
    }

    /**
     * Formats as four-digit year, zero-padded month and zero-padded day joined by hyphens, which
     * is the form sent as userinfo.birthday.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.lin6, R.id.lin5, R.id.idcard2, R.id.idcard1, R.id.button12, R.id.lin3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.lin6:
                // A new dialog is built on every tap and stored in sexDialog so that onClick can
                // dismiss it after a choice.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                sexDialog = builder.create();
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.ppw_sex, null);
                sexDialog.setView(view1);
                sexDialog.show();
                TextView nan=(TextView)view1.findViewById(R.id.nan);
                TextView nv=(TextView)view1.findViewById(R.id.nv);
                nan.setOnClickListener(this);
                nv.setOnClickListener(this);
                break;
            case R.id.lin3:
                pvTime.show();
                break;
            case R.id.lin5:
                Intent intent = new Intent(mContext, EmailActivity.class);
                intent.putExtra("data", mEmail);
                // Request code 114 is matched in onActivityResult, which reads the edited email
                // from the "data" extra.
                startActivityForResult(intent, 114);
                break;
            case R.id.idcard1:
                // img must be set before showUpload(), because the later crop result is written to
                // whatever img points at.
                img = idcard1;
                showUpload();
                break;
            case R.id.idcard2:
                img = idcard2;
                showUpload();
                break;

            case R.id.button12://确定认证
                mName = name.getText().toString().trim();
                mBirthday = birthday.getText().toString().trim();
                mIdnum = idnum.getText().toString().trim();
                UserInfo userInfo = APP.getUserInfo();
                // A rejected profile cannot be resent unchanged. The submission is blocked only if
                // name, birthday and the full ID number all equal the stored values and no new
                // photo was taken. Any single change goes on to confirm().
                if(userInfo.getAuthStatus()==3){
                    if(mName.equals(userInfo.getName())&&mBirthday.equals(userInfo.getBirthday())&&mIdnum.equals(userInfo.getIdNumberShow())&&!isMotiPic){
                        showShort("请完善您的资料后再提交");
                    }else{
                        confirm();
                    }
                }else{
                    confirm();
                }

                break;

        }
    }

    /**
     * Handles the rows inside the sex dialog and the upload dialog, both of which register this
     * activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nan:
                sex.setText("男");
                mSex="1";
                sexDialog.dismiss();
                break;

            case R.id.nv:
                sex.setText("女");
                mSex="0";
                sexDialog.dismiss();
                break;

            // The camera and album rows come from the upload dialog; each starts its activity and
            // then closes the dialog.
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
        // The temp camera file is deleted on every crop return, including a cancelled one, before
        // the result code is checked; the crop output comes back as a bitmap extra, not from that
        // file.
        if (requestCode == 2 && cameraFile != null) cameraFile.delete();
        // Only RESULT_OK results are processed, so a cancel at any step keeps the previous photo
        // and path.
        if(resultCode==RESULT_OK)
            switch (requestCode) {
                case 0:
                    // A gallery pick returns a content Uri, which goes straight to cropping.
                    startPhotoZoom(data.getData());
                    break;
                case 1:
                    handleCamera(data);
                    break;
                case 2:
                    getImageToView(data);
                    break;
                case 114:
                    mEmail = data.getStringExtra("data");
                    email.setText(mEmail);
                    break;

            }
    }

    /**
     * Offers camera or album in a dialog whose rows are handled by onClick; the dialog is kept in
     * the field dialog so that onClick can dismiss it.
     */
    private void showUpload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_upload_head, null);
        dialog.setView(view);
        dialog.show();
        TextView takePhoto = (TextView) view.findViewById(R.id.textView274);
        TextView takeAlm = (TextView) view.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);

    }

    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction(Intent.ACTION_GET_CONTENT);
        // Request 0 leads to startPhotoZoom with the returned Uri.
        startActivityForResult(intentFromGallery, 0);


    }

    private void openCarmera() {
        // No output file is passed, so the camera returns a small bitmap in the "data" extra,
        // which handleCamera reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 执行隐式intent
        startActivityForResult(intent, 1);
    }

    public void handleCamera(Intent data) {
        // The bitmap is written to the external cache dir only when external storage is mounted;
        // otherwise the event is only logged and no crop starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Bitmap bmp = (Bitmap) data.getExtras().get("data");

            FileOutputStream stream = null;
            File file = new File(getExternalCacheDir(), "image");//本程序的缓存目录，裁剪程序读得到
            file.mkdirs();
            String fileName = new File(file, System.currentTimeMillis() + ".jpg").getPath();
            try {
                stream = new FileOutputStream(fileName);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Set inside finally, so cropping starts even if writing the file failed;
                // onActivityResult deletes this file when the crop returns.
                cameraFile = new File(fileName);
                startPhotoZoom(Uri.fromFile(cameraFile));
            }
        } else {
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Asks for an 8:5 crop scaled to 320×200 (320/200 = 8/5). return-data makes the cropper
        // put the bitmap in the "data" extra, which getImageToView reads under request 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void getImageToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // A null extras bundle or a missing bitmap ends processing here, leaving the current
            // image and path unchanged.
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) return;//裁剪程序没有返回图片

            Bitmap watermark;

            BitmapFactory.Options opts = new BitmapFactory.Options();

            opts.inTempStorage = new byte[100 * 1024];

            opts.inPreferredConfig = Bitmap.Config.RGB_565;

            opts.inPurgeable = true;

            // Sample size 3 decodes the watermark at one third of its width and height, so a
            // 300×150 resource becomes 100×50. RGB_565 uses two bytes per pixel.
            opts.inSampleSize = 3;

            opts.inInputShareable = true;

            watermark = BitmapFactory.decodeResource(getResources(), R.drawable.watermark, opts);

            // Places the watermark 5dp in from the right and bottom edges of the cropped photo.
            photo = createWaterMaskRightBottom(mContext, photo, watermark, 5, 5);

            // The view shows the watermarked bitmap, which is also the image saved below and
            // uploaded.
            img.setImageBitmap(photo);

            FileOutputStream stream = null;

            File file = new File(getFilesDir(), "image");

            file.mkdirs();

            String fileName = new File(file, System.currentTimeMillis() + ".jpg").getPath();

            try {

                stream = new FileOutputStream(fileName);

                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            } catch (FileNotFoundException e) {

                e.printStackTrace();

            } finally {
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The card view's id decides the slot: idcard1 fills filePath1, and any other view
            // fills filePath2.
            if(img.getId()==R.id.idcard1) filePath1=fileName;
            else filePath2=fileName;
            isMotiPic = true;

        }

    }
    /**
     * Checks run in this order, and the first failure shows its toast and stops: name, birthday,
     * ID number present, ID length, both photo paths, then email. Only when all pass is the wait
     * dialog shown and the request sent.
     */
    private void confirm() {
        if (TextUtils.isEmpty(mName)) {
            showShort("请输入姓名");
        } else if (TextUtils.isEmpty(mBirthday)) {
            showShort("请输入出生年月");
        } else if (TextUtils.isEmpty(mIdnum)) {
            showShort("请输入身份证号码");
        } else if (TextUtils.getTrimmedLength(mIdnum) < 18) {
            showShort("身份证号码格式不正确");
        } else if (StringUtils.isEmpty(filePath1)||StringUtils.isEmpty(filePath2)) {
            showShort("请上传身份证照片");
        } else if (TextUtils.isEmpty(mEmail)) {
            showShort("请填写电子邮箱");
        } else {

            waitDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userinfo.name", mName);
            params.put("userinfo.sex", mSex);
            params.put("userinfo.birthday", mBirthday);
            params.put("userinfo.idNumberShow", mIdnum);
            params.put("userinfo.email", mEmail);

            // The part names are listed in front, back order, and the files list is built in the
            // same order. A path whose file is missing on disk is skipped, so files can be shorter
            // than fileKeys.
            List<String> fileKeys = new ArrayList<>();
            fileKeys.add("file");
            fileKeys.add("fileback");
            List<File> files = new ArrayList<>();
            File file=new File(filePath1);
            if(file.exists()){
               files.add(file);
            }
            File file2=new File(filePath2);
            if(file2.exists()){
                files.add(file2);
            }
            Logger.object(files);

            // waitDialog is dismissed first in both branches. On success, the response info is
            // parsed as the new UserInfo, saved through update(), and the activity is finished;
            // otherwise the info text is shown as the error.
            Okhttp.postFile(InterfaceConstants.updateAuthPersonal, fileKeys, files, params, new MyCallback() {
                @Override
                public void onSuccessed(BaseEntity response) {
                    waitDialog.dismiss();
                    if (response.isFlag()) {
                        Toa.showShort(mContext, "提交成功，等待认证");
                        UserInfo userInfo = Jackson.Json2Bean(response.getInfo(), UserInfo.class);
                        userInfo.update();
                        APP.finishActivity();
                    } else {
                        Toa.showShort(mContext, response.getInfo());
                    }
                }
            });

        }
    }

    /**
     * The top-left corner is placed so the watermark's right and bottom edges sit the converted
     * padding in from the source edges. For example, with a 320×200 crop, a 100×50 watermark and a
     * padding that Util.dp2px turns into 10px, the corner is at (210, 140).
     */
    public Bitmap createWaterMaskRightBottom(
            Context context, Bitmap src, Bitmap watermark,
            int paddingRight, int paddingBottom) {
        return createWaterMaskBitmap(src, watermark,
                src.getWidth() - watermark.getWidth() - Util
                        .dp2px(context, paddingRight),
                src.getHeight() - watermark.getHeight() - Util
                        .dp2px(context, paddingBottom));
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of src, with src drawn at the origin and the
     * watermark drawn at the given offsets on top. A null src returns null.
     */
    private Bitmap createWaterMaskBitmap(
            Bitmap src, Bitmap watermark,
            int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        //create the new blank bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        //draw src into
        cv.drawBitmap(src, 0, 0, null);//在 0，0坐标开始画入src
        //draw watermark into
        cv.drawBitmap(watermark, paddingLeft, paddingTop, null);//在src的右下角画入水印
        // The save and restore pair leaves the canvas state as it was; newb already holds both
        // drawings.
        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 存储
        return newb;
    }


}
