/*
 * Recruiter version of the personal center. It builds its view through PersonCenterFragment.create
 * with the credit, info, auth and position ids, then overrides show and onClick. show records
 * publishType and point, then displays either the user's name and head picture (publishType 1) or
 * the organization's name and logo. onClick routes the four ids to their screens and passes other
 * views to the superclass.
 */
package com.pelranor.Enterprise.PersonCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.pelranor.APP;
import com.pelranor.Enterprise.Info.EnterpriseInfoActivity;
import com.pelranor.Enterprise.Info.PersonAuthActivity;
import com.pelranor.Enterprise.Info.PersonInfoActivity;
import com.pelranor.Enterprise.Position.PositionManagerActivity;
import com.pelranor.Entity.Point;
import com.pelranor.Entity.UserInfo;
import com.pelranor.Entity.UserInfoRecruit;
import com.pelranor.Personal.PersonInfo.PersonCenterFragment;
import com.pelranor.R;

/**
 * 招聘方个人中心
 */
public class PersonCenterFragment_EE extends PersonCenterFragment {
    /**
     * Defaults to 0 until show runs, and any value other than 1 takes the organization branches.
     */
    short publishType;
    /**
     * Null until show runs or when the user has none; the credit click then does nothing.
     */
    Point point;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return create(inflater.inflate(R.layout.fragment_person_center_ee, container, false), R.id.credit, R.id.info, R.id.auth, R.id.position);
    }

    //个人发布者显示姓名、头像，商家显示机构名称、Logo
    @Override
    protected void show(UserInfo userInfo) {
        publishType = userInfo.getPublishType();
        point = userInfo.getPoint();
        // Prefers the recruit data on the user record and falls back to APP.getUserInfoRecruit()
        // when it is null.
        UserInfoRecruit recruit = userInfo.getUserInfoRecruit() != null ? userInfo.getUserInfoRecruit() : APP.getUserInfoRecruit();
        if (publishType == 1) show(userInfo.getName(), userInfo.getHeadPic(), point);
        else show(recruit.getName(), recruit.getLogo(), point);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.credit:
                // Point is Serializable, which is what lets it travel as an intent extra.
                if (point != null) {
                    Intent i = new Intent(mContext, CreditCodeActivity.class);
                    i.putExtra("point", point);
                    startActivity(i);
                }
                break;
            case R.id.info:
                if (publishType == 1) startActivity(new Intent(mContext, PersonInfoActivity.class));
                else startActivity(new Intent(mContext, EnterpriseInfoActivity.class));
                break;
            case R.id.auth:
                startActivity(new Intent(mContext, PersonAuthActivity.class));
                break;
            case R.id.position:
                startActivity(new Intent(mContext, PositionManagerActivity.class));
                break;
            default:
                // Ids not handled here go to the parent's handler.
                super.onClick(v);
        }
    }
}
