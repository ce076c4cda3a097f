/*
 * Three logging entry points whose bodies are empty, so calls output nothing.
 */
package com.zenvolio.app.util;

public class LogHelper {

    public static void log(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

}
