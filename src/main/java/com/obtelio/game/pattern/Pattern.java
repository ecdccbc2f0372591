package com.obtelio.game.pattern;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.settings.GameSettings;
import com.obtelio.scene.EventActor;
import com.obtelio.game.pickup.ColorChangerPickup;
import com.obtelio.game.pickup.GemPickup;

import java.util.Random;

/**
 * Base engine for pattern generators.
 * 
 * Extended by patterns to add more presets and animated behavior
 * 
 * Deploys items onto an ObstacleTrack at a set speed and frequency to create spawn patterns.
 * 
 * A Pattern should define how and when Actors should be deployed, configured, and moved.
 */
public abstract class Pattern {
	
	/**
	 * Kept as the shared reference passed in; every spawn depth is measured from origin.z.
	 */
	private Vector3 origin;
	
	private Vector3 lastOrigin;
	
	private ObstacleTrack track;
	
	private float spacing, initialSpacing, depth, initialDepth;
	
	private int count;
	
	public int cycleSteps;
	
	/**
	 * Only set in the constructor, so every schedule call using getTime() passes 0, like
	 * spawnPickup's explicit 0.
	 */
	private float time;
	
	private boolean finished;
	
	// External hooks
	private PlayEnvironment environment;
	private EventActor.ActorHost host;
	/**
	 * Public so subclasses can hand it to each obstacle they build.
	 */
	public EventActor.ActorListener listener;
	
	public Random random;
	private GameSettings settings;
	
	public Pattern(Vector3 origin,
			PlayEnvironment environment,
			ObstacleTrack track,
			float spacing,
			float depth,
			EventActor.ActorHost host,
			EventActor.ActorListener listener) {
		this.origin = origin;
		this.track = track;
		this.spacing = spacing;
		this.initialSpacing = spacing;
		this.depth = depth;
		this.initialDepth = depth;
		this.environment = environment;
		this.host = host;
		this.listener = listener;
		
		lastOrigin = new Vector3(origin);
		random = new Random();
		
		finished = false;
		count = 0;
		time = 0;
		cycleSteps = 0;
		
		settings = new GameSettings();
	}
	
	/**
	 * count rises before emit, so the first emit sees 1. Subclasses call this first, so emit uses
	 * the state from before their own step.
	 */
	public void advance() {
		count++;
		emit(depth);
	}
	
	public void update(float deltaTime) {
		// spacing is the distance between emissions. With spacing 30 and lastOrigin.z at 0, advance
		// runs only once origin.z passes 30.
		if(origin.z > lastOrigin.z + spacing) {
			lastOrigin.set(origin);
			advance();
		}
	}
	
	public void spawnPickup(Vector3 position) {
		track.schedule(new GemPickup(origin, host, environment, track).setPosition(position), 0);
		
		// random chance of a colour changer as well
		if(random.nextInt(100) <= settings.colorChangerChance) {
			spawnColorChanger(new Vector3(random.nextFloat() * 4 * (random.nextBoolean() ? -1 : 1) , random.nextFloat() * 12, getOrigin().z + settings.colorChangerDistance));
		}
	}
	
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public abstract void emit(float depth);
	
	public void spawnColorChanger(Vector3 position) {
		track.schedule(new ColorChangerPickup(origin, host, environment, track, listener).setPosition(position), 0);
	}
	
	public float getSpacing() {
		return spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public float getTime() {
		return time;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	public int getCount() {
		return count;
	}

	public ObstacleTrack getTrack() {
		return track;
	}

	public Vector3 getOrigin() {
		return origin;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public float getDepth() {
		return depth;
	}
	
	/**
	 * Restores the constructor spacing and depth and clears cycleSteps; count, time and finished
	 * are left unchanged.
	 */
	public void reset() {
		cycleSteps = 0;
		setSpacing(initialSpacing);
		setDepth(initialDepth);
	}
}
