// Stand-in for xUtils 2.6's HttpRequest (not on Maven Central): only its HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
