package com.chad.library.adapter.base.entity;

/**
 * Stands in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: a list item that names the
 * view type its adapter shows it with.
 */
public interface MultiItemEntity {

    int getItemType();
}
