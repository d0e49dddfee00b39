/*
 * Journey rows for pending negotiations. fill shows the order through the base class, the start
 * date with the day count, and the proposed and original pay with the reason. Its button opens a
 * dialog where the job seeker agrees or refuses. Either answer posts the workDsn to its own
 * endpoint and toasts the server's reply; on success it calls the refresh listener so the list
 * reloads.
 */
package com.pelranor.Personal.New_Journey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Entity.Work;
import com.pelranor.Entity.WorkRequest;
import com.pelranor.InterfaceConstants;
import com.pelranor.Zzzz.Tool.MyCallback;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.Toa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*待磋商：发布者提出了磋商，求职者同意或不同意*/
public class DaiCuoShangAdapter extends JourneyRowAdapter {
    /**
     * Set by DaiCuoShang and called only after a successful answer.
     */
    SwipeRefreshLayout.OnRefreshListener listener;

    public DaiCuoShangAdapter(Context context, List<WorkRequest> list) {
        super(context, list);
    }

    public void setListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    void fill(Holder h, Object item) {
        WorkRequest wr = (WorkRequest) item;
        // Final so that the click listeners created below can read it.
        final Work w = wr.getWork();
        order(h, wr.getOrderHead());
        // Shows the first job date and the number of dates: three dates give "<first>起，共3天".
        h.time.setText(wr.getJobDate()[0] + "起，共" + wr.getJobDate().length + "天");
        h.state.setText("磋商金额" + w.getNum() + "元（原工资" + w.getAmount() + "元），原因：" + w.getCau());
        h.button.setText("回复磋商");
        h.button.setVisibility(View.VISIBLE);
        // A new listener is set on each fill, so a recycled row answers for the work it now shows.
        h.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("磋商");
                builder.setMessage("发布者提出按" + w.getNum() + "元结算，原因：" + w.getCau() + "。不同意则按原工资" + w.getAmount() + "元结算。");
                // "同意" posts to updateNegotiationSU and "不同意" posts to updateNegotiationNO, each
                // with the same workDsn.
                builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(InterfaceConstants.updateNegotiationSU, w.getWorkDsn());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(InterfaceConstants.updateNegotiationNO, w.getWorkDsn());
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    //回复磋商，之后刷新行程
    private void answer(String url, String workDsn) {
        Map<String, Object> m = new HashMap<>();
        m.put("workDsn", workDsn);
        Okhttp.postSecret(url, new MyCallback() {
            @Override
            public void onSuccessed(BaseEntity response) {
                // The server's info text is shown for both outcomes; only success triggers a
                // reload.
                Toa.showShort(context, response.getInfo());
                if (response.isFlag()) listener.onRefresh();
            }
        }, m);
    }
}
