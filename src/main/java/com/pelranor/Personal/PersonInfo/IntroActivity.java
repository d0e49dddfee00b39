/*
 * Reuses the NameActivity editor; only the title, and so the hint, differs.
 */
package com.pelranor.Personal.PersonInfo;

/**
 * 编辑自我简介：与 NameActivity 相同
 */
public class IntroActivity extends NameActivity {
    @Override
    protected String title() {
        return "自我简介";
    }
}
