/*
 * Emits a BOX barrier each time the origin moves 3.8 further, at a point that moves diagonally and
 * turns once it passes x 4.5 or -5.5 and y 11.5 or -1.5. Turns at the sides can also drop pickups
 * at fixed spots across the track. The cycle ends after ten turns at the bottom.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.game.obstacle.ObstacleType;

public class BoxBouncePattern extends Pattern {

	private float y, x, velY, velX;
	private int bounces;
	
	public BoxBouncePattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 3.8f, 130, host, listener);
		
		velX = 0.8f;
		velY = 1;
		x = -5.5f;
		y = 6;
		
		bounces = 0;
	}

	@Override
	public void advance() {
		super.advance();
		
		if(x > 4.5f) {
			velX *= -1;
			
			if(random.nextBoolean()) {
				spawnPickup(new Vector3(-3, 6, getOrigin().z + getDepth()));
			}
			
		}
		else if (x < -5.5f) {
			velX *= -1;
			
			if(random.nextBoolean()) {
				spawnPickup(new Vector3(3, 6, getOrigin().z + getDepth()));
			}
			
			// nextFloat is in [0, 1), so this extra centre pickup comes about one time in five.
			if(random.nextFloat() * 10 > 8) {
				spawnPickup(new Vector3(0, 6, getOrigin().z + getDepth()));
			}
		}
		
		x += velX;
		
		if(y > 11.5f) {
			velY *= -1;
		}
		else if(y < -1.5f) {
			velY *= -1;
			
			bounces++;
		}
		
		y += velY;
	}
	
	@Override
	public void emit(float depth) {
		Barrier box = new Barrier(ObstacleType.BOX, getOrigin(), listener);
		box.setPosition(x, y, getOrigin().z + depth);

		getTrack().schedule(box, getTime());
		
		// velX and velY keep their current signs, so the next cycle may start from the same point
		// but move in another direction.
		if(bounces == 10) {
			setFinished(true);
			
			x = -5.5f;
			y = 6;
			
			bounces = 0;
		}
	}
}
