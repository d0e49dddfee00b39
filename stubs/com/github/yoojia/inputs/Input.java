// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): an input to check.
package com.github.yoojia.inputs;

public interface Input {
}
