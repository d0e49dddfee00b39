/*
 * Robolectric tests of the employer side: filling the publish form, setting a payment password,
 * paying for a posting from the wallet, and managing postings and applicants in the position
 * manager and staff screens, including each refusal path. Helper methods set up state straight
 * through server calls (register, login, bank card, password, recharge, saved orders, sign-ups,
 * hiring, wallet payment), so each test drives only the screens under test. login replaces the
 * locally stored account and token, so a test can switch between employer and worker accounts, and
 * later calls then act as whoever logged in last. The location system properties set before each
 * test fix the city, district and coordinates used by the place fields.
 */
package com.pelranor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelranor.BaiduMap.WorkPlaceActivity;
import com.pelranor.Enterprise.Home.HomeActivity;
import com.pelranor.Enterprise.Home.OrderDetailsActivity;
import com.pelranor.Enterprise.Home.PaymentActivity;
import com.pelranor.Enterprise.Home.PublishActivity;
import com.pelranor.Enterprise.Home.PublishPayActivity;
import com.pelranor.Enterprise.Job.WorkerResumeActivity;
import com.pelranor.Enterprise.PersonCenter.PersonCenterFragment_EE;
import com.pelranor.Enterprise.Position.LookStaffActivity;
import com.pelranor.Enterprise.Position.PositionManagerActivity;
import com.pelranor.Enterprise.Position.StaffActivity;
import com.pelranor.Entity.AliPayment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Wallet.BindCardActivity;
import com.pelranor.Wallet.NumPasswordActivity;
import com.pelranor.Wallet.ZhaoHuiZhiFuPwdActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelranor.Net.post;
import static com.pelranor.Net.secret;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 招聘方：发布兼职并用钱包支付（J23、J24、设置支付密码），职位管理与报名人员（J25、J26）。 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * A static counter that gives each registration a new phone number. Because it is never reset,
     * numbers keep increasing across all tests in the same JVM.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        Net.startServer();
        // These properties fix the city, district and coordinates. The place text checked later is
        // this city followed by this district.
        System.setProperty("baidu.location.city", "青岛市");
        System.setProperty("baidu.location.district", "崂山区");
        System.setProperty("baidu.location.lat", "36.1");
        System.setProperty("baidu.location.lng", "120.4");
    }

    @Test
    public void employerPublishesAndPaysFromWalletThenWorkersSeeIt() {
        String tel = register(true);
        bindCard();
        recharge("1000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.publish);
        PublishActivity p = filledForm(next(home, PublishActivity.class));
        chooseTerms(p);
        choosePlace(p, "崂山区海尔路1号");
        assertEquals("青岛市崂山区", text(p, R.id.place));

        click(p, R.id.button8); // 还没有支付密码：去设置
        // The refusal dialog appears only after a server reply, so the test waits for its title.
        Net.await(() -> "未设置支付密码，不能发布。".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        yes(ShadowAlertDialog.getLatestAlertDialog());
        NumPasswordActivity np = Robolectric.buildActivity(NumPasswordActivity.class, next(p, NumPasswordActivity.class)).setup().get();
        type(np, R.id.pwd, "123456");
        type(np, R.id.pwd2, "123456");
        click(np, R.id.confirm);
        // The password page finishes only after the server accepts it, so publishing again below
        // finds the password set.
        Net.await(np::isFinishing);

        click(p, R.id.button8);
        Net.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent pay = next(p, PublishPayActivity.class);
        OrderHead oh = (OrderHead) pay.getSerializableExtra("data1");
        // The detail address joins the city and district from the location with the chosen street,
        // separated by a hyphen.
        assertEquals("青岛市崂山区-海尔路1号", oh.getDetailAddress());
        assertEquals(113693, oh.getCityCode().intValue());
        PublishPayActivity pp = Robolectric.buildActivity(PublishPayActivity.class, pay).setup().get();
        payWithPassword(pp, "123456");
        Net.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pp.isFinishing());

        register(false);
        Map<String, Object> m = new HashMap<>();
        // The order is looked up from a worker's side, on page index 1 for the city code the
        // listing endpoint takes.
        m.put("cityCode", "1369");
        m.put("index", "1");
        boolean listed = false;
        List<OrderHead> open = Jackson.Json2List(secret(InterfaceConstants.listOrders, m).getInfo(), OrderHead.class);
        for (OrderHead o : open)
            listed |= o.getOrderHeadDsn().equals(oh.getOrderHeadDsn()) && o.getTel().equals(tel);
        assertTrue(listed);
    }

    @Test
    public void publishIsRefusedWithoutCardOrPlaceBeforeSaving() throws Exception {
        register(true);
        PublishActivity p = filledForm(null);
        chooseTerms(p);
        click(p, R.id.button8);
        AlertDialog noCard = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未绑定银行卡，不能发布。", shadowOf(noCard).getTitle());
        yes(noCard);
        Intent toHome = next(p, HomeActivity.class);
        // Page 3 in the intent selects the person-centre tab.
        assertEquals(3, toHome.getIntExtra("page", 0));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Only because HomeActivity is singleTask does the already open home page receive this
        // intent through onNewIntent instead of a new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.get().getPackageManager().getActivityInfo(home.get().getComponentName(), 0).launchMode);
        home.newIntent(toHome); // 已打开的主页收到它，显示个人中心
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.get().getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof PersonCenterFragment_EE && shown.isVisible());

        bindCard();
        password("123456");
        PublishActivity p2 = filledForm(null);
        chooseTerms(p2);
        click(p2, R.id.button8);
        Net.await(() -> "请选取工作地址".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p2).getNextStartedActivity());
        // An empty publish history shows that the refusal happened before any order was saved.
        assertEquals("[]", withToken(InterfaceConstants.getPublishHistory).getInfo());
    }

    @Test
    public void publishWithoutWorkDatesAsksForThemInsteadOfSaving() {
        register(true);
        bindCard();
        password("123456");
        PublishActivity p = filledForm(null, false);
        assertEquals("+工作日期", text(p, R.id.date_pick));
        click(p, R.id.date_pick);
        yes(ShadowAlertDialog.getLatestAlertDialog()); // 选了今天（默认选中的）
        click(p, R.id.date_pick);
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        CalendarPickerView days = (CalendarPickerView) shadowOf(dates).getView();
        days.selectDate(days.getSelectedDates().get(0)); // 再打开日历，把它点掉
        yes(dates);
        assertEquals("+工作日期", text(p, R.id.date_pick));
        chooseTerms(p);
        choosePlace(p, "崂山区海尔路1号");
        click(p, R.id.button8);
        Net.await(() -> "请选择工作日期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.waitDialog.isShowing());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals("[]", withToken(InterfaceConstants.getPublishHistory).getInfo());
    }

    @Test
    public void formerPostingFillsTheForm() {
        register(true);
        order();
        PublishActivity p = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(p, R.id.history);
        // The history list is in a popup window, and its single row arrives from the server.
        ListView history = await(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView2), 1);
        history.performItemClick(row(history, 0), 0, 0);
        assertEquals("派发传单", text(p, R.id.tittle));
        assertEquals("青岛市崂山区", text(p, R.id.place));
        assertEquals("海尔路1号", text(p, R.id.jobPlace));
        assertEquals("2", text(p, R.id.peopleNum));
    }

    @Test
    public void walletPayIsRefusedForWrongPasswordOrSmallBalance() {
        register(true);
        password("123456");
        recharge("10");
        OrderHead oh = order();
        PublishPayActivity pp = Robolectric.buildActivity(PublishPayActivity.class, new Intent().putExtra("data1", oh)).setup().get();
        assertEquals("￥" + oh.getPaymentAmount() + "元", text(pp, R.id.total));
        payWithPassword(pp, "111111");
        Net.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same numeric keyboard popup stays open after a wrong password, so the correct digits
        // are typed on it again.
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        keyboard.findViewById(R.id.textView40).performClick(); // 忘记密码
        next(pp, ZhaoHuiZhiFuPwdActivity.class);
        typeKeys(keyboard, "123456");
        Net.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pp.isFinishing());
        assertEquals(oh.getOrderHeadDsn(), orders(InterfaceConstants.getWaitPayList).get(0).getOrderHeadDsn());
    }

    @Test
    public void stoppingMovesRecruitingToTakenDownAndCancellingLeavesWaitPay() {
        String boss = register(true);
        recharge("5000");
        OrderHead unpaid = order(), paid = order();
        payByWallet(paid);
        register(false);
        signUp(paid, "张三"); // 录用一人一天：他的工资和保险不退
        login(boss, true);
        hireFirst(paid);

        PositionManagerActivity pm = Robolectric.buildActivity(PositionManagerActivity.class).setup().get();
        // The wait-pay tab is the page shown when the manager opens.
        ListView waitPay = await(shown(pm), 1);
        assertEquals(unpaid.getOrderHeadDsn(), ((OrderHead) waitPay.getAdapter().getItem(0)).getOrderHeadDsn());
        row(waitPay, 0).findViewById(R.id.cancl).performClick();
        Net.await(() -> waitPay.getAdapter().getCount() == 0);
        assertEquals("取消支付成功", ShadowToast.getTextOfLatestToast());

        click(pm, R.id.tabRecruiting);
        ListView recruiting = await(shown(pm), 1);
        assertEquals(paid.getOrderHeadDsn(), ((OrderHead) recruiting.getAdapter().getItem(0)).getOrderHeadDsn());
        row(recruiting, 0).findViewById(R.id.stopSign).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        Net.await(() -> recruiting.getAdapter().getCount() == 0);
        // With price 100 and an insurance price x, the wallet must end at 5000 − (100 + x).
        // compareTo is used so that BigDecimal scale differences such as 4900 against 4900.00 do
        // not fail.
        BigDecimal kept = paid.getPrice().add(paid.getInsPrice());
        assertEquals(0, new BigDecimal("5000").subtract(kept).compareTo(SettleWalletTest.account().getCashamount()));

        click(pm, R.id.tabStopping);
        // Two rows means both the cancelled and the stopped order are listed here, with the
        // stopped one first.
        ListView ended = await(shown(pm), 2);
        assertEquals(paid.getOrderHeadDsn(), ((OrderHead) ended.getAdapter().getItem(0)).getOrderHeadDsn());
        click(pm, R.id.tabWaitPay);
        await(shown(pm), 0);
    }

    @Test
    public void waitPaySelectionForgetsACancelledRow() {
        register(true);
        order();
        order();
        PositionManagerActivity pm = Robolectric.buildActivity(PositionManagerActivity.class).setup().get();
        ListView waitPay = await(shown(pm), 2);
        ((CheckBox) row(waitPay, 1).findViewById(R.id.cb)).setChecked(true);
        row(waitPay, 0).findViewById(R.id.cancl).performClick();
        Net.await(() -> waitPay.getAdapter().getCount() == 1);
        ((CheckBox) row(waitPay, 0).findViewById(R.id.cb)).setChecked(true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CheckBox) popup.findViewById(R.id.checkBox5)).setChecked(true); // 全选
        assertEquals(((OrderHead) waitPay.getAdapter().getItem(0)).getPaymentAmount().toString(), text(popup, R.id.total));
    }

    @Test
    public void positionManagerRebuiltShowsOnlyTheTabThatWasOpen() {
        register(true);
        ActivityController<PositionManagerActivity> pm = Robolectric.buildActivity(PositionManagerActivity.class).setup();
        click(pm.get(), R.id.tabRecruiting);
        pm.recreate(); // 如旋转屏幕
        ViewGroup frame = (ViewGroup) pm.get().findViewById(R.id.positionFrame);
        assertEquals(2, frame.getChildCount());
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
        click(pm.get(), R.id.tabWaitPay);
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
    }

    @Test
    public void takingDownAFilledSelfInsuredPostingRefundsNothing() {
        String boss = register(true);
        recharge("5000");
        OrderHead oh = order("1", "2", day(1));
        payByWallet(oh);
        String worker = register(false);
        signUp(oh, "张三");
        login(boss, true);
        hireFirst(oh);
        login(worker, false); // 兼职者自付保险
        // confirmSafe returns an Alipay payment for this order. Net.alipayPaid then completes that
        // payment using the payment's orderInfo.
        Net.alipayPaid(((AliPayment) Jackson.Json2Bean(secret(InterfaceConstants.confirmSafe, "dsns", new String[]{oh.getOrderHeadDsn()}).getInfo(), AliPayment.class)).getOrderInfo());

        login(boss, true);
        SubAccount before = SettleWalletTest.account();
        PositionManagerActivity pm = Robolectric.buildActivity(PositionManagerActivity.class).setup().get();
        click(pm, R.id.tabRecruiting);
        ListView recruiting = await(shown(pm), 1);
        row(recruiting, 0).findViewById(R.id.stopSign).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        Net.await(() -> recruiting.getAdapter().getCount() == 0);
        SubAccount after = SettleWalletTest.account();
        assertEquals(0, before.getCashamount().compareTo(after.getCashamount()));
        assertEquals(before.getList().size(), after.getList().size()); // 没有 0 元的账目
    }

    @Test
    public void agreedApplicantIsHiredAndRefusedOneIsNot() {
        String boss = register(true);
        recharge("5000");
        OrderHead oh = order();
        payByWallet(oh);
        String agreed = register(false);
        signUp(oh, "张三");
        String refused = register(false);
        signUp(oh, "李四");
        login(boss, true);

        PositionManagerActivity pm = Robolectric.buildActivity(PositionManagerActivity.class).setup().get();
        click(pm, R.id.tabRecruiting);
        ListView recruiting = await(shown(pm), 1);
        recruiting.performItemClick(row(recruiting, 0), 0, 0);
        OrderDetailsActivity od = Robolectric.buildActivity(OrderDetailsActivity.class, next(pm, OrderDetailsActivity.class)).setup().get();
        // The details page loads from the server. The head count "2人" is the order's num of 2.
        Net.await(() -> text(od, R.id.jobSum).equals("2人"));
        assertEquals("正在招", text(od, R.id.title));
        click(od, R.id.recuting_look);
        StaffActivity st = Robolectric.buildActivity(StaffActivity.class, next(od, StaffActivity.class)).setup().get();
        ListView staff = await(st.findViewById(R.id.listView5), 2);
        View first = row(staff, 0), second = row(staff, 1);
        assertEquals("张三", text(first, R.id.name));
        assertEquals("李四", text(second, R.id.name));
        second.findViewById(R.id.refuse).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // The row views kept in first and second are polled after the clicks, so the adapter must
        // update those same views.
        Net.await(() -> "已拒绝".equals(text(second, R.id.txt)));
        first.findViewById(R.id.agree).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        Net.await(() -> "已同意".equals(text(first, R.id.txt)));

        LookStaffActivity ls = Robolectric.buildActivity(LookStaffActivity.class, new Intent().putExtra("data1", oh)).setup().get();
        ListView hired = await(ls.findViewById(R.id.listView5), 1);
        assertEquals("张三", text(row(hired, 0), R.id.name));
        hired.performItemClick(row(hired, 0), 0, 0);
        WorkerResumeActivity wr = Robolectric.buildActivity(WorkerResumeActivity.class, next(ls, WorkerResumeActivity.class)).setup().get();
        Net.await(() -> text(wr, R.id.tel).equals(agreed));

        login(agreed, false);
        List<WorkRequest> toWork = Jackson.Json2List(withToken(InterfaceConstants.getWaitWorkList).getInfo(), WorkRequest.class);
        assertEquals(oh.getOrderHeadDsn(), toWork.get(0).getOrderHeadDsn());
        login(refused, false);
        assertEquals("[]", withToken(InterfaceConstants.getWaitWorkList).getInfo());
    }

    // ---------- 准备：账户、银行卡、支付密码、钱包、订单 ----------

    /** 注册并像 InActivity 一样登录，返回手机号 */
    private static String register(boolean employer) {
        // Formats the counter into an 11-digit number. The first call gives 13510000001.
        String tel = String.format("135100%05d", ++users);
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        // At registration an employer sends userType "1" and a worker "0". At login they send "2"
        // and "1".
        m.put("userType", employer ? "1" : "0");
        assertTrue(post(InterfaceConstants.register, m).isFlag());
        login(tel, employer);
        return tel;
    }

    private static void login(String tel, boolean employer) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        m.put("userType", employer ? "2" : "1");
        UserInfo u = Jackson.Json2Bean(post(InterfaceConstants.login, m).getInfo(), UserInfo.class);
        // Deletes every stored UserInfo and User row first, so the local store holds only the
        // account logging in now.
        UserInfo.deleteAll(UserInfo.class);
        User.deleteAll(User.class);
        u.save();
        u.getUser().save();
        u.getUserInfoRecruit().save();
        u.getUserInfoPersonal().save();
        new SubAccountBindCard().save();
        SP.put(RuntimeEnvironment.getApplication(), "token", u.getUser().getToken());
    }

    private static void bindCard() {
        // The bank spinner is filled from the server. The form is typed only after it has entries,
        // and confirm is followed by a wait until the page finishes after saving.
        BindCardActivity b = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        Net.await(() -> ((Spinner) b.findViewById(R.id.bank)).getAdapter().getCount() > 0);
        type(b, R.id.cardNo, "6222020200112233445");
        type(b, R.id.holder, "王五");
        click(b, R.id.confirm);
        Net.await(b::isFinishing);
    }

    private static void password(String pw) {
        // Sets the payment password directly on the server through Net.secret, skipping the
        // password screen.
        Map<String, Object> m = new HashMap<>();
        m.put("bankpassword", pw);
        assertTrue(secret(InterfaceConstants.saveBankPassword, m).isFlag());
    }

    /** 钱包充值：confirmRecharge 取单号，第三方支付的结果由 pay-notify 送到服务器 */
    private static void recharge(String amount) {
        Map<String, Object> m = new HashMap<>();
        m.put("totalFee", new BigDecimal(amount));
        Map<String, String> n = new HashMap<>();
        // The recharge request's info is the trade number. Reporting it to pay-notify with
        // pay_result success completes the top-up.
        n.put("tn", secret(InterfaceConstants.confirmRecharge, m).getInfo());
        n.put("pay_result", "success");
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", n).isFlag());
    }

    /** 按发布页的字段存一单（待支付）：明后两天，每天 100 元，2 人 */
    private static OrderHead order() {
        // day(1) and day(2) give tomorrow and the day after, with num "2" and payType "1".
        return order("2", "1", day(1), day(2));
    }

    /** 每天 100 元；payType 1 保险含在订单里，2 由兼职者自付 */
    private static OrderHead order(String num, String payType, String... days) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", "派发传单");
        m.put("jobType", "1");
        m.put("salartyType", "2");
        m.put("cityCode", "113693");
        m.put("num", num);
        // dayNum is the number of dates passed, so order("1", "2", day(1)) posts one day.
        m.put("dayNum", "" + days.length);
        m.put("price", "100");
        m.put("jobDate", days);
        m.put("description", "在商场门口派发传单");
        m.put("detailAddress", "青岛市崂山区-海尔路1号");
        m.put("mapLatitude", "36.1");
        m.put("mapLongitude", "120.4");
        m.put("payType", payType);
        m.put("jobDtType", "1");
        m.put("orderTm", "0");
        // The posting runs from 08:00 on the first date to 18:00 on the last one. With order(),
        // that is tomorrow 08:00 to the day after 18:00.
        m.put("startDt", days[0] + " 08:00:00");
        m.put("endDt", days[days.length - 1] + " 18:00:00");
        return Jackson.Json2Bean(secret(InterfaceConstants.saveOrder, m).getInfo(), OrderHead.class);
    }

    /** 招聘方录用第一个报名的人 */
    private static void hireFirst(OrderHead oh) {
        // Takes the first entry of the staff list the server returns for this order, and agrees to
        // that work request.
        WorkRequest hired = (WorkRequest) Jackson.Json2List(secret(InterfaceConstants.getStaffList, "orderHeadDsn", oh.getOrderHeadDsn()).getInfo(), WorkRequest.class).get(0);
        assertTrue(secret(InterfaceConstants.agreeStaff, "workRequestDsn", hired.getWorkRequestDsn()).isFlag());
    }

    private static void payByWallet(OrderHead oh) {
        Map<String, Object> m = new HashMap<>();
        m.put("dsns", new String[]{oh.getOrderHeadDsn()});
        assertTrue(secret(InterfaceConstants.orderByWallet, m).isFlag());
    }

    /** 求职者像 EditResumeActivity 一样填好简历，再报名第一个工作日 */
    private static void signUp(OrderHead oh, String name) {
        // updatePersonal is posted with no files and only the name field. After that, signUp
        // applies for day(1) alone.
        Map<String, String> r = new HashMap<>();
        r.put("userinfo.name", name);
        Net.Answer a = new Net.Answer();
        Okhttp.postFile(InterfaceConstants.updatePersonal, new ArrayList<>(), new ArrayList<>(), r, a);
        assertTrue(a.get().isFlag());
        Map<String, Object> m = new HashMap<>();
        m.put("orderDsn", oh.getOrderHeadDsn());
        m.put("jobDate", new String[]{day(1)});
        assertTrue(secret(InterfaceConstants.signUp, m).isFlag());
    }

    private static String day(int plus) {
        // Adds plus whole days in milliseconds to the current time and formats the result as a
        // local yyyy-MM-dd date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    // ---------- 发布页 ----------

    /** 发布页：标题、类型、明天的日期、默认的 08:00-18:00、人数、薪资、描述 */
    private static PublishActivity filledForm(Intent i) {
        // Picks tomorrow's date; the other overload can leave the date empty.
        return filledForm(i, true);
    }

    private static PublishActivity filledForm(Intent i, boolean withDate) {
        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, i).setup().get();
        type(p, R.id.tittle, "派发传单");
        click(p, R.id.jobType);
        ListView types = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView5);
        Net.await(() -> types.getAdapter().getCount() > 0);
        // Picks the first job type once the dialog's list has loaded from the server.
        types.performItemClick(null, 0, 0);
        if (withDate) {
            click(p, R.id.date_pick);
            AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
            ((CalendarPickerView) shadowOf(dates).getView()).selectDate(new Date(System.currentTimeMillis() + 86400000L));
            dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        click(p, R.id.time_pick);
        // button18 in the time dialog keeps the default range, which the assertion below reads
        // back.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button18).performClick();
        assertEquals("08:00 - 18:00", text(p, R.id.time_pick).trim());
        type(p, R.id.peopleNum, "2");
        type(p, R.id.money, "100");
        type(p, R.id.jobDescription, "在商场门口派发传单");
        return p;
    }

    /** 支付协议：同意后发布页的勾选框选中 */
    private static void chooseTerms(PublishActivity p) {
        // textView70 opens the payment terms for a result. Agreeing there and returning the result
        // ticks checkBox3 on the form.
        click(p, R.id.textView70);
        Intent req = next(p, PaymentActivity.class);
        PaymentActivity pa = Robolectric.buildActivity(PaymentActivity.class, req).setup().get();
        click(pa, R.id.agree);
        shadowOf(p).receiveResult(req, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
        assertTrue(((CheckBox) p.findViewById(R.id.checkBox3)).isChecked());
    }

    /** 工作地点：输入地点，选百度联想的第一条 */
    private static void choosePlace(PublishActivity p, String place) {
        // The first suggestion for the typed place is picked, and the place page's result is
        // returned to the publish form.
        click(p, R.id.doLocation);
        Intent req = next(p, WorkPlaceActivity.class);
        WorkPlaceActivity wp = Robolectric.buildActivity(WorkPlaceActivity.class, req).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(wp, R.id.keyword, place);
        ListView lv = (ListView) wp.findViewById(R.id.listView);
        lv.performItemClick(null, 0, 0);
        shadowOf(p).receiveResult(req, shadowOf(wp).getResultCode(), shadowOf(wp).getResultIntent());
    }

    /** 钱包支付：弹窗确认，再在数字键盘上输入密码 */
    private static void payWithPassword(PublishPayActivity pp, String pw) {
        // Confirming in the first popup opens the numeric keyboard popup, which is the latest
        // popup when the digits are typed.
        click(pp, R.id.pay);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        typeKeys(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), pw);
    }

    private static void typeKeys(View keyboard, String digits) {
        int[] keys = {R.id.p11, R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8, R.id.p9};
        // Each digit is used as an index into keys: '0' maps to p11 and '1' through '9' to p1
        // through p9. Any non-digit character falls outside the array.
        for (char c : digits.toCharArray()) keyboard.findViewById(keys[c - '0']).performClick();
    }

    // ---------- 列表 ----------

    /** 职位管理里正在显示的那一页的列表 */
    private static ListView shown(PositionManagerActivity pm) {
        ViewGroup frame = (ViewGroup) pm.findViewById(R.id.positionFrame);
        // Returns the list of the first visible page. If no page is visible, the test fails with
        // an AssertionError.
        for (int i = 0; i < frame.getChildCount(); i++)
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) return (ListView) frame.getChildAt(i).findViewById(R.id.listView17);
        throw new AssertionError("no page shown");
    }

    private static ListView await(View list, int rows) {
        ListView lv = (ListView) list;
        // Waits for exactly this many rows, not at least that many, so 0 also confirms that a list
        // became empty.
        Net.await(() -> lv.getAdapter().getCount() == rows);
        return lv;
    }

    private static View row(ListView lv, int i) {
        // Each call builds a new row view for position i from the adapter, with no view to reuse.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static List<OrderHead> orders(String url) {
        return Jackson.Json2List(withToken(url).getInfo(), OrderHead.class);
    }

    // ---------- 小工具 ----------

    private static Intent next(Activity from, Class<?> to) {
        // Fails unless the next started activity is the expected class, and returns its intent so
        // the caller can build that activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 的点击要等上一次的任务跑完
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void yes(AlertDialog d) {
        // Presses the dialog's positive button and then idles, so the confirmed action runs before
        // the next check.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return Net.text(v, id);
    }

    /**
     * Posts to the endpoint with the saved token and no parameters, and returns the server's
     * reply.
     */
    private static BaseEntity withToken(String url) {
        Net.Answer a = new Net.Answer();
        Okhttp.postWithToken(url, null, a);
        return a.get();
    }
}
