/*
 * Robolectric tests drive the employer's settlement screens (paying, marking absence, negotiating,
 * evaluating) and the wallet screens (bank card, recharge, account book, withdrawal, payment
 * password) against a server that setUp starts before each test. Each test first builds its state
 * with direct endpoint calls through the helpers at the end. user registers a numbered phone,
 * login stores a session the way the app does, and hired publishes a paid order whose workers are
 * agreed. The test then opens real activities and fragments, clicks their views and waits with
 * Net.await for the asynchronous answers. Whoever logged in last is the account that later calls
 * and screens act as, so the order of login calls matters.
 */
package com.pelranor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelranor.Enterprise.Home.HomePageFragment_EE;
import com.pelranor.Enterprise.Home.OrderDetailsActivity;
import com.pelranor.Enterprise.Job.CuoShangActivity;
import com.pelranor.Enterprise.Job.EvaluateActivity;
import com.pelranor.Enterprise.Job.LookCuoShangActivity;
import com.pelranor.Enterprise.Job.ManageDetailsActivity;
import com.pelranor.Enterprise.Job.WaitPayFragment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Personal.HomePage.OrderDeatilsActivity;
import com.pelranor.Personal.PersonInfo.ParttimeCourseActivity;
import com.pelranor.Wallet.AccountBookActivity;
import com.pelranor.Wallet.BankCardActivity;
import com.pelranor.Wallet.BindCardActivity;
import com.pelranor.Wallet.NumPasswordActivity;
import com.pelranor.Wallet.PaywordActivity;
import com.pelranor.Wallet.RechargeActivity;
import com.pelranor.Wallet.TiXianActivity;
import com.pelranor.Wallet.ZhaoHuiZhiFuPwdActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelranor.Net.post;
import static com.pelranor.Net.secret;
import static com.pelranor.Net.idle;
import static com.pelranor.Net.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 招聘方结算、磋商、评价（issue 12）；钱包：银行卡、充值、记账本、提现、支付密码（issue 13）。 */
@RunWith(RobolectricTestRunner.class)
public class SettleWalletTest {
    /**
     * Static, so it keeps counting across tests and no two registrations share a phone number:
     * with format "135120%05d", seq 7 gives 13512000007.
     */
    static int seq;
    /**
     * Filled by hired in registration order, so workers.get(i) is the i-th worker who signed up
     * and was agreed.
     */
    List<String> workers = new ArrayList<>();
    /**
     * Null until a test or hired sets it; hired reuses a value that is already set instead of
     * registering a new employer.
     */
    String employer;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test talks to a freshly started server.
        Net.startServer();
    }

    // ---------- 招聘方：结算、磋商、评价 ----------

    @Test
    public void payingWorkerMovesMoneyAndWorkToWaitEvaluate() {
        // hired leaves the employer logged in with one agreed worker, so manage() opens that
        // employer's only order.
        hired(1);
        View row = row(manage(), R.id.listView);
        row.findViewById(R.id.pay).performClick();
        // Payment is confirmed through the positive button of the latest dialog; the row's status
        // text then changes once the server answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> "支付成功".equals(text(row, R.id.t)));

        HomePageFragment_EE home = jobs();
        // After the payment, tab 0 (waiting for payment) is empty and tab 2 (waiting for
        // evaluation) holds the order.
        assertEquals(0, jobList(home, 0).getAdapter().getCount());
        assertEquals(1, jobList(home, 2).getAdapter().getCount());
        login(workers.get(0), false);
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        // The worker's income is the order price of 100 for its single day, shown as a row amount
        // and as the income total.
        assertEquals("+100元", text(row(book, R.id.listview), R.id.amount));
        assertEquals("100", text(book.getWindow().getDecorView(), R.id.in));
    }

    @Test
    public void waitPayListHidesItsEmptyNoteWhenARefreshBringsOrders() {
        // The employer is registered and logged in before any order exists, so the first load
        // shows the empty note; hired then reuses this employer.
        employer = user(true);
        login(employer, true);
        HomePageFragment_EE home = jobs();
        ListView lv = jobList(home, 0);
        // Takes the first child fragment as the waiting-for-payment list, which is the tab shown
        // first.
        WaitPayFragment pay = (WaitPayFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, pay.getView().findViewById(R.id.empty).getVisibility());
        hired(1);
        // Calls the pull-to-refresh handler directly, then waits until the new order appears
        // before checking that the empty note is hidden.
        pay.onRefresh(); // 下拉刷新
        Net.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals(View.GONE, pay.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void absentWorkerStaysAbsentWhenHisRowIsShownAgain() {
        hired(1);
        ManageDetailsActivity manage = manage();
        View row = row(manage, R.id.listView);
        row.findViewById(R.id.kuangli).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> "已旷离".equals(text(row, R.id.t)));
        // Asks the adapter for the first item's view again, as when the row scrolls out and back
        // in; the assertions that follow read the row captured earlier.
        row(manage, R.id.listView); // 行滚出又滚回：重新绑定
        assertEquals("已旷离", text(row, R.id.t));
        assertEquals(View.GONE, row.findViewById(R.id.kuangli).getVisibility());
    }

    @Test
    public void negotiationAboveWageIsRefusedAndOneWithinIsStored() {
        hired(1);
        ManageDetailsActivity manage = manage();
        View row = row(manage, R.id.listView);
        row.findViewById(R.id.cuoshang).performClick();
        CuoShangActivity cuo = Robolectric.buildActivity(CuoShangActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) cuo.findViewById(R.id.csPrice)).setText(".");
        cuo.findViewById(R.id.confirm).performClick();
        assertEquals("请输入正确的磋商金额", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work so the next toast is the one that gets checked.
        idle();
        ((EditText) cuo.findViewById(R.id.csPrice)).setText("100.01");
        ((EditText) cuo.findViewById(R.id.reason)).setText("迟到一小时");
        cuo.findViewById(R.id.confirm).performClick();
        assertEquals("磋商金额不能大于工资金额", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) cuo.findViewById(R.id.csPrice)).setText("60");
        cuo.findViewById(R.id.confirm).performClick();
        Net.await(() -> "磋商申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        HomePageFragment_EE home = jobs();
        // Tab 1 lists orders under negotiation; button 0 clicks the row itself, which opens the
        // order details.
        Intent toDetails = rowClick(home, 1, 0);
        // The details screen is expected to receive 6 as the data2 extra.
        assertEquals(6, toDetails.getSerializableExtra("data2"));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, toDetails).setup().get();
        details.findViewById(R.id.look_cuoshang).performClick();
        LookCuoShangActivity look = Robolectric.buildActivity(LookCuoShangActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View shown = row(look, R.id.listView);
        assertEquals("磋商金额：60元", text(shown, R.id.csPrice));
        assertEquals("磋商理由：迟到一小时", text(shown, R.id.reason));
        assertEquals("磋商中", text(shown, R.id.state));
    }

    @Test
    public void evaluatingTwoWorkersAtOnceStoresBoth() {
        hired(2);
        // Both workers are paid through the payStaff endpoint instead of the screen, which moves
        // the order to the evaluation tab.
        for (WorkRequest w : staff()) assertTrue(secret(InterfaceConstants.payStaff, "workDsn", w.getWork().getWorkDsn()).isFlag());
        HomePageFragment_EE home = jobs();
        Intent toDetails = rowClick(home, 2, 0);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, toDetails).setup().get();
        details.findViewById(R.id.evaluate).performClick();
        // Only create() runs here, so the select-all box can be toggled before start and resume
        // and before the evaluation data arrives.
        ActivityController<EvaluateActivity> opening = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(details).getNextStartedActivity()).create();
        CheckBox all = (CheckBox) opening.get().findViewById(R.id.checkAll);
        all.setChecked(true); // 评价数据到达之前点全选
        all.setChecked(false);
        EvaluateActivity evaluate = opening.start().resume().visible().get();
        ((CheckBox) row(evaluate, R.id.view11).findViewById(R.id.cb)).setChecked(true); // 另一人一起评价
        // Tags load from the server; the first one is picked and must appear later as the shown
        // tag.
        Net.await(() -> ((ViewGroup) evaluate.findViewById(R.id.biaoqian)).getChildCount() > 0);
        ((ViewGroup) evaluate.findViewById(R.id.biaoqian)).getChildAt(0).performClick();
        ((RatingBar) evaluate.findViewById(R.id.rating)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.content)).setText("认真负责");
        evaluate.findViewById(R.id.doEvaluate).performClick();
        // The screen finishes only after the server accepts the evaluation.
        Net.await(evaluate::isFinishing);

        for (int i = 0; i < 2; i++) { // 两人给招聘方评 4、5 分
            login(workers.get(i), false);
            // Each worker takes the first order waiting for evaluation and uses its workAssessDsn
            // to rate the employer.
            OrderHead o = (OrderHead) Jackson.Json2List(secret(InterfaceConstants.getWaitEvaluateMList).getInfo(), OrderHead.class).get(0);
            // Worker 0 gives 4 and worker 1 gives 5, so the average shown later is (4 + 5) / 2 =
            // 4.5.
            assertTrue(secret(InterfaceConstants.addEvaluateM, "workAssessDsn", o.getWorkAssessDsn(), "assessMNo", "" + (4 + i), "assessM", "按时结算").isFlag());
        }
        // 招聘方的评价显示在兼职者的兼职历程 → 订单详情里；历程里招聘方的分数是平均分
        for (String w : workers) {
            login(w, false);
            ParttimeCourseActivity course = Robolectric.buildActivity(ParttimeCourseActivity.class).setup().get();
            ListView lv = (ListView) course.findViewById(R.id.listView7);
            Net.await(() -> lv.getAdapter().getCount() == 1);
            // The employer's average score from the two ratings above, the same for both workers.
            assertEquals("4.5分", text(lv.getAdapter().getView(0, null, lv), R.id.code));
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
            Intent toOrder = shadowOf(course).getNextStartedActivity();
            assertEquals(OrderDeatilsActivity.class.getName(), toOrder.getComponent().getClassName());
            OrderDeatilsActivity order = Robolectric.buildActivity(OrderDeatilsActivity.class, toOrder).setup().get();
            assertEquals("认真负责", text(order.getWindow().getDecorView(), R.id.comContent));
            assertEquals(4f, ((RatingBar) order.findViewById(R.id.comRating)).getRating(), 0f);
            // The first tag picked during evaluation, shown with spaces around its text.
            assertEquals(" 准时到岗 ", ((TextView) ((ViewGroup) order.findViewById(R.id.view15)).getChildAt(0)).getText().toString());
        }
    }

    // ---------- 钱包 ----------

    @Test
    public void bindingCardShowsItInBankCard() {
        login(user(false), false);
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // With no card bound, the add button is visible.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.addCard).getVisibility());
        bank.findViewById(R.id.addCard).performClick();
        // bindCard selects the spinner entry at index 1 and holder 李四, then waits for the bind
        // screen to finish.
        bindCard(shadowOf(bank).getNextStartedActivity(), "6222020200112233445");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        BankCardActivity again = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.bankCard).getVisibility());
        // Reopening reloads the bound card; the bank name comes from spinner index 1 and the tail
        // is the last four digits of 6222020200112233445.
        assertEquals("中国建设银行", text(again.getWindow().getDecorView(), R.id.bankName));
        assertEquals("3445", text(again.getWindow().getDecorView(), R.id.tailNum));
    }

    @Test
    public void rechargeStaysUnpaidUntilMarkedPaid() {
        login(user(false), false);
        // Snapshot of payment numbers that already exist, so the one made by this recharge can be
        // found by difference.
        Set<String> before = pending();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.editText36)).setText(".");
        recharge.findViewById(R.id.button19).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) recharge.findViewById(R.id.editText36)).setText("200");
        recharge.findViewById(R.id.button19).performClick();
        // The payment flow ends with the user-cancelled toast; the screen stays open and nothing
        // is credited.
        Net.await(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // compareTo is used so that a zero with any scale counts as equal.
        assertEquals(0, BigDecimal.ZERO.compareTo(account().getCashamount()));

        Set<String> tn = pending();
        // Leaves only the numbers created since the snapshot; exactly one must remain.
        tn.removeAll(before);
        assertEquals(1, tn.size());
        // Only this notification credits the 200, which the account book then shows as income.
        paid(tn.iterator().next()); // 银联通知服务器：这笔充值已支付
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        View income = row(book, R.id.listview);
        assertEquals("200", text(book.getWindow().getDecorView(), R.id.in));
        assertEquals("收入", text(income, R.id.type));
        assertEquals("+200元", text(income, R.id.amount));
    }

    @Test
    public void withdrawalAboveBalanceIsRefusedAndOneWithinIsPaidOut() {
        login(user(false), false);
        // Credits 200 directly, so the balance that limits withdrawal is 200.
        recharge("200");
        assertTrue(secret(InterfaceConstants.saveBankPassword, "bankpassword", "123456").isFlag());
        // The withdrawal screen receives the current sub-account as its data1 extra.
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class, new Intent().putExtra("data1", account())).setup().get();
        EditText money = (EditText) tiXian.findViewById(R.id.editText36);
        money.setText(".");
        tiXian.findViewById(R.id.button19).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        idle();
        money.setText("200.01");
        tiXian.findViewById(R.id.button19).performClick();
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // A refused amount opens no password screen.
        assertNull(shadowOf(tiXian).getNextStartedActivity());
        idle();
        money.setText("50");
        tiXian.findViewById(R.id.button19).performClick();
        // An amount within the balance opens the password screen; the withdrawal completes only
        // after the password is confirmed.
        PaywordActivity pay = Robolectric.buildActivity(PaywordActivity.class, shadowOf(tiXian).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.pwd)).setText("123456");
        pay.findViewById(R.id.confirm).performClick();
        Net.await(pay::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Balance after withdrawal: 200 - 50 = 150.
        assertEquals(0, new BigDecimal("150").compareTo(account().getCashamount()));
    }

    @Test
    public void forgottenPasswordWithTheRightCardSetsANewOne() {
        String tel = user(false);
        login(tel, false);
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        bank.findViewById(R.id.addCard).performClick();
        bindCard(shadowOf(bank).getNextStartedActivity(), "6222020200112233445");
        assertTrue(secret(InterfaceConstants.saveBankPassword, "bankpassword", "123456").isFlag());
        // The card is bound with holder 李四 but the account's name differs, so the right card
        // number is still refused.
        findPassword("6222020200112233445"); // 持卡人（李四）不是本人
        Net.await(() -> "银行卡信息不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Clears recorded toasts so the waits below match only toasts shown from here on.
        ShadowToast.reset();

        Map<String, String> name = new HashMap<>();
        name.put("userinfo.name", "李四");
        Net.Answer named = new Net.Answer();
        // Renames the account's personal info to 李四 so it matches the card holder.
        Okhttp.postFile(InterfaceConstants.updatePersonal, new ArrayList<>(), new ArrayList<>(), name, named);
        assertTrue(named.get().isFlag());
        // Logs in again so the saved user info is loaded after the rename.
        login(tel, false);
        // No verification code was requested on this screen, so any code is refused.
        ZhaoHuiZhiFuPwdActivity unsent = Robolectric.buildActivity(ZhaoHuiZhiFuPwdActivity.class).setup().get(); // 没取验证码
        ((EditText) unsent.findViewById(R.id.verifyCode)).setText("0");
        ((EditText) unsent.findViewById(R.id.idnum)).setText("6222020200112233445");
        unsent.findViewById(R.id.confirm).performClick();
        Net.await(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // One digit differs from the bound card, so card information is refused.
        findPassword("6222020200112233446");
        Net.await(() -> "银行卡信息不正确".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        ZhaoHuiZhiFuPwdActivity find = findPassword("6222020200112233445");
        // Success shows up as the next screen being started, not as a toast.
        Net.await(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent toSet = shadowOf(find).getNextStartedActivity();
        assertEquals(NumPasswordActivity.class.getName(), toSet.getComponent().getClassName());

        NumPasswordActivity set = Robolectric.buildActivity(NumPasswordActivity.class, toSet).setup().get();
        ((EditText) set.findViewById(R.id.pwd)).setText("654321");
        ((EditText) set.findViewById(R.id.pwd2)).setText("654321");
        set.findViewById(R.id.confirm).performClick();
        Net.await(set::isFinishing);
        // After the reset, the new password is accepted and the old one is rejected.
        assertTrue(secret(InterfaceConstants.findBankPassword, "bankpassword", "654321").isFlag());
        assertFalse(secret(InterfaceConstants.findBankPassword, "bankpassword", "123456").isFlag());
    }

    // ---------- 准备 ----------

    /** 服务器等待银联通知的单号（真实的银联后台从服务器得知 tn；这里直接读替身服务器） */
    @SuppressWarnings("unchecked")
    static Set<String> pending() {
        try {
            // Reads Net's private static field server by reflection, then that object's payments
            // map.
            Field f = Net.class.getDeclaredField("server");
            f.setAccessible(true);
            Object server = f.get(null);
            Field p = server.getClass().getDeclaredField("payments");
            p.setAccessible(true);
            // Copies the keys into a new set, so callers can remove entries without changing the
            // server's map.
            return new HashSet<>(((Map<String, ?>) p.get(server)).keySet());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test with the reflection error as its
            // cause.
            throw new RuntimeException(e);
        }
    }

    /** 找回支付密码：取验证码，填卡号，下一步 */
    static ZhaoHuiZhiFuPwdActivity findPassword(String cardNo) {
        ZhaoHuiZhiFuPwdActivity find = Robolectric.buildActivity(ZhaoHuiZhiFuPwdActivity.class).setup().get();
        // Net.sms takes the phone number shown on the screen and the click that requests a code,
        // and returns the code sent to that number.
        String code = Net.sms(Net.text(find.getWindow().getDecorView(), R.id.telNum), () -> find.findViewById(R.id.getVerifyCode).performClick());
        ((EditText) find.findViewById(R.id.verifyCode)).setText(code);
        ((EditText) find.findViewById(R.id.idnum)).setText(cardNo);
        find.findViewById(R.id.confirm).performClick();
        // Runs pending work after confirming; the caller waits for the outcome on the returned
        // activity.
        idle();
        return find;
    }

    static SubAccount account() {
        // Loads the logged-in user's sub-account, whose cash amount is the wallet balance.
        return Jackson.Json2Bean(secret(InterfaceConstants.getSubAccountSeq).getInfo(), SubAccount.class);
    }

    /** 新用户（注册）的手机号 */
    static String user(boolean employer) {
        String tel = String.format("135120%05d", ++seq);
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        // Every registered user gets this password, and login relies on it.
        m.put("password", "secret1");
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        // Registration uses 1 for employer and 0 for worker; login uses a different numbering.
        m.put("userType", employer ? "1" : "0");
        assertTrue(post(InterfaceConstants.register, m).isFlag());
        return tel;
    }

    /** 像 InActivity 那样登录并保存会话 */
    static void login(String tel, boolean employer) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        // Login uses 2 for employer and 1 for worker.
        m.put("userType", employer ? "2" : "1");
        BaseEntity r = post(InterfaceConstants.login, m);
        assertTrue(r.getInfo(), r.isFlag());
        UserInfo u = Jackson.Json2Bean(r.getInfo(), UserInfo.class);
        // Saves the user and its parts and stores the token, so screens opened next act as this
        // user.
        u.save();
        u.getUser().save();
        u.getUserInfoRecruit().save();
        u.getUserInfoPersonal().save();
        SP.put(RuntimeEnvironment.getApplication(), "token", u.getUser().getToken());
        // Also saves a new, empty card-binding record.
        new SubAccountBindCard().save();
    }

    static void paid(String tn) {
        Map<String, String> m = new HashMap<>();
        m.put("tn", tn);
        m.put("pay_result", "success");
        // Posts a successful payment result for the number tn to the payment notification
        // endpoint.
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", m).isFlag());
    }

    static void recharge(String amount) {
        // confirmRecharge returns the payment number in info, which is marked paid at once, so the
        // amount is credited without the payment screen.
        paid(secret(InterfaceConstants.confirmRecharge, "totalFee", new BigDecimal(amount)).getInfo());
    }

    /** 招聘方（没有时新注册）发布今天的一单（100元/天）并用余额支付，n 个兼职者报名并被同意；结束时招聘方登录着 */
    void hired(int n) {
        if (employer == null) employer = user(true);
        login(employer, true);
        // Tops up 103 per worker before paying for the order, e.g. "206" for n = 2.
        recharge("" + 103 * n);
        String day = LocalDate.now().toString();
        // One order dated today, from 08:00 to 17:00, for n workers at a price of 100.
        BaseEntity saved = secret(InterfaceConstants.saveOrder, "title", "发传单", "jobType", "1", "salartyType", "2", "cityCode", "1374",
                "num", "" + n, "price", "100", "jobDate", new String[]{day}, "description", "海尔路发传单", "detailAddress", "青岛市崂山区-海尔路1号",
                "payType", "1", "orderTm", "0", "startDt", day + " 08:00:00", "endDt", day + " 17:00:00");
        String dsn = ((OrderHead) Jackson.Json2Bean(saved.getInfo(), OrderHead.class)).getOrderHeadDsn();
        // Pays the order from the wallet balance that was just credited.
        assertTrue(secret(InterfaceConstants.orderByWallet, "dsns", new String[]{dsn}).isFlag());
        for (int i = 0; i < n; i++) {
            workers.add(user(false));
            login(workers.get(i), false);
            // Each new worker signs up for today's date of the order while logged in as
            // themselves.
            assertTrue(secret(InterfaceConstants.signUp, "orderDsn", dsn, "jobDate", new String[]{day}).isFlag());
        }
        // The employer logs back in to agree each request, so the method ends with the employer's
        // session saved.
        login(employer, true);
        List<WorkRequest> l = Jackson.Json2List(secret(InterfaceConstants.getStaffList, "orderHeadDsn", dsn).getInfo(), WorkRequest.class);
        for (WorkRequest r : l) assertTrue(secret(InterfaceConstants.agreeStaff, "workRequestDsn", r.getWorkRequestDsn(), "orderItemDsn", r.getOrderItemDsn()).isFlag());
    }

    List<WorkRequest> staff() {
        // Takes the first order in the employer's job-management list and returns its staff
        // requests.
        OrderHead o = (OrderHead) Jackson.Json2List(secret(InterfaceConstants.getJobManagerList).getInfo(), OrderHead.class).get(0);
        return Jackson.Json2List(secret(InterfaceConstants.manageJob, "orderHeadDsn", o.getOrderHeadDsn()).getInfo(), WorkRequest.class);
    }

    /** 招聘方首页（兼职管理的四个列表） */
    static HomePageFragment_EE jobs() {
        // A bare host activity holds the fragment; idle runs the commit so the fragment's view and
        // lists exist.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment_EE home = new HomePageFragment_EE();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        idle();
        return home;
    }

    /**
     * Tab indexes used by jobList and rowClick: 0 waiting for payment, 1 under negotiation, 2
     * waiting for evaluation, 3 ended.
     */
    static int[] TABS = {R.id.tabWaitPay, R.id.tabWaitCuoShang, R.id.tabWaitEvaluate, R.id.tabEnding};

    static ListView jobList(HomePageFragment_EE home, int tab) {
        home.getView().findViewById(TABS[tab]).performClick();
        idle();
        View shown = null;
        // Keeps the view of the last visible child fragment, which is the list of the tab just
        // clicked.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f != null && f.isVisible()) shown = f.getView();
        TextView empty = (TextView) shown.findViewById(R.id.emptyInfo);
        ListView lv = (ListView) shown.findViewById(R.id.listView17);
        // Loading counts as finished once the list has rows or the empty note has text.
        Net.await(() -> lv.getAdapter().getCount() > 0 || empty.getText().length() > 0);
        return lv;
    }

    /** 列表 tab 的第一行：button 为 0 时点行本身，否则点行里的按钮；返回将要打开的界面 */
    static Intent rowClick(HomePageFragment_EE home, int tab, int button) {
        ListView lv = jobList(home, tab);
        // Expects exactly one order in the tab before taking its first row.
        Net.await(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        if (button == 0) lv.performItemClick(row, 0, 0);
        else row.findViewById(button).performClick();
        // Returns the intent that the click started from the host activity.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    ManageDetailsActivity manage() {
        // Opens the management screen through the look button of the first order waiting for
        // payment.
        return Robolectric.buildActivity(ManageDetailsActivity.class, rowClick(jobs(), 0, R.id.look)).setup().get();
    }

    /** 界面列表的第一行（等服务器答复后） */
    static View row(Activity a, int listId) {
        ListView lv = (ListView) a.findViewById(listId);
        Net.await(() -> lv.getAdapter().getCount() > 0);
        // A null convertView makes the adapter build a fresh view for the first item.
        return lv.getAdapter().getView(0, null, lv);
    }

    static void bindCard(Intent toBind, String cardNo) {
        assertEquals(BindCardActivity.class.getName(), toBind.getComponent().getClassName());
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class, toBind).setup().get();
        Spinner bank = (Spinner) bind.findViewById(R.id.bank);
        // Three entries mean the bank list has loaded before index 1 is selected.
        Net.await(() -> bank.getAdapter().getCount() == 3);
        bank.setSelection(1);
        ((EditText) bind.findViewById(R.id.cardNo)).setText(cardNo);
        ((EditText) bind.findViewById(R.id.holder)).setText("李四");
        bind.findViewById(R.id.confirm).performClick();
        // The bind screen finishes only after the server accepts the binding.
        Net.await(bind::isFinishing);
    }
}
