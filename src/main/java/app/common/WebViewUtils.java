/*
 * Runs JavaScript in a WebView and builds call expressions for it. String arguments are escaped so
 * they stay inside single-quoted literals.
 */
package app.common;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public abstract class WebViewUtils {

    public static void evaluateJs(final WebView webView, final String script) {
        if (webView == null) {
            return;
        }
        // Posting moves the call onto the WebView's UI thread, which evaluateJavascript requires.
        // The script's result is ignored.
        webView.post(() -> webView.evaluateJavascript(script, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
            }
        }));
    }

    /**
     * Strings are wrapped in single quotes, with backslashes, quotes and line breaks escaped;
     * ("f", "a", 2) gives "f('a',2)". Zero args give "f()".
     */
    public static String buildJsCall(String functionName, Object... args) {
        StringBuilder callJs = new StringBuilder(functionName);
        callJs.append('(');
        final int argsCount = args.length;

        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) callJs.append("'");
            // Non-strings go through StringBuilder.append(Object), so numbers and booleans print
            // bare (for example, true) and null prints as null.
            callJs.append(args[i] instanceof String ? ((String) args[i]).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") : args[i]);
            if (args[i] instanceof String) callJs.append("'");
            if (i != argsCount - 1) callJs.append(",");
        }

        callJs.append(')');

        return callJs.toString();
    }
}
