// Stand-in for NextInputs' TextInput: an input backed by a TextView.
package com.github.yoojia.inputs;

import android.widget.TextView;

public class TextInput<T extends TextView> implements Input {
    public final T inputView;

    public TextInput(T inputView) {
        this.inputView = inputView;
    }
}
