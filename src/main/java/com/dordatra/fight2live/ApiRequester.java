/*
 * Runs one HTTP exchange per startRequest call, each on a new thread. The fields given to
 * setParams are URL-encoded into a form string, which is appended to the URL for GET and written
 * as the body for other methods. The answer is read as UTF-8 text. Success and failure both come
 * back through Activity.runOnUiThread, so callbacks may touch views. The fields map is captured
 * when startRequest is called, so setParams must come first, and a later setParams does not change
 * a request already started.
 */
package com.dordatra.fight2live;

import android.app.Activity;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request on a background thread and hands its answer to an ApiCallback on
 * the UI thread: the body and the response headers on a 2xx answer, else the error's message.
 */
public class ApiRequester {

    private final Activity activity;
    /**
     * Empty until setParams runs, so a request without it sends no fields and adds no query
     * string.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public ApiRequester(Activity activity) {
        this.activity = activity;
    }

    /** Kind 0, the only one the app uses, sends the params as form fields. */
    public void setParams(HashMap<String, Object> params, int kind) {
        // Copies the caller's map, so the caller's later edits don't reach a request; each call
        // replaces the previous fields entirely.
        this.params = new HashMap<>(params);
    }

    public void startRequest(String method, String url, String tag, ApiCallback callback) {
        // Captured on the calling thread, so the worker uses the map as it was at this call even
        // if setParams runs again.
        final HashMap<String, Object> fields = params;
        new Thread(() -> {
            try {
                String form = formFields(fields);
                boolean get = "GET".equals(method);
                // A GET with fields carries them as a query string, joined with '&' when the URL
                // already has '?'. Example: url a/b?x=1 with form y=2 becomes a/b?x=1&y=2, and url
                // a/b becomes a/b?y=2.
                String target = get && !form.isEmpty() ? url + (url.contains("?") ? "&" : "?") + form : url;
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setRequestMethod(method);
                // Non-GET methods open an output stream and send a urlencoded body only when there
                // are fields; with none, nothing is written.
                if (!get && !form.isEmpty()) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Any status outside 200–299 becomes an exception, so it reaches onFailure with a
                // message such as "HTTP 404 Not Found" and the body is never read.
                if (code < 200 || code > 299) {
                    throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
                }
                String body = read(connection.getInputStream());
                HashMap<String, Object> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // getHeaderFields puts the status line under a null key; skipping it keeps
                    // only named headers, each with its values joined by ", ".
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
                    }
                }
                activity.runOnUiThread(() -> callback.onSuccess(tag, body, headers));
            } catch (Exception e) {
                // Every exception on this thread, including a malformed URL or an I/O error, ends
                // here; its message may be null.
                activity.runOnUiThread(() -> callback.onFailure(tag, e.getMessage()));
            }
        }).start();
    }

    /**
     * Joins key=value pairs with '&', with each side URL-encoded as UTF-8. Values go through
     * String.valueOf, so a null value is sent as "null". Pair order follows the HashMap's
     * iteration order, and an empty map gives an empty string.
     */
    private static String formFields(HashMap<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> field : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    /**
     * Reads to the end in 8 KB chunks and decodes all bytes at once as UTF-8, so a multi-byte
     * character split across two chunks stays whole; try-with-resources closes the stream.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
