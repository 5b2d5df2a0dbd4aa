/*
 * Sends a named event as request parameters: fixed defaults, the event name and each non-empty
 * extra pair, passed to a RequestSender with cacheable options. Any Throwable, including a null
 * extras map or a non-string entry, is logged and not passed on to the caller.
 */
package com.cyronor.libs.report;

import android.text.TextUtils;

import com.cyronor.libs.callback.JavaDataCallback;
import com.cyronor.libs.helpers.CallHelpers;
import com.cyronor.libs.numeric.MathUtils;
import com.cyronor.libs.proxy.ProxyRegistry;
import com.cyronor.libs.request.RequestParams;
import com.cyronor.libs.request.RequestSender;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class EventReporter {

    public static final HashMap defaultParams;

    static {
        HashMap hashMap = new HashMap();
        defaultParams = hashMap;
        hashMap.put("pid", "111");
        hashMap.put("type", "1023");
        hashMap.put("device", "android");
    }

    public static void report(String eventName, HashMap extraParams) {
        // An empty or null event name sends nothing.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            RequestParams params = new RequestParams();
            ((HashMap) params.params).putAll(defaultParams);
            ((HashMap) params.params).put("name", eventName);
            // Only non-empty extra entries are forwarded
            for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                // Pairs with an empty or null key or value are skipped; keys and values are cast
                // to CharSequence and String, so other types end in the catch below.
                if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && !TextUtils.isEmpty((CharSequence) entry.getValue())) {
                    ((HashMap) params.params).put((String) entry.getKey(), (String) entry.getValue());
                }
            }
            RequestSender request = new RequestSender();
            request.enabled = true;
            request.javaDataCallback = JavaDataCallback.instance;
            request.proxyManager = ProxyRegistry.getInstance().proxyManager;
            ReportOptions options = new ReportOptions();
            options.cacheable = true;
            request.send(CallHelpers.decode(""), params, options);
        } catch (Throwable th) {
            MathUtils.logError(th);
        }
    }
}
