/*
 * Inflates the activity_message_set layout when the screen is created and does nothing else: no
 * views are bound and no listeners are set.
 */
package com.pelranor.Set;

import android.os.Bundle;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

public class MessageSetActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);



    }
}
