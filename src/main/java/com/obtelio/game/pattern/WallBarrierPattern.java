package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.walls.SideWall;
import com.obtelio.scene.walls.SideWall.Side;
import com.obtelio.game.obstacle.ObstacleType;

public class WallBarrierPattern extends Pattern {

	/**
	 * Captures the starting spacing of 100. reset() is never called here, so emit restores the
	 * spacing from it.
	 */
	private float startSpacing;
	private int stepsAtMinSpacing;
	
	public WallBarrierPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 100, 100, host, listener);
		
		startSpacing = getSpacing();
		
		stepsAtMinSpacing = 0;
	}

	@Override
	public void advance() {
		super.advance();
		
		// Spacing falls from 100 to 50 in 10 steps of 5; after that, stepsAtMinSpacing counts
		// advances.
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
		
		// Walls alternate with the parity of count, one per emission.
		if(getCount() % 2 == 0) {
			wall = new SideWall(ObstacleType.WALLBARRIER, getOrigin(), Side.RIGHT, 3, listener);
			wall.startBob();
			
			wall.setPosition(-6, 6, getOrigin().z + depth);
		}
		else {
			wall = new SideWall(ObstacleType.WALLBARRIER, getOrigin(), Side.LEFT, 3, listener);
			wall.startBob();
			
			wall.setPosition(6, 6, getOrigin().z + depth);
		}
		
		getTrack().schedule(wall, getTime());
		
		// Every emission adds a pickup at x 0 with y in [1.8, 12.8), 50 past the wall.
		spawnPickup(new Vector3(0, random.nextFloat() * 11 + 1.8f, getOrigin().z + depth + 50));
		
		// emit runs inside super.advance before stepsAtMinSpacing++, so this sees 7 on the advance
		// after stepsAtMinSpacing reached it.
		if(stepsAtMinSpacing == 7) {
			setFinished(true);
			
			stepsAtMinSpacing = 0;
			setSpacing(startSpacing);
		}
	}
	
}
