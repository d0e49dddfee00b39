/*
 * Shows the signed-in user's resume as an editable form and saves it back to the server. On
 * creation it fetches the stored resume, fills the views, and keeps the birthday parts and sex
 * code in fields that the date picker and radio group then update. Tapping the avatar or either
 * card image opens a picture dialog, and onActivityResult uses typeImage to route the returned
 * photo. Card photos are kept as local paths until submit; the avatar goes through the system crop
 * and is uploaded at once. Submitting copies the form into the ResumeEntity, checks required
 * fields, posts every non-null entity field plus compressed card photos, and on success updates
 * the stored user and opens MainActivity.
 */
package com.pelranor.activity.parttimer.person;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pelranor.ActionBarActivity;
import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.constant.Constants;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.dialog.PicDialog;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.UserEntity;
import com.pelranor.entity.parttimer.ResumeEntity;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.ActivityResultUtil;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.ImageDownloader;
import com.pelranor.utils.ImageUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.pelranor.view.CircularImage;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * 个人简历
 */
public class PersonResumeActivity extends ActionBarActivity implements
		RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.activity_person_resume_name)
	EditText mEdtName;

	@BindView(R.id.activity_person_resume_school)
	EditText mEdtSchool;

	@BindView(R.id.activity_person_resume_tell)
	EditText mEdtTell;

	@BindView(R.id.activity_person_resume_card_num)
	EditText mEdtCardNum;

	@BindView(R.id.activity_person_resume_age)
	EditText mEdtAge;

	@BindView(R.id.activity_person_resume_hight)
	EditText mEdtHight;

	@BindView(R.id.activity_person_resume_weight)
	EditText mEdtWeight;

	@BindView(R.id.activity_person_resume_intro)
	EditText mEdtIntro;

	@BindView(R.id.activity_person_resume_xingzuo)
	EditText mEdtXingzuo;

	@BindView(R.id.activity_person_resume_work_experence)
	EditText mEdtWorkExperence;

	@BindView(R.id.activity_person_resume_work_job_intention)
	EditText mEdtWorkJobIntention;

	/**
	 * Preview for the image whose local path is fileStr and whose server path is identityPic;
	 * mImgCardSecond pairs with fileBackStr and identitybackPic.
	 */
	@BindView(R.id.activity_person_resume_work_first)
	ImageView mImgCardFirst;

	@BindView(R.id.activity_person_resume_work_second)
	ImageView mImgCardSecond;

	@BindView(R.id.activity_person_resume_person_img)
	CircularImage mImgPersonImg;

	@BindView(R.id.activity_person_resume_boy)
	RadioButton mRbBoy;

	@BindView(R.id.activity_person_resume_gril)
	RadioButton mRbGirl;

	@BindView(R.id.activity_person_resume_rg)
	RadioGroup mGp;

	@BindView(R.id.textView17)
	TextView yearText;
	@BindView(R.id.textView19)
	TextView monthText;
	@BindView(R.id.textView21)
	TextView dayText;
	/**
	 * File names chosen when a picture dialog opens, one per target; a camera result rebuilds its
	 * path as Constants.IMAGE plus the name that matches typeImage.
	 */
	String picCard1,picCard2,picPerson;
	PicDialog picDialog;
	/**
	 * Birthday parts as strings in DatePickerDialog terms, so month is zero-based: the defaults
	 * open the picker at 1 January 1990.
	 */
	String year = "1990", month = "0", day = "1";
	String birthday = year + "-" + month + "-" + day;

	/**
	 * Target of the pending picture: 1 first card, 2 second card, 3 avatar. It is set in
	 * onPicClick and read in onActivityResult; 0 means none was chosen.
	 */
	private int typeImage = 0;
	/**
	 * Starts empty and is replaced only by a server reply holding exactly one resume; setData
	 * reads it and updataResumeOther writes the form into it before sending.
	 */
	private ResumeEntity resume = new ResumeEntity();
	/**
	 * Local paths of newly picked card photos; empty means none was picked, so validation falls
	 * back to the picture paths already on the resume.
	 */
	private String fileBackStr = "";
	private String fileStr = "";
	/**
	 * Sex code sent with the resume: "1" for the boy button, "0" for the girl button.
	 */
	String sexStr="0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_resume);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		setTitle("个 人 简 历");
		getResumeDatails();
		mGp.setOnCheckedChangeListener(this);
	}

	@OnClick({ R.id.birthday, R.id.activity_person_resume_work_post, R.id.actionbar_layout_left })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birthday:
			// The picker opens at the stored parts with no adjustment because month is already
			// zero-based; a loaded "1995-7-20" keeps month "6" and opens in July.
			new DatePickerDialog(mContext,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							PersonResumeActivity.this.year = year + "";
							yearText.setText(PersonResumeActivity.this.year);
							month = monthOfYear + "";
							// The month field keeps the zero-based value for the next picker,
							// while the label and birthday use one-based months: picking 15 March
							// 2000 stores "2", shows "3" and gives "2000-3-15".
							monthText.setText((monthOfYear + 1) + "");
							day = dayOfMonth + "";
							dayText.setText(day);

							birthday = year + "-" + (monthOfYear+1) + "-" + day;
						}
					}, Integer.parseInt(year), Integer.parseInt(month),
					Integer.parseInt(day)).show();
			break;
			case R.id.activity_person_resume_work_post:
				updataResumeOther();
				break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}

	@OnClick({R.id.activity_person_resume_person_img,R.id.activity_person_resume_work_first,R.id.activity_person_resume_work_second})
	private void onPicClick(View view){
		switch (view.getId()){
			case R.id.activity_person_resume_person_img:
				typeImage=3;
				picPerson=System.currentTimeMillis()+".jpg";
				picDialog=new PicDialog(this,this,
								Constants.IMAGE,
								picPerson);
				picDialog.show();
				break;
			case R.id.activity_person_resume_work_first:
				typeImage=1;
				picCard1 = System.currentTimeMillis()+".jpg";
				picDialog=new PicDialog(this,this,
								Constants.IMAGE,
								picCard1);
				picDialog.show();
				break;
			case R.id.activity_person_resume_work_second:
				typeImage=2;
				picCard2 = System.currentTimeMillis()+".jpg";
				picDialog=new PicDialog(this,this,
								Constants.IMAGE,
								picCard2);
				picDialog.show();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Album and camera results both produce an ActivityResult; only the camera branch needs
		// the expected file path built from the pending name.
		if (requestCode == IntentUtil.REQUEST_ALBUM || requestCode == IntentUtil.REQUEST_CAMERA) {
			ActivityResultUtil.ActivityResult result = null;
			switch (requestCode) {
				case IntentUtil.REQUEST_ALBUM: // 相册返回
					result = ActivityResultUtil.onAlbumResult(this,
							requestCode, resultCode, data);
					break;
				case IntentUtil.REQUEST_CAMERA: // 相机返回

					String name = "";
					// If typeImage is still 0, name stays "" and the camera path is just the
					// Constants.IMAGE folder.
					switch (typeImage) {
						case 1:
							name = picCard1;
							break;
						case 2:
							name = picCard2;
							break;
						case 3:
							name = picPerson;
							break;
					}
					result = ActivityResultUtil.onCameraResult(this, requestCode,
									resultCode, data, Constants.IMAGE + name);
					break;
			}
			switch (result.getResult()) {
				case ERROR: // 返回错误信息
					showToast("获取图片返回出错");
					break;
				case NO_DATA: // 选中图片并未获取到图片
					showToast("未找到此图片资源");
					break;
				case NO_PERMISSION: // 缺少读取图片权限
					showToast("缺少SD卡访问权限");
					break;
				case SD_UNAVAILABLE: // SD不可用
					showToast("SD卡当前不可用");
					break;
				case SUCCESS: // 请求成功，并返回图片路径
					String picPath = result.getData().getString("_path");

					// Only an existing file is used. Card photos keep their path for submit and
					// show a preview now; the avatar is sent to cropping first.
					if (!StringUtil.isEmpty(picPath) && new File(picPath).exists()) {
						switch (typeImage){
							case 1:
								fileStr=picPath;
								mImgCardFirst.setImageBitmap(ImageUtil.getBitmapByFile(mContext, picPath));
								break;
							case 2:
								fileBackStr=picPath;
								mImgCardSecond.setImageBitmap(ImageUtil.getBitmapByFile(mContext, picPath));
								break;
							case 3:
								startPhotoZoom(Uri.fromFile(new File(picPath)));
								break;
						}
					}
					break;
			}



		}else if (requestCode == 1003) {
			if (resultCode == RESULT_OK && data != null) {
				Bitmap bitmap = data.getParcelableExtra("data");
				String picPath = Constants.IMAGE
						+ System.currentTimeMillis() + ".jpg";
				boolean isSuccess = ImageUtil.saveBitmapToLocation(mContext,
						bitmap, picPath, Bitmap.CompressFormat.JPEG, 100);
				if (isSuccess) {
					uploadImg(picPath);
				} else {
					Toast.makeText(mContext, "修改头像失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(mContext, "用户取消操作", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 调用系统裁剪*
	 */
	private void startPhotoZoom(Uri uri) {
		// Asks the system crop activity for a square 80 by 80 result returned as a bitmap in the
		// reply, which fits the circular avatar view.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 80);
		intent.putExtra("outputY", 80);
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 1003);
	}

	/**
	 * 更换头像
	 * 
	 * @param path
	 *            本地头像路径
	 */
	private void uploadImg(String path) {
		// Posts the token and the cropped file. On a success flag the result is parsed as the user
		// and saved locally, and setData reloads the avatar from the stored user's head image.
		RequestParams pr = new RequestParams();
		pr.addBodyParameter("data.token", mDbManager.getUser().getToken());
		pr.addBodyParameter("file", new File(path));
		HttpUtil.upLoadFile(HttpRequest.HttpMethod.POST, InterfaceConstants.UPLOAD_IMG,
				pr, new HttpRequestCallBack<File>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<File> responseInfo) {
						String str = ""
								+ String.valueOf(responseInfo.result);
						BaseResultEntity bre = JsonUtil.getBaseEntity(str);
						if (bre.isFlag()) {
							UserEntity user = mGson.fromJson(
									bre.getResult(), UserEntity.class);
							mDbManager.saveUser(user);
							showToast("头像上传成功");
							setData();
						}
					}
				});
	}

	/*
	 * 获取个人简历信息
	 */
	private void getResumeDatails() {

		// Request parameters come from mDbManager.getMap(); the reply's obj holds a "data" list of
		// resumes.
		Map<String, String> map = mDbManager.getMap();

		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,
				InterfaceConstants.GET_RESUME_DETAILS, map,
				new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {

						BaseResultEntity bre = JsonUtil
								.getBaseEntityObject(responseInfo.result);
						if (bre.isFlag()) {
							String str = JsonUtil.getSingleValueOther(
									bre.getObj(), "data");
							List<ResumeEntity> list = mGson.fromJson(str,
									new TypeToken<List<ResumeEntity>>() {
									}.getType());
							// Any other list size keeps the current resume, which is the empty
							// entity on first load.
							if (list.size() == 1) {
								resume = list.get(0);
							}
							// Expects "year-month-day" with a one-based month: "1995-7-20" sets
							// the labels to 1995, 7 and 20 and stores month "6" for the picker. A
							// null birthday leaves the parts at their defaults but also sets
							// birthday to null.
							birthday = resume.getBirthday();
							if (birthday != null) {
								String[] birthdays =  birthday.split("-");
								year = birthdays[0];
								yearText.setText(year);
								month = birthdays[1];
								monthText.setText(month);
								// 日期选择器的月份从0开始
								month = Integer.parseInt(month)-1+"";
								day = birthdays[2];
								dayText.setText(day);
							}
						} else {
							showToast(bre.getObj());
						}

						// 填充数据
						setData();
					}
				});

	}

	/*
	 * 填充历史数据
	 */
	private void setData() {
		mEdtName.setText(resume.getName());
		mEdtSchool.setText(resume.getUniversity());
		mEdtTell.setText(resume.getTel());
		mEdtCardNum.setText(resume.getIdNumberShow());
		mEdtHight.setText(resume.getHeight());
		mEdtWeight.setText(resume.getWeight());
		mEdtIntro.setText(resume.getPersonalProfile());
		mEdtWorkExperence.setText(resume.getWorkingExperience());
		mEdtWorkJobIntention.setText(resume.getJobIntention());
		// Taken from the resume so an untouched radio group still submits the loaded value.
		sexStr = resume.getSex();

		// 设置正反面
		if (!StringUtil.isEmpty(resume.getIdentityPic())) {
			ImageDownloader.getInstance(mContext).displayImage(
					InterfaceConstants.HOST + resume.getIdentityPic(),
					mImgCardFirst,
					APP.getInstance().mImageOptions);
		}
		if (!StringUtil.isEmpty(resume.getIdentitybackPic())) {
			ImageDownloader.getInstance(mContext).displayImage(
					InterfaceConstants.HOST + resume.getIdentitybackPic(),
					mImgCardSecond,
					APP.getInstance().mImageOptions);
		}

		// The avatar comes from the stored user rather than the resume, which is why uploadImg
		// saves the user before calling setData.
		if (!StringUtil.isEmpty(mDbManager.getUser().getHeadImg())) {
			ImageDownloader.getInstance(mContext).displayImage(
					InterfaceConstants.HOST + mDbManager.getUser().getHeadImg(),
					mImgPersonImg,
					APP.getInstance().mImageOptions);
		}

		// Any sex value other than "1" or "0" leaves both buttons unchecked here.
		mRbBoy.setChecked("1".equals(resume.getSex()));
		mRbGirl.setChecked("0".equals(resume.getSex()));
	}

	/*
	 * 需要上传的参数
	 */
	private void updataResumeOther() {
		// The form is copied into resume before validation, so the entity holds the edits even
		// when a check fails. Status is always set to 1.
		resume.setName(mEdtName.getText().toString().trim());
		resume.setUniversity(mEdtSchool.getText().toString().trim());
		resume.setTel(mEdtTell.getText().toString().trim());
		resume.setIdNumberShow(mEdtCardNum.getText().toString().trim());
		resume.setHeight(mEdtHight.getText().toString().trim());
		resume.setWeight(mEdtWeight.getText().toString().trim());
		resume.setPersonalProfile(mEdtIntro.getText().toString().trim());
		resume.setWorkingExperience(mEdtWorkExperence.getText().toString().trim());
		resume.setJobIntention(mEdtWorkJobIntention.getText().toString().trim());
		resume.setSex(sexStr);
		resume.setBirthday(birthday);
		resume.setStatus(1);
		// Name, phone and ID number are required, and each card side needs either a picture
		// already on the server or a newly picked file; the first failure shows a toast and stops.
		if(StringUtil.isEmpty(resume.getName())){
			showToast("姓名不能为空");
			return;
		}else if(StringUtil.isEmpty(resume.getTel())){
			showToast("电话不能为空");
			return;
		}else if(StringUtil.isEmpty(resume.getIdNumberShow())){
			showToast("身份证号不能为空");
			return;
		}else if(StringUtil.isEmpty(resume.getIdentityPic()) && StringUtil.isEmpty(fileStr)){
			showToast("身份证正面不能为空");
			return;
		}else if(StringUtil.isEmpty(resume.getIdentitybackPic()) && StringUtil.isEmpty(fileBackStr)){
			showToast("身份证反面不能为空");
			return;
		}
		RequestParams pr = new RequestParams();

		pr.addBodyParameter("data.token", mDbManager.getUser().getToken());

		// 得到class
		Class<?> clazz = resume.getClass();
		// 通过反射获取所有的属性
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String param = "memeber." + fields[i].getName();
			// 设置访问权限
			fields[i].setAccessible(true);
			Object val = null;
			try {
				val = fields[i].get(resume);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			if (val != null) {
				pr.addBodyParameter(param, val.toString());
			}
		}

		// Newly picked card photos are recompressed to new .png paths under Constants.IMAGE and
		// sent as "file" for the first card and "fileback" for the second.
		if (!StringUtil.isEmpty(fileStr)) {
			String path = Constants.IMAGE + System.currentTimeMillis() + ".png";
			ImageUtil.compressionPhoto(mContext, fileStr, path, 100);
			pr.addBodyParameter("file", new File(path));
		}
		if (!StringUtil.isEmpty(fileBackStr)) {
			String path = Constants.IMAGE + System.currentTimeMillis() + ".png";
			ImageUtil.compressionPhoto(mContext, fileBackStr, path, 100);
			pr.addBodyParameter("fileback", new File(path));
		}
		// Sent through HttpUtils directly rather than the HttpUtil wrapper, so both callbacks
		// dismiss the loading dialog shown here.
		HttpUtils mHttpUtils = new HttpUtils();
		mLoadingDialog.show();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				InterfaceConstants.UPDATA_RESUME_DETAILS, pr,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						mLoadingDialog.dismiss();
						BaseResultEntity bse = JsonUtil
								.getBaseEntityObject(responseInfo.result);
						// On a success flag the stored user's state becomes 1 before MainActivity
						// opens and this screen closes; otherwise the server's obj text is shown.
						if (bse.isFlag()) {
							System.out.println("个人简历" + bse.getObj());
							UserEntity ue = DBManager.getInstance().getUser();
							ue.setUserState(1);
							DBManager.getInstance().saveUser(ue);
							IntentUtil.intentActivity(mContext, MainActivity.class, null);
							finish();
						} else {
							showToast(bse.getObj());
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						mLoadingDialog.dismiss();
						showToast(R.string.web_error);
					}
				});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.activity_person_resume_boy:
				sexStr = "1";
				break;
			case R.id.activity_person_resume_gril:
				sexStr = "0";
				break;
		}
	}
}
