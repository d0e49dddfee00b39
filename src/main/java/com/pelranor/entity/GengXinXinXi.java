/*
 * Holds eight string values and carries them between Android components through a Parcel.
 * writeToParcel and the Parcel constructor form a pair that must list the fields in the same
 * order, because a Parcel stores values by position, not by name. CREATOR is the entry point
 * Android uses to rebuild an instance from that stream. The remaining members are plain accessors
 * and a toString that prints every field in quotes.
 */
package com.pelranor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GengXinXinXi implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eight strings in a fixed order, content first and url last. Each readString
        // in the Parcel constructor must follow this same sequence; adding a field here without
        // adding it at the same position there shifts every later value into the wrong field. Null
        // strings survive the round trip as null.
        dest.writeString(this.content);
        dest.writeString(this.crtDsn);
        dest.writeString(this.crtdt);
        dest.writeString(this.dsn);
        dest.writeString(this.numVersion);
        dest.writeString(this.updDsn);
        dest.writeString(this.updDt);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no special objects such as file descriptors, which holds
        // because every field is a String.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static, final and named as it is.
     */
    public static final Creator<GengXinXinXi> CREATOR = new Creator<GengXinXinXi>() {
        @Override
        public GengXinXinXi createFromParcel(Parcel in) {
            return new GengXinXinXi(in);
        }

        @Override
        public GengXinXinXi[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new GengXinXinXi[size];
        }
    };

    protected GengXinXinXi(Parcel in) {
        this.content = in.readString();
        this.crtDsn = in.readString();
        this.crtdt = in.readString();
        this.dsn = in.readString();
        this.numVersion = in.readString();
        this.updDsn = in.readString();
        this.updDt = in.readString();
        this.url = in.readString();
    }

    /**
     * Leaves every field null until the setters run.
     */
    public GengXinXinXi() {
    }

    @Override
    public String toString() {
        return "GengXinXinXi{" +
                "content='" + content + '\'' +
                ", crtDsn='" + crtDsn + '\'' +
                ", crtdt='" + crtdt + '\'' +
                ", dsn='" + dsn + '\'' +
                ", numVersion='" + numVersion + '\'' +
                ", updDsn='" + updDsn + '\'' +
                ", updDt='" + updDt + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    private String content;
    private String crtDsn;
    private String crtdt;
    private String dsn;
    private String numVersion;
    private String updDsn;
    private String updDt;
    private String url;

    public GengXinXinXi(String content, String crtDsn, String crtdt, String dsn, String numVersion, String updDsn, String updDt, String url) {
        this.content = content;
        this.crtDsn = crtDsn;
        this.crtdt = crtdt;
        this.dsn = dsn;
        this.numVersion = numVersion;
        this.updDsn = updDsn;
        this.updDt = updDt;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public String getCrtdt() {
        return crtdt;
    }

    public void setCrtdt(String crtdt) {
        this.crtdt = crtdt;
    }

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getNumVersion() {
        return numVersion;
    }

    public void setNumVersion(String numVersion) {
        this.numVersion = numVersion;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    public String getUpdDt() {
        return updDt;
    }

    public void setUpdDt(String updDt) {
        this.updDt = updDt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
