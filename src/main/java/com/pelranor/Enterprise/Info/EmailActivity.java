/*
 * Reuses NameActivity's editing screen unchanged, overriding only title() to label it for email.
 */
package com.pelranor.Enterprise.Info;

import com.pelranor.Personal.PersonInfo.NameActivity;

/**
 * 编辑电子邮箱：与 NameActivity 相同
 */
public class EmailActivity extends NameActivity {
    @Override
    protected String title() {
        return "电子邮箱";
    }
}
