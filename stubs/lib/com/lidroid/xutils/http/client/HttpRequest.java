package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest (not served): the method names.
 */
public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
