/*
 * Holds a local draft of an order: two ids, a title, count and limit, two flags, and a RealmList
 * of long ids, all through plain getters and setters with no checks or defaults.
 */
package com.talvonix.base.data.model.local;

import io.realm.RealmList;

public final class OrderDraft {

    /**
     * Both ids are boxed and start as null until assigned.
     */
    private Long serverId;
    private Long localId;

    private String title;
    private int count;
    private int limit;
    private boolean enabled;
    private boolean hidden;

    /**
     * Starts null; getIds returns the stored list itself, so changes made through it show here.
     */
    private RealmList<Long> ids;

    public final Long getServerId(){ return serverId; }
    public final void setServerId(Long serverId){ this.serverId=serverId; }

    public final Long getLocalId(){ return localId; }

    public final void setTitle(String title) {
        this.title=title;
    }

    public final String getTitle(){ return title; }

    public final void setCount(int count){ this.count=count; }

    public final int getCount(){ return count; }

    public final void setLimit(int limit){ this.limit=limit; }

    public final int getLimit(){ return limit; }

    public final void setEnabled(boolean enabled){ this.enabled=enabled; }

    public final boolean getEnabled() { return this.enabled; }

    public final void setHidden(boolean hidden){ this.hidden=hidden; }

    public final boolean getHidden(){ return this.hidden; }

    public final void setIds(RealmList<Long> ids){
        this.ids=ids;
    }

    public final RealmList<Long> getIds(){ return this.ids; }

}
