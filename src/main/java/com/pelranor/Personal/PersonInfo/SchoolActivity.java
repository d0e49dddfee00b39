/*
 * Reuses the NameActivity editor; only the title, and so the hint, differs.
 */
package com.pelranor.Personal.PersonInfo;

/**
 * 编辑学校：与 NameActivity 相同
 */
public class SchoolActivity extends NameActivity {
    @Override
    protected String title() {
        return "学校";
    }
}
