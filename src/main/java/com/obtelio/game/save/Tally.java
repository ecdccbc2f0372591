/*
 * Running counters for score, gems and color changers, which only grow through the add methods and
 * are read back through the getters.
 */
package com.obtelio.game.save;

/**
 * Counters start at zero. Only score can be reset, through setScore.
 */
public class Tally {

    private int colorChangers;
    private int gems = 0;
    private float score = 0.0f;

    public Tally() {
    }

    public void addGem() {
        this.gems++;
    }

    public void addScore(float points) {
        score += points;
    }

    /**
     * Accepts any int: a negative num lowers the count, and sums past Integer.MAX_VALUE wrap to
     * negative.
     */
    public void addGems(int num) {
        gems += num;
    }

    public int getGems() {
        return gems;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void addColorChangers(int num) {
        colorChangers += num;
    }

    public float getScore() {
        return score;
    }

    public int getColorChangers() {
        return colorChangers;
    }
}
