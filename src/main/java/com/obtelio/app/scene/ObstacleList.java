/*
 * Pairs a shared source list of entities with its own active list, which starts empty.
 */
package com.obtelio.app.scene;

import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.entity.Entity;

public class ObstacleList{
	private Array<Entity> source;
	Array<Entity> active;
	
	public ObstacleList(Array<Entity> source){
		this.source = source;
		active = new Array<Entity>();
	}
}
