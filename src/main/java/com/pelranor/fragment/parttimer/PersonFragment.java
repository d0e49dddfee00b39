/*
 * Builds the personal centre screen. It hides both top-bar side layouts, sets the title, fills the
 * name and avatar from the stored user, and sends a POST request whose reply sets the reputation
 * text. onCreateView must inject the fields before initData runs, because initData writes to them.
 * The annotated onClick handles ten view ids and opens a separate activity for each one. Only the
 * reputation text waits on the network; the name and avatar come from mDbManager.getUser().
 */
package com.pelranor.fragment.parttimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelranor.APP;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.activity.parttimer.parttimer.ConsultationsActivity;
import com.pelranor.activity.parttimer.person.PersonAdviceActivity;
import com.pelranor.activity.parttimer.person.PersonApplyActivity;
import com.pelranor.activity.parttimer.person.PersonBindBankActivity;
import com.pelranor.activity.parttimer.person.PersonCollectActivity;
import com.pelranor.activity.parttimer.person.PersonCreditScoreActivity;
import com.pelranor.activity.parttimer.person.PersonMoneyActivity;
import com.pelranor.activity.parttimer.person.PersonMoreActivity;
import com.pelranor.activity.parttimer.person.PersonMyCourseActivity;
import com.pelranor.activity.parttimer.person.PersonResumeActivity;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.Entity.Point;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.ImageDownloader;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.pelranor.view.CircularImage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

/**
 * 个人中心
 * */
public class PersonFragment extends BaseFragment {

	@ViewInject(R.id.main_top_tv_title)
	private TextView mTextViewTitle ;//标题
	@ViewInject(R.id.person_course_introduce_pic)
	private CircularImage mImageview ;//头像
	@ViewInject(R.id.person_course_introduce_name)
	private TextView mTvName ;//用户名
	@ViewInject(R.id.person_course_introduce_xy)
	private TextView mTvRepution ;//信誉值
	@ViewInject(R.id.main_top_layout_left)
	private LinearLayout mLayoutLeft ;//控制
	@ViewInject(R.id.main_top_layout_right)
	private RelativeLayout mLayoutRight ;//消息
	@ViewInject(R.id.person_course)
	private LinearLayout mLayoutCursor ;//我的课表
	@ViewInject(R.id.person_apply)
	private LinearLayout mLayoutApply ;//我的求职
	@ViewInject(R.id.person_advice)
	private LinearLayout mLayoutAdvice ;//发布或采纳建议
	@ViewInject(R.id.person_collect)
	private LinearLayout mLayoutCollect ;//我的收藏
	@ViewInject(R.id.person_enrich)
	private LinearLayout mLayoutExperience ;//充实资源
	@ViewInject(R.id.person_more)
	private LinearLayout mLayoutMore ;//更多


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_person, null) ;
		ViewUtils.inject(this,mView) ;//初始化注解model
		initData() ;//初始化页面数据
		return mView ;
	}

	/**
	 * 初始化数据
	 * */
	private void initData(){
		// INVISIBLE rather than GONE keeps both side layouts taking their space in the top bar.
		mLayoutLeft.setVisibility(View.INVISIBLE);
		mLayoutRight.setVisibility(View.INVISIBLE);
		mTextViewTitle.setText("个 人 中 心");
		String name = mDbManager.getUser().getUserName() ;
		// When StringUtil.isEmpty reports the stored name as empty, a fixed label is shown in its
		// place.
		mTvName.setText(StringUtil.isEmpty(name)?"示例公司客户":name);
		String path = mDbManager.getUser().getHeadImg() ;
		// The avatar is loaded only when the stored path is not empty. The path is appended to
		// InterfaceConstants.HOST to form the image address. Otherwise the CircularImage keeps
		// what the layout gives it.
		if(!StringUtil.isEmpty(path)){
			//下载图片
			ImageDownloader.getInstance(mContext).displayImage(InterfaceConstants.HOST + path, mImageview, APP.getInstance().mImageOptions);
		}
		getData() ;//请求数据
	}

	/**
	 * Each of the ten ids here has a matching case below. person_money and person_bank_card have
	 * no injected field and are reached only through this list.
	 */
	@OnClick({R.id.person_course_introduce_pic , R.id.person_course_introduce_xy , R.id.person_course ,
			R.id.person_money , R.id.person_bank_card , R.id.person_collect , R.id.person_apply ,
			R.id.person_advice , R.id.person_enrich , R.id.person_more})
	private void onClick(View v){
		// Every case starts its activity through IntentUtil.intentActivity with null as the third
		// argument.
		switch (v.getId()) {
			case R.id.person_course_introduce_pic://头像
				IntentUtil.intentActivity(mContext, PersonResumeActivity.class, null);
				break;
			case R.id.person_course_introduce_xy://信誉值
				IntentUtil.intentActivity(mContext, PersonCreditScoreActivity.class, null);
				break;
			case R.id.person_course://我的课表
				IntentUtil.intentActivity(mContext, PersonMyCourseActivity.class, null);
				break;
			case R.id.person_money://我的钱包
				IntentUtil.intentActivity(mContext, PersonMoneyActivity.class, null);
				break;
			case R.id.person_bank_card://绑定银行卡
				IntentUtil.intentActivity(mContext, PersonBindBankActivity.class, null);
				break;
			case R.id.person_collect://我的收藏
				IntentUtil.intentActivity(mContext, PersonCollectActivity.class, null);
				break;
			case R.id.person_apply://我的求职
				IntentUtil.intentActivity(mContext, PersonApplyActivity.class, null);
				break;
			case R.id.person_advice://发布和采纳建议
				IntentUtil.intentActivity(mContext, PersonAdviceActivity.class, null);
				break;
			case R.id.person_enrich://充实资源
				// Unlike the other entries, this one opens ConsultationsActivity from the
				// parttimer.parttimer package.
				IntentUtil.intentActivity(mContext, ConsultationsActivity.class, null);
				break;
			case R.id.person_more://更多
				IntentUtil.intentActivity(mContext, PersonMoreActivity.class, null);
				break;
			default:
				break;
		}
	}

	/**
	 * 获取网络数据
	 * */
	private void getData(){
		// The parameters come from mDbManager.getMap() unchanged.
		Map<String, String> map = mDbManager.getMap() ;
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_REPUTATION_DATA, map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

			@Override
			public void onSuccessed(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				BaseResultEntity entity = JsonUtil.getBaseEntityObject(responseInfo.result) ;
				// On a false flag the obj text is shown as a toast, and the reputation view keeps
				// its earlier text.
				if(entity.isFlag()){
					String data = JsonUtil.getSingleValueOther(entity.getObj(), "data") ;
					// The data string goes through JsonUtil.getJsonArrayByFirstr, and the result
					// is parsed as a single Point. Only its total is displayed, so a total of 12
					// shows as "门钉总数：12".
					Point point = new Gson().fromJson(JsonUtil.getJsonArrayByFirstr(data), Point.class) ;
					System.out.println("========"+point.getPointDsn());
					mTvRepution.setText("门钉总数：" + point.getTotal());
				}else{
					showToast(entity.getObj());
				}
			}

			// This override is empty and does not call super, so nothing in this fragment reacts
			// to a failed request.
			@Override
			public void onFailed(HttpException error, String msg) {

			}
		});
	}

}
