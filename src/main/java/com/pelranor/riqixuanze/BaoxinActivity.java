/*
 * Shows an agreement screen whose accept button is made clickable only while the checkbox is
 * ticked. The bundle that arrives under the com.pelranor_ACTIVITY_PARAM extra is kept in b and
 * handed unchanged to PayDemoActivity when the accept button is pressed. The other two handled
 * ids, the action bar's left area and the second button, simply close the screen.
 */
package com.pelranor.riqixuanze;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.Personal.Pay.PayDemoActivity;
import com.pelranor.utils.IntentUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class BaoxinActivity extends ActionBarActivity {

    private Button btn;
    /**
     * Extras forwarded to the next screen. getBundleExtra returns null when the key is absent, and
     * b is then passed on as null.
     */
    Bundle b;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxin);
        CheckBox cb=(CheckBox)findViewById(R.id.checkBox);
        Button agree=(Button)findViewById(R.id.button);
        Button button=(Button)findViewById(R.id.button2);
        b = getIntent().getBundleExtra("com.pelranor_ACTIVITY_PARAM");
        // The button starts unclickable to match the unchecked box; the listener below then
        // mirrors every later check state onto it.
        agree.setClickable(false);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agree.setClickable(true);
                } else {
                    agree.setClickable(false);
                }
            }
        });
        initData();
    }

    private void initData() {
        // Title for this screen, set after the layout has been inflated.
        setTitle("保 险 协 议");
    }

    /**
     * Clicks are bound to this method through the xUtils OnClick annotation for the three listed
     * ids, not through listeners set in onCreate.
     */
    @OnClick({R.id.actionbar_layout_left,R.id.button,R.id.button2})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.button:
                // After launching the payment screen this activity finishes, so going back from
                // payment does not return to the agreement.
                IntentUtil.intentActivity(mContext, PayDemoActivity.class,b);
                finish();
                break;
            case R.id.button2:
                finish();
                break;
            default:
                break;
        }
    }
}
