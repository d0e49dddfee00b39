// Stand-in for xUtils 2.6's HttpHandler (not on Maven Central): what HttpUtils.send/download answer; no member is used.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}
