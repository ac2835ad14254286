/*
 * Forwards post() to stubs.FormPost; a null error means onSuccess, any other error means
 * onFailure.
 */
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import stubs.FormPost;

/**
 * Stand-in for afinal's FinalHttp (not served): only post(), through stubs.FormPost.
 */
public class FinalHttp {

    public void post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        FormPost.send(url, params.fields, (body, error) -> {
            if (error == null) {
                callBack.onSuccess(body);
            } else {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
