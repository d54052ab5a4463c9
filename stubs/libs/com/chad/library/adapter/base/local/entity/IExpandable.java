// Stand-in for the project's copy of BRVAH 2.x (com.chad.library.adapter.base.local): an item that can
// show and hide its sub-items in an expandable list.
package com.chad.library.adapter.base.local.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree: 0 for top-level groups; a smaller level is a parent of a larger one. */
    int getLevel();
}
