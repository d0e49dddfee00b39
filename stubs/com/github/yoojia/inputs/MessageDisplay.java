// Stand-in for NextInputs' MessageDisplay: shows a check failure message for an input.
package com.github.yoojia.inputs;

public interface MessageDisplay {
    void show(Input input, String message);
}
