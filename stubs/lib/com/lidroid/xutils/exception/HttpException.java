package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException (not served).
 */
public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }
}
