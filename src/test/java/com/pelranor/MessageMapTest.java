/*
 * Drives the chat, map, route and distress-report screens end to end against the server started
 * before each test. Helpers build state over HTTP: signIn registers and logs in a phone number and
 * keeps the session globally, publish and hire create a job and take it through payment, sign-up
 * and approval, and staff reads the job's staff list back. Because the session is global, the
 * order of signIn calls decides which account later requests and screens act as; hire ends signed
 * in as the worker. Screens fill asynchronously, so tests wait with Net.await before asserting.
 */
package com.pelranor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pelranor.BaiduMap.MapActivity;
import com.pelranor.BaiduMap.TripModeActivity;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Enterprise.Home.HomeActivity;
import com.pelranor.Message.ChatActivity;
import com.pelranor.Personal.HomePage.InsuranceActivity;
import com.pelranor.Personal.HomePage.ParttimeDetailsActivity;
import com.pelranor.Personal.HomePage.PoliceActivity;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 消息、聊天（issue 14），地图、路线、一键报警与出险（issue 15） */
@RunWith(RobolectricTestRunner.class)
public class MessageMapTest {
    /**
     * One password for every account, used for both the HTTP register/login and the chat login.
     */
    private static final String PW = "pw1234";

    @Before
    public void setUp() throws Exception {
        // Runs before each test; tests use distinct phone numbers so their accounts stay apart.
        Net.startServer();
    }

    @Test
    public void workerChatsFromJobPageAndPublisherReadsIt() {
        // The boss publishes first; the later worker sign-in makes the job page and chat act as
        // the worker.
        String boss = signIn("13514000001", true);
        String job = publish("2");
        String worker = signIn("13514000002", false);
        ParttimeDetailsActivity details = jobPage(job);
        details.findViewById(R.id.talk).performClick();
        // The intent the talk button started is fed into a new ChatActivity by hand, since
        // Robolectric does not launch started activities itself.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("明天几点到？");
        chat.findViewById(R.id.chat_send).performClick();

        // Signing in again must give the same userDsn, so the session now belongs to the
        // publisher.
        assertEquals(boss, signIn("13514000001", true));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.three).performClick();
        // The conversation list fills asynchronously, so the test waits for exactly one
        // conversation before reading its row.
        Net.await(() -> conversations(home).getAdapter().getCount() == 1);
        View row = row(conversations(home));
        assertEquals("明天几点到？", ((TextView) row.findViewById(R.id.conversation_message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.conversation_unread)).getText().toString());

        // Clicking row 0 must open a chat keyed by the worker's userDsn.
        conversations(home).performItemClick(row, 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(worker, open.getStringExtra("userId"));
        // Home is paused while the chat is open and resumed after it; having read the chat, the
        // unread badge must turn GONE once home refreshes.
        controller.pause();
        ChatActivity read = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals("明天几点到？", ((TextView) row((ListView) read.findViewById(R.id.chat_list)).findViewById(R.id.chat_item_text)).getText().toString());
        controller.resume();
        Net.await(() -> row(conversations(home)).findViewById(R.id.conversation_unread).getVisibility() == View.GONE);
    }

    @Test
    public void messageArrivingWhileTheAppRunsRaisesItsNotification() {
        String boss = signIn("13514000011", true);
        String worker = signIn("13514000012", false);
        // This job-seeker home is destroyed before the message exists, to check that a destroyed
        // home no longer reacts to incoming messages.
        ActivityController<com.pelranor.Personal.HomePage.HomeActivity> closed = Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class).setup();
        closed.destroy(); // 求职者的主页已关掉
        // Created while the worker is signed in and addressed to the boss, then sent only after
        // the boss signs back in; the notification must still name the worker.
        EMMessage message = EMMessage.createTxtSendMessage("到了吗？", boss);
        signIn("13514000011", true);
        // A first boss home is built and destroyed before the live one, so two destroyed homes are
        // checked for a hidden badge.
        ActivityController<HomeActivity> oldHome = Robolectric.buildActivity(HomeActivity.class).setup();
        oldHome.destroy(); // 招聘方先前的主页已关掉（如重建）
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EMClient.getInstance().chatManager().sendMessage(message);
        Net.await(() -> home.findViewById(R.id.unread).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.get().findViewById(R.id.unread).getVisibility()); // 关掉的主页不再收消息

        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted; its text must end with the body and its content
        // intent must open ChatActivity for the worker with chatType 1.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().endsWith("到了吗？"));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(worker, open.getStringExtra("userId"));
        assertEquals(1, open.getIntExtra("chatType", 0));
        assertEquals(View.GONE, oldHome.get().findViewById(R.id.unread).getVisibility()); // 关掉的主页不再收消息
    }

    @Test
    public void contactsIndexOverlayIsAddedOnceAndLeavesWithTheScreen() {
        signIn("13514000021", true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.three).performClick();
        // Opening contacts adds a letter-index overlay to the window manager; the wait requires
        // exactly one.
        home.findViewById(R.id.message_tab_contacts).performClick();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManagerImpl) home.getSystemService(Context.WINDOW_SERVICE));
        Net.await(() -> overlays(windows) == 1); // 字母索引的浮层
        // A pause/resume cycle must not add a second overlay; waiting for OkHttp to have no
        // running calls lets any reload started by resume finish before counting.
        controller.pause().resume();
        Net.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(1, overlays(windows));
        // Full teardown must remove the overlay, leaving zero.
        controller.pause().stop().destroy();
        assertEquals(0, overlays(windows));
    }

    /**
     * Counts only TextView roots among the window manager's views, so other window roots are
     * ignored.
     */
    private static long overlays(ShadowWindowManagerImpl windows) {
        return windows.getViews().stream().filter(v -> v instanceof TextView).count();
    }

    @Test
    public void mapShowsTheAddressOfTheJobPage() {
        signIn("13514000003", true);
        String job = publish("2");
        signIn("13514000004", false);
        ParttimeDetailsActivity details = jobPage(job);
        // The map must show the same detailAddress that publish sent.
        details.findViewById(R.id.parttimeAddress).performClick();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("青岛市市南区香港中路10号", ((TextView) map.findViewById(R.id.map_address)).getText().toString());
    }

    @Test
    public void routeFromTheSettingLocationToTheCurrentWork() {
        // payType "1" publishes with insurance; hire leaves the worker signed in, so the trip
        // screen lists that worker's one current work.
        hire("13514000005", "13514000006", "1");
        TripModeActivity trip = Robolectric.buildActivity(TripModeActivity.class).setup().get();
        Net.await(() -> ((Spinner) trip.findViewById(R.id.trip_work)).getCount() == 1);
        // Transit mode must give one route; selecting it fills the step list whose first step is
        // the walk to the boarding stop.
        trip.findViewById(R.id.trip_transit).performClick();
        ListView routes = (ListView) trip.findViewById(R.id.trip_route_list);
        assertEquals(1, routes.getAdapter().getCount());
        routes.performItemClick(row(routes), 0, 0);
        ListView steps = (ListView) trip.findViewById(R.id.trip_step_list);
        assertTrue(steps.getAdapter().getCount() >= 1);
        assertEquals("步行到上车站", ((TextView) row(steps).findViewById(R.id.textView299)).getText().toString());
    }

    @Test
    public void policeAndInsuranceReportsAreStoredWithTheirNotes() {
        String job = hire("13514000007", "13514000008", "1");
        // One helper drives both screens, since InsuranceActivity is accepted where a
        // PoliceActivity is expected and shares its view ids.
        String at = report(Robolectric.buildActivity(PoliceActivity.class).setup().get(), "被人拦住", "报警成功");
        report(Robolectric.buildActivity(InsuranceActivity.class).setup().get(), "搬货时扭伤", "出险成功");

        // The boss reads the staff list; each stored note is the address the form showed followed
        // by 原因： and the reason, e.g. address + 原因：被人拦住.
        signIn("13514000007", true);
        WorkRequest staff = staff(job);
        assertEquals(at + "原因：被人拦住", staff.getWork().getWorkDistress().getAlarmMNote());
        assertEquals(at + "原因：搬货时扭伤", staff.getWork().getWorkDistress().getInsMNote());
    }

    @Test
    public void insuranceForAWorkWithoutInsuranceIsRefused() {
        // payType "2" means no insurance was bought, so the report gets the refusal toast and no
        // distress record is stored.
        String job = hire("13514000009", "13514000010", "2");
        report(Robolectric.buildActivity(InsuranceActivity.class).setup().get(), "摔伤", "该工作未购买保险");

        signIn("13514000009", true);
        assertNull(staff(job).getWork().getWorkDistress());
    }

    // 等当前工作和定位地址，写情况，发送，看提示；返回地址
    private static String report(PoliceActivity screen, String note, String toast) {
        // Fills the note only after the spinner holds exactly one current work and the address
        // field has text.
        Net.await(() -> ((Spinner) screen.findViewById(R.id.police_work)).getCount() == 1
                && ((EditText) screen.findViewById(R.id.police_address)).length() > 0);
        ((EditText) screen.findViewById(R.id.police_note)).setText(note);
        screen.findViewById(R.id.police_send).performClick();
        // Success and refusal are told apart only by the latest toast text, so the caller passes
        // the expected message.
        Net.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Returns the shown address, which the stored note begins with.
        return ((EditText) screen.findViewById(R.id.police_address)).getText().toString();
    }

    private static ParttimeDetailsActivity jobPage(String job) {
        // The dsn extra names the job and source is passed as 1; the wait on jobPlace ensures the
        // details have loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParttimeDetailsActivity.class).putExtra("dsn", job).putExtra("source", 1);
        ParttimeDetailsActivity details = Robolectric.buildActivity(ParttimeDetailsActivity.class, intent).setup().get();
        Net.await(() -> ((TextView) details.findViewById(R.id.jobPlace)).length() > 0);
        return details;
    }

    private static ListView conversations(HomeActivity home) {
        return (ListView) home.findViewById(R.id.conversation_list);
    }

    private static View row(ListView list) {
        // Builds item 0's view straight from the adapter with no convertView, so a row can be read
        // without laying out the list; it assumes at least one item.
        return list.getAdapter().getView(0, null, list);
    }

    /** 注册（已注册则跳过）并登录，像 InActivity 那样保存会话、登录环信；返回 userDsn */
    private static String signIn(String tel, boolean employer) {
        // One map serves both requests: employers use userType 2 for both, while job seekers
        // register with 0 and log in with 1.
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", PW);
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        m.put("userType", employer ? "2" : "0");
        Net.Answer register = new Net.Answer();
        Okhttp.post(InterfaceConstants.register, m, register);
        // The register answer is awaited but not checked, so an already registered number still
        // goes on to log in.
        register.get();
        m.put("userType", employer ? "2" : "1");
        Net.Answer login = new Net.Answer();
        Okhttp.post(InterfaceConstants.login, m, login);
        UserInfo info = Jackson.Json2Bean(login.get().getInfo(), UserInfo.class);
        info.save();
        info.getUser().save();
        info.getUserInfoRecruit().save();
        info.getUserInfoPersonal().save();
        SP.put(RuntimeEnvironment.getApplication(), "token", info.getUser().getToken());
        // The chat login callbacks are empty, so a failed chat login shows up only through later
        // waits.
        EMClient.getInstance().login(info.getUserDsn(), PW, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        return info.getUserDsn();
    }

    /**
     * Posts with the signed-in session, waits for the answer and fails the test with the server's
     * info text when flag is false, so setup stops at the first refused step.
     */
    private static BaseEntity secret(String url, Map<String, Object> m) {
        Net.Answer answer = new Net.Answer();
        Okhttp.postSecret(url, answer, m);
        BaseEntity response = answer.get();
        assertTrue(response.getInfo(), response.isFlag());
        return response;
    }

    /** 已登录的招聘方发布明天的兼职；payType 1 含保险 / 2 自行投保 */
    private static String publish(String payType) {
        // The job date is tomorrow by the local clock; jobDate holds that one day, and startDt and
        // endDt span 09:00 to 17:00 on it.
        String day = LocalDate.now().plusDays(1).toString();
        Map<String, Object> m = new HashMap<>();
        m.put("title", "超市促销");
        m.put("jobType", "2");
        m.put("salartyType", "2");
        m.put("cityCode", "1369");
        m.put("num", "1");
        m.put("price", "100");
        m.put("jobDate", new String[]{day});
        m.put("description", "超市门口促销");
        m.put("detailAddress", "青岛市市南区香港中路10号");
        m.put("mapLatitude", "36.07");
        m.put("mapLongitude", "120.38");
        m.put("payType", payType);
        m.put("jobDtType", "1");
        m.put("orderTm", "0");
        m.put("startDt", day + " 09:00:00");
        m.put("endDt", day + " 17:00:00");
        // The answer's info is parsed as an OrderHead, and its dsn is returned as the job id.
        return ((OrderHead) Jackson.Json2Bean(secret(InterfaceConstants.saveOrder, m).getInfo(), OrderHead.class)).getOrderHeadDsn();
    }

    /** 招聘方发布并支付，求职者报名，招聘方同意；最后以求职者登录。返回订单号 */
    private static String hire(String bossTel, String workerTel, String payType) {
        String boss = signIn(bossTel, true);
        String job = publish(payType);
        Map<String, Object> pay = new HashMap<>();
        pay.put("dsns", new String[]{job});
        Map<String, String> notify = new HashMap<>(); // 银联的支付结果通知
        // confirmOrder returns a tn in info; posting it back with pay_result success as a plain,
        // session-less request marks the job paid.
        notify.put("tn", secret(InterfaceConstants.confirmOrder, pay).getInfo());
        notify.put("pay_result", "success");
        Net.Answer paid = new Net.Answer();
        Okhttp.post(InterfaceConstants.HOST + "/phone/pay-notify.htm", notify, paid);
        paid.get();

        signIn(workerTel, false);
        Map<String, Object> sign = new HashMap<>();
        // The worker signs up for tomorrow's date on the job, naming the boss's userDsn.
        sign.put("jobDate", new String[]{LocalDate.now().plusDays(1).toString()});
        sign.put("orderDsn", job);
        sign.put("userDsn", boss);
        secret(InterfaceConstants.signUp, sign);

        signIn(bossTel, true);
        // The first staff entry is the worker's request; its workRequestDsn and orderItemDsn are
        // what agreeStaff needs.
        WorkRequest request = staff(job);
        Map<String, Object> agree = new HashMap<>();
        agree.put("workRequestDsn", request.getWorkRequestDsn());
        agree.put("orderItemDsn", request.getOrderItemDsn());
        secret(InterfaceConstants.agreeStaff, agree);
        // Ends signed in as the worker, so the caller's screens act as the hired worker.
        signIn(workerTel, false);
        return job;
    }

    private static WorkRequest staff(String job) {
        Map<String, Object> m = new HashMap<>();
        m.put("orderHeadDsn", job);
        List<WorkRequest> list = Jackson.Json2List(secret(InterfaceConstants.getStaffList, m).getInfo(), WorkRequest.class);
        // Takes only the first entry; each job asks for one worker (num 1), and an empty list
        // throws here.
        return list.get(0);
    }
}
