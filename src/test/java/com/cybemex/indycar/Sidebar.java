/*
 * Picks a sidebar item in a test by searching the drawer list's adapter for the given item,
 * expanding its group, clicking its row as a touch would, and then waiting for the drawer to close
 * so later steps reach the screen it opened.
 */
package com.cybemex.indycar;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cybemex.indycar.ui.fragments.home.SidebarItem;

/** Opens the home activity's sidebar, as a swipe from the edge does, and picks one of its items. */
public final class Sidebar {
    private Sidebar() {
    }

    /**
     * The list is looked up in the activity reached through runner.drawer(); the caller passes an
     * item the adapter holds as a child, not a group.
     */
    public static void pick(AppRunner runner, SidebarItem item) {
        Activity activity = runner.drawer().activity();
        ExpandableListView list = activity.findViewById(R.id.navigation_items);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Matching is by reference, so item must be the very object the adapter returns
                // for that child.
                if (adapter.getChild(group, child) == item) {
                    list.expandGroup(group);
                    // Gives the newly expanded group time to lay out its child rows before one of
                    // their views is read.
                    runner.run(100);
                    // Flat positions count group rows and visible child rows together: with only
                    // group 1 expanded, group 1's child 0 is at flat position 2 (group 0 at 0,
                    // group 1 at 1).
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                    // getChildAt indexes the rows on screen, so the first visible position is
                    // subtracted: flat 5 with first visible 2 gives the list's view 2.
                    list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, adapter.getChildId(group, child));
                    // the sidebar closes before the user taps the screen it opened
                    DrawerLayout drawer = activity.findViewById(R.id.home_drawer_layout);
                    // A layout without home_drawer_layout counts as closed, so the wait ends at
                    // once; otherwise it waits for the start-edge drawer to hide, with 5000 as its
                    // limit.
                    runner.runUntil(() -> drawer == null || !drawer.isDrawerVisible(GravityCompat.START), 5000);
                    return;
                }
            }
        }
        // Reached only when no child of any group is the given item.
        throw new IllegalStateException("no sidebar item " + item);
    }
}
