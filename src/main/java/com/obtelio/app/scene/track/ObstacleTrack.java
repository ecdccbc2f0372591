package com.obtelio.app.scene.track;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.x;
import com.obtelio.threedtemp.entity.Entity;

public class ObstacleTrack {

	private a_2<Entity> entries;
	private a_2<Entity> pending;
	private x timer;

	public ObstacleTrack(a_2<Entity> entries) {
		this.entries = entries;
		pending = new a_2<Entity>();
		timer = new x();

		// periodically empties the pending list
		x.a releaseObstacle = new x.a() {
			@Override
			public void run() {
				pending.c();
			}
		};
		timer.a(releaseObstacle, 11f, 2f);
	}

	public a_2<Entity> getEntries() {
		return entries;
	}

	/**
	 * Every entity in the group gets the same delay.
	 */
	public void schedule(a_2<Entity> action, float delay) {
		for (Entity entry : action) {
			scheduleEntity(entry, delay);
		}
	}

	// the entity joins the entries once the delay has passed
	public void scheduleEntity(final Entity entity, float delay) {
		// Leaving pending follows the periodic clear, not this entity's own delay.
		pending.a(entity);
		// Each entity gets its own timer, so delays run side by side.
		x actionTimer = new x();
		x.a action = new x.a() {
			@Override
			public void run() {
				entries.a(entity);
			}
		};
		actionTimer.a(action, delay);

	}
}
