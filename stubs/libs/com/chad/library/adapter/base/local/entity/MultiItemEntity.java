// Stand-in for the project's copy of BRVAH 2.x (com.chad.library.adapter.base.local), not served by any registry:
// an item that tells a multi-type adapter which layout it uses.
package com.chad.library.adapter.base.local.entity;

public interface MultiItemEntity {
    int getItemType();
}
