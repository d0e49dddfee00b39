/*
 * Robolectric tests that drive the worker profile, resume, real-name authentication, employer
 * company or personal info, logout and credit screens, and then check what the server stored. Each
 * test starts the server, signs in with its own phone number through the register and login
 * endpoints, and saves the returned session locally so activities behave as if a user were logged
 * in. Activities are built directly. Helper methods click rows, fill the editor or picture flow
 * each row opens, and pass the editor's result back to the host. Network replies arrive
 * asynchronously, so checks wait through Net.await, and serverUser reads back what the server
 * kept.
 */
package com.pelranor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.BaiduMap.TripModeActivity;
import com.pelranor.Enterprise.Home.HomeActivity;
import com.pelranor.Enterprise.Info.EnterpriseInfoActivity;
import com.pelranor.Enterprise.Info.PersonAuthActivity;
import com.pelranor.Enterprise.Info.PersonInfoActivity;
import com.pelranor.Enterprise.PersonCenter.CreditCodeActivity;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.SubAccountBindCard;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Personal.HomePage.ParttimeDetailsActivity;
import com.pelranor.Personal.Journey.Journey1Activity;
import com.pelranor.Personal.PersonInfo.AuthenticationActivity;
import com.pelranor.Personal.PersonInfo.EditResumeActivity;
import com.pelranor.Personal.PersonInfo.NameActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人中心、简历、实名认证（issue 8）与招聘方资料、信誉（issue 9）。 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the register, login and token calls made by the helpers and
        // activities have a server to reach.
        Net.startServer();
    }

    // 注册并登录，像注册页那样把会话存到本机；worker 为求职者，否则为招聘方
    private void signIn(String tel, boolean worker) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        m.put("tel", tel);
        // The code is fetched from Net for this same number. Without it, registration would be
        // refused and the assertTrue below would stop the test at once.
        m.put("verifyCode", Net.verifyCode(tel));
        m.put("userType", worker ? "0" : "2");
        Net.Answer reg = new Net.Answer();
        Okhttp.post(InterfaceConstants.register, m, reg);
        assertTrue(reg.get().isFlag());
        m.put("userType", worker ? "1" : "2");
        Net.Answer login = new Net.Answer();
        Okhttp.post(InterfaceConstants.login, m, login);
        // The login reply's info JSON becomes a UserInfo. It and each nested record (user, recruit
        // info, personal info) are saved separately below, so screens that read the local store
        // find a complete account.
        UserInfo u = Jackson.Json2Bean(login.get().getInfo(), UserInfo.class);
        u.save();
        u.getUser().save();
        u.getUserInfoRecruit().save();
        u.getUserInfoPersonal().save();
        // Uses the same preference key "token" that later token-authenticated calls, such as
        // serverUser, need in order to act as this account.
        SP.put(RuntimeEnvironment.getApplication(), "token", u.getUser().getToken());
        new SubAccountBindCard().save();
    }

    /**
     * Asks the server for the signed-in user with the saved token, so assertions check what was
     * persisted rather than what a screen shows.
     */
    private UserInfo serverUser() {
        Net.Answer a = new Net.Answer();
        Okhttp.postWithToken(InterfaceConstants.getUserInfo, null, a);
        return Jackson.Json2Bean(a.get().getInfo(), UserInfo.class);
    }

    /**
     * Idling the main looper after the click lets posted work, such as dialogs, started activities
     * and toasts, run before the caller inspects the result.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 点开一行，在它打开的编辑页里填写、确定，再把编辑页的结果交回
    private static Class<?> edit(Activity host, int row, String text) throws Exception {
        click(host, row);
        // The editor to fill is whatever the host queued as its next started activity. If the row
        // opened nothing, this is null and the next line throws.
        Intent i = shadowOf(host).getNextStartedActivity();
        // Builds the editor class named in the intent, using the same intent so its extras reach
        // it. Every editor reached this way must have R.id.edit and R.id.confirm.
        Activity editor = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText(text);
        click(editor, R.id.confirm);
        // Confirm must finish the editor, or the result passed back below would be empty.
        assertTrue(editor.isFinishing());
        // Returns the editor's result code and intent to the host's onActivityResult, as the
        // system would when the editor closes.
        shadowOf(host).receiveResult(i, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor.getClass();
    }

    // 点图片行，从相册选一张，再交回裁剪页的结果（相册给 Uri，裁剪给 extra "data" 位图）
    private static void picture(Activity host, int row) {
        click(host, row);
        // textView276 in the chooser dialog picks the album, while the camera test below clicks
        // textView274.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView276).performClick();
        Intent album = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(album, RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(host).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 320x320 bitmap stands for the cropped image that the crop screen returns in the "data"
        // extra.
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        shadowOf(host).receiveResult(crop, RESULT_OK, new Intent().putExtra("data", photo));
    }

    // 勾选第一格，再把这一格复用给第二格（滚动时）：第二格没选，不该显示为已选
    private static boolean checkedAndRecycled(GridView g) {
        // The grid is filled from the server, so this waits until at least two cells exist.
        Net.await(() -> g.getAdapter().getCount() > 1);
        // A null convertView makes the adapter inflate a new cell for position 0.
        View cell = g.getAdapter().getView(0, null, g);
        ((CheckBox) cell.findViewById(R.id.checkBox)).setChecked(true);
        // Rebinds that same checked cell to position 1 and returns its checkbox state. The tests
        // expect false, so the adapter must reset the checkbox from each item's own state when it
        // reuses a view.
        return ((CheckBox) g.getAdapter().getView(1, cell, g).findViewById(R.id.checkBox)).isChecked();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---------- issue 8 ----------

    @Test
    public void resumeEditedThroughItsEditorsIsSavedOnTheServer() throws Exception {
        // Edits every resume row through its real editor screen, submits with button11, and checks
        // each field on the server. It then reopens the page to see the sex read back.
        signIn("13508000001", true);
        EditResumeActivity resume = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        // The returned class shows that row lin2 opens the name editor, and the host must display
        // the value it returned.
        assertEquals(NameActivity.class, edit(resume, R.id.lin2, "李四"));
        assertEquals("李四", text(resume, R.id.name));

        picture(resume, R.id.lin1);
        edit(resume, R.id.lin4, "北京大学");
        edit(resume, R.id.lin10, "朝阳区建国路88号");
        edit(resume, R.id.lin6, "认真负责");
        // Row lin3 opens a sex dialog. Picking R.id.nv is read back later as sex 0 on the server
        // and as the female label on a fresh page.
        click(resume, R.id.lin3);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.nv).performClick();
        // Row lin9 starts Journey1Activity for a result. Its two grids are tested for view reuse,
        // and then the last child beside the type grid is clicked to confirm before its result is
        // passed back.
        click(resume, R.id.lin9);
        Intent j = shadowOf(resume).getNextStartedActivity();
        Journey1Activity journey = Robolectric.buildActivity(Journey1Activity.class, j).setup().get();
        assertFalse(checkedAndRecycled((GridView) journey.findViewById(R.id.gridView)));
        GridView types = (GridView) journey.findViewById(R.id.gridView2);
        assertFalse(checkedAndRecycled(types));
        ViewGroup page = (ViewGroup) types.getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        shadowOf(resume).receiveResult(j, shadowOf(journey).getResultCode(), shadowOf(journey).getResultIntent());
        click(resume, R.id.button11);
        Net.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfo u = serverUser();
        assertEquals("李四", u.getName());
        assertEquals("北京大学", u.getUserInfoPersonal().getUniversity());
        assertEquals("朝阳区建国路88号", u.getUserInfoPersonal().getHomeAddress());
        assertEquals("认真负责", u.getUserInfoPersonal().getPersonalProfile());
        assertEquals("传单派发", u.getUserInfoPersonal().getJobIn());
        assertNotNull(u.getHeadPic());
        assertEquals(0, (int) u.getSex());
        // A newly built page must show the sex loaded from the saved data, not from the instance
        // edited above.
        assertEquals("女", text(Robolectric.buildActivity(EditResumeActivity.class).setup().get(), R.id.sex)); // 再打开编辑页
    }

    // 在实名认证页填好资料、传两张照片并提交
    private static void submitAuthentication() throws Exception {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Callers must not have submitted before, because the page has to start in the "nothing
        // uploaded" state.
        assertEquals("未上传认证资料", text(auth, R.id.authStatus));
        ((EditText) auth.findViewById(R.id.name)).setText("王五");
        ((EditText) auth.findViewById(R.id.idnum)).setText("110101199001011234");
        click(auth, R.id.lin3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January and the birthday field reads
        // 1990-01-01.
        date.updateDate(1990, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-01-01", text(auth, R.id.birthday));
        edit(auth, R.id.lin5, "w5@example.com");
        picture(auth, R.id.idcard1);
        picture(auth, R.id.idcard2);
        // button12 submits. Success is detected only by the toast text, because the upload
        // finishes asynchronously.
        click(auth, R.id.button12);
        Net.await(() -> "提交成功，等待认证".equals(ShadowToast.getTextOfLatestToast()));
    }

    // 后台审核（替身服务器的运营请求）之后启动主页，等它把最新的用户信息存到本机
    private static void reviewed(String tel, String result) {
        Map<String, String> m = new HashMap<>();
        m.put("tel", tel);
        m.put("auth_result", result);
        // A second review for the same number is refused, so each submission can be reviewed only
        // once.
        assertTrue(Net.post(InterfaceConstants.HOST + "/phone/auth-review.htm", m).isFlag());
        assertFalse(Net.post(InterfaceConstants.HOST + "/phone/auth-review.htm", m).isFlag()); // 已审核过
        // Launching the worker home page fetches user info from the server. The wait below lasts
        // until the stored authStatus is no longer 1, which means pending.
        Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class).setup();
        Net.await(() -> APP.getUserInfo().getAuthStatus() != 1);
    }

    @Test
    public void authenticationWaitsForReviewAndAFailedOneIsSubmittedAgain() throws Exception {
        signIn("13508000002", true);
        submitAuthentication();
        // Status 1 on the server is the pending state that follows a submission.
        assertEquals(1, (int) serverUser().getAuthStatus());
        AuthenticationActivity pending = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertEquals("待认证", text(pending, R.id.authStatus));
        assertFalse(pending.findViewById(R.id.button12).isEnabled()); // 身份证号显示的是打码的，不能再提交

        reviewed("13508000002", "fail");
        AuthenticationActivity failed = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertEquals("认证未通过", text(failed, R.id.authStatus));
        // Submitting straight away on the failed page is refused: the photos from the first
        // submission are not counted, so both must be picked again below.
        click(failed, R.id.button12);
        assertEquals("请完善您的资料后再提交", ShadowToast.getTextOfLatestToast());
        picture(failed, R.id.idcard1);
        picture(failed, R.id.idcard2);
        click(failed, R.id.button12);
        Net.await(() -> "提交成功，等待认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) serverUser().getAuthStatus());
    }

    @Test
    public void passedAuthenticationOpensTheTripRowAndAJobsPhone() throws Exception {
        FindJobTest.employer("13508000005");
        String job = FindJobTest.publish("发传单8A", "1", "100", "1369", 2);
        signIn("13508000006", true);
        submitAuthentication();
        reviewed("13508000006", "pass");

        Activity home = Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class).setup().get(); // 重启后
        assertEquals(View.VISIBLE, home.findViewById(R.id.trip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.auth).getVisibility());
        home.findViewById(R.id.trip).performClick();
        assertNotNull(FindJobTest.next(home, TripModeActivity.class)); // 路线规划
        // Opens the details page for the published job with source 1, then waits for jobSum2 to
        // load before reading the phone number.
        ParttimeDetailsActivity page = Robolectric.buildActivity(ParttimeDetailsActivity.class,
                new Intent().putExtra("dsn", job).putExtra("source", 1)).setup().get();
        Net.await(() -> text(page, R.id.jobSum2).length() > 0);
        assertEquals("13508000005", text(page, R.id.jobTel));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lianxishangjia).getVisibility());
    }

    @Test
    public void cameraPhotoStaysInTheAppUntilCroppedAfterRecreationAndACropWithoutAPictureIsIgnored() {
        signIn("13508000007", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<AuthenticationActivity> c = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity auth = c.get();
        click(auth, R.id.idcard1);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView274).performClick();
        Intent camera = shadowOf(auth).getNextStartedActivity();
        // The camera result carries only a thumbnail bitmap in "data". The page must save it to a
        // file and start the crop on that file's Uri.
        shadowOf(auth).receiveResult(camera, RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
        Intent crop = shadowOf(auth).getNextStartedActivity();
        File shot = new File(crop.getData().getPath());
        assertTrue(shot.getPath().startsWith(auth.getExternalCacheDir().getPath()));
        assertTrue(shot.exists());
        c.recreate(); // 裁剪时系统回收了本页
        // This result has a Uri and the "crop" flag but no "data" bitmap. It still deletes the
        // temporary file, while only the later result that carries a bitmap puts a drawable on
        // idcard1.
        shadowOf(c.get()).receiveResult(crop, RESULT_OK, new Intent().setData(Uri.fromFile(shot)).putExtra("crop", true)); // 裁剪程序只给了 Uri
        assertFalse(shot.exists());
        shadowOf(c.get()).receiveResult(crop, RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
        assertNotNull(((ImageView) c.get().findViewById(R.id.idcard1)).getDrawable());
    }

    @Test
    public void shortIdNumberIsRefusedBeforeAnyCall() throws Exception {
        signIn("13508000003", true);
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.name)).setText("赵六");
        ((EditText) auth.findViewById(R.id.idnum)).setText("11010119900101");
        click(auth, R.id.lin3);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(auth, R.id.button12);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.waitDialog.isShowing());
        assertEquals(0, (int) serverUser().getAuthStatus());
    }

    @Test
    public void logoutFromThePersonCentreClearsTheSession() {
        signIn("13508000004", true);
        Activity home = Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class).setup().get();
        // Tab R.id.four switches the worker home page to the person centre.
        click(home, R.id.four);
        // 先等主页和个人中心的 getUserInfo 应答完（晚到的应答会把用户信息再存回本机）
        Net.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("信誉：3分", text(home, R.id.credit));
        click(home, R.id.logout);
        assertEquals(InActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(APP.getUserInfo());
        // Logout leaves the asserted token value "aaa" in place of the signed-in token.
        assertEquals("aaa", APP.getToken());
    }

    // ---------- issue 9 ----------

    @Test
    public void newCompanyFillsItsProfile() throws Exception {
        // A new company account meets a publisher-type dialog on the employer home page. Picking
        // type2 leads to the company info page, and each field plus the logo is checked on the
        // server afterwards.
        signIn("13508000011", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.type2).performClick();
        // The info page is started only after a server call, so this waits until an activity is
        // queued.
        Net.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterpriseInfoActivity.class.getName(), i.getComponent().getClassName());

        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class, i).setup().get();
        picture(info, R.id.lin1);
        edit(info, R.id.lin2, "星光文化有限公司");
        edit(info, R.id.lin3, "活动策划");
        edit(info, R.id.lin4, "朝阳区光华路1号");
        edit(info, R.id.lin5, "孙七");
        edit(info, R.id.lin7, "hr@example.com");
        click(info, R.id.confirm);
        Net.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfo u = serverUser();
        // publishType 2 on the server matches choosing type2 in the dialog.
        assertEquals(2, (int) u.getPublishType());
        assertEquals("星光文化有限公司", u.getUserInfoRecruit().getName());
        assertEquals("朝阳区光华路1号", u.getUserInfoRecruit().getHomeAddress());
        assertNotNull(u.getUserInfoRecruit().getLogo());
    }

    @Test
    public void individualPublisherSavesPersonInfo() throws Exception {
        signIn("13508000012", false);
        Map<String, String> m = new HashMap<>();
        // The server reads the publisher type from the key userInfo.publishType. Value 1 makes
        // this an individual publisher.
        m.put("userInfo.publishType", "1");
        Net.Answer type = new Net.Answer();
        Okhttp.postWithToken(InterfaceConstants.updatePublishType, m, type);
        assertTrue(type.get().isFlag());

        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        picture(info, R.id.lin1); // 头像必传
        edit(info, R.id.lin2, "周八");
        click(info, R.id.lin3);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.nv).performClick();
        edit(info, R.id.lin4, "海淀区中关村1号");
        edit(info, R.id.lin5, "z8@example.com");
        click(info, R.id.confirm);
        Net.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfo u = serverUser();
        assertEquals("周八", u.getName());
        assertEquals("z8@example.com", u.getEmail());
        assertEquals("海淀区中关村1号", u.getUserInfoPersonal().getHomeAddress());
        Activity home = Robolectric.buildActivity(com.pelranor.Enterprise.Home.HomeActivity.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity()); // 下次启动主页不再打开个人资料

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get(); // 只改地址，性别不变
        edit(again, R.id.lin4, "海淀区中关村2号");
        click(again, R.id.confirm);
        // Polls the server rather than the toast, because the success toast from the first save
        // has the same text and would match at once.
        Net.await(() -> "海淀区中关村2号".equals(serverUser().getUserInfoPersonal().getHomeAddress()));
        assertEquals(0, (int) serverUser().getSex());
    }

    @Test
    public void employerIdCardIsCroppedAsACardAfterRecreationAndAFailedOneIsResubmittedUnmasked() throws Exception {
        signIn("13508000014", false);
        ActivityController<PersonAuthActivity> auth = Robolectric.buildActivity(PersonAuthActivity.class).setup();
        click(auth.get(), R.id.idcard1);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView276).performClick();
        shadowOf(auth.get()).receiveResult(shadowOf(auth.get()).getNextStartedActivity(), RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(auth.get()).getNextStartedActivity();
        // The check multiplies across: an output of 300 wide with aspect 3:2 needs an output of
        // 200 high, since 300*2 equals 200*3.
        assertEquals(crop.getIntExtra("outputX", 0) * crop.getIntExtra("aspectY", 0), crop.getIntExtra("outputY", 0) * crop.getIntExtra("aspectX", 0)); // 比例与输出的大小一致
        auth.recreate(); // 裁剪时系统回收了本页
        // The result is delivered to the recreated instance, which must still know which image the
        // crop was for.
        shadowOf(auth.get()).receiveResult(crop, RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
        assertNotNull(((ImageView) auth.get().findViewById(R.id.idcard1)).getDrawable());

        submitAuthentication(); // 待认证时显示打码的号码，不能再提交；未通过时显示完整的号码
        assertFalse(Robolectric.buildActivity(PersonAuthActivity.class).setup().get().findViewById(R.id.button12).isEnabled());
        reviewed("13508000014", "fail");
        // After a failed review the page must show the full, unmasked number so it can be
        // submitted again.
        assertEquals("110101199001011234", text(Robolectric.buildActivity(PersonAuthActivity.class).setup().get(), R.id.idnum));
    }

    @Test
    public void creditShowsTheAverageOfThePoint() {
        Point p = new Point();
        p.setNum(4);
        p.setTotal(18);
        p.setBadNum(1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreditCodeActivity.class).putExtra("point", p);
        Activity credit = Robolectric.buildActivity(CreditCodeActivity.class, i).setup().get();
        assertEquals("4.5", text(credit, R.id.average));
        assertEquals("1", text(credit, R.id.badNum));
        p.setNum(0); // 还没有评价：按 3 分
        p.setTotal(0);
        // The intent is given the changed point again before the second page is built from it.
        i.putExtra("point", p);
        assertEquals("3.0", text(Robolectric.buildActivity(CreditCodeActivity.class, i).setup().get(), R.id.average));
    }

    @Test
    public void companyWithoutLogoIsRefusedBeforeAnyCall() throws Exception {
        signIn("13508000013", false);
        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
        edit(info, R.id.lin2, "无标公司");
        click(info, R.id.confirm);
        assertEquals("请上传Logo", ShadowToast.getTextOfLatestToast());
        assertFalse(info.waitDialog.isShowing());
        assertNull(serverUser().getUserInfoRecruit().getName());
    }
}
