/*
 * A serializable bean for one catalog entry, holding an id, display name, asset name, price, tier
 * and ownership flag. Setters accept any value and getters return it unchanged, so unique ids and
 * sensible prices depend on whoever fills it in.
 */
package com.obtelio.game.save.item;

import java.io.Serializable;

public class Item implements Serializable{

    private long itemId;
    private String name, assetName;
    private long price;
    /** Whether the player owns the item; saved under this name. */
    private boolean locked;
    private int tier;

    /**
     * Leaves id 0, name and asset null, price 0, not owned and tier 0.
     */
    public Item() {
    }

    public void setTier(int tier) {

        this.tier = tier;
    }

    public void setItemId(long itemId) {

        this.itemId = itemId;
    }

    public void setName(String name) {

        this.name = name;
    }

    /**
     * Ownership is kept in the field called locked, so passing true marks the item owned, and
     * isOwned reads that same value back.
     */
    public void setOwned(boolean owned) {

        this.locked = owned;
    }

    public boolean isOwned() {

        return locked;
    }

    public String getName() {

        return name;
    }

    public void setPrice(long price) {

        this.price = price;
    }

    public void setAssetName(String assetName) {

        this.assetName = assetName;
    }

    public long getItemId() {

        return itemId;
    }

    public long getPrice() {

        return price;
    }

    public String getAssetName() {

        return assetName;
    }

    public int getTier() {

        return tier;
    }
}
