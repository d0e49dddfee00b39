/*
 * Boots the application under Robolectric and checks that APP.getInstance returns that same
 * object. It then saves a contact through UserDao and reads it back by username, expecting the
 * nick and avatar to round-trip.
 */
package com.pelranor;

import com.pelranor.HuanXin.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndKeepsContactsOnTheDevice() {
        APP app = (APP) RuntimeEnvironment.getApplication();
        assertSame(app, APP.getInstance());

        EaseUser user = new EaseUser("u100");
        user.setNick("张三");
        user.setAvatar("/sdcard/com.pelranor/image/u100.jpg");
        new UserDao(app).saveContact(user);

        // A new UserDao is created for the read, so the check does not rely on state held by the
        // instance that did the save.
        EaseUser back = new UserDao(app).getContactList().get("u100");
        assertEquals("张三", back.getNick());
        assertEquals("/sdcard/com.pelranor/image/u100.jpg", back.getAvatar());
    }
}
