// Stand-in for NextInputs' AndroidMessageDisplay: sets the message as the TextView's error.
package com.github.yoojia.inputs;

public class AndroidMessageDisplay implements MessageDisplay {
    @Override
    public void show(Input input, String message) {
        if (input instanceof TextInput) {
            ((TextInput<?>) input).inputView.setError(message);
        }
    }
}
