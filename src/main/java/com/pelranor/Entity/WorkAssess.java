/*
 * Adds display data for one evaluation on top of the inherited WorkAssessTbl fields: the
 * evaluator's name, the avatar path and a list of Label objects. The accessors store and return
 * the list reference itself, not a copy.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkAssessTbl;

import java.util.List;

/**
 * 工作评价
 */
public class WorkAssess extends WorkAssessTbl {

    private String name; //评价人
    private String headPic; //评价人头像
    private List<Label> lablist; //评价标签

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public List<Label> getLablist() {
        return lablist;
    }

    public void setLablist(List<Label> lablist) {
        this.lablist = lablist;
    }
}
