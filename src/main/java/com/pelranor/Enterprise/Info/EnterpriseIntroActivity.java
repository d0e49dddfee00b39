/*
 * Reuses NameActivity's editing screen unchanged, overriding only title() to label the
 * organization introduction.
 */
package com.pelranor.Enterprise.Info;

import com.pelranor.Personal.PersonInfo.NameActivity;

/**
 * 编辑机构简介：与 NameActivity 相同
 */
public class EnterpriseIntroActivity extends NameActivity {
    @Override
    protected String title() {
        return "机构简介";
    }
}
