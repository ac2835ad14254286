package net.tsz.afinal.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for afinal's AjaxParams (not served): the form fields of a request.
 */
public class AjaxParams {

    public final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }
}
