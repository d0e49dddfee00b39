/*
 * Builds server endpoint addresses as string constants, one field per endpoint. Each address is
 * HOST joined to a fixed path, and HOST is read from the string resource host_other through the
 * application instance. Because HOST is not final, none of the endpoint strings are compile-time
 * constants. They are computed once, in declaration order, when the class is first initialized,
 * and keep those values afterwards. Callers only read these fields; nothing in this class sends a
 * request or checks a response.
 */
package com.pelranor;

/**
 * Used only through its static fields; nothing here needs an instance. Most paths follow one
 * pattern: "/phone/", then a module, a hyphen, an action and ".htm". For example, order-listOrders
 * means module order and action listOrders. Field names usually equal the action, but not always
 * in letter case: getGroupUserByuserNamelist points at getGroupUserByuserNameList. When tracing a
 * call, search by the path string rather than the field name.
 */
public class InterfaceConstants {

    /**
     * Read from the string resource host_other via APP.getInstance() during class initialization.
     * The first access to any field here must therefore come only after that call can supply the
     * application. If it throws, initialization fails with ExceptionInInitializerError, and every
     * later access to the class throws NoClassDefFoundError. Each path begins with a slash, so
     * with a resource value X, login becomes X + "/phone/index-login.htm", and X should carry no
     * trailing slash. Assigning HOST later changes no endpoint field, because each one was built
     * from the earlier value.
     */
    public static String HOST = APP.getInstance().getString(R.string.host_other);
    /**
     * Takes the reference HOST holds at initialization, after which the two fields are
     * independent. Reassigning HOST leaves IMGHOST on the old value, and the reverse also holds.
     * Image addresses therefore use the API host unless IMGHOST, which is not final, is assigned
     * separately.
     */
    public static String IMGHOST = HOST;


    //验证码
    public static final String getVerifyCode = HOST + "/phone/index-getVerifyCode.htm";
    //注册
    public static final String register = HOST + "/phone/index-register.htm";
    //登录界面
    public static final String login = HOST + "/phone/index-login.htm";
    /**
     * Breaks the /phone/...htm pattern: it is HOST plus /j_spring_security_check, the default
     * login-processing path of Spring Security form login. Any change to the /phone prefix or the
     * .htm suffix of the other endpoints does not apply to this one.
     */
    public static final String j_spring_security_check = HOST + "/j_spring_security_check";
    /**
     * 修改个人信息
     **/
    public static final String updatePersonal = HOST + "/phone/user-updatePersonal.htm";
    /**
     * 个人信息认证
     **/
    public static final String updateAuthPersonal = HOST + "/phone/user-updateAuthPersonal.htm";
    /**
     * 修改招聘信息
     **/
    public static final String updateRecruit = HOST + "/phone/user-updateRecruit.htm";
    /**
     * 切换角色
     **/
    public static final String changeProtal = HOST + "/phone/index-changeProtal.htm";
    /**
     * 设置发布类型
     **/
    public static final String updatePublishType = HOST + "/phone/index-updatePublishType.htm";
    /**
     * 招聘方认证
     **/
    public static final String updateAuthRecruit = HOST + "/phone/user-updateAuthRecruit.htm";
    /**
     * 修改密码
     **/
    public static final String updatePassword = HOST + "/phone/user-updatePassword.htm";
    /**
     * 获取用户信息
     **/
    public static final String getUserInfo = HOST + "/phone/user-getUserInfo.htm";
    /**
     * 忘记密码
     **/
    public static final String forgetPassword = HOST + "/phone/user-forgetPassword.htm";
    /**
     * 发布兼职
     **/
    public static final String saveOrder = HOST + "/phone/order-saveOrder.htm";
    /**
     * 兼职大厅订单集合
     **/
    public static final String listOrders = HOST + "/phone/order-listOrders.htm";
    /**
     * 获得轮播图集合
     **/
    public static final String getCarouselImage = HOST + "/phone/carousel-getCarouselImage.htm";
    /**
     * 应用意见建议功能
     **/
    public static final String opinion = HOST + "/phone/suggest-opinion.htm";
    /**
     * 获取最新App版本接口
     **/
    public static final String getAppVersion = HOST + "/phone/appversion-getAppVersion.htm";
    /**
     * 关注招聘方
     **/
    public static final String followCompany = HOST + "/phone/relation-followCompany.htm";
    /**
     * 招聘与兼职者关注数
     **/
    public static final String getMyRelationNo = HOST + "/phone/relation-getMyRelationNo.htm";
    /**
     * 招聘方详情
     **/
    public static final String getCompanyDetails = HOST + "/phone/user-getCompanyDetails.htm";
    /**
     * 查询招聘与兼职者关注列表
     **/
    public static final String getMyRelation = HOST + "/phone/relation-getMyRelation.htm";
    /**
     * 发布方(订单集合)
     **/
    public static final String getMyOrderC = HOST + "/phone/order-getMyOrderC.htm";
    /**
     * 确认订单
     **/
    public static final String confirmOrder = HOST + "/phone/pay-confirmOrder.htm";
    /**
     * 兼职大厅点击详情
     **/
    public static final String getOrderDetails = HOST + "/phone/order-getOrderDetails.htm";
    /**
     * 报名兼职
     **/
    public static final String signUp = HOST + "/phone/request-signUp.htm";
    /**
     * 订单集合接口(待支付)
     **/
    public static final String getWaitPayList = HOST + "/phone/order-getWaitPayList.htm";
    /**
     * 订单集合接口(招聘中)
     **/
    public static final String getRecruitingList = HOST + "/phone/order-getRecruitingList.htm";
    /**
     * 查询订单集合(招聘已结束)
     **/
    public static final String getEndedList = HOST + "/phone/order-getEndedList.htm";
    /**
     * 发布方 人员列表
     **/
    public static final String getStaffList = HOST + "/phone/order-getStaffList.htm";
    /**
     * 发布方-同意招聘人员接口
     **/
    public static final String agreeStaff = HOST + "/phone/request-agreeStaff.htm";
    /**
     * 发布方 稍候处理招聘人员
     **/
    public static final String refuseStaff = HOST + "/phone/request-refuseStaff.htm";
    /**
     * 发布方查看短工个人简历
     **/
    public static final String getStaffResume = HOST + "/phone/user-getStaffResume.htm";
    /**
     * 发布方参加活动人员集合
     **/
    public static final String getSignUpList = HOST + "/phone/request-getSignUpList.htm";
    /**
     * 支付报名费用(托管资金)
     **/
    public static final String confirmSafe = HOST + "/phone/pay-confirmSafe.htm";
    /**
     * 查询活动人员待完成订单集合接口
     **/
    public static final String getWaitWorkList = HOST + "/phone/request-getWaitWorkList.htm";
    /**
     * 签到接口
     **/
    public static final String signIn = HOST + "/phone/work-signIn.htm";
    /**
     * 查询订单集合
     **/
    public static final String getJobManagerList = HOST + "/phone/order-getJobManagerList.htm";
    /**
     * 招聘完成接口
     **/
    public static final String manageJob = HOST + "/phone/order-manageJob.htm";
    /**
     * 旷工接口
     **/
    public static final String absenteeism = HOST + "/phone/work-absenteeism.htm";
    /**
     * 支付短工薪资接口
     **/
    public static final String payStaff = HOST + "/phone/work-payStaff.htm";
    /**
     * 协商接口
     **/
    public static final String negotiation = HOST + "/phone/work-negotiation.htm";
    /**
     * 获取结算清单集合接口
     **/
    public static final String getWaitManagerList = HOST + "/phone/order-getWaitManagerList.htm";
    /**
     * 短工-待评价
     **/
    public static final String getWaitevaluate = HOST + "/phone/order-getWaitevaluate.htm";
    /**
     * 短工-待回复
     **/
    public static final String getnegotiation = HOST + "/phone/order-getnegotiation.htm";
    /**
     * 已评价
     **/
    public static final String getevaluate = HOST + "/phone/order-getevaluate.htm";
    /**
     * 添加订单评价接口（短工）
     **/
    public static final String addEvaluateC = HOST + "/phone/work-addEvaluateC.htm";
    /**
     * No description accompanies this entry, so its meaning rests entirely on the server's
     * order-getWaitSuccess action. Like every field here, it is fixed once at class initialization
     * from the HOST value of that moment.
     */
    public static final String getWaitSuccess = HOST + "/phone/order-getWaitSuccess.htm";
    /**
     * 招聘方-（已结算）
     **/
    public static final String getWaitManagerListM = HOST + "/phone/order-getWaitManagerListM.htm";
    /**
     * 招聘方 待回复
     **/
    public static final String getWaitNegotiated = HOST + "/phone/work-getWaitNegotiated.htm";
    /**
     * 同意协商
     **/
    public static final String updateNegotiationSU = HOST + "/phone/work-updateNegotiationSU.htm";
    /**
     * 不同意协商
     **/
    public static final String updateNegotiationNO = HOST + "/phone/work-updateNegotiationNO.htm";
    /**
     * 招聘方（待评价）
     **/
    public static final String getWaitEvaluateMList = HOST + "/phone/order-getWaitEvaluateMList.htm";
    /**
     * 添加订单评价接口
     **/
    public static final String addEvaluateM = HOST + "/phone/work-addEvaluateM.htm";
    /**
     * 发布方(订单集合) （全部）
     **/
    public static final String getAllList = HOST + "/phone/order-getAllList.htm";
    /**
     * 兼职教程
     **/
    public static final String getParttimeCourse = HOST + "/phone/order-getParttimeCourse.htm";
    /**
     * 获取历史发布集合
     **/
    public static final String getPublishHistory = HOST + "/phone/order-getPublishHistory.htm";
    /**
     * 兼职类型
     **/
    public static final String getOrderTypes = HOST + "/phone/order-getOrderTypes.htm";
    /**
     * 城市类型
     **/
    public static final String getCityTypes = HOST + "/phone/order-getCityTypes.htm";
    /**
     * 搜索兼职者或招聘方
     **/
    public static final String getUserByuserNameList = HOST + "/phone/user-getUserByuserNameList.htm";
    /**
     * 查询兼职者或招聘方信息
     **/
    public static final String getUserInfoByuserName = HOST + "/phone/user-getUserInfoByuserName.htm";
    /**
     * 查询招聘方待付款列表
     **/
    public static final String getWaitReceivables = HOST + "/phone/order-getWaitReceivables.htm";
    /**
     * 搜索好友
     **/
    public static final String searchContact = HOST + "/phone/user-searchContact.htm";
    /**
     * 添加好友
     **/
    public static final String addFriend = HOST + "/phone/relation-addFriend.htm";
    /**
     * 获取投保单号
     **/
    public static final String generatePolicy = HOST + "/phone/work-generatePolicy.htm";
    /**
     * 修改订单状态接口
     **/
    public static final String updateOrderStatus = HOST + "/phone/order-updateOrderStatus.htm";
    /**
     * 获取招聘方标签
     **/
    public static final String getLabelByTypeM = HOST + "/phone/label-getLabelByTypeM.htm";
    /**
     * 获取兼职者标签
     **/
    public static final String getLabelByTypeC = HOST + "/phone/label-getLabelByTypeC.htm";
    /**
     * 查询当前订单工作接口
     **/
    public static final String findWorkByUserDsn = HOST + "/phone/work-findWorkByUserDsn.htm";
    /**
     * 一键报警接口
     **/
    public static final String callThePolice = HOST + "/phone/work-callThePolice.htm";
    /**
     * 一键联系保险公司接口
     **/
    public static final String contactInsurance = HOST + "/phone/work-contactInsurance.htm";
    /**
     * 投诉
     **/
    public static final String comment = HOST + "/phone/complain-comment.htm";
    /**
     * 获取银行类型
     **/
    public static final String getBankType = HOST + "/phone/order-getBankType.htm";
    /**
     * 绑定和更换银行卡
     **/
    public static final String updateBankType = HOST + "/phone/user-updateBankType.htm";
    /**
     * 查询支付密码
     **/
    public static final String getBankPassword = HOST + "/phone/user-getBankPassword.htm";
    /**
     * 保存支付密码
     **/
    public static final String saveBankPassword = HOST + "/phone/user-saveBankPassword.htm";
    /**
     * 修改/充值/支付密码
     **/
    public static final String findBankPassword = HOST + "/phone/user-findBankPassword.htm";
    /**
     * 忘记支付密码
     **/
    public static final String forgetBankPassword = HOST + "/phone/user-forgetBankPassword.htm";
    /**
     * 充值
     **/
    public static final String confirmRecharge = HOST + "/phone/pay-confirmRecharge.htm";
    /**
     * 获取第三方存储信息
     **/
    public static final String getBankInfo = HOST + "/phone/user-getBankInfo.htm";
    /**
     * 客户资金流水表的添加接口
     **/
    public static final String addSubAccountSeq = HOST + "/phone/subAccountSeq-addSubAccountSeq.htm";
    /**
     * 资金流水表的详单列表
     **/
    public static final String getSubAccountSeq = HOST + "/phone/subAccountSeq-getSubAccountSeq.htm";
    /**
     * 获取群组
     **/
    public static final String getGroupByuserNameList = HOST + "/phone/user-getGroupByuserNameList.htm";
    /**
     * 获取群组成员
     **/
    public static final String getGroupUserByuserNamelist = HOST + "/phone/user-getGroupUserByuserNameList.htm";
    /**
     * 钱包托管
     **/
    public static final String orderByWallet = HOST + "/phone/pay-orderByWallet.htm";
    /**
     * 解散群
     **/
    public static final String deleteGroupByGroupId = HOST + "/phone/user-deleteGroupByGroupId.htm";

}
