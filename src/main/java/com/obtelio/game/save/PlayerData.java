/*
 * A serializable record of a player's saved progress: best score, games played, gem and
 * color-changer totals, the item list and the selected item. Every accessor stores or returns the
 * field as given, with no checks, so any range rules fall to the callers.
 */
package com.obtelio.game.save;

import com.obtelio.game.save.item.Item;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerData implements Serializable {
    private float highScore;
    private long gamesPlayed;
    private long collectedGems;
    private long collectedColorChanger;
    /**
     * Stays null until setItems is called, and getItems returns that same list rather than a copy.
     */
    private ArrayList<Item> items;
    /**
     * Starts as a fresh Item: id 0, null names, price 0, not owned, tier 0.
     */
    private Item selected = new Item();

    public float getHighScore() {

        return highScore;
    }

    public void setHighScore(float highScore) {

        this.highScore = highScore;
    }

    public void setGamesPlayed(long gamesPlayed) {

        this.gamesPlayed = gamesPlayed;
    }

    public void setSelected(Item selected) {

        this.selected = selected;
    }

    public void setItems(ArrayList<Item> items) {

        this.items = items;
    }

    public long getGamesPlayed() {

        return gamesPlayed;
    }

    public void setCollectedGems(long collectedGems) {

        this.collectedGems = collectedGems;
    }

    public long getCollectedGems() {

        return collectedGems;
    }

    public void setCollectedColorChanger(long collectedColorChanger) {

        this.collectedColorChanger = collectedColorChanger;
    }

    public long getCollectedColorChanger() {

        return collectedColorChanger;
    }

    public ArrayList<Item> getItems() {

        return items;
    }

    public Item getSelected() {

        return selected;
    }

    @Override
    public String toString() {
        // Covers only the four counters, each followed by a newline; the item list and the
        // selected item are left out.
        return "highScore: " + getHighScore() + "\n"
                + "gamesPlayed: " + getGamesPlayed() + "\n"
                + "collectedGems: " + getCollectedGems() + "\n"
                + "collectedColorChanger: " + getCollectedColorChanger() + "\n";
    }
}
