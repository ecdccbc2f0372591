package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.layouts.WallTriplet;

/**
 * Bounces a WallTriplet inside x [-4.5, 3.5] and y [1.5, 10.5], overshooting by up to one step.
 */
public class BounceShotPattern extends Pattern {

	private float y, x, velY, velX;
	
	public BounceShotPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 120, 110, host, listener);
		
		velX = 1;
		velY = 1;
		x = -4.5f;
		y = 6;
	}

	@Override
	public void advance() {
		super.advance();
		
		if(x > 3.5f || x < -4.5f) {
			velX *= -1;
		}
		
		x += velX;
		
		if(y > 10.5f || y < 1.5f) {
			velY *= -1;
		}
		
		y += velY;
		
		// Spacing drops 120, 110, ... down to 50 in 7 steps, and each step lowers both velocities
		// by 0.3. After that, cycleSteps counts advances.
		if(getSpacing() > 50) {
			velX -= 0.3f;
			velY -= 0.3f;
			
			setSpacing(getSpacing() - 10);
		}
		else {
			cycleSteps++;
		}
	}
	
	@Override
	public void emit(float depth) {
		getTrack().schedule(new WallTriplet(new Vector3(x, y, getOrigin().z + depth), getOrigin(), listener), getTime());
		
		if(random.nextBoolean()) {
			spawnPickup(new Vector3(x, y, getOrigin().z + depth));
		}
		
		// reset() restores spacing 120 and cycleSteps 0, but velX and velY keep their changed
		// values.
		if(cycleSteps == 12) {
			reset();
			
			x = -4.5f;
			y = 6;

			setFinished(true);
		}
	}
	
}
