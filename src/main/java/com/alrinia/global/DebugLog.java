/*
 * Offers Android-style e, w, d, i and v logging calls, each with and without a Throwable, that
 * pass a level code and the arguments to one of two private Log methods. Both Log bodies are
 * empty, so no call writes any output.
 */
package com.alrinia.global;

public class DebugLog {
    /**
     * Level codes ordered from error, 0, to verbose, 4.
     */
    private static final int E = 0;
    private static final int W = 1;
    private static final int D = 2;
    private static final int I = 3;
    private static final int V = 4;

    public static void e(String tag, String message) {
        Log(E, tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        Log(E, tag, message, tr);
    }

    public static void w(String tag, String message) {
        Log(W, tag, message);
    }

    public static void w(String tag, String message, Throwable tr) {
        Log(W, tag, message, tr);
    }

    public static void d(String tag, String message) {
        Log(D, tag, message);
    }

    public static void d(String tag, String message, Throwable tr) {
        Log(D, tag, message, tr);
    }

    public static void i(String tag, String message) {
        Log(I, tag, message);
    }

    public static void i(String tag, String message, Throwable tr) {
        Log(I, tag, message, tr);
    }

    public static void v(String tag, String message) {
        Log(V, tag, message);
    }

    public static void v(String tag, String message, Throwable tr) {
        Log(V, tag, message, tr);
    }

    /**
     * Callers still evaluate the message argument, string concatenation included, even though
     * nothing is written.
     */
    private static void Log(int type, String tag, String message) {
    }

    private static void Log(int type, String tag, String message, Throwable tr) {
    }

}
