/*
 * Plain holder for two strings, dsn and title, set and read through accessors, with no Parcelable
 * support.
 */
package com.pelranor.entity.parttimer;

public class WorkEntity {

    private String dsn;
    private String title;

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDsn() {
        return dsn;
    }

    public String getTitle() {
        return title;
    }
}
