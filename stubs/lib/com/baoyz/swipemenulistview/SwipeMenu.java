/* Stand-in for com.baoyz.swipemenulistview (not served on Maven Central): only the members this app calls. */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons beside one row.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
