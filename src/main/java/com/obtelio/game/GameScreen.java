package com.obtelio.game;

import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.app.score.ProgressStore;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.models.ModelLoader;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.app.game.MainScreen;
import com.obtelio.threedtemp.BaseScreen;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.screen.timed.ScreenLifecycle;

/**
 * Keeps one ProgressStore and one ScreenEvents in static fields so patterns and other code reach
 * them through getWorld and getGame; each new GameScreen replaces both.
 */
public class GameScreen extends BaseScreen {

	private static ProgressStore world;
	private static ScreenEvents game;
	
	ModelLoader scene;
	
	public GameScreen() {
		GameScreen.game = getHooks();
	}
	
	public GameScreen(ScreenEvents game) {
		super(game);
		
		GameScreen.game = game;
	}
	
	public static ProgressStore getWorld() {
		return world;
	}
	
	public static ScreenEvents getGame() {
		return game;
	}
	
	@Override
	public void create() {
		super.create();
		
		world = new ProgressStore();
	}
	
	@Override
	public void render(ModelBuilder batch) {
		// scene is only assigned here, so render must run before setup.
		ScreenLifecycle loader = (ScreenLifecycle) loopTask;
		
		scene = new ModelLoader(batch, ObstacleType.values());
		
		scene.setProgressListener(loader);
	}
	
	@Override
	public void setup() {
		SpriteRegions.load();
		
		scene.loadModels();
		
		GameScreen.getGame().onReset();
	}
	
	@Override
	public void onEmpty() {
		super.onEmpty();
		
		// loopTask is replaced before the pause and scene events are cleared.
		loopTask = new MainScreen();
		
		game.getPauseEvents().onPause();
		game.getSceneEvents().onExit();
	}
	
}
