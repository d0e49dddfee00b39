/*
 * Holds one order type record as a serializable bean: its key, a display name, the creator key, a
 * creation stamp and an image address, each stored and returned unchanged through a plain getter
 * and setter.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

public class OrderTypeTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String orderTypeDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String typeName; // :  VARCHAR(200),
    protected String crtDsn; // :  INTEGER  NOT NULL,
    /**
     * The getter returns this same mutable Date, so editing the returned object changes the stored
     * creation stamp.
     */
    protected Date   createTime; // :  TIME NOT NULL,
    protected String url; //服务器上传图片地址

    /**
     * The no-argument constructor leaves every field null.
     */
    public OrderTypeTbl() {
    }

    public String getOrderTypeDsn() {
        return orderTypeDsn;
    }

    public void setOrderTypeDsn(String orderTypeDsn) {
        this.orderTypeDsn = orderTypeDsn;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
