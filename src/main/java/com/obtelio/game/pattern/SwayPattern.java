package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.EventActor;

/**
 * Sweeps the pickup spawn point from side to side, firing an extra pickup at the right edge.
 */
public class SwayPattern extends Pattern {

	private float direction;
	private float offsetX;
	private int emissions;
	
	public SwayPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		// Spacing 30, depth 130. Only pickups are placed, never obstacles.
		super(origin, environment, track, 30, 130, host, listener);
		
		direction = 1;
		emissions = 0;
		offsetX = -5.5f;
	}

	@Override
	public void advance() {
		super.advance();
		
		// Sweeps between -5.5 and 4.5. Each right-edge turn also fires a pickup at x -3.
		if(offsetX > 4.5f) {
			direction *= -1;
			
			spawnPickup(new Vector3(-3, 6, getOrigin().z + getDepth()));
		}
		else if(offsetX < -5.5f) {
			direction *= -1;
			
			if(direction < 1) {
				direction += 0.1f;
			}
		}
		
		offsetX += direction;
	}
	
	@Override
	public void emit(float depth) {
		spawnPickup(new Vector3(offsetX, 6, getOrigin().z + getDepth()));

		emissions++;
		
		// Every 20 emissions it returns to the left edge at a slower 0.4 step and reports finished.
		if(emissions == 20) {
			offsetX = -5.5f;
			direction = 0.4f;
			emissions = 0;
			
			setFinished(true);
		}
	}
}
