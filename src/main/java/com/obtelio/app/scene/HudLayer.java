package com.obtelio.app.scene;

import com.badlogic.gdx.graphics.a.b.d;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.i;
import com.obtelio.threedtemp.world.SceneEnvironment;

public class HudLayer extends SceneEnvironment{
	
	public d background;
	
	{
		// Every instance carries this background from construction.
		background = new d().a(b.B, new i(0f, 0f, 0f), 10f);
		add(background);
	}

}
