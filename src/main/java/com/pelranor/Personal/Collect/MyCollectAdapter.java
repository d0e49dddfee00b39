/*
 * List rows for followed publishers. When publishType is 1 the row shows the person's head picture
 * and a masked name; any other type shows the recruiter's logo and name. Each row's cancel button
 * posts the publisher's userDsn to the follow endpoint, and after the response it calls the
 * CancelListener so the owner can reload. The base adapter's waitDialog stays up while the request
 * runs.
 */
package com.pelranor.Personal.Collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.UserInfo;
import com.pelranor.InterfaceConstants;
import com.pelranor.R;
import com.pelranor.Zzzz.Tool.CircleImageView;
import com.pelranor.Zzzz.Tool.Glide;
import com.pelranor.Zzzz.Tool.MyAdapter;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*我的关注：每行一个关注的发布者，可取消关注*/
public class MyCollectAdapter extends MyAdapter {
    /**
     * Called after every cancel response, whether the cancel succeeded or not.
     */
    CancelListener listener;

    public MyCollectAdapter(Context context, List<UserInfo> list) {
        super(context, list);
    }

    public void setCancelListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, but the views are looked up by id on each call.
            convertView = inflater.inflate(R.layout.listview_my_collect, null);
        }
        CircleImageView head = (CircleImageView) convertView.findViewById(R.id.head);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        final UserInfo u = (UserInfo) list.get(position);
        if (u.getPublishType() == 1) {
            Glide.loadImage(context, InterfaceConstants.IMGHOST + u.getHeadPic(), head);
            // Only the first character is kept: "Wang" shows as "W**".
            name.setText(u.getName().substring(0, 1) + "**");
        } else {
            Glide.loadImage(context, InterfaceConstants.IMGHOST + u.getUserInfoRecruit().getLogo(), head);
            name.setText(u.getUserInfoRecruit().getName());
        }
        // A new listener is set on every bind, so a recycled row cancels the user it now shows,
        // not the one it first showed.
        convertView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(u.getUserDsn());
            }
        });
        return super.getView(position, convertView, parent);
    }

    private void cancel(String userDsn) {
        waitDialog.show();
        Map<String, Object> m = new HashMap<>();
        m.put("relationDsn", userDsn);
        Okhttp.postSecret(InterfaceConstants.followCompany, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                waitDialog.dismiss();
                // Only the exact success text from the server gives the fixed toast; otherwise the
                // server's info is shown as is.
                if (response.isFlag() && TextUtils.equals(response.getInfo(), "取消关注成功")) {
                    Toa.showShort(context, "已取消关注");
                } else {
                    Toa.showShort(context, response.getInfo());
                }
                // The owner is told either way, so it can reload the list after a failure too.
                listener.cancelFollow();
            }
        }, m);
    }

    public interface CancelListener {
        void cancelFollow();
    }
}
