/*
 * Drives the app's own network helpers against a StubServer running inside the test JVM, and turns
 * their asynchronous callbacks into blocking calls. await is the core: it keeps running the
 * Robolectric main looper until a condition holds or ten seconds pass. post, secret and Answer.get
 * all depend on it, because the callbacks arrive on the main thread. sms captures standard output
 * while a request runs and reads the six-digit code that the server prints there. startServer must
 * run before any request, and the server it creates stays in a static field for every test class
 * in the JVM.
 */
package com.pelranor;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;

import org.robolectric.RuntimeEnvironment;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 测试用：本进程里的替身服务器（端口取自 R.string.host_other），以及等待异步回调。 */
public class Net {
    /**
     * Created on the first startServer call and reused after that; nothing here stops it.
     */
    private static StubServer server;

    /**
     * synchronized, so two callers cannot both see null and start two servers on the same port.
     * The port comes from the host_other URL, so requests the app sends to that host reach this
     * server.
     */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            String host = RuntimeEnvironment.getApplication().getString(R.string.host_other);
            server = StubServer.start(Uri.parse(host).getPort());
        }
    }

    /** 一边运行主线程上的任务，一边等条件成立（最多 10 秒）。 */
    public static void await(BooleanSupplier done) {
        // The deadline is 10,000 ms from now. It is checked on every pass, so a condition that
        // never holds fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each pass runs the main-thread tasks that are due, which is where app callbacks and
            // UI updates happen. The 10 ms sleep then gives the background network threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds, so tasks queued by the same callback (a toast,
        // a list refresh) have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 运行主线程上已到期的任务 */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 程序的明文表单请求，等到应答 */
    public static BaseEntity post(String url, Map<String, String> params) {
        Answer answer = new Answer();
        // Answer is the callback; get blocks until its onSuccessed has stored a response.
        Okhttp.post(url, params, answer);
        return answer.get();
    }

    /** 短信验证码：替身服务器把短信打印在控制台上，像用户那样从那里读；send 请求验证码 */
    public static String sms(String tel, Runnable send) {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // autoflush is on, so each printed line reaches the buffer at once and the next poll can
        // match it.
        System.setOut(new PrintStream(console, true));
        // tel is inserted unquoted, which matches literally for digit-only numbers. Exactly six
        // digits must follow the fixed text.
        Matcher m = Pattern.compile("短信 " + tel + "：【兼职】验证码 (\\d{6})").matcher("");
        try {
            send.run();
            // Waits for the code and also for OkHttp's dispatcher to have no running calls, so the
            // triggering request has finished before output is restored. reset rescans the whole
            // buffer on each pass.
            await(() -> m.reset(console.toString()).find() && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        } finally {
            // Runs in finally, so the real System.out comes back even when await fails.
            System.setOut(out);
        }
        // group(1) is valid here because the last reset and find inside await succeeded.
        return m.group(1);
    }

    /** 程序的取验证码请求，返回发到 tel 的验证码 */
    public static String verifyCode(String tel) {
        Map<String, String> m = new HashMap<>();
        m.put("tel", tel);
        return sms(tel, () -> post(InterfaceConstants.getVerifyCode, m));
    }

    /** 支付宝订单（orderInfo）的支付结果由 pay-notify 送到服务器 */
    public static void alipayPaid(String orderInfo) {
        Map<String, String> m = new HashMap<>();
        // Takes the text between out_trade_no=" (14 characters, hence +14) and the first "& in the
        // string. For example, out_trade_no="A1"&total=5 gives A1.
        m.put("out_trade_no", orderInfo.substring(orderInfo.indexOf("out_trade_no=\"") + 14, orderInfo.indexOf("\"&")));
        m.put("pay_result", "success");
        assertTrue(post(InterfaceConstants.HOST + "/phone/pay-notify.htm", m).isFlag());
    }

    /** 程序的加密请求，等到应答 */
    public static BaseEntity secret(String url, Map<String, Object> params) {
        Answer answer = new Answer();
        Okhttp.postSecret(url, answer, params);
        return answer.get();
    }

    /** 同上，参数依次为键、值 */
    public static BaseEntity secret(String url, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments are key, value pairs. Keys must be Strings and the count must be even, or a
        // ClassCastException or ArrayIndexOutOfBoundsException is thrown. A repeated key keeps its
        // last value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return secret(url, m);
    }

    /** 收下一次应答的 MyCallback。 */
    public static class Answer extends MyCallback {
        /**
         * Only onSuccessed is overridden, so any other callback leaves this null and get fails
         * after 10 s.
         */
        public BaseEntity response;

        @Override
        public void onSuccessed(BaseEntity bse) {
            response = bse;
        }

        /**
         * Once a response is set, get returns at once, so each Answer serves a single request.
         */
        public BaseEntity get() {
            await(() -> response != null);
            return response;
        }
    }
}
