/*
 * Static helpers for window layout, system bar appearance and accessibility collection metadata.
 * The appearance setters call setSystemBarsAppearance with a value and a mask, and only bits
 * inside the mask change. The collection helpers build single-row or single-column CollectionInfo
 * and CollectionItemInfo objects.
 */
package com.cyronor.libs.compat;

import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class WindowAppearanceHelper {
    public static void fitDecorToSystemWindows(Window window) {
        // Passing true makes the decor view fit content inside the system windows, so the app does
        // not draw edge to edge behind the bars.
        window.setDecorFitsSystemWindows(true);
    }

    public static void setLightNavigationBarsAppearance(WindowInsetsController controller, int appearance) {
        // The mask confines the change to the light navigation bar flag. Other appearance bits
        // keep their current values.
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController controller, int appearance) {
        // The mask confines the change to the light status bar flag.
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static AccessibilityNodeInfo.CollectionInfo createRowCollectionInfo(int rowCount) {
        // Describes rowCount rows in one column, not hierarchical; for example, rowCount 5
        // describes a 5 by 1 list.
        return new AccessibilityNodeInfo.CollectionInfo(rowCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionInfo createColumnCollectionInfo(int columnCount) {
        return new AccessibilityNodeInfo.CollectionInfo(1, columnCount, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createRowItemInfo(int rowIndex, boolean heading) {
        // Places the item at rowIndex in column 0, spanning one row and one column; heading marks
        // it as a header item.
        return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, 1, 0, 1, heading);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createColumnItemInfo(int columnIndex, boolean heading) {
        // Mirrors the row case: row 0, column columnIndex, with a span of one each.
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, columnIndex, 1, heading);
    }

    public static void clearSystemBarsAppearanceMask(WindowInsetsController controller, int mask) {
        // Sets every flag named in mask to 0 and leaves the others alone; for example, passing the
        // light status bar flag turns off only that flag.
        controller.setSystemBarsAppearance(0, mask);
    }
}
