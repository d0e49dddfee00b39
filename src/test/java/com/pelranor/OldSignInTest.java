/*
 * Walks through the old sign-in flow and job hall over the app's older HttpUtil protocol: splash,
 * registration with agreement and SMS code, login, password reset, filtering the hall by area,
 * city and type, and the job details page with messages, favourites, sign-up and complaints. old
 * turns a HttpUtil callback into a blocking call through Net.await. worker builds on it to
 * register and sign in a job seeker and store the user in DBManager. Employers and jobs come from
 * FindJobTest helpers. Screens are driven by click, which idles the main looper after each click,
 * and read through text, titles and started.
 */
package com.pelranor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelranor.City.CityEntity;
import com.pelranor.activity.ChangePassword;
import com.pelranor.activity.CityActivity;
import com.pelranor.activity.LoginActivity;
import com.pelranor.activity.RegistActivity;
import com.pelranor.activity.SplashActivity;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.activity.parttimer.message.ComplaintActivity;
import com.pelranor.activity.parttimer.message.LoadMessageActivity;
import com.pelranor.activity.parttimer.parttimer.PartTimeDetailsActivity;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.UserEntity;
import com.pelranor.entity.WorkArea;
import com.pelranor.fragment.parttimer.PartTimerFragment;
import com.pelranor.manager.DBManager;
import com.pelranor.riqixuanze.ZhuCeXieYi;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 旧版本：启动、注册、登录、找回密码、兼职大厅、兼职详情（issue 17），经由旧协议 */
@RunWith(RobolectricTestRunner.class)
public class OldSignInTest {

    @Before
    public void setUp() throws Exception {
        Net.startServer();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after each click lets handlers posted by the click run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Robolectric removes the intent it returns, so a second call reports the next start or
        // null.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** 旧版本的请求（HttpUtil），等到应答 */
    private static String old(String url, Map<String, String> m) {
        // A one-slot array so the anonymous callback can store the result; only onSuccessed fills
        // it, so other outcomes end in the 10 s timeout.
        String[] r = new String[1];
        HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, url, m, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> info) {
                r[0] = info.result;
            }
        });
        Net.await(() -> r[0] != null);
        return r[0];
    }

    private static String signIn(String name, String pwd) {
        Map<String, String> m = new HashMap<>();
        m.put("data.userName", name);
        m.put("data.userType", "1");
        // The password is sent as its MD5 string; userType "1".
        m.put("data.pwd", MD5.getMD5Str(pwd));
        return old(InterfaceConstants.USER_LOG_ON, m);
    }

    /** 旧版本注册并登录一个求职者（用户名即手机号，密码 pw+手机号），像 LoginActivity 那样存下用户 */
    private static void worker(String tel) {
        Map<String, String> m = new HashMap<>();
        m.put("data.userName", tel);
        m.put("data.pwd", MD5.getMD5Str("pw" + tel));
        m.put("memeber.name", "小李" + tel);
        m.put("memeber.tel", tel);
        Map<String, String> c = new HashMap<>();
        c.put("bank.tel", tel);
        // The SEND_AUTH_CODE request carries the phone as bank.tel; the returned verification code
        // is read from the console.
        m.put("data.verify", Net.sms(tel, () -> old(InterfaceConstants.SEND_AUTH_CODE, c)));
        old(InterfaceConstants.USER_REGIST, m);
        // Signs in with password pw plus the phone, for example pw13517000002, and saves the
        // result object as the current UserEntity.
        DBManager.getInstance().saveUser(new Gson().fromJson(JsonUtil.getBaseEntity(signIn(tel, "pw" + tel)).getResult(), UserEntity.class));
    }

    /** 列表里显示的兼职名称（跳过头尾） */
    private static List<String> titles(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            TextView t = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_part_time_name);
            // Rows without a name view, such as headers and footers, are skipped.
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /** 在筛选对话框里选名称为 name 的一行，点确定 */
    private static void choose(Activity main, int opener, String name) {
        click(main, opener);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = (ListView) d.findViewById(R.id.dialog_parttime_choice_lv);
        // Every row whose name matches is clicked; if none match, only the confirm button is
        // pressed.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_parttime_choice_name)).getText().toString().equals(name))
                lv.performItemClick(null, i, i);
        d.findViewById(R.id.dialog_parttime_choice_btn).performClick();
    }

    private static MainActivity hall() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** 在大厅里等到 title，点开它的详情页 */
    private static PartTimeDetailsActivity open(String title) {
        MainActivity main = hall();
        ListView lv = (ListView) main.findViewById(R.id.fragment_patr_time_lv);
        Net.await(() -> titles(lv).contains(title));
        // titles skips header rows, so the header count is added to get the adapter position.
        int pos = lv.getHeaderViewsCount() + titles(lv).indexOf(title);
        lv.performItemClick(null, pos, lv.getAdapter().getItemId(pos));
        Intent i = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PartTimeDetailsActivity.class, i).setup().get();
    }

    // ---------- 测试 ----------

    @Test
    public void registeredUserSignsInAndReachesTheHall() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing one second lets the splash screen's delayed start of the next screen fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        click(login, R.id.login_regist);
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        click(reg, R.id.textView16); // 注册协议
        ShadowActivity.IntentForResult terms = shadowOf(reg).getNextStartedActivityForResult();
        ZhuCeXieYi xieyi = Robolectric.buildActivity(ZhuCeXieYi.class, terms.intent).setup().get();
        click(xieyi, R.id.zhuce_xieyi_agree);
        // Result code 1122 is delivered as the agreement screen's result; the box is then checked.
        shadowOf(reg).receiveResult(terms.intent, 1122, shadowOf(xieyi).getResultIntent());
        assertTrue(((CheckBox) reg.findViewById(R.id.checkBox2)).isChecked());

        type(reg, R.id.change_pwd_edt_old, "13517000001");
        // The SMS code is requested by clicking change_pwd_time and typed into change_pwd_edt_new.
        type(reg, R.id.change_pwd_edt_new, Net.sms("13517000001", () -> click(reg, R.id.change_pwd_time)));
        type(reg, R.id.change_pwd_edt_new_username, "old17a");
        type(reg, R.id.change_pwd_edt_new_name, "小王");
        type(reg, R.id.change_pwd_edt_new_agin, "secret1");
        click(reg, R.id.change_pwd_btn_ok);
        Net.await(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_edt_name, "old17a");
        type(login, R.id.login_edt_pwd, "secret1");
        click(login, R.id.login_login);
        Net.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        // After login the stored user is the one registered here.
        assertEquals("old17a", DBManager.getInstance().getUser().getUserName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get(); // 已登录：直接进主页
        // Again advanced one second for the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(again));
    }

    @Test
    public void wrongPasswordIsRefused() {
        worker("13517000002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_edt_name, "13517000002");
        type(login, R.id.login_edt_pwd, "wrong-password");
        click(login, R.id.login_login);
        // Waits for any toast, then checks its text.
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码不正确", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the login screen stays.
        assertNull(started(login));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        worker("13517000003");
        ChangePassword cp = Robolectric.buildActivity(ChangePassword.class).setup().get();
        type(cp, R.id.change_pwd_edt_old, "13517000003");
        type(cp, R.id.change_pwd_edt_new_name, "13517000003");
        type(cp, R.id.change_pwd_edt_new, Net.sms("13517000003", () -> click(cp, R.id.change_pwd_time)));
        type(cp, R.id.change_pwd_edt_new_agin, "newpass1");
        click(cp, R.id.change_pwd_btn_ok);
        Net.await(cp::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password signs in and the old one pw13517000003 is refused.
        assertTrue(JsonUtil.getBaseEntity(signIn("13517000003", "newpass1")).isFlag());
        assertFalse(JsonUtil.getBaseEntity(signIn("13517000003", "pw13517000003")).isFlag());
    }

    @Test
    public void hallListsTheAreasJobsAndNarrowsByType() {
        FindJobTest.employer("13517000010");
        FindJobTest.publish("市南派单17A", "1", "100", "113691", 2);
        FindJobTest.publish("市南导购17B", "2", "80", "113691", 2);
        FindJobTest.publish("市北派单17C", "1", "100", "113692", 2);
        worker("13517000011");
        MainActivity main = hall();
        ListView lv = (ListView) main.findViewById(R.id.fragment_patr_time_lv);
        // Waiting for the last published title means the first page of the hall has loaded.
        Net.await(() -> titles(lv).contains("市北派单17C"));
        PartTimerFragment hall = (PartTimerFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_parttimer_main_content);
        // workAreas fills once the server answers; it is kept so it can be restored after the null
        // case.
        Net.await(() -> hall.workAreas != null);
        List<WorkArea> areas = hall.workAreas;
        hall.workAreas = null; // 区域还没取到（或没取到）时点区域
        choose(main, R.id.fragment_patr_time_area, "市南区");
        // Picking with no areas leaves the label at 区域.
        assertEquals("区域", text(main, R.id.fragment_patr_time_area));
        hall.workAreas = areas;

        choose(main, R.id.fragment_patr_time_area, "市南区");
        // The area filter drops the 市北 job and keeps both 市南 jobs.
        Net.await(() -> titles(lv).contains("市南导购17B") && !titles(lv).contains("市北派单17C"));
        assertTrue(titles(lv).contains("市南派单17A"));
        assertEquals("市南区", text(main, R.id.fragment_patr_time_area));

        choose(main, R.id.fragment_patr_time_type, "派单员");
        // The type filter then drops the 导购 job within 市南.
        Net.await(() -> !titles(lv).contains("市南导购17B"));
        assertTrue(titles(lv).contains("市南派单17A"));
    }

    @Test
    public void chosenCityListsItsJobsAndNarrowsThemByType() {
        FindJobTest.employer("13517000020");
        FindJobTest.publish("烟台派单17D", "1", "100", "1393", 2);
        FindJobTest.publish("烟台导购17D", "2", "80", "1393", 2);
        FindJobTest.publish("青岛派单17D", "1", "100", "1369", 2);
        worker("13517000021");
        MainActivity main = hall();
        ListView lv = (ListView) main.findViewById(R.id.fragment_patr_time_lv);
        Net.await(() -> titles(lv).contains("烟台派单17D"));

        click(main, R.id.main_top_layout_left);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, pick.intent).setup().get();
        ListView cities = (ListView) city.findViewById(R.id.city_lv_display);
        for (int i = 0; i < cities.getAdapter().getCount(); i++)
            if ("烟台".equals(((CityEntity) cities.getAdapter().getItem(i)).getName())) cities.performItemClick(null, i, i);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        // Waits until exactly the two 烟台 jobs are listed, so 青岛 jobs are gone.
        Net.await(() -> titles(lv).size() == 2 && titles(lv).containsAll(List.of("烟台派单17D", "烟台导购17D")));
        assertEquals("烟台", text(main, R.id.main_top_tv_area));

        choose(main, R.id.fragment_patr_time_type, "派单员"); // 区域是整个烟台
        Net.await(() -> !titles(lv).contains("烟台导购17D"));
        // Only the 派单 job is left.
        assertEquals(List.of("烟台派单17D"), titles(lv));
    }

    @Test
    public void jobPageShowsTheJobAndListsAMessageLeft() {
        FindJobTest.employer("13517000030");
        FindJobTest.publish("派传单17E", "1", "120", "1369", 3);
        worker("13517000031");
        PartTimeDetailsActivity job = open("派传单17E");
        assertEquals("传单派发", text(job, R.id.activity_part_time_type));
        assertEquals("120.0元", text(job, R.id.activity_part_salary));
        assertEquals("3人", text(job, R.id.activity_part_person_count));
        assertEquals("香港中路10号", text(job, R.id.activity_part_addre));
        // The signed count arrives later than the other details, so it is waited on.
        Net.await(() -> text(job, R.id.textView28).equals("已签约0人"));

        click(job, R.id.activity_part_leave_message);
        ShadowActivity.IntentForResult write = shadowOf(job).getNextStartedActivityForResult();
        LoadMessageActivity lm = Robolectric.buildActivity(LoadMessageActivity.class, write.intent).setup().get();
        type(lm, R.id.activity_person_advice_edt, "几点集合？");
        click(lm, R.id.activity_person_advice_btn);
        Net.await(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
        // Result code 111 from the message screen makes the details page reload its messages.
        shadowOf(job).receiveResult(write.intent, 111, shadowOf(lm).getResultIntent());
        ListView lv = (ListView) job.findViewById(R.id.listView2);
        Net.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("几点集合？", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.textView34)).getText().toString());
    }

    @Test
    public void jobPageCollectsSignsUpOnceAndComplains() {
        FindJobTest.employer("13517000040");
        FindJobTest.publish("派传单17F", "1", "120", "1369", 3);
        worker("13517000041");
        PartTimeDetailsActivity job = open("派传单17F");
        click(job, R.id.checkBox3);
        Net.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(job, R.id.activity_part_sign_up);
        Net.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        click(job, R.id.activity_part_sign_up);
        // Signing up a second time is refused with 您已报名该兼职.
        Net.await(() -> "您已报名该兼职".equals(ShadowToast.getTextOfLatestToast()));

        click(job, R.id.activity_part_complaint);
        ComplaintActivity c = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(job).getNextStartedActivity()).setup().get();
        type(c, R.id.activity_person_advice_edt, "地址不对");
        click(c, R.id.activity_person_advice_btn);
        Net.await(c::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        PartTimeDetailsActivity again = open("派传单17F"); // 再打开：已收藏
        // A reopened details page shows the favourite as checked; unchecking it gives 取消成功.
        Net.await(() -> ((CheckBox) again.findViewById(R.id.checkBox3)).isChecked());
        click(again, R.id.checkBox3);
        Net.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
