/*
 * Server endpoint URLs, each built by appending a path under /phone/ to a host string read from
 * the app's string resources. The static block comes first in the source, so HOST is set before
 * any of the final fields below use it. Every URL is fixed when the class loads. Loading the class
 * therefore needs APP.getInstance() to return a live application object, or the static block fails
 * and none of these constants can be read.
 */
package com.pelranor.constant;

import com.pelranor.APP;
import com.pelranor.R;

public class InterfaceConstants {
    /**
     * Public and not final, but reassigning it later changes none of the URLs, because each
     * constant copied HOST's value during class initialization.
     */
    public static String HOST  ;
    static {
        // This block must stay above the field declarations. Static initializers run in source
        // order, and if this ran later every URL below would begin with the text null.
        HOST = APP.getInstance().getString(R.string.host_other);
    }

    /**
     * Each constant is HOST plus a path. For example, a HOST of X gives X/phone/cityOrders_phone
     * here.
     */
    public static final String GET_CITY_JOB =
            HOST+"/phone/cityOrders_phone";//   获取后台传过来的数据

    public static final String GET_CITY_CODE =
            HOST+"/phone/findarea_phone";//   获取城市编号

    public static final String USER_LOG_ON =
            HOST+"/phone/login_phone";//   用户登录

    public static final String USER_REGIST =
            HOST+"/phone/register_phoneInfo";//   用户注册(提交)

    public static final String YANZHENG_AND_SEND =
            HOST+"/phone/verification_phoneInfo";//   验证信息并发送验证码

    /**
     * Uses the same path as SEND_PHONE_CARD, so both names resolve to the same URL.
     */
    public static final String SEND_AUTH_CODE =
            HOST+"/phone/verifyCode_phoneInfo";//   验证验证码

    public static final String GET_LIST_PARTTIME_CONDITIONS_TYPE =
            HOST+"/phone/list_name";//   兼职条件-种类

    public static final String GET_LIST_PARTTIME_CONDITIONS_AREA =
            HOST+"/phone/areaIdList_name";//   兼职条件-区域

    public static final String GET_LIST_PARTTIME_LIST =
            HOST+"/phone/index_phone";//   兼职列表

    public static final String GET_WORK_TIME =
            HOST+"/phone/findJL_phoneOrder";//   工作时间无间隔

    public static final String GET_COLLECT_LIST =
            HOST+"/phone/findMyCollections_phoneInfo";//   收藏列表

    public static final String GET_REPUTATION_DATA =
            HOST+"/phone/findPoint_phone";//   获取信誉分数据

    public static final String FIND_PWD =
            HOST+"/phone/getCreditScore_phoneInfo";//   获取信誉分数据   找回密码

    public static final String  CANCLE_PART_TIME=
            HOST+"/phone/cancleCollection_phoneInfo";//   取消收藏兼职

    public static final String UPLOAD_IMG =
            HOST+"/phone/upHead_phoneInfo";//   上传头像

    public static final String GET_RESUME_DETAILS =
            HOST+"/phone/memeberInfo_phoneInfo";//   获取简历详情

    public static final String UPDATA_RESUME_DETAILS =
            HOST+"/phone/upmemeberInfo_phoneInfo";//   更新简历详情

    public static final String GET_BANK_INFO =
            HOST+"/phone/bankInfo_phoneInfo";//   获取银行信息

    public static final String UPDATA_BANK_INFO =
            HOST+"/phone/saveBank_phoneInfo";//   更新银行信息

    /**
     * Same path as SEND_AUTH_CODE above. Editing one does not change the other, since each is its
     * own constant.
     */
    public static final String SEND_PHONE_CARD =
            HOST+"/phone/verifyCode_phoneInfo";//   验证验证码

    public static final String UPDATA_PWD =
            HOST+"/phone/changePwd_phoneInfo";//   修改密码

    public static final String PART_TIME_DETAILS_PERSON =
            HOST+"/phone/findJR_phoneOrder";//   兼职个人详情

    public static final String SHOW_LEAVE_MESSAGE=
            HOST+"/phone/showMessageList_phoneOrder";//   展示系统兼职留言

    public static final String ADD_MESSAGE=
            HOST+"/phone/addMessage_phoneOrder";//   添加兼职留言

    public static final String SIGN_UP_PART_TIME=
            HOST+"/phone/signUp_phoneOrder";//   兼职报名

    public static final String POST_COLLECT_PARTTIME_WORK=
            HOST+"/phone/collectJobOrder_phoneInfo";//   收藏兼职工作

    public static final String SEARCH_IS_COLLECT=
            HOST+"/phone/checkCollections_phoneInfo";//   点开兼职工作搜索是否收藏

    public static final String GET_DATA_CONFIRM_ENTERPRISE=
            HOST+"/phone/viewWaitConfirm_phoneOrder";//   待企业确认的 全部数据

    public static final String SURE_PART_TIME =
            HOST+"/phone/confirm_phoneOrder" ;//   确认兼职

    public static final String DISMISS_PART_TIME =
            HOST+"/phone/cancel_phoneOrder" ;//   取消兼职

    /**
     * The three one-key alarm endpoints share the _phoneWork suffix: this list, then separate
     * posts for the danger and the police actions.
     */
    public static final String GET_LIST_ONE_KEY_DANGER_POLICE =
            HOST+"/phone/findNowWork_phoneWork" ;//   一键报警安全列表

    public static final String ONE_KEY_DANGER_POLICE_POST_DANGER =
            HOST+"/phone/beInDanger_phoneWork" ;//   一键报警--危险

    public static final String ONE_KEY_DANGER_POLICE_POST_POLICE =
            HOST+"/phone/alarm_phoneWork" ;//   一键报警--警察

    public static final String GET_PERSON_INFO_IN_PARTTIME =
            HOST+"/phone/viewSimpleInfo_phoneInfo" ;//   兼职（名片） 中个人信息

    public static final String GET_SIGN_LIST =
            HOST+"/phone/list_phoneWork" ;//   是否有列表

    public static final String SET_SIGN_OK =
            HOST+"/phone/sign_phoneWork" ;//   签到

    public static final String PHONE_FEED_BACK =
             HOST+"/phone/save_phoneFeedBack" ;//   意见反馈

    public static final String PHONE_COMPLIAINT =
            HOST+"/phone/save_phoneComplaint" ;//   投诉建议  

    public static final String PHONE_CONSLUTION =
            HOST+"/phone/consultationList_phoneWorkOrder" ;//   协商信息获取

    public static final String PHONE_CONSLUTION_AGREE_REFUSE =
            HOST+"/phone/agreeOrRefuse_phoneWorkOrder" ;//   同意或者拒绝协商信息

    public static final String EVALUATION_LIST =
            HOST+"/phone/findDai_phoneWork" ;//   获取待评价列表

    public static final String EVALUATION_LIST2 =
            HOST+"/phone/findYi_phoneWork" ;//   获取已评价列表

    public static final String EVALUATION_SINGLE =
            HOST+"/phone/upAssessm_phoneWork" ;//   评价给出

    /**
     * Five APPLY_ endpoints follow, one per stage filter of the same applied-jobs view. Each maps
     * to its own view*_phoneOrder path.
     */
    public static final String APPLY_ALL_DATA =
            HOST+"/phone/viewAll_phoneOrder" ;//   我申请的 全部

    public static final String APPLY_REGISTRATION_DATA =
            HOST+"/phone/viewSinUp_phoneOrder" ;//   我申请的 已报名

    public static final String APPLY_EMPLOYMENT_DATA =
            HOST+"/phone/viewEmploy_phoneOrder" ;//   我申请的 已录用

    public static final String APPLY_COME_DATA =
            HOST+"/phone/viewSign_phoneOrder" ;//   我申请的 已签到

    public static final String APPLY_SETTLEMENT_DATA =
            HOST+"/phone/viewBalance_phoneOrder" ;//   我申请的 已结算

    public static final String GET_PAY_DATA =
            HOST+"/phone/getPayData_phoneOrder" ;//   订单支付获取

    public static final String POST_PAY_DATA =
            HOST+"/phone/payNotify_phoneOrder" ;//  订单支付提交

    /**
     * This is the last endpoint. A new one added after it still gets HOST's value, since every
     * field initializer runs after the static block.
     */
    public static final String GET_APK_NUMBER =
            HOST+"/phone/getVersion_phone" ;//  app 版本信息

}
