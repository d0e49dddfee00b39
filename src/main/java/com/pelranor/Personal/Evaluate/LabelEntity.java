/*
 * A Label with a checked flag, so a tag can be selected or cleared; it starts unchecked (false).
 */
package com.pelranor.Personal.Evaluate;

import com.pelranor.Entity.Label;

/**
 * 评价标签（可选中）
 */
public class LabelEntity extends Label {

    private boolean checked; //是否选中

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
