/*
 * Emits a LONGSTICK barrier every 2 units of origin travel at the tip of an arm turning 0.3 per
 * advance, with its centre at x 0 and height baseY + 6. Every 20 emissions the arm shortens by 0.5
 * and baseY moves by swing, turning above 4.5 and below -5.5 and gaining 0.1 speed at each low
 * turn while under 1.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.game.obstacle.ObstacleType;

public class SwingingStickPattern extends Pattern {

	private float swing;
	private float angle;
	private float length;
	
	private float baseY;
	
	public SwingingStickPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 2, 70, host, listener);
		
		swing = 0.5f;
		angle = 0;
		length = 5;
		baseY = 0;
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
			
			if(baseY > 4.5f) {
				swing *= -1;
			}
			else if(baseY < -5.5f) {
				swing *= -1;
				
				if(swing < 1) {
					swing += 0.1f;
				}
			}

			baseY += swing;
		}
		
		if(getCount() % 50 == 0 && Math.abs(length) > 0.7f) {
			spawnPickup(new Vector3(0, baseY + 6, getOrigin().z + depth + 70));
		}
		
		Barrier stick = new Barrier(ObstacleType.LONGSTICK, getOrigin(), listener);
		stick.setRotation(90, 0, 0);
		stick.setPosition(MathUtils.sin(angle) * length, 
				baseY + 6 + MathUtils.cos(angle) * length,
				getOrigin().z + depth);
		
		getTrack().schedule(stick, getTime());
		
		// Ends at count 420; baseY and swing are kept, so the next cycle's centre starts where
		// this one stopped.
		if(length < -5) {
			setFinished(true);
			
			length = 5;
			angle = 0;
		}
	}
}
