/*
 * Reuses the NameActivity editor; only the title, and so the hint, differs.
 */
package com.pelranor.Personal.PersonInfo;

/**
 * 编辑工作经历：与 NameActivity 相同
 */
public class ExperienceActivity extends NameActivity {
    @Override
    protected String title() {
        return "工作经历";
    }
}
