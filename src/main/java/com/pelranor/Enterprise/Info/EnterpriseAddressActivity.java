/*
 * Reuses NameActivity's editing screen unchanged, overriding only title() to label the detailed
 * address.
 */
package com.pelranor.Enterprise.Info;

import com.pelranor.Personal.PersonInfo.NameActivity;

/**
 * 编辑详细地址：与 NameActivity 相同
 */
public class EnterpriseAddressActivity extends NameActivity {
    @Override
    protected String title() {
        return "详细地址";
    }
}
