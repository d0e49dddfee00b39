// Stand-in for Android-PickerView 2.x OptionsPickerView: the app only constructs it.
package com.bigkoo.pickerview;

import android.content.Context;

public class OptionsPickerView<T> {
    public OptionsPickerView(Context context) {
    }
}
