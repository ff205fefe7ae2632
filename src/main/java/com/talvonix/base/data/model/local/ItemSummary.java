/*
 * Holds one item's name, code, quantity, active flag and description as a plain mutable value;
 * only quantity and active can change after construction.
 */
package com.talvonix.base.data.model.local;

public final class ItemSummary {

    private String name;

    private String code;

    /**
     * Boxed, so it may be null; callers that unbox getQuantity must check for null first.
     */
    private Integer quantity;

    private boolean active;

    private String description;

    public ItemSummary(String name,String code,Integer quantity,boolean active,String description) {
        this.name=name;
        this.code=code;
        this.quantity=quantity;
        this.active=active;
        this.description=description;
    }

    public final void setQuantity(Integer quantity){ this.quantity=quantity; }

    public final void setActive(boolean active){ this.active=active; }

    public final String getName(){ return name; }

    public final String getCode(){ return code; }

    public final Integer getQuantity(){ return this.quantity; }

    public final boolean getActive() { return active; }

    public final String getDescription() {return description; }

}
