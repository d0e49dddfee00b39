package com.pelranor.listener;

/**
 * 兼职筛选条件选中：type 1 类型 2 区域 3 时间种类；dsn 为所选项的 dsn / id（"" 或 0 为不限）
 */
public interface PartTimeChooseListener {
    void onClickChoose(int type, String name, String dsn);
}
