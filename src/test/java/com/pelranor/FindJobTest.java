/*
 * Exercises the job seeker's side of the app under Robolectric, against the server that
 * Net.startServer brings up before each test. Fixtures are made only through the app's own request
 * helpers: signIn registers, logs in and stores the session; employer adds company details and a
 * funded wallet; publish creates and pays a job dated TOMORROW; hired takes a worker from sign-up
 * to approval. Tests build activities, click views, wait through Net.await and assert on text,
 * started intents and server replies. Each signIn replaces the stored session, so the account
 * signed in last decides whose requests follow.
 */
package com.pelranor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelranor.City.CityActivity;
import com.pelranor.City.CityEntity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.OrderType;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Personal.Collect.MyCollectActivity;
import com.pelranor.Personal.Evaluate.AllEvaluateActivity;
import com.pelranor.Personal.HomePage.CompanyDetailsActivity;
import com.pelranor.Personal.HomePage.HomeActivity;
import com.pelranor.Personal.HomePage.ParttimeDetailsActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.pelranor.Net.post;
import static com.pelranor.Net.secret;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 求职者：找兼职、选城市、看详情、报名、关注发布者（issue 6） */
@RunWith(RobolectricTestRunner.class)
public class FindJobTest {
    /**
     * Fixed when the class loads, as the current time plus 86,400,000 ms (one day), formatted
     * yyyy-MM-dd in the default time zone. Every request and assertion uses this one value, so
     * they agree even if a run crosses midnight.
     */
    static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));

    @Before
    public void setUp() throws Exception {
        Net.startServer();
    }

    // ---------- 准备：都经由程序自己的调用 ----------

    static Map<String, Object> map(Object... kv) {
        // Reads the arguments in pairs, key then value: map("num", "2", "dayNum", "1") gives
        // {num=2, dayNum=1}. Every even position must hold a String key. With an odd count, kv[i +
        // 1] throws ArrayIndexOutOfBoundsException; a repeated key keeps its later value.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 注册（0 求职者 / 2 招聘方）后登录，像 InActivity 那样保存会话 */
    static UserInfo signIn(String tel, boolean employer) {
        // Registration uses userType 0 for a job seeker and 2 for an employer, while login uses 1
        // and 2. The register reply is not checked, so the same phone can be signed in again
        // later, as hired and several tests do.
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "pw" + tel);
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        m.put("userType", employer ? "2" : "0");
        post(InterfaceConstants.register, m);
        m.put("userType", employer ? "2" : "1");
        // The login info is parsed as UserInfo. That object and its user, recruit and personal
        // parts are saved locally, and the token and an empty SubAccountBindCard are stored, all
        // before any activity is built.
        UserInfo u = (UserInfo) Jackson.Json2Bean(post(InterfaceConstants.login, m).getInfo(), UserInfo.class);
        u.save();
        u.getUser().save();
        u.getUserInfoRecruit().save();
        u.getUserInfoPersonal().save();
        // The next signIn overwrites this token, and that overwrite is what moves later requests
        // from one account to another.
        SP.put(RuntimeEnvironment.getApplication(), "token", u.getUser().getToken());
        new SubAccountBindCard().save();
        return u;
    }

    /** 招聘方：登录，填公司资料，充值（由 pay-notify 到账） */
    static String employer(String tel) {
        // Returns the employer's user dsn. Appending the phone to the company name gives each
        // employer a distinct name that tests can match exactly.
        String dsn = signIn(tel, true).getUserDsn();
        Map<String, String> info = new HashMap<>();
        info.put("userinfo.name", "王经理");
        info.put("userinfo.userInfoRecruit.name", "海风公司" + tel);
        Net.Answer a = new Net.Answer();
        // postFile goes out with two empty lists, so only the text fields in info are sent; the
        // Net.Answer receives the asynchronous reply.
        Okhttp.postFile(InterfaceConstants.updateRecruit, new ArrayList<>(), new ArrayList<>(), info, a);
        assertTrue(a.get().isFlag());
        Map<String, String> paid = new HashMap<>();
        // The info of the confirmRecharge reply for totalFee 5000 is posted straight back as tn
        // with pay_result success. The two calls must stay in this order and under this employer's
        // login.
        paid.put("tn", secret(InterfaceConstants.confirmRecharge, map("totalFee", 5000)).getInfo());
        paid.put("pay_result", "success");
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", paid).isFlag());
        return dsn;
    }

    /** 当前登录的招聘方发布一份明天的兼职（按天计薪），用钱包支付 */
    static String publish(String title, String type, String price, String city, int num) {
        return publish(title, type, price, city, num, "2");
    }

    /** salary：1 按小时（4小时），2 按天 */
    static String publish(String title, String type, String price, String city, int num, String salary) {
        // Keys follow the server's names, including the salartyType spelling. jobDate holds only
        // TOMORROW with dayNum 1, the work runs 09:00 to 17:00 that day, and orderTm is "4" when
        // salary is "1" and "0" otherwise.
        BaseEntity saved = secret(InterfaceConstants.saveOrder, map("title", title, "jobType", type, "salartyType", salary,
                "cityCode", city, "num", "" + num, "dayNum", "1", "price", price, "jobDate", new String[]{TOMORROW},
                "description", "发放传单", "detailAddress", "香港中路10号", "mapLatitude", "36.06", "mapLongitude", "120.38",
                "payType", "1", "jobDtType", "1", "startDt", TOMORROW + " 09:00:00", "endDt", TOMORROW + " 17:00:00", "orderTm", "1".equals(salary) ? "4" : "0"));
        // saveOrder returns the order as JSON in info; its dsn is needed both to pay for the order
        // and as the return value.
        String dsn = ((OrderHead) Jackson.Json2Bean(saved.getInfo(), OrderHead.class)).getOrderHeadDsn();
        // Pays through orderByWallet, so publish must follow employer and run while that employer
        // is the signed-in account.
        assertTrue(secret(InterfaceConstants.orderByWallet, map("dsns", new String[]{dsn})).isFlag());
        return dsn;
    }

    /**
     * Sends jobDate [TOMORROW] with the employer's dsn as userDsn. The reply is returned
     * unchecked: hired asserts success, while aFullJobRefusesASecondSignUp expects a refusal and
     * reads its message.
     */
    static BaseEntity signUp(String order, String boss) {
        return secret(InterfaceConstants.signUp, map("jobDate", new String[]{TOMORROW}, "orderDsn", order, "userDsn", boss));
    }

    /** 招聘方的报名人员 */
    static List<WorkRequest> staff(String order) {
        return Jackson.Json2List(secret(InterfaceConstants.getStaffList, map("orderHeadDsn", order)).getInfo(), WorkRequest.class);
    }

    /** 求职者报名，招聘方同意（之后登录的是招聘方） */
    static void hired(String order, String bossTel, String workerTel) {
        // The login order matters. The employer's dsn is read first, the worker signs up under
        // their own session, and the employer signs in again to approve. Only get(0) is approved,
        // so the worker must be the order's first sign-up; the employer is left signed in.
        String boss = signIn(bossTel, true).getUserDsn();
        signIn(workerTel, false);
        assertTrue(signUp(order, boss).isFlag());
        signIn(bossTel, true);
        WorkRequest r = staff(order).get(0);
        assertTrue(secret(InterfaceConstants.agreeStaff, map("workRequestDsn", r.getWorkRequestDsn(), "orderItemDsn", r.getOrderItemDsn())).isFlag());
    }

    /**
     * Builds each row with a null convertView, so the result holds every title in adapter order,
     * including rows that are off screen. Net.await conditions call it repeatedly while the list
     * loads.
     */
    static List<String> titles(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            l.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.title)).getText().toString());
        return l;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 跳过别的（新求职者的主页先打开简历编辑），取下一个启动的 cls */
    static Intent next(Activity a, Class<?> cls) {
        // Takes started intents in order and drops each one not aimed at cls. If the queue runs
        // out first, i is null and getComponent throws NullPointerException.
        Intent i = shadowOf(a).getNextStartedActivity();
        while (!cls.getName().equals(i.getComponent().getClassName())) i = shadowOf(a).getNextStartedActivity();
        return i;
    }

    /** 点弹出列表中满足条件的一行 */
    static void pick(int opener, Activity a, Predicate<Object> row) {
        // Takes the latest PopupWindow and expects its content view to be a ListView. Every row
        // whose raw adapter item, such as an OrderType or a String, passes the test is clicked, so
        // two matching rows are both clicked.
        a.findViewById(opener).performClick();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) w.getContentView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (row.test(lv.getAdapter().getItem(i))) lv.performItemClick(null, i, i);
        Net.await(() -> true);
    }

    // ---------- 测试 ----------

    @Test
    public void listShowsTheCitysJobsAndNarrowsByTypeAndSalary() {
        // Two jobs go under cityCode 1369 and one under 2312; the test depends on the home screen
        // opening on the 1369 code.
        employer("13506000001");
        String leaflets = publish("派传单6A", "1", "100", "1369", 2);
        publish("商场导购6B", "2", "60", "1369", 2);
        publish("成都派单6C", "1", "100", "2312", 2);
        signIn("13506000002", false);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView lv = (ListView) home.findViewById(R.id.listView15);
        Net.await(() -> titles(lv).contains("派传单6A") && titles(lv).contains("商场导购6B"));
        assertFalse(titles(lv).contains("成都派单6C"));

        // Only the type-1 job may remain, and typeT shows that type's name.
        pick(R.id.type, home, t -> "1".equals(((OrderType) t).getOrderTypeDsn()));
        Net.await(() -> titles(lv).contains("派传单6A"));
        assertFalse(titles(lv).contains("商场导购6B"));
        assertEquals("传单派发", text(home, R.id.typeT));

        home.findViewById(R.id.distance).performClick(); // 重置筛选
        // Waiting for the type-2 job to return proves the type filter is cleared before the pay
        // filter is tried.
        Net.await(() -> titles(lv).contains("商场导购6B"));
        // With pay "80", the 100-a-day job stays and the 60 one goes, so in this data the value
        // acts as a lower bound.
        pick(R.id.pay, home, s -> "80".equals(s));
        Net.await(() -> titles(lv).contains("派传单6A"));
        assertFalse(titles(lv).contains("商场导购6B"));
        assertEquals("80元", text(home, R.id.salaryT));

        // The row is found by title, because the list's order is not asserted.
        lv.performItemClick(null, titles(lv).indexOf("派传单6A"), 0);
        Intent next = next(home, ParttimeDetailsActivity.class);
        assertEquals(leaflets, next.getStringExtra("dsn"));
        assertEquals(1, next.getIntExtra("source", 0));
    }

    @Test
    public void choosingACityReloadsTheListForItsCode() {
        employer("13506000011");
        publish("成都发单6D", "1", "90", "2312", 1);
        publish("青岛发单6D", "1", "90", "1369", 1);
        signIn("13506000012", false);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView lv = (ListView) home.findViewById(R.id.listView15);
        Net.await(() -> titles(lv).contains("青岛发单6D"));
        // The started intent is kept: it builds CityActivity and is later paired with that
        // activity's result.
        home.findViewById(R.id.zuoShang).performClick();
        Intent pick = next(home, CityActivity.class);

        CityActivity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        ListView cities = (ListView) city.findViewById(R.id.city_lv_display);
        // Clicks every row whose CityEntity name matches; choosing a city must finish the city
        // screen with result code 1.
        for (int i = 0; i < cities.getAdapter().getCount(); i++)
            if ("成都".equals(((CityEntity) cities.getAdapter().getItem(i)).getName())) cities.performItemClick(null, i, i);
        assertTrue(city.isFinishing());
        assertEquals(1, shadowOf(city).getResultCode());

        // receiveResult hands the city screen's result intent to home, pairing it with the
        // original request intent.
        shadowOf(home).receiveResult(pick, 1, shadowOf(city).getResultIntent());
        assertEquals("成都", text(home, R.id.city));
        // The list must reload: the 2312 job appears and the 1369 job is gone.
        Net.await(() -> titles(lv).contains("成都发单6D"));
        assertFalse(titles(lv).contains("青岛发单6D"));
    }

    @Test
    public void jobPageShowsThePlacesLeft() {
        employer("13506000021");
        // Three places and one hired worker must read as 2 left, so the remaining count subtracts
        // accepted workers. A third account views the page.
        String order = publish("餐厅服务员6E", "3", "150", "1369", 3);
        hired(order, "13506000021", "13506000022");
        signIn("13506000023", false);

        ParttimeDetailsActivity page = Robolectric.buildActivity(ParttimeDetailsActivity.class,
                new Intent().putExtra("dsn", order).putExtra("source", 1)).setup().get();
        // jobSum2 stays empty until the details load, so it gates the assertions that follow.
        Net.await(() -> text(page, R.id.jobSum2).length() > 0);
        assertEquals("3人(剩余2名额)", text(page, R.id.jobSum2));
        assertEquals("餐厅服务员6E", text(page, R.id.jobType));
        assertEquals("150元/天", text(page, R.id.jobPrice));
        assertEquals("王**", text(page, R.id.jobContact)); // 联系人是发布者本人，不是公司
    }

    @Test
    public void signingUpMakesTheWorkerAWorkRequestOfTheJob() {
        employer("13506000031");
        String order = publish("快递分拣6F", "5", "120", "1369", 2);
        String worker = signIn("13506000032", false).getUserDsn();

        ParttimeDetailsActivity page = Robolectric.buildActivity(ParttimeDetailsActivity.class,
                new Intent().putExtra("dsn", order).putExtra("source", 1)).setup().get();
        Net.await(() -> text(page, R.id.jobSum2).length() > 0);
        // The sign button opens a dialog whose confirm view sends the sign-up; success shows a
        // toast and finishes the page.
        page.findViewById(R.id.sign).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm).performClick();
        Net.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());

        // The employer must be signed in to list staff: there is one row, for this worker, dated
        // TOMORROW.
        signIn("13506000031", true);
        List<WorkRequest> staff = staff(order);
        assertEquals(1, staff.size());
        assertEquals(worker, staff.get(0).getUserDsn());
        assertEquals(TOMORROW, staff.get(0).getJobDate()[0]);
    }

    @Test
    public void aFullJobRefusesASecondSignUp() {
        String boss = employer("13506000041");
        // num 1 plus one hire fills the job, so the button must be unclickable and a direct signUp
        // must fail with the server's message in info.
        String order = publish("家教6G", "4", "200", "1369", 1);
        hired(order, "13506000041", "13506000042");
        signIn("13506000043", false);

        ParttimeDetailsActivity page = Robolectric.buildActivity(ParttimeDetailsActivity.class,
                new Intent().putExtra("dsn", order).putExtra("source", 1)).setup().get();
        Net.await(() -> text(page, R.id.jobSum2).length() > 0);
        assertEquals("已招满", text(page, R.id.sign));
        assertFalse(page.findViewById(R.id.sign).isClickable());
        BaseEntity again = signUp(order, boss);
        assertFalse(again.isFlag());
        assertEquals("该兼职已招满", again.getInfo());
    }

    @Test
    public void followThenUnfollowTogglesTheRelation() {
        String boss = employer("13506000051");
        signIn("13506000052", false);
        // Reused for both server checks; the flag from getMyRelationNo is read as whether the
        // follow exists.
        Map<String, Object> rel = map("relationDsn", boss);

        ActivityController<CompanyDetailsActivity> c = Robolectric.buildActivity(CompanyDetailsActivity.class, new Intent().putExtra("data1", boss)).create();
        // No assertion follows, so this click only has to pass without failing.
        c.get().findViewById(R.id.all_evaluate).performClick(); // 详情返回之前
        CompanyDetailsActivity company = c.start().resume().visible().get();
        Net.await(() -> text(company, R.id.companyName).length() > 0);
        assertEquals("海风公司13506000051", text(company, R.id.companyName));

        // checkBox4 toggles. Each click is confirmed by its toast, by the button text and by
        // asking the server.
        company.findViewById(R.id.checkBox4).performClick();
        Net.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(company, R.id.checkBox4));
        assertTrue(secret(InterfaceConstants.getMyRelationNo, rel).isFlag());

        company.findViewById(R.id.checkBox4).performClick();
        Net.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+关注", text(company, R.id.checkBox4));
        assertFalse(secret(InterfaceConstants.getMyRelationNo, rel).isFlag());
    }

    @Test
    public void aFollowedPublisherAppearsInMyCollect() {
        String boss = employer("13506000061");
        signIn("13506000062", false);
        assertEquals("关注成功", secret(InterfaceConstants.followCompany, map("relationDsn", boss)).getInfo());

        // The single row is named with the company name that employer set. getSerializableExtra
        // returns data1 because a String is Serializable.
        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView lv = (ListView) mine.findViewById(R.id.listView6);
        Net.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("海风公司13506000061", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.name)).getText().toString());

        lv.performItemClick(null, 0, 0);
        assertEquals(boss, next(mine, CompanyDetailsActivity.class).getSerializableExtra("data1"));
    }

    @Test
    public void companyPageShowsTheWorkersEvaluationsOfItsClosedJob() {
        String boss = employer("13506000071");
        // Salary "1" gives an hourly job at 100 with orderTm "4"; the group later shows 25.00元/小时,
        // which is 100 over those 4 hours.
        String order = publish("促销6H", "2", "100", "1369", 1, "1");
        hired(order, "13506000071", "13506000072");
        String work = staff(order).get(0).getWork().getWorkDsn();
        // Pays the worker and closes the order while the employer is signed in, so the job then
        // waits for the worker's evaluation.
        assertTrue(secret(InterfaceConstants.payStaff, map("workDsn", work)).isFlag());
        assertTrue(secret(InterfaceConstants.updateOrderStatus, map("orderHeadDsn", order)).isFlag()); // 截止
        signIn("13506000072", false);
        Net.Answer toRate = new Net.Answer();
        Okhttp.postWithToken(InterfaceConstants.getWaitEvaluateMList, null, toRate);
        // This new worker has only one order to rate, so the first entry is taken; its
        // workAssessDsn identifies the evaluation.
        OrderHead done = (OrderHead) Jackson.Json2List(toRate.get().getInfo(), OrderHead.class).get(0);
        assertTrue(secret(InterfaceConstants.addEvaluateM, map("workAssessDsn", done.getWorkAssessDsn(), "assessM", "工资准时发",
                "assessMNo", "5", "uDsn", boss, "labelId", new String[]{"m1"})).isFlag());

        CompanyDetailsActivity company = Robolectric.buildActivity(CompanyDetailsActivity.class,
                new Intent().putExtra("data1", boss)).setup().get();
        Net.await(() -> text(company, R.id.companyGrade).equals("5.0分"));
        company.findViewById(R.id.all_evaluate).performClick();
        // Built from the intent the company page started, so any extras it set reach
        // AllEvaluateActivity unchanged.
        AllEvaluateActivity all = Robolectric.buildActivity(AllEvaluateActivity.class, next(company, AllEvaluateActivity.class)).setup().get();
        ExpandableListView lv = (ExpandableListView) all.findViewById(R.id.evaluateList);
        Net.await(() -> lv.getExpandableListAdapter().getGroupCount() == 1);
        // The group row shows the order's hourly pay; its first child holds the worker's username,
        // the text and the first label inside view12.
        assertEquals("25.00元/小时", ((TextView) lv.getExpandableListAdapter().getGroupView(0, false, null, lv).findViewById(R.id.price)).getText().toString());
        View row = lv.getExpandableListAdapter().getChildView(0, 0, true, null, lv);
        assertEquals("13506000072", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("工资准时发", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("工资准时", ((TextView) ((ViewGroup) row.findViewById(R.id.view12)).getChildAt(0)).getText().toString());
    }
}
