/*
 * Reuses NameActivity's editing screen unchanged, overriding only title() to label the
 * organization name.
 */
package com.pelranor.Enterprise.Info;

import com.pelranor.Personal.PersonInfo.NameActivity;

/**
 * 编辑机构名称：与 NameActivity 相同
 */
public class EnterpriseNameActivity extends NameActivity {
    @Override
    protected String title() {
        return "机构名称";
    }
}
