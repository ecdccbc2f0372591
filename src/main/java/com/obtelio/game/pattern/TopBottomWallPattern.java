/*
 * Emits a bobbing WALLBARRIER side wall per emission, alternating top on even counts at y 12 and
 * bottom on odd counts at y 0, plus a pickup at a random x 50 units beyond each wall. advance
 * emits first, then narrows the spacing.
 */
package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.walls.SideWall;
import com.obtelio.scene.walls.SideWall.Side;
import com.obtelio.game.obstacle.ObstacleType;

public class TopBottomWallPattern extends Pattern {

	private int stepsAtMinSpacing;
	
	public TopBottomWallPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 100, 100, host, listener);
		
		stepsAtMinSpacing = 0;
	}
	
	@Override
	public void advance() {
		super.advance();
		
		// Spacing falls from 100 to 50 in 10 steps. It is never restored here, so from then on
		// stepsAtMinSpacing reaches 7 every seven advances.
		if(getSpacing() > 50) {
			setSpacing(getSpacing() - 5);
		}
		else {
			stepsAtMinSpacing++;
		}
	}
	
	@Override
	public void emit(float depth) {
		Barrier wall;
		
		if(getCount() % 2 == 0) {
			wall = new SideWall(ObstacleType.WALLBARRIER, getOrigin(), Side.TOP, 3, listener);
			wall.startBob();
			
			wall.setPosition(0, 12, getOrigin().z + depth);
		}
		else {
			wall = new SideWall(ObstacleType.WALLBARRIER, getOrigin(), Side.BOTTOM, 3, listener);
			wall.startBob();
			
			wall.setPosition(0, 0, getOrigin().z + depth);
		}
		
		getTrack().schedule(wall, getTime());
		
		// nextFloat * 12 - 6 gives x from -6 up to 6.
		spawnPickup(new Vector3(random.nextFloat() * 12 - 6, 6, getOrigin().z + depth + 50));
		
		// emit runs before the counter rises, so this first passes on the 18th emission: 10
		// spacing steps, 7 counted advances, then this check.
		if(stepsAtMinSpacing == 7) {
			setFinished(true);
			
			stepsAtMinSpacing = 0;
		}
	}
	
}
