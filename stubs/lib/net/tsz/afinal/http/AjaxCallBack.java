package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxCallBack (not served), called on the main thread.
 */
public abstract class AjaxCallBack<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, String strMsg) {
    }
}
