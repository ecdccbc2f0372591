/*
 * Drops one SideWall of type S71 per emission on a random side, left or right, at a random height,
 * with the gap between emissions shrinking until it reaches 10.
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

public class ShowerPattern extends Pattern {

	private float spreadA;
	private float spreadB;
	private float startX;
	private int tick;
	
	public ShowerPattern(Vector3 origin, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener) {
		super(origin, environment, track, 15, 150, host, listener);
		
		spreadA = 0.2f;
		spreadB = 1.5f;
		startX = -5.5f;
		tick = 0;
	}
	
	@Override
	public void advance() {
		super.advance();
	}
	
	@Override
	public void emit(float depth) {
		boolean left = random.nextBoolean();
		
		// nextFloat gives [0, 1), so heights run from 0 up to 12.
		float y = random.nextFloat() * 12;
		
		Side side = left ? Side.LEFT : Side.RIGHT;
		
		Barrier wall = new SideWall(ObstacleType.S71, getOrigin(), side, 3, listener);
		
		wall.setPosition(0, y, getOrigin().z + depth);
		
		getTrack().schedule(wall, getTime());
		
		// Nothing here raises the spacing again, and nothing calls reset() on this pattern, so every
		// later emission reports finished.
		if (getSpacing() > 10) {
			// At 0.03 per emission, going from 15 to 10 takes about 167 emissions, so walls arrive
			// steadily closer together.
			setSpacing(getSpacing() - 0.03f);
		} else {
			setFinished(true);
		}
	}
	
}
