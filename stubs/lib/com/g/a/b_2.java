package com.g.a;

import android.content.Context;

/**
 * Stand-in for an obfuscated analytics SDK (page start and end, resume and pause): it records
 * nothing.
 */
public class b_2 {

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }
}
