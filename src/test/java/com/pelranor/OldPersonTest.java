/*
 * Walks through the old personal-centre screens against the server: applications, one-key
 * confirmation with insurance payment, signing in at work, negotiation, evaluating the employer,
 * danger reports, resume, bank card, password change and version check. Most tests build their
 * state with publish, signUp and agree. These register fresh employer and worker accounts and
 * switch sessions through login, whose stored token is what later secret calls and screens use.
 * Screens are reached through open or built directly. Results are read by waiting on list rows
 * (row, list) or toasts with Net.await.
 */
package com.pelranor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.OrderHead;
import com.pelranor.Entity.SubAccount;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Personal.Pay.PayDemoActivity;
import com.pelranor.Zzzz.Tool.SP;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.activity.parttimer.parttimer.ConfirmStartWorkActivity;
import com.pelranor.activity.parttimer.parttimer.ConsultationsActivity;
import com.pelranor.activity.parttimer.parttimer.ConsultationsDetailsActivity;
import com.pelranor.activity.parttimer.parttimer.EvaluationEnterpriseSingleActivity;
import com.pelranor.activity.parttimer.parttimer.OneKeyConfirmActivity;
import com.pelranor.activity.parttimer.parttimer.OneKeyEvaluationEnterpriseListActivity;
import com.pelranor.activity.parttimer.parttimer.PartTimeDangerpoliceActivity;
import com.pelranor.activity.parttimer.person.PersonApplyActivity;
import com.pelranor.activity.parttimer.person.PersonBindBankActivity;
import com.pelranor.activity.parttimer.person.PersonChangePWDActivity;
import com.pelranor.activity.parttimer.person.PersonMoreActivity;
import com.pelranor.activity.parttimer.person.PersonResumeActivity;
import com.pelranor.constant.Constants;
import com.pelranor.entity.UserEntity;
import com.pelranor.manager.DBManager;
import com.pelranor.riqixuanze.BaoxinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelranor.Net.post;
import static com.pelranor.Net.secret;
import static com.pelranor.Net.idle;
import static com.pelranor.Net.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 旧版的个人中心（issue 18）：我的申请、确认工作、签到、磋商、评价、出险报警、简历、银行卡、修改密码 */
@RunWith(RobolectricTestRunner.class)
public class OldPersonTest {
    /**
     * user increments this before each registration, so every call formats a new phone number.
     */
    static int seq;
    /**
     * Set by publish: the two accounts' phone numbers and the published order's dsn. signUp, agree
     * and staff read them, so publish must run first in a test.
     */
    String employer, worker, job;

    @Before
    public void setUp() throws Exception {
        // Only the first call starts the server; later calls do nothing.
        Net.startServer();
    }

    @Test
    public void signUpShowsInRegisteredListThenInEmployedOnceAgreed() {
        publish("1");
        signUp();
        PersonApplyActivity apply = open(R.id.person_apply, PersonApplyActivity.class);
        assertEquals("发传单", text(row(apply, 1, R.id.fragment_parttime_apply_regist_lv), R.id.item_part_time_name));
        // Before agreement the registration tab (1) lists the job and the employed tab (2) is
        // empty.
        assertEquals(0, list(apply, 2, R.id.fragment_parttime_apply_employment_lv).getAdapter().getCount());

        agree();
        apply = open(R.id.person_apply, PersonApplyActivity.class);
        // After agree, the job leaves tab 1 and shows in tab 2 with its address.
        assertEquals(0, list(apply, 1, R.id.fragment_parttime_apply_regist_lv).getAdapter().getCount());
        assertEquals("海尔路1号", text(row(apply, 2, R.id.fragment_parttime_apply_employment_lv), R.id.item_part_time_area));
    }

    /** 录用后从一键确定工作经保险协议打开保险支付 */
    private PayDemoActivity insurancePay() {
        // payType "2"; the insurance payment screen is then reached through the confirmation flow.
        publish("2");
        signUp();
        agree();
        OneKeyConfirmActivity confirm = Robolectric.buildActivity(OneKeyConfirmActivity.class).setup().get();
        // Clicking the first row's confirm button starts BaoxinActivity, whose intent is then
        // copied through a Parcel.
        row(confirm, R.id.activity_parttime_one_key_confirm_lv).findViewById(R.id.item_part_time_confirm_sure).performClick();
        BaoxinActivity terms = Robolectric.buildActivity(BaoxinActivity.class, parcelled(shadowOf(confirm).getNextStartedActivity())).setup().get();
        ((CheckBox) terms.findViewById(R.id.checkBox)).setChecked(true);
        // With the agreement box checked, the button starts PayDemoActivity, which this method
        // returns fully set up.
        terms.findViewById(R.id.button).performClick();
        return Robolectric.buildActivity(PayDemoActivity.class, parcelled(shadowOf(terms).getNextStartedActivity())).setup().get();
    }

    @Test
    public void offeredWorkLeadsToInsuranceTermsOrIsDismissed() {
        PayDemoActivity pay = insurancePay();
        assertEquals("保险费用：3.0元", text(pay.getWindow().getDecorView(), R.id.fee));
        pay.findViewById(R.id.pay).performClick(); // 支付宝替身：未支付
        // With no pay result queued beforehand, the result text ends up as cancelled.
        Net.await(() -> "支付已取消".equals(text(pay.getWindow().getDecorView(), R.id.result)));

        OneKeyConfirmActivity confirm = Robolectric.buildActivity(OneKeyConfirmActivity.class).setup().get();
        // Dismissing the offered work from a fresh confirmation screen instead.
        row(confirm, R.id.activity_parttime_one_key_confirm_lv).findViewById(R.id.item_part_time_confirm_dismiss).performClick();
        Net.await(() -> "该职位已取消".equals(ShadowToast.getTextOfLatestToast()));
        login(employer, true);
        // After the dismissal the employer's staff list for the order is empty.
        assertTrue(staff().isEmpty());
    }

    @Test
    public void paidInsuranceConfirmsTheWork() {
        PayDemoActivity pay = insurancePay();
        // Queues "9000" as the result PayTask returns next; it must be set before the click.
        PayTask.setNextResult("9000");
        pay.findViewById(R.id.pay).performClick();
        Net.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        OneKeyConfirmActivity confirm = Robolectric.buildActivity(OneKeyConfirmActivity.class).setup().get();
        // A freshly built confirmation list reaches zero rows once the work is confirmed.
        Net.await(() -> ((ListView) confirm.findViewById(R.id.activity_parttime_one_key_confirm_lv)).getAdapter().getCount() == 0);
    }

    @Test
    public void signingInTodayMovesTheWorkToArrived() {
        publish("1");
        signUp();
        agree();
        ConfirmStartWorkActivity sign = Robolectric.buildActivity(ConfirmStartWorkActivity.class).setup().get();
        ListView lv = (ListView) sign.findViewById(R.id.activity_parttime_confirm_start_lv);
        // Before signing in, the first row's button reads 签到.
        assertEquals("签到", text(row(sign, R.id.activity_parttime_confirm_start_lv), R.id.item_sign_or_out_ok));
        row(sign, R.id.activity_parttime_confirm_start_lv).findViewById(R.id.item_sign_or_out_ok).performClick();
        // getView(0, null, lv) builds a new row from the adapter's current data, so the wait sees
        // the update whether or not the clicked view was redrawn.
        Net.await(() -> "已签到".equals(text(lv.getAdapter().getView(0, null, lv), R.id.item_sign_or_out_ok)));

        PersonApplyActivity apply = open(R.id.person_apply, PersonApplyActivity.class);
        // Tab 3 (arrived) now lists the job.
        assertEquals("发传单", text(row(apply, 3, R.id.fragment_parttime_apply_come_lv), R.id.item_part_time_name));
    }

    @Test
    public void agreedNegotiationIsPaidAndTheListRefreshes() {
        publish("1");
        signUp();
        String work = agree();
        login(employer, true);
        // Only the employer opens the negotiation, so login switches first. The amount is 60 with
        // a lateness reason; the worker then logs back in.
        assertTrue(secret(InterfaceConstants.negotiation, "workDsn", work, "num", "60", "cau", "迟到一小时").isFlag());
        login(worker, false);
        ConsultationsActivity list = open(R.id.person_enrich, ConsultationsActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.activity_parttime_conslution_lv);
        View shown = row(list, R.id.activity_parttime_conslution_lv);
        assertEquals("磋商中", text(shown, R.id.item_constion_status));
        // Clicking the row starts the details screen; its intent is taken from the list activity.
        lv.performItemClick(shown, 0, 0);
        ConsultationsDetailsActivity details = Robolectric.buildActivity(ConsultationsDetailsActivity.class, parcelled(shadowOf(list).getNextStartedActivity())).setup().get();
        assertEquals("迟到一小时", text(details.getWindow().getDecorView(), R.id.activity_parttime_conslution_reson));
        details.findViewById(R.id.activity_parttime_conslution_agree).performClick();
        // The list row is rebuilt from the adapter until it shows 磋商成功.
        Net.await(() -> "磋商成功".equals(text(lv.getAdapter().getView(0, null, lv), R.id.item_constion_status)));
        assertEquals("磋商成功", text(details.getWindow().getDecorView(), R.id.activity_parttime_conslution_status));

        SubAccount account = Jackson.Json2Bean(secret(InterfaceConstants.getSubAccountSeq).getInfo(), SubAccount.class);
        // compareTo ignores scale, so 60 and 60.00 both give 0, where BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("60").compareTo(account.getCashamount()));
    }

    @Test
    public void evaluationOfTheEmployerStoresItsScore() {
        publish("1");
        signUp();
        String work = agree();
        login(employer, true);
        // The employer pays the staff for the work; the worker's evaluation list then has a row.
        assertTrue(secret(InterfaceConstants.payStaff, "workDsn", work).isFlag());
        login(worker, false);
        OneKeyEvaluationEnterpriseListActivity list = Robolectric.buildActivity(OneKeyEvaluationEnterpriseListActivity.class).setup().get();
        View shown = row(list, R.id.activity_parttime_one_key_ecalution_lv);
        assertEquals("未评价", text(shown, R.id.item_evaluation_status));
        shown.findViewById(R.id.item_evaluation_ok).performClick();
        // The for-result intent is kept so the single screen's result can be delivered back to the
        // list.
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        EvaluationEnterpriseSingleActivity single = Robolectric.buildActivity(EvaluationEnterpriseSingleActivity.class, parcelled(sent.intent)).setup().get();
        ((RadioButton) single.findViewById(R.id.dialog_breakage_radiobutton2)).setChecked(true);
        ((EditText) single.findViewById(R.id.activity_parttime_single_evaluation_enterprise_edt)).setText("按时结算");
        single.findViewById(R.id.activity_parttime_single_evaluation_enterprise_btn).performClick();
        Net.await(single::isFinishing);
        // Delivers RESULT_OK with the single screen's result intent, as the system would when it
        // finishes.
        shadowOf(list).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(single).getResultIntent());
        list.findViewById(R.id.yipingjia).performClick(); // 已评价的列表还在重新取
        ListView lv = (ListView) list.findViewById(R.id.activity_parttime_one_key_ecalution_lv);
        // The evaluated tab shows one row.
        Net.await(() -> lv.getCount() == 1);
        list.findViewById(R.id.weipingjia).performClick();
        // The unevaluated tab is now empty.
        Net.await(() -> lv.getCount() == 0);

        login(employer, true);
        // Logged back in as employer to read the points the evaluation stored.
        UserInfo boss = Jackson.Json2Bean(secret(InterfaceConstants.getUserInfo).getInfo(), UserInfo.class);
        assertEquals(4, (int) boss.getPoint().getTotal()); // 第二档（旧版 3 分）即 4 星
        assertEquals(1, (int) boss.getPoint().getNum());
    }

    @Test
    public void dangerReportIsStoredOnTheWork() {
        publish("1");
        signUp();
        agree();
        Bundle b = new Bundle();
        // type 1 travels inside a Bundle under Constants.ACTIVITY_PARAM.
        b.putInt("type", 1);
        PartTimeDangerpoliceActivity danger = Robolectric.buildActivity(PartTimeDangerpoliceActivity.class,
                new Intent().putExtra(Constants.ACTIVITY_PARAM, b)).setup().get();
        // The spinner is filled once the server answers; one entry is expected because one work
        // was agreed.
        Net.await(() -> ((Spinner) danger.findViewById(R.id.activity_parttime_danger_police_sp)).getCount() == 1);
        ((EditText) danger.findViewById(R.id.activity_parttime_danger_police_address)).setText("海尔路1号");
        ((EditText) danger.findViewById(R.id.activity_parttime_danger_police_intro)).setText("搬货时扭伤");
        danger.findViewById(R.id.activity_parttime_danger_police_btn).performClick();
        Net.await(danger::isFinishing);
        assertEquals("出险成功", ShadowToast.getTextOfLatestToast());

        login(employer, true);
        // The stored note is the address followed by 原因： and the description.
        assertEquals("海尔路1号原因：搬货时扭伤", staff().get(0).getWork().getWorkDistress().getInsMNote());
    }

    @Test
    public void savedResumeReadsBack() throws Exception {
        login(user(false), false);
        // Empty temporary files are uploaded as the front and back images.
        File front = File.createTempFile("front", ".jpg"), back = File.createTempFile("back", ".jpg");
        Map<String, String> auth = new HashMap<>();
        auth.put("userinfo.name", "张三");
        auth.put("userinfo.idNumberShow", "370202199001011234");
        Net.Answer answer = new Net.Answer();
        // Two file parts named file and fileback, plus the name and ID number as form fields.
        Okhttp.postFile(com.pelranor.InterfaceConstants.updateAuthPersonal, Arrays.asList("file", "fileback"), Arrays.asList(front, back), auth, answer);
        assertTrue(answer.get().isFlag());

        PersonResumeActivity resume = open(R.id.person_course_introduce_pic, PersonResumeActivity.class);
        EditText name = (EditText) resume.findViewById(R.id.activity_person_resume_name);
        // The resume screen prefills the name from the authenticated data once loaded.
        Net.await(() -> "张三".equals(name.getText().toString()));
        ((EditText) resume.findViewById(R.id.activity_person_resume_tell)).setText("13518000000");
        ((EditText) resume.findViewById(R.id.activity_person_resume_school)).setText("青岛大学");
        ((EditText) resume.findViewById(R.id.activity_person_resume_hight)).setText("175");
        resume.findViewById(R.id.activity_person_resume_boy).performClick();
        resume.findViewById(R.id.activity_person_resume_work_post).performClick();
        assertFalse(resume.isFinishing()); // 等上传的答复
        Net.await(resume::isFinishing);
        // After saving, the stored user's state is 1.
        assertEquals(1, DBManager.getInstance().getUser().getUserState());

        PersonResumeActivity again = open(R.id.person_course_introduce_pic, PersonResumeActivity.class);
        EditText school = (EditText) again.findViewById(R.id.activity_person_resume_school);
        // A reopened resume reads the saved school, height and gender back from the server.
        Net.await(() -> "青岛大学".equals(school.getText().toString()));
        assertEquals("175", text(again.getWindow().getDecorView(), R.id.activity_person_resume_hight));
        assertTrue(((RadioButton) again.findViewById(R.id.activity_person_resume_boy)).isChecked());

        ShadowBitmapFactory.setAllowInvalidImageData(false); // 像真机那样，不是图片就解不出
        again.findViewById(R.id.activity_person_resume_work_first).performClick(); // 相册里选的不是图片
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pic_tv_album).performClick();
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        // The returned URI points to an empty temporary file.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("card", ".jpg"))));
        again.findViewById(R.id.activity_person_resume_work_post).performClick();
        // The screen stays open once its loading dialog closes.
        Net.await(() -> !again.mLoadingDialog.isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void boundBankCardReadsBack() {
        login(user(false), false);
        PersonBindBankActivity bank = open(R.id.person_bank_card, PersonBindBankActivity.class);
        ((EditText) bank.findViewById(R.id.activity_person_bind_bank_num)).setText("6222020200112233445");
        ((EditText) bank.findViewById(R.id.activity_person_bind_bank_name)).setText("李四");
        ((EditText) bank.findViewById(R.id.activity_person_bind_bank_card)).setText("370202199001011234");
        ((EditText) bank.findViewById(R.id.activity_person_bind_bank_tel)).setText("13518000000");
        bank.findViewById(R.id.activity_person_bind_bank_sp).performClick();
        ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Picks position 2 in the bank dialog; the read-back below expects 中国工商银行.
        banks.performItemClick(banks.getAdapter().getView(2, null, banks), 2, 2);
        // Lets the dialog's selection handling run before the code request.
        idle();
        // The code request goes out through the screen's button; the code is read from the
        // console.
        String code = Net.sms("13518000000", () -> bank.findViewById(R.id.activity_person_bind_bank_checked_code).performClick());
        ((EditText) bank.findViewById(R.id.activity_person_bind_bank_code)).setText(code);
        // Runs pending main-thread tasks after entering the code, before bind is clicked.
        idle();
        bank.findViewById(R.id.activity_person_bind_bank_bind).performClick();
        Net.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        PersonBindBankActivity again = open(R.id.person_bank_card, PersonBindBankActivity.class);
        EditText num = (EditText) again.findViewById(R.id.activity_person_bind_bank_num);
        // Waits until the saved card number has loaded into the reopened screen.
        Net.await(() -> num.length() > 0);
        assertEquals("6222020200112233445", num.getText().toString());
        assertEquals("李四", text(again.getWindow().getDecorView(), R.id.activity_person_bind_bank_name));
        assertEquals("中国工商银行", text(again.getWindow().getDecorView(), R.id.activity_person_bind_bank_sp));
    }

    @Test
    public void changedPasswordSignsInAndAWrongOldOneIsRefused() {
        String tel = user(false);
        login(tel, false);
        PersonMoreActivity more = open(R.id.person_more, PersonMoreActivity.class);
        more.findViewById(R.id.person_more_modify).performClick();
        PersonChangePWDActivity change = Robolectric.buildActivity(PersonChangePWDActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.activity_person_change_pwd_edt_old)).setText("secret9");
        ((EditText) change.findViewById(R.id.activity_person_change_pwd_edt_new)).setText("newpass2");
        ((EditText) change.findViewById(R.id.activity_person_change_pwd_edt_new_agin)).setText("newpass2");
        change.findViewById(R.id.activity_person_change_pwd_btn).performClick();
        // First attempt with the wrong old password secret9; user created every account with
        // secret1.
        Net.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs pending tasks so the second attempt starts from a settled screen; the latest toast
        // stays 密码错误 until a new one replaces it.
        idle();
        ((EditText) change.findViewById(R.id.activity_person_change_pwd_edt_old)).setText("secret1");
        change.findViewById(R.id.activity_person_change_pwd_btn).performClick();
        Net.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The three-argument login returns the entity without asserting, so both success and
        // refusal can be checked.
        assertTrue(login(tel, "newpass2", false).isFlag());
        assertFalse(login(tel, "secret1", false).isFlag());
    }

    @Test
    public void versionCheckComparesWithTheServersVersionOnceItAnswers() {
        login(user(false), false);
        PersonMoreActivity more = open(R.id.person_more, PersonMoreActivity.class);
        more.findViewById(R.id.person_more_update).performClick();
        // Advances the looper clock 1200 ms, past the delay before the answer is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200)); // 答复晚于 200 毫秒
        Net.await(() -> "该版本是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // newVersionNum holds the version the server reported.
        assertEquals("1.0", more.newVersionNum);

        shadowOf(more.getPackageManager()).getInternalMutablePackageInfo(more.getPackageName()).versionName = "0.9"; // 装的是旧版本
        more.findViewById(R.id.person_more_update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        // With installed version 0.9 the check ends in a showing alert dialog instead of the
        // toast.
        Net.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // ---------- 准备 ----------

    /** 个人中心（旧版主页的第二个标签）里点一行，打开它启动的界面 */
    static <T extends Activity> T open(int rowId, Class<T> screen) {
        // A fresh MainActivity each call; the person tab is clicked and idled so its rows exist
        // before rowId is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_parttimer_main_tab_person).performClick();
        idle();
        main.findViewById(rowId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails if the clicked row started a different screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** 我的申请的第 tab 个标签（0 全部、1 报名、2 录用、3 到岗、4 结算）上的列表，等服务器答复后 */
    static ListView list(PersonApplyActivity apply, int tab, int listId) {
        // Index by tab: 0 all, 1 registered, 2 employed, 3 arrived, 4 settled; any other value
        // throws ArrayIndexOutOfBoundsException.
        int[] tabs = {R.id.activity_person_apply_tv1, R.id.activity_person_apply_tv2, R.id.activity_person_apply_tv3, R.id.activity_person_apply_tv4, R.id.activity_person_apply_tv5};
        apply.findViewById(tabs[tab]).performClick();
        idle();
        BaseFragment shown = (BaseFragment) apply.getSupportFragmentManager().findFragmentById(R.id.activity_person_apply_content);
        // The fragment in the content container after the switch is the one loading; waiting for
        // its dialog to close means the server has answered.
        Net.await(() -> !shown.mLoadingDialog.isShowing());
        return (ListView) apply.findViewById(listId);
    }

    /** 界面列表的第一行（等服务器答复后） */
    static View row(Activity a, int listId) {
        ListView lv = (ListView) a.findViewById(listId);
        // Waits for at least one row, so an empty list ends in the 10 s timeout.
        Net.await(() -> lv.getAdapter().getCount() > 0);
        return lv.getAdapter().getView(0, null, lv);
    }

    /** 像系统那样经过 Parcel 送到新界面（磋商详情改的是自己的那份，列表只能靠刷新） */
    static Intent parcelled(Intent sent) {
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        // Rewinds the parcel to position 0, so the read starts where writing began.
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    /**
     * Unlike row(Activity, int), this waits only for loading to finish; an empty tab makes
     * getView(0, ...) fail instead of waiting.
     */
    static View row(PersonApplyActivity apply, int tab, int listId) {
        ListView lv = list(apply, tab, listId);
        return lv.getAdapter().getView(0, null, lv);
    }

    /** 在程序里注册的新用户，返回手机号 */
    static String user(boolean employer) {
        // Five zero-padded digits after the fixed prefix; seq 7 gives 13518000007.
        String tel = String.format("135180%05d", ++seq);
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        m.put("tel", tel);
        m.put("verifyCode", Net.verifyCode(tel));
        // Registration uses "1" for employer and "0" for worker, while login below uses "2" and
        // "1".
        m.put("userType", employer ? "1" : "0");
        assertTrue(post(InterfaceConstants.register, m).isFlag());
        return tel;
    }

    /** 程序的登录（index-login）；会话像 InActivity 那样存，也像旧版 LoginActivity 那样把 UserEntity 存进 DBManager */
    static BaseEntity login(String tel, String password, boolean employer) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", password);
        m.put("userType", employer ? "2" : "1");
        BaseEntity r = post(InterfaceConstants.login, m);
        // On refusal nothing is stored, so the previous session stays in place.
        if (!r.isFlag()) return r;
        UserInfo u = Jackson.Json2Bean(r.getInfo(), UserInfo.class);
        // The token goes into SP under "token"; the UserEntity copy in DBManager serves screens
        // that read the user from there.
        SP.put(RuntimeEnvironment.getApplication(), "token", u.getUser().getToken());
        UserEntity old = new UserEntity();
        old.setDsn(u.getUserDsn());
        old.setToken(u.getUser().getToken());
        old.setUserName(tel);
        DBManager.getInstance().saveUser(old);
        return r;
    }

    static void login(String tel, boolean employer) {
        BaseEntity r = login(tel, "secret1", employer);
        // The server's info is used as the assertion message when login fails.
        assertTrue(r.getInfo(), r.isFlag());
    }

    /** 招聘方充值、发布今天的一单（100元/天，payType 1 含保险 / 2 自行投保）并用余额支付；兼职者注册并登录 */
    void publish(String payType) {
        employer = user(true);
        login(employer, true);
        Map<String, String> m = new HashMap<>();
        // The employer tops up 103; the recharge call's info is then reported as paid through
        // pay-notify as tn.
        m.put("tn", secret(InterfaceConstants.confirmRecharge, "totalFee", new BigDecimal("103")).getInfo());
        m.put("pay_result", "success");
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", m).isFlag());
        String day = LocalDate.now().toString();
        // Today's single-slot job, 100 per day, from 08:00 to 17:00 today; jobDate is an array of
        // day strings.
        BaseEntity saved = secret(InterfaceConstants.saveOrder, "title", "发传单", "jobType", "1", "salartyType", "2", "cityCode", "1374",
                "num", "1", "price", "100", "jobDate", new String[]{day}, "description", "海尔路发传单", "detailAddress", "海尔路1号",
                "payType", payType, "orderTm", "0", "startDt", day + " 08:00:00", "endDt", day + " 17:00:00");
        // The order dsn comes from the saved OrderHead and is then paid from the wallet.
        job = ((OrderHead) Jackson.Json2Bean(saved.getInfo(), OrderHead.class)).getOrderHeadDsn();
        assertTrue(secret(InterfaceConstants.orderByWallet, "dsns", new String[]{job}).isFlag());
        worker = user(false);
        // Ends with the worker logged in, which signUp relies on.
        login(worker, false);
    }

    void signUp() {
        // Signs up the current session for the job on today's date.
        assertTrue(secret(InterfaceConstants.signUp, "orderDsn", job, "jobDate", new String[]{LocalDate.now().toString()}).isFlag());
    }

    /** 招聘方同意兼职者的报名；返回工作号，结束时兼职者登录着 */
    String agree() {
        login(employer, true);
        // Takes the first staff request; each test has one worker, so the request is that
        // worker's.
        WorkRequest r = staff().get(0);
        assertTrue(secret(InterfaceConstants.agreeStaff, "workRequestDsn", r.getWorkRequestDsn(), "orderItemDsn", r.getOrderItemDsn()).isFlag());
        // Reread after agreeing, because the work dsn comes back only in the refreshed list.
        String work = staff().get(0).getWork().getWorkDsn();
        login(worker, false);
        return work;
    }

    List<WorkRequest> staff() {
        // Uses whatever session is current, so the employer must be logged in.
        return Jackson.Json2List(secret(InterfaceConstants.getStaffList, "orderHeadDsn", job).getInfo(), WorkRequest.class);
    }
}
