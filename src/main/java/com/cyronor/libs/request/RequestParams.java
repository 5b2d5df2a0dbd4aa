/*
 * Mutable map of form field names to values, which RequestSender.send encodes into a POST body.
 */
package com.cyronor.libs.request;

import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of a request.
 */
public final class RequestParams {
    public final Map params = new HashMap();
}
