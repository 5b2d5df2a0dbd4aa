/*
 * Sends one form-encoded POST per send call, through proxyManager when one is set, and hands the
 * status and raw body bytes to javaDataCallback. Nothing happens while enabled is false. The body
 * is read in full before the status is judged, and the connection is disconnected on every path.
 */
package com.cyronor.libs.request;

import com.cyronor.libs.callback.JavaDataCallback;
import com.cyronor.libs.report.ReportOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts form fields to an endpoint and hands the answer to its callback. Failures are thrown to
 * the caller.
 */
public final class RequestSender {
    public boolean enabled;
    public JavaDataCallback javaDataCallback;
    public Proxy proxyManager;

    public void send(String endpoint, RequestParams params, ReportOptions options) throws IOException {
        if (!enabled) {
            return;
        }
        URL url = new URL(endpoint);
        HttpURLConnection connection = (HttpURLConnection) (proxyManager != null ? url.openConnection(proxyManager) : url.openConnection());
        try {
            // Both time-outs are ten seconds; a stalled connect or read ends in an exception from
            // the calls below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(options.cacheable);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = encode(params.params).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Statuses below 400 read the normal stream. getErrorStream may return null, which
            // leaves the answer empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        answer.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            // The status is judged only after the body has been drained and its stream closed. A
            // 404, for example, then throws an IOException with the message HTTP 404 and skips the
            // callback.
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            if (javaDataCallback != null) {
                javaDataCallback.onResponse(code, answer.toByteArray());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Fields are joined as key=value pairs separated by &. Each side is URL-encoded as UTF-8
        // after String.valueOf, so a value "x y" becomes x+y and a null value becomes the text
        // null. Pair order follows the map's iteration order, which HashMap leaves unspecified.
        for (Object o : fields.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
