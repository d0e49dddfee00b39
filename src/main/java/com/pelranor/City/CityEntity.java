/*
 * Parcelable city or area record with id, name, code and first letter. One constructor fills name,
 * code and letter, and another fills name and id; unset fields keep their defaults (id 0, strings
 * null). The parcel constructor reads the fields in the order writeToParcel writes them, and
 * CREATOR uses it to rebuild instances.
 */
package com.pelranor.City;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市/区域
 */
public class CityEntity implements Parcelable {

    private int id; //区域id
    private String name;
    private String code; //城市代码
    private String letter; //首字母

    public CityEntity() {
    }

    public CityEntity(String name, String code, String letter) {
        this.name = name;
        this.code = code;
        this.letter = letter;
    }

    public CityEntity(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Must read id, name, code, letter in exactly writeToParcel's order. Any field added must be
     * written and read at the same position in both.
     */
    protected CityEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        letter = in.readString();
    }

    /**
     * Required by Parcelable for unmarshalling; each instance is rebuilt through the protected
     * Parcel constructor.
     */
    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(letter);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
