// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served by the registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * One entry of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section
 * header (isHeader, header text) or an item t.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
