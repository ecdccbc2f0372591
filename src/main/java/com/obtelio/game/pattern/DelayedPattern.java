package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.EventActor;

/**
 * Simple delay pattern.
 *
 * Spawns nothing; it just waits ten cycles and then marks itself finished.
 */
public class DelayedPattern extends Pattern {

	private int emissions;
	
	public DelayedPattern(Vector3 origin, ObstacleTrack track, EventActor.ActorHost host, EventActor.ActorListener listener) {
		// environment is null and depth 0. Nothing here calls spawnPickup or spawnColorChanger,
		// which would pass environment on.
		super(origin, null, track, 30, 0, host, listener);
		
		emissions = 0;
	}

	@Override
	public void emit(float depth) {
		emissions ++;
		
		// The counter restarts, so finished is reported on every tenth emission.
		if(emissions == 10) {
			emissions = 0;
			setFinished(true);
		}
	}

}
