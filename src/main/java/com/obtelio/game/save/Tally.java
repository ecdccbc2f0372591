package com.obtelio.game.save;

/**
 * Counters start at zero. Only elapsed can be reset, through setElapsed.
 */
public class Tally {

    private int total;
    private int count = 0;
    private float elapsed = 0.0f;

    public Tally() {
    }

    public void increment() {
        this.count++;
    }

    public void addElapsed(float delta) {
        elapsed += delta;
    }

    public void addCount(int num) {
        count += num;
    }

    public int getCount() {
        return count;
    }

    public void setElapsed(float elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * Only ever adds, and nothing resets it.
     */
    public void addTotal(int num) {
        total += num;
    }

    public float getElapsed() {
        return elapsed;
    }

    public int getTotal() {
        return total;
    }
}
