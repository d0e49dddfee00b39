/*
 * Shows a validation message for an input from the yoojia inputs library. A text input that has a
 * view gets a short popup in that view's context. Any other input, or one without a view, only has
 * the message logged.
 */
package com.pelranor.Enterprise.Info;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.yoojia.inputs.AndroidMessageDisplay;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.TextInput;
import com.pelranor.Zzzz.Tool.Toa;

public class MyMessageDisplay implements MessageDisplay {

    /**
     * The tag reuses the library class's simple name, so these log lines carry that name rather
     * than this class's.
     */
    private static final String TAG = AndroidMessageDisplay.class.getSimpleName();

    @Override
    public void show(Input input, String message) {
        View inputView = null;

        if (input instanceof TextInput) {
            inputView = ((TextInput) input).inputView;
        } else {
            Log.e(TAG, "- When use <AndroidMessageDisplay>, <TextInput> is recommend !");
        }
        if (inputView == null) {
            Log.w(TAG, "- TestResult.message=" + message);
        } else {
            // A TextView or any subclass, such as EditText, goes through Toa.showShort; any other
            // view type falls back to a plain short Toast.
            if (TextView.class.isAssignableFrom(inputView.getClass())) {
                Toa.showShort(inputView.getContext(),message);
            } else {
                Toast.makeText(inputView.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
