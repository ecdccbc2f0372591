/*
 * Emits a LONGSTICK barrier every 2 units of origin travel at the tip of an arm that turns 0.3 per
 * advance about a centre at height 6, so the sticks trace a spiral along the track. Every 20
 * emissions the arm shortens by 0.5 and the centre steps sideways, turning at x 4.5 and -5.5.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.game.obstacle.ObstacleType;

public class RotatingStickPattern extends Pattern {

	private float swing;
	private float angle;
	private float length;
	
	private float offsetX;
	
	public RotatingStickPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 2, 70, host, listener);
		
		swing = 0.5f;
		angle = 0;
		length = 5;
		
		offsetX = 0;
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
			
			if(offsetX > 4.5f) {
				swing *= -1;
			}
			else if(offsetX < -5.5f) {
				swing *= -1;
				
				if(swing < 1) {
					swing += 0.1f;
				}
			}

			offsetX += swing;
		}
		
		if(getCount() % 50 == 0 && Math.abs(length) > 0.7f) {
			// Length moves in steps of 0.5, so pickups are skipped only while it is 0, 0.5 or
			// -0.5.
			spawnPickup(new Vector3(offsetX, 6, getOrigin().z + depth + 70));
		}
		
		Barrier stick = new Barrier(ObstacleType.LONGSTICK, getOrigin(), listener);
		stick.setRotation(90, 0, 0);
		stick.setPosition(offsetX + MathUtils.sin(angle) * length, 
				MathUtils.cos(angle) * length + 6,
				getOrigin().z + depth);
		
		getTrack().schedule(stick, getTime());
		
		// Length goes 5, 4.5 and so on and passes -5 at the 21st shortening, count 420; offsetX
		// and swing carry into the next cycle.
		if(length < -5) {
			setFinished(true);
			
			length = 5;
			angle = 0;
		}
	}
}
