/*
 * Shows a credit summary for a Point passed in the launching intent under "point": how many
 * ratings it has, their total score, how many were bad, and the average score.
 */
package com.pelranor.Enterprise.PersonCenter;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranor.Entity.Point;
import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

public class CreditCodeActivity extends BaseActivity {
    Point point;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.badNum)
    TextView badNum;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.average)
    TextView average;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_code);
        ButterKnife.bind(this);

        // The launching intent must carry the "point" extra, because the lines below read it
        // without a null check.
        point = (Point) getIntent().getSerializableExtra("point");
        num.setText(point.getNum()+"");
        total.setText(point.getTotal()+"");

        // Dividing the total by the count as a float gives the average, for example 14 over 4
        // ratings gives 3.5. The zero test also keeps the division from running with a zero count.
        float code = point.getNum() == 0 ? 3 : (float) point.getTotal().intValue()/point.getNum().intValue();//没有评价时按3分
        average.setText(df.format(code)+"");
        badNum.setText(point.getBadNum()+"");

    }
}
