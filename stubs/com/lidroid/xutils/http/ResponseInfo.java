// Stand-in for xUtils 2.6's ResponseInfo (not on Maven Central): the response text (or downloaded File).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
