package com.pelranor;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Zzzz.Tool.Jackson;
import com.pelranor.Zzzz.Tool.Okhttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void setUp() throws Exception {
        Net.startServer();
    }

    private BaseEntity post(String url, Map<String, String> params) {
        Net.Answer answer = new Net.Answer();
        Okhttp.post(url, params, answer);
        return answer.get();
    }

    private Map<String, String> account(String tel, String password, String userType) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", password);
        m.put("tel", tel);
        m.put("userType", userType);
        return m;
    }

    @Test
    public void registerThenLogin() {
        Map<String, String> code = new HashMap<>();
        code.put("tel", "13800000001");
        code.put("smstype", "注册验证");
        BaseEntity verify = post(InterfaceConstants.getVerifyCode, code);
        assertTrue(verify.isFlag());
        assertEquals(6, verify.getInfo().length());

        assertTrue(post(InterfaceConstants.register, account("13800000001", "secret1", "0")).isFlag());
        BaseEntity login = post(InterfaceConstants.login, account("13800000001", "secret1", "1"));
        assertTrue(login.getInfo(), login.isFlag());
        UserInfo info = (UserInfo) Jackson.Json2Bean(login.getInfo(), UserInfo.class);
        assertEquals("13800000001", info.getTel());
        assertNotNull(info.getUser().getToken());
    }

    @Test
    public void wrongPasswordIsRefused() {
        post(InterfaceConstants.register, account("13800000002", "secret2", "0"));
        BaseEntity login = post(InterfaceConstants.login, account("13800000002", "wrong22", "1"));
        assertFalse(login.isFlag());
    }

    @Test
    public void callWithoutValidTokenIsRefused() {
        Net.Answer answer = new Net.Answer();
        Okhttp.postWithToken(InterfaceConstants.getUserInfo, null, answer);
        assertFalse(answer.get().isFlag());
    }
}
