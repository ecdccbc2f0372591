/*
 * Scene environment that, from each instance's construction, holds a coral point light named
 * background at the origin with intensity 10.
 */
package com.obtelio.app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.threedtemp.world.SceneEnvironment;

public class PlayEnvironment extends SceneEnvironment{
	
	public PointLight background;
	
	{
		// Every instance carries this background from construction.
		background = new PointLight().set(Color.CORAL, new Vector3(0f, 0f, 0f), 10f);
		add(background);
	}

}
