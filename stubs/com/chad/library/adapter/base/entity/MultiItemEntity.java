// Stand-in for BRVAH's multi-type list item (the library is not served under this package).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
