/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.adapters;

import java.util.List;

/**
 * An adapter whose rows can be checked by position.
 */
public interface CheckableAdapter {
    void setItemChecked(int position, boolean checked, boolean isSingleCheck);

    boolean isItemChecked(int position);

    List<Integer> getCheckedPositions();

    void clearChecks();
}
