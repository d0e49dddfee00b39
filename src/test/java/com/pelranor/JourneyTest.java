/*
 * Follows a job seeker through sign-up, approval, insurance payment, complaint, evaluation and a
 * wage offer under Robolectric. setUp starts the server and registers a new employer and worker
 * for each test. Helpers publish and pay a job for tomorrow, sign the worker up, and approve or
 * pay them, switching accounts with login before each request. Tests open the worker's
 * JourneyFragment and the screens it leads to, and check both the shown text and the lists fetched
 * from the server. The local secret helper asserts success on every call, so a refused request
 * fails the test at the call that made it.
 */
package com.pelranor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelranor.Entity.AliPayment;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Enterprise.Job.LookEvaluateActivity;
import com.pelranor.Personal.Evaluate.DoEvaluateActivity;
import com.pelranor.Personal.HomePage.BaoXianActivity;
import com.pelranor.Personal.HomePage.HomeActivity;
import com.pelranor.Personal.HomePage.MyOrderConfirmActivity;
import com.pelranor.Personal.HomePage.OrderDeatilsActivity;
import com.pelranor.Personal.Journey.JourneyFragment;
import com.pelranor.Personal.Journey.TousuActivity;
import com.pelranor.Personal.Pay.PayDemoActivity;
import com.pelranor.Personal.PersonInfo.ParttimeCourseActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.Zzzz.Tool.WordWrapView;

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
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelranor.Net.post;
import static com.pelranor.Net.idle;
import static com.pelranor.Net.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 求职者的行程：报名、录用、支付保险、兼职历程与投诉、评价发布者。 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    /**
     * Static, so it keeps counting across the tests of one run. Each setUp takes the next two
     * values, giving suffixes 00001 and 00002 first, then 00003 and 00004, so no test reuses an
     * earlier account.
     */
    private static int users;
    /**
     * Tomorrow as ISO yyyy-MM-dd. JUnit makes a new instance per test, so each test computes this
     * date when it starts and uses it for both the job date and the job hours.
     */
    private final String day = LocalDate.now().plusDays(1).toString();
    private String boss, worker;

    @Before
    public void setUp() throws Exception {
        Net.startServer();
        // The employer always gets the odd count and the worker the even one that follows.
        boss = "135070" + String.format("%05d", ++users);
        worker = "135070" + String.format("%05d", ++users);
        // Registered as 2 and 0; later logins use 2 and 1.
        register(boss, "2");
        register(worker, "0");
    }

    @Test
    public void signUpIsInYiBaoMingAndMovesOnWhenAgreed() {
        // A fresh sign-up is counted in t1 while t2 stays hidden. Only after the employer agrees,
        // the worker signs in again and onRefresh is called by hand does the count move to t2,
        // with t1 hidden.
        WorkRequest wr = signedUp(1);
        JourneyFragment journey = journey();
        TextView t1 = journey.getView().findViewById(R.id.t1), t2 = journey.getView().findViewById(R.id.t2);
        Net.await(() -> "1".equals(t1.getText().toString()));
        assertEquals(View.GONE, t2.getVisibility());
        assertEquals("等待录用", text(row(journey, R.id.lv1), R.id.state));

        agree(wr);
        // agree leaves the employer signed in, so the worker's session is restored before the
        // fragment reloads.
        login(worker, "1");
        journey.onRefresh();
        Net.await(() -> "1".equals(t2.getText().toString()) && t1.getVisibility() == View.GONE);
    }

    @Test
    public void insuranceStaysUnpaidUntilTheTestPays() {
        // payType 2 leaves insurance to the worker, so the accepted row asks for payment. Its
        // button opens a dialog whose positive button leads to MyOrderConfirmActivity.
        agree(signedUp(2));
        login(worker, "1");
        JourneyFragment journey = journey();
        Net.await(() -> "1".equals(((TextView) journey.getView().findViewById(R.id.t1)).getText().toString()));
        View row = row(journey, R.id.lv1);
        assertEquals("已录用，请支付保险", text(row, R.id.state));
        row.findViewById(R.id.button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent toConfirm = next(MyOrderConfirmActivity.class);

        ActivityController<MyOrderConfirmActivity> c = Robolectric.buildActivity(MyOrderConfirmActivity.class, toConfirm).create();
        c.get().findViewById(R.id.parttimeAddress).performClick(); // 订单详情返回之前，不打开地图
        // start, resume and visible finish the lifecycle; once jobType is filled, the order
        // details have loaded.
        MyOrderConfirmActivity confirm = c.start().resume().visible().get();
        Net.await(() -> ((TextView) confirm.findViewById(R.id.jobType)).getText().length() > 0);
        // Agreeing to the terms sets a result code that receiveResult hands back with a null
        // intent, and that must tick checkBox.
        confirm.findViewById(R.id.ins).performClick();
        Intent toTerms = next(BaoXianActivity.class);
        BaoXianActivity terms = Robolectric.buildActivity(BaoXianActivity.class, toTerms).setup().get();
        terms.findViewById(R.id.agree).performClick();
        shadowOf(confirm).receiveResult(toTerms, shadowOf(terms).getResultCode(), null);
        assertTrue(((CheckBox) confirm.findViewById(R.id.checkBox)).isChecked());
        idle();
        // textView320 submits; the payment intent carries an AliPayment in data1, which must
        // already be signed.
        confirm.findViewById(R.id.textView320).performClick();
        Intent toPay = next(PayDemoActivity.class);
        AliPayment payment = (AliPayment) toPay.getSerializableExtra("data1");
        assertNotNull(payment.getSign());

        PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, toPay).setup().get();
        TextView result = (TextView) pay.findViewById(R.id.result);
        // The first attempt uses PayTask's preset result and must show the cancelled text; one
        // order is still in the sign-up list, so an unpaid attempt moves nothing.
        pay.findViewById(R.id.pay).performClick();
        Net.await(() -> result.getText().length() > 0);
        assertEquals("支付已取消", result.getText().toString());
        assertEquals(1, list(InterfaceConstants.getSignUpList).size());

        // The second attempt is primed with another result code and must show success. The order
        // moves lists only after Net.alipayPaid posts the order info to the server.
        PayTask.setNextResult("9000");
        idle();
        pay.findViewById(R.id.pay).performClick();
        Net.await(() -> "支付成功".equals(result.getText().toString()));
        Net.alipayPaid(payment.getOrderInfo());
        assertEquals(0, list(InterfaceConstants.getSignUpList).size());
        assertEquals(1, list(InterfaceConstants.getWaitWorkList).size());
    }

    @Test
    public void complaintIsStoredForItsOrder() {
        agree(signedUp(1));
        login(worker, "1");
        // With payType 1, the accepted job appears here straight away. Its only row opens the
        // order details, and their tousu view opens the complaint screen.
        ParttimeCourseActivity course = Robolectric.buildActivity(ParttimeCourseActivity.class).setup().get();
        ListView lv = (ListView) course.findViewById(R.id.listView7);
        Net.await(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        Intent toDetails = next(OrderDeatilsActivity.class);
        OrderDeatilsActivity details = Robolectric.buildActivity(OrderDeatilsActivity.class, toDetails).setup().get();
        details.findViewById(R.id.tousu).performClick();
        Intent toTousu = next(TousuActivity.class);
        TousuActivity tousu = Robolectric.buildActivity(TousuActivity.class, toTousu).setup().get();
        ((RadioButton) tousu.findViewById(R.id.radioButton2)).setChecked(true);
        // Submitting with radioButton2 chosen must show the toast and finish both the complaint
        // screen and the details screen.
        tousu.findViewById(R.id.submit).performClick();
        Net.await(() -> "提交投诉信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tousu.isFinishing());
        assertTrue(details.isFinishing());
    }

    @Test
    public void evaluationWithoutTextIsRefusedAndOneSentBeforeTheLabelsArriveIsStored() {
        DoEvaluateActivity evaluate = evaluateScreen();
        ((RatingBar) evaluate.findViewById(R.id.rating)).setRating(4);
        evaluate.findViewById(R.id.submit).performClick();
        idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(InterfaceConstants.getWaitEvaluateMList).size());

        // The rating is left at its default on this second screen, so the text alone must be
        // accepted.
        ActivityController<DoEvaluateActivity> early = Robolectric.buildActivity(DoEvaluateActivity.class, evaluate.getIntent()).create(); // 评价标签还没返回
        ((EditText) early.get().findViewById(R.id.content)).setText("按时结算");
        early.get().findViewById(R.id.submit).performClick();
        Net.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        early.start().resume().visible(); // 挂上窗口，按钮的防连击才复位
        // Success removes the order from the worker's list of orders awaiting evaluation.
        assertEquals(0, list(InterfaceConstants.getWaitEvaluateMList).size());
    }

    @Test
    public void fullEvaluationIsStoredAndShown() {
        DoEvaluateActivity evaluate = evaluateScreen();
        WordWrapView chosen = (WordWrapView) evaluate.findViewById(R.id.view13), good = (WordWrapView) evaluate.findViewById(R.id.view14);
        // Clicking the first good label copies it into view13 with one space on each side.
        good.getChildAt(0).performClick();
        assertEquals(" 工资准时 ", ((TextView) chosen.getChildAt(0)).getText().toString());
        ((RatingBar) evaluate.findViewById(R.id.rating)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.content)).setText("按时结算，很好");
        evaluate.findViewById(R.id.submit).performClick();
        Net.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(InterfaceConstants.getWaitEvaluateMList).size());

        // 招聘方也评价之后，已完成的兼职里看得到求职者的评价
        login(boss, "2");
        // The first order awaiting the employer gives the staff of its item; that worker's assDsn
        // is rated 5 with text through addEvaluateC.
        OrderHead done = (OrderHead) list(InterfaceConstants.getWaitevaluate).get(0);
        List<WorkRequest> staff = Jackson.Json2List(secret(InterfaceConstants.getevaluate, map("orderItemDsn", done.getOrderItemDsn())).getInfo(), WorkRequest.class);
        Map<String, Object> c = map("dsns", new String[]{staff.get(0).getWork().getAssDsn()});
        c.put("assessC", "认真");
        c.put("assessCNo", "5");
        assertTrue(secret(InterfaceConstants.addEvaluateC, c).isFlag());
        OrderHead ended = (OrderHead) list(InterfaceConstants.getWaitSuccess).get(0);
        // The ended order is passed whole in data1; its first row must show the worker's text, the
        // rating 4 as 4分, and the chosen label.
        LookEvaluateActivity look = Robolectric.buildActivity(LookEvaluateActivity.class, new Intent().putExtra("data1", ended)).setup().get();
        ListView lv = (ListView) look.findViewById(R.id.listView);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("按时结算，很好", text(row, R.id.content));
        assertEquals("4分", text(row, R.id.grade));
        assertEquals("工资准时", ((TextView) ((WordWrapView) row.findViewById(R.id.view12)).getChildAt(0)).getText().toString());
    }

    @Test
    public void workerAgreesToTheEmployersOfferAndIsPaidIt() {
        WorkRequest wr = signedUp(1);
        agree(wr);
        List<WorkRequest> staff = Jackson.Json2List(secret(InterfaceConstants.getStaffList, map("orderHeadDsn", wr.getOrderHeadDsn())).getInfo(), WorkRequest.class);
        // The employer offers 60 in place of the daily 100 and gives a reason. The worker's t4
        // group must then show that offer.
        Map<String, Object> offer = map("workDsn", staff.get(0).getWork().getWorkDsn());
        offer.put("num", "60");
        offer.put("cau", "迟到一小时");
        secret(InterfaceConstants.negotiation, offer);
        login(worker, "1");
        JourneyFragment journey = journey();
        TextView t4 = journey.getView().findViewById(R.id.t4);
        Net.await(() -> "1".equals(t4.getText().toString()));
        View row = row(journey, R.id.lv4);
        assertEquals("磋商金额60元（原工资100元），原因：迟到一小时", text(row, R.id.state));
        // Accepting through the dialog empties the group, and the account from
        // SettleWalletTest.account must hold exactly 60; compareTo ignores scale, so 60 and 60.00
        // both match.
        row.findViewById(R.id.button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> "已同意磋商".equals(ShadowToast.getTextOfLatestToast()));
        Net.await(() -> t4.getVisibility() == View.GONE);
        assertEquals(0, new BigDecimal("60").compareTo(SettleWalletTest.account().getCashamount()));
    }

    // ---------- 准备：通过程序自己的接口 ----------

    /** 招聘方发布并支付一个明天的兼职（payType 1 含保险，2 自付保险），求职者报名 */
    private WorkRequest signedUp(int payType) {
        // Starts as the employer and publishes two places at 100 a day. confirmOrder returns a tn
        // that must be posted to pay-notify with success before the worker signs up.
        login(boss, "2");
        Map<String, Object> m = map("title", "发传单");
        m.put("jobType", "1");
        m.put("salartyType", "2");
        m.put("cityCode", "320100");
        m.put("num", "2");
        m.put("price", "100");
        m.put("jobDate", new String[]{day});
        m.put("description", "在商场门口发传单");
        m.put("detailAddress", "新街口-商场门口");
        m.put("mapLatitude", "32.04");
        m.put("mapLongitude", "118.78");
        m.put("payType", "" + payType);
        m.put("jobDtType", "1");
        m.put("orderTm", "0");
        m.put("startDt", day + " 09:00:00");
        m.put("endDt", day + " 17:00:00");
        OrderHead o = (OrderHead) Jackson.Json2Bean(secret(InterfaceConstants.saveOrder, m).getInfo(), OrderHead.class);
        Map<String, String> paid = new HashMap<>();
        paid.put("tn", secret(InterfaceConstants.confirmOrder, map("dsns", new String[]{o.getOrderHeadDsn()})).getInfo());
        paid.put("pay_result", "success");
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", paid).isFlag());

        // The worker signs up without a userDsn, the employer reads the staff, and the worker
        // signs in once more, so callers start under the worker's session.
        login(worker, "1");
        Map<String, Object> s = map("orderDsn", o.getOrderHeadDsn());
        s.put("jobDate", new String[]{day});
        assertTrue(secret(InterfaceConstants.signUp, s).isFlag());
        login(boss, "2");
        List<WorkRequest> staff = Jackson.Json2List(secret(InterfaceConstants.getStaffList, map("orderHeadDsn", o.getOrderHeadDsn())).getInfo(), WorkRequest.class);
        login(worker, "1");
        // The order is new and only this worker signed up, so the first entry is theirs.
        return staff.get(0);
    }

    private void agree(WorkRequest wr) {
        // Leaves the employer signed in; callers sign the worker back in when they need to.
        login(boss, "2");
        Map<String, Object> m = map("workRequestDsn", wr.getWorkRequestDsn());
        m.put("orderItemDsn", wr.getOrderItemDsn());
        assertTrue(secret(InterfaceConstants.agreeStaff, m).isFlag());
    }

    /** 录用并结清工资后，求职者从行程的待评价打开评价页 */
    private DoEvaluateActivity evaluateScreen() {
        // Wages are paid while the order stays open, which puts the job in the t5 group. The
        // method returns only once view14 holds three labels, so callers have labels to click.
        WorkRequest wr = signedUp(1);
        agree(wr);
        List<WorkRequest> staff = Jackson.Json2List(secret(InterfaceConstants.getStaffList, map("orderHeadDsn", wr.getOrderHeadDsn())).getInfo(), WorkRequest.class);
        assertTrue(secret(InterfaceConstants.payStaff, map("workDsn", staff.get(0).getWork().getWorkDsn())).isFlag());
        login(worker, "1");
        JourneyFragment journey = journey();
        TextView t5 = journey.getView().findViewById(R.id.t5);
        Net.await(() -> "1".equals(t5.getText().toString()));
        row(journey, R.id.lv5).findViewById(R.id.button).performClick();
        Intent toEvaluate = next(DoEvaluateActivity.class);
        DoEvaluateActivity evaluate = Robolectric.buildActivity(DoEvaluateActivity.class, toEvaluate).setup().get();
        WordWrapView good = (WordWrapView) evaluate.findViewById(R.id.view14);
        Net.await(() -> good.getChildCount() == 3);
        return evaluate;
    }

    /** 求职者主页的第二页：行程 */
    private JourneyFragment journey() {
        // A new HomeActivity is built on each call, and view two switches to the second page. The
        // AssertionError fails the test if no JourneyFragment was added.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.two).performClick();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof JourneyFragment) return (JourneyFragment) f;
        throw new AssertionError("no journey");
    }

    private void register(String tel, String userType) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret7");
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        m.put("userType", userType);
        // Registration must succeed; the counter in setUp keeps each phone unused so far in the
        // run.
        assertTrue(post(InterfaceConstants.register, m).isFlag());
    }

    /** 像 InActivity 一样登录：保存资料和 token，会话 cookie 留在客户端 */
    private void login(String tel, String userType) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret7");
        m.put("userType", userType);
        BaseEntity r = post(InterfaceConstants.login, m);
        // A refused login fails with the server's info as the message.
        assertTrue(r.getInfo(), r.isFlag());
        UserInfo info = (UserInfo) Jackson.Json2Bean(r.getInfo(), UserInfo.class);
        info.save();
        info.getUser().save();
        info.getUserInfoRecruit().save();
        info.getUserInfoPersonal().save();
        // SP opens the same share_data file from any context, so activities read this token.
        SP.put(APP.getInstance(), "token", info.getUser().getToken());
    }

    private static Map<String, Object> map(String k, Object v) {
        // Returns a mutable map holding one pair, so callers can add more keys with put.
        Map<String, Object> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    private static BaseEntity secret(String url, Map<String, Object> m) {
        // Posts through Okhttp.postSecret and takes the reply from Net.Answer; a reply without the
        // flag fails with its info as the message.
        Net.Answer a = new Net.Answer();
        Okhttp.postSecret(url, a, m);
        BaseEntity r = a.get();
        assertTrue(r.getInfo(), r.isFlag());
        return r;
    }

    private static List list(String url) {
        Net.Answer a = new Net.Answer();
        Okhttp.postWithToken(url, null, a);
        // The element type comes from the URL: any URL containing request- is read as WorkRequest,
        // and every other URL as OrderHead. The raw List lets callers cast the entries.
        return Jackson.Json2List(a.get().getInfo(), url.contains("request-") ? WorkRequest.class : OrderHead.class);
    }

    private static View row(Fragment f, int listId) {
        ListView lv = f.getView().findViewById(listId);
        // Builds a fresh view of the first row only; callers wait for a count of 1 before calling
        // it.
        return lv.getAdapter().getView(0, null, lv);
    }

    /** 等到以 cls 打开的页面（跳过别的，如新用户主页打开的简历页） */
    private static Intent next(Class<?> cls) {
        // A one-cell array lets the lambda keep the match. Each pass drains the application's
        // started intents, dropping those for other classes, and stops once cls is found; if the
        // queue is empty, the pass returns false.
        Intent[] found = new Intent[1];
        Net.await(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
