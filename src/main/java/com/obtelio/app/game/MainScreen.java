/*
 * Hosts one run of play: it owns the current tally, the 3D play scene and the overlay screens, and
 * passes shop picks and state events on to the scene. Building it shows the ready screen over a
 * fresh scene. newRun swaps in a new tally, spawns a status panel bound to it, and starts a new
 * scene already in PLAYING. Each game over ticks the pacer.
 */
package com.obtelio.app.game;

import com.obtelio.scene.EventActor;
import com.obtelio.game.save.Tally;
import com.obtelio.game.save.item.Item;
import com.obtelio.app.scene.PlayScene;
import com.obtelio.app.scene.spawn.Pacer;
import com.obtelio.game.screens.ItemShopScreen;
import com.obtelio.game.screens.StatusPanel;
import com.obtelio.game.screens.ReadyScreen;
import com.obtelio.threedtemp.screen.GameScreen;
import com.obtelio.threedtemp.state.GameState;

public class MainScreen extends GameScreen implements ItemShopScreen.ItemSelectionListener, EventActor.ActorHost{

	private StatusPanel statusPanel;
	private ReadyScreen readyScreen;
	private PlayScene playScene;
	private Tally tally = new Tally();
	private Pacer pacer;
	
	public MainScreen(){
		pacer = new Pacer();
		initScreens();
		initPlayScene();
	}

	@Override
	public Tally getTally() {
		return tally;
	}

	@Override
	public void onItemSelected(Item entry) {
		playScene.getController().onItemSelected(entry);
	}

	@Override
	public void onEvent(GameState event) {
		// The shop screen opens first, and the same event still reaches the scene, whose
		// controller then freezes the throttle.
		if (event == GameState.SHOP){
			openShop();
		}
		
		playScene.handleEvent(event);
	}
	
	@Override
	public void newRun() {
		// The tally is replaced before the scene is built, because the controller's scorer reads
		// host.getTally() once, at construction.
		tally = new Tally();
		onSpawn(new StatusPanel(tally));
		playScene = new PlayScene(this);
		playScene.handleEvent(GameState.PLAYING);
		setWorld(playScene);
	}
	
	@Override
	public void onGameOver() {
		pacer.beat();
	}
	
	void initPlayScene(){
		playScene = new PlayScene(this);
		setWorld(playScene);
	}

	void initScreens(){
		statusPanel = new StatusPanel(tally);
		statusPanel.setTally(tally);

		readyScreen = new ReadyScreen(this);
		onSpawn(readyScreen);
	}
	
	public void openShop(){
		ItemShopScreen shopScreen = new ItemShopScreen(this, this);
		shopScreen.loadItems();
		onSpawn(shopScreen);
	}
}
