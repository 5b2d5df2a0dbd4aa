/*
 * Options sent along with a RequestSender send; EventReporter sets cacheable to true.
 */
package com.cyronor.libs.report;

public final class ReportOptions {
    public boolean cacheable;
}
