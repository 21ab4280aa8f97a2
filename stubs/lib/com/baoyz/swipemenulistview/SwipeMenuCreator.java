/* Stand-in for com.baoyz.swipemenulistview (not served on Maven Central): only the members this app calls. */
package com.baoyz.swipemenulistview;

/**
 * Fills the menu of a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
