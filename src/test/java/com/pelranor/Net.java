package com.pelranor;

import android.net.Uri;
import android.os.Looper;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Zzzz.Tool.MyCallback;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 测试用：本进程里的替身服务器（端口取自 R.string.host_other），以及等待异步回调。 */
public class Net {
    private static StubServer server;

    public static synchronized void startServer() throws Exception {
        if (server == null) {
            String host = RuntimeEnvironment.getApplication().getString(R.string.host_other);
            server = StubServer.start(Uri.parse(host).getPort());
        }
    }

    /** 一边运行主线程上的任务，一边等条件成立（最多 10 秒）。 */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 收下一次应答的 MyCallback。 */
    public static class Answer extends MyCallback {
        public BaseEntity response;

        @Override
        public void onSuccessed(BaseEntity bse) {
            response = bse;
        }

        public BaseEntity get() {
            await(() -> response != null);
            return response;
        }
    }
}
