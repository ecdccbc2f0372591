/*
 * Emits a LONGSTICK barrier every 2 units of origin travel at the tip of an arm turning 0.3 per
 * advance around the fixed point x 0, y 6, and shortens the arm by 0.5 every 20 emissions.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.game.obstacle.ObstacleType;

public class SpinningStickPattern extends Pattern {

	private float angle;
	private float length;
	
	public SpinningStickPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 2, 70, host, listener);
		
		angle = 0;
		length = 5;
	}

	@Override
	public void advance() {
		super.advance();
		
		angle += 0.3f;
	}

	@Override
	public void emit(float depth) {
		if(getCount() % 20 == 0) {
			length -= 0.5f;
		}
		
		if(getCount() % 50 == 0 && Math.abs(length) > 0.7f) {
			spawnPickup(new Vector3(0, 6, getOrigin().z + depth + 70));
		}
		
		Barrier stick = new Barrier(ObstacleType.LONGSTICK, getOrigin(), listener);
		stick.setRotation(90, 0, 0);
		// Once length is negative the tip sits opposite the angle, so the arm keeps spinning
		// through the centre.
		stick.setPosition(MathUtils.sin(angle) * length, 
				MathUtils.cos(angle) * length + 6,
				getOrigin().z + depth);
		
		getTrack().schedule(stick, getTime());
		
		// Reached at count 420, after 21 shortenings from 5 to -5.5.
		if(length < -5) {
			setFinished(true);
			
			length = 5;
			angle = 0;
		}
	}

}
