package com.obtelio.game;

import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.app.score.ProgressStore;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.models.ModelLoader;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.app.game.MainScreen;
import com.obtelio.threedtemp.BaseScreen;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.screen.timed.SplashScreen;

/**
 * Keeps one ProgressStore and one ScreenEvents in static fields so patterns and other code reach
 * them through getProgress and getEvents; each new GameScreen replaces both.
 */
public class GameScreen extends BaseScreen {

	private static ProgressStore progress;
	private static ScreenEvents events;
	
	ModelLoader modelLoader;
	
	public GameScreen() {
		GameScreen.events = getHooks();
	}
	
	public GameScreen(ScreenEvents events) {
		super(events);
		
		GameScreen.events = events;
	}
	
	public static ProgressStore getProgress() {
		return progress;
	}
	
	public static ScreenEvents getEvents() {
		return events;
	}
	
	@Override
	public void create() {
		super.create();
		
		progress = new ProgressStore();
	}
	
	@Override
	public void buildModel(ModelBuilder builder) {
		// modelLoader is only assigned here, so buildModel must run before setup.
		SplashScreen loader = (SplashScreen) screen;
		
		modelLoader = new ModelLoader(builder, ObstacleType.values());
		
		modelLoader.setProgressListener(loader);
	}
	
	@Override
	public void setup() {
		SpriteRegions.load();
		
		modelLoader.loadModels();
		
		GameScreen.getEvents().signIn();
	}
	
	@Override
	public void onSplashExited() {
		super.onSplashExited();
		
		// screen is replaced before the banner is shown and the opening achievements are sent.
		screen = new MainScreen();
		
		events.getAdEvents().showBanner();
		events.getAchievementEvents().unlockOpening();
	}
	
}
