/*
 * Pairs an achievement id with a flag that AchievementManager uses to send it either with a step
 * count or by id alone.
 */
package com.obtelio.threedtemp.signin.achievements;

public class Achievement {

    String id;
    boolean incremental;

    public Achievement(String id, boolean incremental){
        this.id = id;
        this.incremental = incremental;
    }

    public String getId(){
        return id;
    }

    public boolean isIncremental(){
        return incremental;
    }
}
