/*
 * Builds the play world: an environment, an obstacle track that feeds the scene's actor list,
 * eleven opening barrier lanes, and a player whose model comes from the saved selection. A
 * PlayerController then drives the scene. State events and frame updates go to the base renderer
 * first and then to the controller. Touches go to the controller first, and the base class result
 * is returned. The controller calls back through Listener to remove a player or set a shader.
 */
package com.obtelio.app.scene;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.game.GameScreen;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.Player;
import com.obtelio.game.barrier.BarrierGroup;
import com.obtelio.models.ModelLoader;
import com.obtelio.game.save.item.Item;
import com.obtelio.app.scene.spawn.PlayerController;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.threedtemp.shader.TimeShader;
import com.obtelio.threedtemp.world.SceneRenderer;
import com.obtelio.threedtemp.state.GameState;

public class PlayScene extends SceneRenderer implements PlayerController.Listener{

	private EventActor.ActorHost host;
	private ObstacleTrack track;
	private PlayerController controller;
	private Player player;

	public PlayScene(EventActor.ActorHost host){
		this.host = host;
		sceneEnvironment = new PlayEnvironment();
		camera.near = .1f;
		// The track is given the scene's own actor list, so scheduled entities join the drawn
		// actors once their delay passes.
		track = new ObstacleTrack(actors);
		// Lanes are scheduled before the player exists; the player is added to actors at once,
		// with no delay.
		spawnLanes();
		initPlayer();

		actors.add(player);
		// Built last because it needs the player and the environment set above.
		controller = new PlayerController(camera, player, track, sceneEnvironment.playerLight, (PlayEnvironment) sceneEnvironment, host, getState(), this);
	}

	// lanes are added one after another, 0.2 seconds apart
	public void spawnLanes(){
		// Lane indices run from 0 to 10, with the last one due at 2.0 s; the controller's
		// LaneSpawner goes on from index 11.
		for (int i = 0; i < 11; i++){
			track.schedule(new BarrierGroup(camera.position, i), i * .2f);
		}
	}

	private void initPlayer(){
		Item item = null;
		// Any failure while reading saved progress is printed and treated as no selection, so the
		// default model is used.
		try {
			item = GameScreen.getProgress().getData().getSelected();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The two branches differ only in which model name is looked up: a missing item or asset
		// name falls back to "default".
		if (item == null || item.getAssetName() == null){
			Model model = ModelLoader.modelsByName.get("default");
			player = new Player(camera.position, sceneEnvironment.playerLight, track, model);
		}else{
			Model model = ModelLoader.modelsByName.get(item.getAssetName());
			player = new Player(camera.position, sceneEnvironment.playerLight, track, model);
		}
	}
	
	@Override
	public void handleEvent(GameState event){
		super.handleEvent(event);
		controller.onEvent(event);
	}

	@Override
	public void removePlayer(Player player) {
		// The true argument removes the player by identity, not by equals.
		actors.removeValue(player, true);
	}

	@Override
	public void onShader(TimeShader shader){
		setShader(shader);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		controller.update(delta);
	}
	
	public PlayerController getController(){
		return controller;
	}
	
	@Override
	public boolean onDown(Vector2 position) {
		controller.onDown(position);
		return super.onDown(position);
	}
	
	@Override
	public boolean onUp(Vector2 position) {
		controller.onUp(position);
		return super.onUp(position);
	}
	

	@Override
	public boolean onDrag(Vector2 position) {
		controller.onDrag(position);
		return super.onDrag(position);
	}
}
