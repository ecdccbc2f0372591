/*
 * Sweeps a BOX barrier across the track at height 6, one per 3.5 units of origin travel, turning
 * at x 4.5 and -5.5 and dropping a pickup on the far side at every turn. Each left turn raises the
 * speed by 0.1 while it is below 1.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.game.obstacle.ObstacleType;

public class BoxSweepPattern extends Pattern {

	private float direction;
	private float x;
	private int leftTurns;
	
	public BoxSweepPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 3.5f, 130, host, listener);
		
		direction = 0.5f;
		x = -5.5f;
		
		leftTurns = 0;
	}

	@Override
	public void advance() {
		super.advance();
		
		if(x > 4.5f) {
			direction *= -1;
			
			spawnPickup(new Vector3(-3, 6, getOrigin().z + getDepth()));
		}
		else if(x < -5.5f) {
			direction *= -1;

			// After the flip direction is positive, so -0.5 becomes 0.5 and then 0.6, and the next
			// left turn gives 0.7.
			if(direction < 1) {
				direction += 0.1f;
			}
			
			leftTurns++;
			
			spawnPickup(new Vector3(3, 6, getOrigin().z + getDepth()));
		}
		
		x += direction;
	}
	
	@Override
	public void emit(float depth) {
		Barrier box = new Barrier(ObstacleType.BOX, getOrigin(), listener);
		box.setPosition(x, 6, getOrigin().z + depth);
		
		getTrack().schedule(box, getTime());
		
		if(leftTurns == 10) {
			x = -5.5f;
			// Later cycles start at 0.4 instead of the constructor's 0.5.
			direction = 0.4f;
			
			leftTurns = 0;
			setFinished(true);
		}
	}

}
