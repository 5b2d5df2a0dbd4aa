/*
 * Builds a decoded key table once, at class load. Each raw key and value is passed through
 * CallHelpers.decode into a new insertion-ordered map, which replaces entries. The first two
 * decoded pairs, in insertion order, are then copied into primaryEntries.
 */
package com.cyronor.libs.report;

import com.cyronor.libs.helpers.CallHelpers;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class ReportKeys {

    public static LinkedHashMap entries;

    public static final LinkedHashMap primaryEntries = new LinkedHashMap(2);

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap(6);
        entries = linkedHashMap;
        linkedHashMap.put("", "");
        entries.put("", "");
        entries.put("", "");
        entries.put("", "");
        entries.put("", "");
        entries.put("", "");
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(6);
        // Decode every key and value of the raw table
        for (String str : (Set<String>) entries.keySet()) {
            linkedHashMap2.put(CallHelpers.decode(str), CallHelpers.decode((String) entries.get(str)));
        }
        entries = linkedHashMap2;
        // Keys are read from the decoded map, so primaryEntries holds decoded text in the same
        // order.
        Object[] array = linkedHashMap2.keySet().toArray();
        primaryEntries.put(array[0].toString(), (String) entries.get(array[0]));
        primaryEntries.put(array[1].toString(), (String) entries.get(array[1]));
    }
}
