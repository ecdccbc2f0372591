/*
 * Places a WallQuad obstacle, and on half the emissions a pickup, at a point that bounces around
 * the tunnel, once each time the origin moves one spacing further. advance lets the base class
 * emit at the current point before moving it, so each wall lands where the previous advance left
 * the point.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.layouts.WallQuad;

public class BounceBlockPattern extends Pattern {

	private float y, x, velY, velX;
	
	public BounceBlockPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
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
		
		// 7 steps take spacing from 120 to 50, each lowering both velocities by 0.3. Later
		// advances feed cycleSteps.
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
		getTrack().schedule(new WallQuad(new Vector3(x, y, getOrigin().z + depth), getOrigin(), listener), getTime());
		
		if(random.nextBoolean()) {
			spawnPickup(new Vector3(x, y, getOrigin().z + depth));
		}
		
		// This check runs before advance counts the step, so it first passes on the 20th advance:
		// 7 spacing steps, then 12 counted advances, then this check.
		if(cycleSteps == 12) {
			reset();
			
			x = -4.5f;
			y = 6;

			setFinished(true);
		}
	}
	
}
