// Stand-in for UnionPay's UPPayAssistEx (billing service, not reachable here): every payment answers "cancel"
// (unpaid) to the calling Activity's onActivityResult, unless a test set another answer with setNextResult.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static String nextResult = "cancel";

    // 测试钩子：下一次支付的结果（success/fail/cancel），用一次后恢复为 cancel
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    /**
     * Unlike UnionPay's assistant, no payment screen opens and tn, mode and both ids are ignored;
     * the result goes straight to onActivityResult with request code 10.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        final Activity activity = (Activity) context;
        final Intent data = new Intent().putExtra("pay_result", takeResult());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, 10, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return 0;
    }

    private static synchronized String takeResult() {
        String r = nextResult;
        nextResult = "cancel";
        return r;
    }
}
