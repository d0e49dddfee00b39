// Stand-in for Hyphenate's EMError: the disconnect codes the app checks (SDK values).
package com.hyphenate;

public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
}
