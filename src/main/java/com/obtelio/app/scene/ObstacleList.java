package com.obtelio.app.scene;

import com.badlogic.gdx.utils.a_2;
import com.obtelio.threedtemp.entity.Entity;

public class ObstacleList{
	private a_2<Entity> source;
	a_2<Entity> active;
	
	public ObstacleList(a_2<Entity> source){
		// The source list is kept as given; active starts empty.
		this.source = source;
		active = new a_2<Entity>();
	}
}
