package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for xUtils 2's RequestParams (not served): the form fields of a request.
 */
public class RequestParams {

    public final Map<String, String> fields = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value);
    }
}
