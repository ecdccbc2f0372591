package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.walls.SlidingWall;
import com.obtelio.game.obstacle.ObstacleType;

public class ThickBoxPattern extends Pattern {

	/**
	 * direction is the x step per advance; depthStep is the depth change per emission.
	 */
	private float depthStep, x, direction;
	private int leftTurns;
	
	public ThickBoxPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 7, 150, host, listener);
		
		direction = 0.2f;
		depthStep = 1.5f;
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
		Barrier wall = new SlidingWall(ObstacleType.BOX, getOrigin(), 0, 12, 11, 3, listener);
		wall.setPosition(x, 6, getOrigin().z + depth);

		getTrack().schedule(wall, getTime());
		
		// Depth falls 1.5 per emission from 150 and turns at 28.5, after 81 emissions. It then
		// rises and must exceed 150, reaching 151.5, to end the cycle. That is about 162
		// emissions.
		if(getDepth() < 30) {
			depthStep *= -1;
		}
		else if(getDepth() > 150) {
			depthStep *= -1;
			
			x = -5.5f;
			leftTurns = 0;
			setFinished(true);
		}
		
		// The depth changes every emission, so wall spacing along the track widens and narrows.
		setDepth(getDepth() - depthStep);
	}
}
