/*
 * Chooses which obstacle pattern runs next and drives it frame by frame. All thirteen patterns are
 * built once, share the same center, track, host and listener, and are reused across picks. update
 * runs the current pattern until it reports finished. It then asks the Sequencer for the next
 * pattern. The Sequencer alternates the idle delayed pattern with either the sway pattern or the
 * next entry of a fixed list.
 */
package com.obtelio.app.scene.spawn;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.scene.EventActor;
import com.obtelio.game.pattern.BounceBlockPattern;
import com.obtelio.game.pattern.BounceShotPattern;
import com.obtelio.game.pattern.BoxBouncePattern;
import com.obtelio.game.pattern.BoxSweepPattern;
import com.obtelio.game.pattern.DelayedPattern;
import com.obtelio.game.pattern.Pattern;
import com.obtelio.game.pattern.RotatingStickPattern;
import com.obtelio.game.pattern.ShowerPattern;
import com.obtelio.game.pattern.SpinningStickPattern;
import com.obtelio.game.pattern.SwayPattern;
import com.obtelio.game.pattern.SwingingStickPattern;
import com.obtelio.game.pattern.ThickBoxPattern;
import com.obtelio.game.pattern.TopBottomWallPattern;
import com.obtelio.game.pattern.WallBarrierPattern;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;

import java.util.Random;

public class PatternChooser {
	private Pattern idleSpawner;
	Pattern boxSweep;
	Pattern boxBounce;
	Pattern wallBarrier;
	Pattern bounceBlock;
	Pattern bounceShot;
	Pattern topBottomWall;
	Pattern spinningStick;
	Pattern rotatingStick;
	Pattern swingingStick;
	Pattern thickBox;
	Pattern shower;
	Pattern sway;
	
	
	private Sequencer sequencer;
	private Pattern current;
	
	public PatternChooser(Vector3 center, ObstacleTrack track, PlayEnvironment environment, EventActor.ActorHost host, EventActor.ActorListener listener){
		idleSpawner = new DelayedPattern(center, track, host, listener);
		boxSweep = new BoxSweepPattern(center, track, environment, host, listener);
		boxBounce = new BoxBouncePattern(center, track, environment, host, listener);
		wallBarrier = new WallBarrierPattern(center, track, environment, host, listener);
		bounceBlock = new BounceBlockPattern(center, track, environment, host, listener);
		bounceShot = new BounceShotPattern(center, track, environment, host, listener);
		topBottomWall = new TopBottomWallPattern(center, track, environment, host, listener);
		spinningStick = new SpinningStickPattern(center, track, environment, host, listener);
		rotatingStick = new RotatingStickPattern(center, track, environment, host, listener);
		swingingStick = new SwingingStickPattern(center, track, environment, host, listener);
		thickBox = new ThickBoxPattern(center, track, environment, host, listener);
		shower = new ShowerPattern(center, track, environment, host, listener);
		sway = new SwayPattern(center, track, environment, host, listener);
		
		sequencer = new Sequencer();
		// Box sweep is also sequence entry 0. next() increments index before reading it, so the
		// first sequence pick is box bounce at index 1, and box sweep comes back only through
		// random().
		current = boxSweep;
	}

	public void update(float delta){
		// A pattern runs until isFinished turns true; the flag is then cleared so the same object
		// can be picked again. The switching frame runs no update.
		if (!current.isFinished()){
			current.update(delta);
		}else{
			current.setFinished(false);
			current = sequencer.next();
		}
	}


	private class Sequencer{
		private int index;
		private int beat;
		Array<Pattern> sequence;
		private int swayChance;
		{
			index = 0;
			// beat starts at -1, so the first call makes it 0, an even beat, and returns the idle
			// spawner; picks run idle, pattern, idle, pattern.
			beat = -1;
			sequence = new Array<Pattern>();
			// nextInt(100) gives 0 to 99 and the check uses <=, so values 0 through 12 pick sway:
			// 13 chances in 100 on each odd beat.
			swayChance = 12;
			
			sequence.add(boxSweep);
			sequence.add(boxBounce);
			sequence.add(wallBarrier);
			sequence.add(topBottomWall);
			sequence.add(bounceBlock);
			sequence.add(bounceShot);
			sequence.add(spinningStick);
			sequence.add(rotatingStick);
			sequence.add(swingingStick);
			sequence.add(thickBox);
			sequence.add(shower);
		}

		/**
		 * The generator is unseeded, so sway picks and random sequence picks differ from run to
		 * run.
		 */
		Random random = new Random();
		// every other pick is the idle spawner; the rest is the sway pattern by chance or the next pattern in the sequence
		public Pattern next(){
			beat++;
			if (beat % 2 == 0) return idleSpawner;
			
			if (random.nextInt(100) <= swayChance){
				return sway;
			}
			
			// Sway picks return before this line and do not advance index. With 11 entries,
			// sequence picks use index 1 to 10 and then go random from the eleventh pick on.
			index++; 	
			// Index is never reset, so once it reaches size every later sequence pick goes through
			// random().
			if (index >= sequence.size){
				return sequence.random();
			}else{
				return sequence.get(index);
			}
		}
	}
}
