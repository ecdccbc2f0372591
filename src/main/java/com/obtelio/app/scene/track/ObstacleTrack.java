package com.obtelio.app.scene.track;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.obtelio.threedtemp.entity.Entity;

public class ObstacleTrack {

	private Array<Entity> entries;
	private Array<Entity> pending;
	private Timer timer;

	public ObstacleTrack(Array<Entity> entries) {
		this.entries = entries;
		pending = new Array<Entity>();
		timer = new Timer();

		// periodically empties the pending list
		Timer.Task clearPending = new Timer.Task() {
			@Override
			public void run() {
				pending.clear();
			}
		};
		timer.scheduleTask(clearPending, 11f, 2f);
	}

	public Array<Entity> getEntries() {
		return entries;
	}

	/**
	 * Every entity in the group gets the same delay.
	 */
	public void schedule(Array<Entity> entities, float delay) {
		for (Entity entry : entities) {
			schedule(entry, delay);
		}
	}

	// the entity joins the entries once the delay has passed
	public void schedule(final Entity entity, float delay) {
		// Leaving pending follows the periodic clear, not this entity's own delay.
		pending.add(entity);
		// Each entity gets its own task on the track's timer, so delays run side by side.
		Timer.Task action = new Timer.Task() {
			@Override
			public void run() {
				entries.add(entity);
			}
		};
		timer.scheduleTask(action, delay);

	}
}
