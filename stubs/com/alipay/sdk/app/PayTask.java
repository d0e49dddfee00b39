// Stand-in for Alipay's PayTask (billing service, not reachable here): every payment answers resultStatus 6001
// (cancelled, unpaid), unless a test set another answer with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResult = "6001";

    public PayTask(Activity activity) {
    }

    // 测试钩子：下一次支付的 resultStatus（如 9000），用一次后恢复为 6001
    public static synchronized void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = takeResult();
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "")
                + "};result={" + ("9000".equals(status) ? orderInfo + "&success=\"true\"" : "") + "}";
    }

    private static synchronized String takeResult() {
        String r = nextResult;
        nextResult = "6001";
        return r;
    }
}
