/*
 * Holds one leaderboard id, set once in the constructor and read through getId.
 */
package com.obtelio.threedtemp.signin.leaderboards;

public class Leaderboard {

    private String id;

    public Leaderboard(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }
}
