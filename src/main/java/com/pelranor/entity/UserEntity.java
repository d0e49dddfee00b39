/*
 * Describes one user record that is stored through the xUtils database layer in a table named user
 * keyed by dsn, and is also passed between Android components as a Parcelable. The key is supplied
 * by the app rather than generated, since it is a String marked NoAutoIncrement. writeToParcel and
 * the Parcel constructor serialise all seventeen fields by position, including id, so their order
 * must match exactly. The remaining members are getters and setters.
 */
package com.pelranor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "user")
public class UserEntity implements Parcelable {
    /**
     * dsn is the primary key. Because of NoAutoIncrement, xUtils uses the value already set on the
     * object instead of generating one.
     */
    @Id
    @NoAutoIncrement
    private String dsn;

    private String authDsn;
    private int authState;
    private String crtDsn;
    private String crtDt;
    private long endDt;
    private String headImg;
    private String ip;
    private String lastDt;
    private String pwd;
    private String token;
    private String updDsn;
    private String updDt;
    private String userName;
    private int userState;
    private int userType;

    /**
     * id is a separate int, not the table key. It defaults to 0 and is the first value written to
     * and read from the Parcel.
     */
    private int id;

    public String getAuthDsn() {
        return authDsn;
    }

    public void setAuthDsn(String authDsn) {
        this.authDsn = authDsn;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public String getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(String crtDt) {
        this.crtDt = crtDt;
    }

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public long getEndDt() {
        return endDt;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLastDt() {
        return lastDt;
    }

    public void setLastDt(String lastDt) {
        this.lastDt = lastDt;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token=token;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first, then the fields in alphabetical order from authDsn to userType, with
        // token moved to the end. Each writeInt, writeLong and writeString here must pair with
        // readInt, readLong and readString in the same slot of the constructor; reading a String
        // where an int was written throws every later field out of step.
        dest.writeInt(this.id);
        dest.writeString(this.authDsn);
        dest.writeInt(this.authState);
        dest.writeString(this.crtDsn);
        dest.writeString(this.crtDt);
        dest.writeString(this.dsn);
        dest.writeLong(this.endDt);
        dest.writeString(this.headImg);
        dest.writeString(this.ip);
        dest.writeString(this.lastDt);
        dest.writeString(this.pwd);
        dest.writeString(this.updDsn);
        dest.writeString(this.updDt);
        dest.writeString(this.userName);
        dest.writeInt(this.userState);
        dest.writeInt(this.userType);
        // token is written last, so a field added after it must also be read after it in the
        // constructor.
        dest.writeString(this.token);
    }

    public UserEntity() {
    }

    /**
     * Rebuilds a user by reading values back in the exact order writeToParcel wrote them.
     * Primitive fields get the numbers that were written, and Strings written as null come back as
     * null.
     */
    protected UserEntity(Parcel in) {
        this.id = in.readInt();
        this.authDsn = in.readString();
        this.authState = in.readInt();
        this.crtDsn = in.readString();
        this.crtDt = in.readString();
        this.dsn = in.readString();
        this.endDt = in.readLong();
        this.headImg = in.readString();
        this.ip = in.readString();
        this.lastDt = in.readString();
        this.pwd = in.readString();
        this.updDsn = in.readString();
        this.updDt = in.readString();
        this.userName = in.readString();
        this.userState = in.readInt();
        this.userType = in.readInt();
        this.token = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling a UserEntity, so it must
     * remain public static final.
     */
    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
