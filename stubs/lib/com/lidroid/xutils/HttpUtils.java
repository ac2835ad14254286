package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import stubs.FormPost;

/**
 * Stand-in for xUtils 2's HttpUtils (not served): only send() of a POST, through stubs.FormPost.
 */
public class HttpUtils {

    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        // Ignores method and always posts, unlike xUtils, which uses the given method.
        FormPost.send(url, params.fields, (body, error) -> {
            if (error == null) {
                callBack.onSuccess(new ResponseInfo<>((T) body));
            } else {
                callBack.onFailure(new HttpException(error), error.getMessage());
            }
        });
    }
}
