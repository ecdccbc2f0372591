/*
 * Runs the player side of a run: camera intro, steering by drag, speed and score, new barrier
 * lanes, pattern choice, hit checks, shop item swaps and the end-of-run sequence. The scene calls
 * update each frame and forwards touches and state events. Touch down speeds the throttle up and
 * starts steering, drag moves the steering targets, and touch up slows the throttle back down. The
 * inner classes share the controller's camera, player, track and host. onEvent runs the OVER or
 * SHOP handling before it stores the new state.
 */
package com.obtelio.app.scene.spawn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.game.GameScreen;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.Player;
import com.obtelio.game.barrier.BarrierGroup;
import com.obtelio.game.pickup.GemPickup;
import com.obtelio.models.ModelLoader;
import com.obtelio.game.save.Tally;
import com.obtelio.game.save.item.Item;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.ObstacleList;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.screens.ItemShopScreen;
import com.obtelio.game.screens.GameOverScreen;
import com.obtelio.app.score.ScoreReporter;
import com.obtelio.threedtemp.Assets;
import com.obtelio.threedtemp.entity.Entity;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.interpolation.Vector3Interpolator;
import com.obtelio.threedtemp.shader.TimeShader;
import com.obtelio.threedtemp.state.GameState;

public class PlayerController implements ItemShopScreen.ItemSelectionListener, EventActor.ActorListener{

	GemPickup gemPickup;
	private ObstacleList obstacles;
	private PlayEnvironment environment;
	private ObstacleTrack track;
	private Player player;
	public Steering steering;
	private PointLight playerLight;
	private PerspectiveCamera camera;
	private Scorer scorer;
	private EventActor.ActorHost host;
	private GameState state;
	private LaneSpawner laneSpawner;
	private Listener sceneListener;
	private Throttle throttle;
	private PatternChooser chooser;
	private CameraIntro cameraIntro;
	private boolean throttleLocked;
	private CameraRig cameraRig;
	private HitChecker hitChecker;

	public PlayerController(PerspectiveCamera camera, Player player, ObstacleTrack track, 
			PointLight playerLight, PlayEnvironment environment, 
			EventActor.ActorHost host,
			GameState state,
			Listener sceneListener){
		this.track = track;
		this.player = player;
		this.playerLight = playerLight;
		this.camera = camera;
		this.state = state;
		this.sceneListener = sceneListener;

		throttle = new Throttle();
		laneSpawner = new LaneSpawner(120f, 10f, 12f);
		// A drag scale of 35 means every 35 units of touch movement shift the steering target by
		// 1.
		steering = new Steering(11f, 35);
		chooser = new PatternChooser(camera.position, track, environment, host, this);
		// The intro ends at the x and y where Steering's camera tweens start, so steering takes over
		// where the intro ends.
		cameraIntro = new CameraIntro(new Vector3(0.009169646f, 6.669188f, -3.9946365f), new Vector3(0f, -0.27043205f, 0f));
		// HitChecker and ObstacleList read the same live array the track fills, which is the
		// scene's actor list.
		hitChecker = new HitChecker(track.getEntries());
		cameraRig = new CameraRig();
		this.host = host;
		// Must come after host is set, since the scorer's initializer reads
		// host.getTally().
		scorer = new Scorer();
		throttleLocked = false;
		this.environment = environment;
		obstacles = new ObstacleList(track.getEntries());
	}
	
	private void enterShop(){
		// Setting the speeds to zero stops movement at once. Because the locked throttle is never
		// updated, a later accelerate() builds tweens that never run.
		throttleLocked = true;
		throttle.playerSpeed = 0f;
		throttle.cameraSpeed = 0f;
		// This puts the player 5.4 ahead of the camera on z, the same place a newly picked model
		// goes in onItemSelected.
		player.setPosition(camera.position.x, camera.position.y, camera.position.z + 5.4f);
	}
	
	public void endRun(){
		// A fresh rig captures the camera's current y and z as its tween starts, so the pull-back
		// begins from where the run ended.
		cameraRig = new CameraRig();
		// Recording and reporting read the same tally; onGameOver comes last.
		GameScreen.getProgress().recordRun(host.getTally());
		host.onSpawn(new GameOverScreen(host));
		sceneListener.onShader(new TimeShader(Assets.vertexShader, Assets.barrelShader));
		ScoreReporter.report(host.getTally());
		host.onGameOver();
	}

	public void update(float delta) {
		cameraIntro.update(delta);
		
		// In the shop, the player spins at 60 per second, upward on x and downward on y.
		if (state == GameState.SHOP){
			player.setRotation(player.getRotation().x + delta * 60f, player.getRotation().y - delta * 60f, player.getRotation().z);
		}
		
		// After game over only the rig moves the camera. Patterns, lanes, steering, throttle and
		// hit checks stop, though the intro's update above still runs.
		if (state == GameState.OVER){
			cameraRig.update(delta);
		} else {
			// Until the intro's position tween ends, only the intro runs.
			if (cameraIntro.isFinished()){
				if (state == GameState.PLAYING) {
					// Patterns advance only in PLAYING. Once the intro is done, lanes, movement
					// and hit checks also run in other states such as SHOP.
					chooser.update(delta);
				}

				laneSpawner.update(delta);

				// The camera moves by last frame's camera speed before the throttle updates it.
				camera.position.z += throttle.cameraSpeed * delta;
				player.advance(throttle.playerSpeed, delta);

				// Only the first colliding entity in the list gets onHit in a given frame.
				hitChecker.tryHit(player);

				// Only enterShop sets the lock and nothing in this class clears it, so speed and
				// score stay frozen afterwards.
				if (!throttleLocked){
					throttle.update(delta);
				}

				steering.update(delta);

				Gdx.input.isKeyPressed(Input.Keys.SPACE);
			}
		}
	}

	@Override
	public void onTint(Color color) {
		// Only lanes created after this call take the new tint; lanes already scheduled keep
		// theirs.
		laneSpawner.setColor(color);
	}
	
	@Override
	public void onItemSelected(Item entry) {
		// The old gem pickup is disposed on every pick, not only on diamond picks.
		if (gemPickup != null){
			gemPickup.dispose();
		}
		
		// The asset name must not be null; diamond adds a gem pickup 9.4 ahead instead of replacing
		// the player.
		if (entry.getAssetName().equals("diamond")) {
			sceneListener.removePlayer(player);
			gemPickup = new GemPickup(camera.position, host, environment, track);
			gemPickup.setPosition(camera.position.x, camera.position.y, camera.position.z + 9.4f);
			track.schedule(gemPickup, 0f);
		}else{
			sceneListener.removePlayer(player);
			Model model = ModelLoader.modelsByName.get(entry.getAssetName());
			// Replacing this field also retargets Steering and the hit check, which both read it.
			// The new player joins the actors through the track's timer, not at once.
			player = new Player(camera.position, playerLight, track, model);
			track.schedule(player, 0f);
			player.setPosition(camera.position.x, camera.position.y, camera.position.z + 5.4f);
		}
	}
	
	@Override
	public void onEvent(GameState event) {
		if (event == GameState.OVER) endRun();
		if (event == GameState.SHOP) enterShop();
		state = event;
	}
	
	public boolean onDown(Vector2 touch) {
		throttle.accelerate();
		steering.begin(touch);
		return false;
	}
	
	public boolean onUp(Vector2 touch) {
		throttle.decelerate();
		steering.end(touch);
		return false;
	}
	
	public boolean onDrag(Vector2 touch) {
		steering.drag(touch);
		return false;
	}

	public interface Listener{
		public void removePlayer(Player player);
		public void onShader(TimeShader shader);
	}
	
	private class CameraRig{
		private Interpolator zInterpolator;
		private Interpolator yInterpolator;
		
		{
			// z moves back by 8 and then chains to 5 behind its start, so it settles 3 forward of
			// its furthest point; for example from 100 it goes to 92, then to 95. y rises by 4.
			zInterpolator = new Interpolator(camera.position.z, camera.position.z - 8f, 11f).chainTarget(camera.position.z - 5f, 5f);
			yInterpolator = new Interpolator(camera.position.y, camera.position.y + 4f, 5f);
		}
		
		public void update(float delta){
			camera.position.z = zInterpolator.update(delta);
			camera.position.y = yInterpolator.update(delta);
		}
	}
	
	public class CameraIntro{
		private Interpolator farInterpolator;
		private Vector3Interpolator positionInterpolator;
		private Vector3Interpolator directionInterpolator;

		public CameraIntro(Vector3 position, Vector3 direction){
			// The far plane opens from 2 to 150, so distant objects come into view during the
			// intro.
			farInterpolator = new Interpolator(2f, 150, 1);
			positionInterpolator = new Vector3Interpolator(camera.position.x, camera.position.y, camera.position.z, 
					position.x + 0.02f, position.y + 0.2f, position.z + 0.2f, 6f).setTargets(position.x, position.y, position.z);

			// Only the direction's y moves; x and z stay as they are.
			directionInterpolator = new Vector3Interpolator(camera.direction.x, camera.direction.y, camera.direction.z, camera.direction.x, direction.y, camera.direction.z, 3f);
		}

		public void update(float delta){
			camera.far = farInterpolator.update(delta);
			if (!positionInterpolator.isFinished()){
				camera.position.set(positionInterpolator.interpolate(delta));
			}

			if (!directionInterpolator.isFinished()){
				camera.direction.set(directionInterpolator.interpolate(delta));
			}
		}
		
		/**
		 * Only the position tween counts; the direction and far-plane tweens keep updating after.
		 */
		public boolean isFinished(){
			return positionInterpolator.isFinished();
		}
	}

	private class Throttle{
		private float slowSpeed;
		private float fastSpeed;

		public float cameraSpeed;
		public float playerSpeed;
		private float threshold;

		private float cameraRampRate;
		private float playerRampRate;

		private Interpolator cameraSpeedTween;
		private Interpolator playerSpeedTween;

		{
			// Both speeds start at 0 and the first tweens head to slowSpeed 4, so the run opens at
			// a crawl until the first touch.
			fastSpeed = 120.0f;
			slowSpeed = 4.0f;

			cameraSpeed = 0f;
			playerSpeed = 0f;

			// The score rises only while camera speed is above 60, which lies between the slow
			// speed of 4 and the fast speed of 120.
			threshold = 60f;
			cameraRampRate = 1.88f;
			playerRampRate = 2f;

			cameraSpeedTween = new Interpolator(cameraSpeed, slowSpeed, 1f);
			playerSpeedTween = new Interpolator(playerSpeed, slowSpeed, 1f);
		}

		public void accelerate(){
			// Each call restarts the tweens from the current speeds, so releasing mid-ramp eases
			// down from whatever speed had been reached.
			cameraSpeedTween = new Interpolator(cameraSpeed, fastSpeed, cameraRampRate);
			playerSpeedTween = new Interpolator(playerSpeed, fastSpeed, playerRampRate);
		}

		// above the threshold the score grows, below it the score shrinks
		public void update(float delta){
			cameraSpeed = cameraSpeedTween.update(delta);
			playerSpeed = playerSpeedTween.update(delta);

			// The threshold is tested on camera speed, while the gain and loss are scaled by
			// player speed.
			if (cameraSpeed > threshold){
				scorer.gain(delta, playerSpeed);
			}else{
				scorer.lose(delta, playerSpeed);
			}
		}
		
		public void decelerate(){
			cameraSpeedTween = new Interpolator(cameraSpeed, slowSpeed, cameraRampRate);
			playerSpeedTween = new Interpolator(playerSpeed, slowSpeed, playerRampRate);
		}
	}

	private class LaneSpawner{

		private float lookAhead;
		private float lane;
		private float spacing;
		private Color color;

		public LaneSpawner(float lookAhead, float lane, float spacing){
			this.lookAhead = lookAhead;
			this.lane = lane;
			this.spacing = spacing;
			this.color = Color.valueOf("#439AA0");
		}

		// adds the next barrier lane once the camera gets within reach of it
		public void update(float delta){
			// With look-ahead 120, lane 10 and spacing 12, the next lane comes once camera z
			// passes 0 (10 * 12 - 120), the one after past 12. spawnLanes covers 0 to 10, so this
			// goes on from 11. At most one lane per frame.
			if (lane * spacing - lookAhead < camera.position.z){
				lane++;
				BarrierGroup barriers = new BarrierGroup(camera.position, lane).setTint(color);
				track.schedule(barriers ,.2f);	
			}
		}

		public void setColor(Color color){
			this.color = color;
		}
	}

	private class Scorer{
		private float gainRate;
		private float lossRate;
		private Tally tally;

		{
			gainRate = .05f;
			lossRate = .08f;
			// The tally is fetched once here, so a tally replaced later on the host is not seen;
			// MainScreen.newRun builds a new scene and controller for that case.
			tally = host.getTally();
		}

		public void gain(float delta, float speed){	
			// At player speed 120 and 1/60 s, gain is 0.05 * 120 / 60 = 0.1 per frame.
			tally.setScore(tally.getScore() + gainRate * delta * speed);
		}

		public void lose(float delta, float speed){
			// Loss grows as speed falls: at player speed 4, 0.08 * 116 / 60 is about 0.155 per frame.
			// The score never drops below 0.
			float value = tally.getScore() - lossRate * delta * (120 - speed);
			tally.setScore((value < 0) ? 0 : value);
		}
	}
	
	private class Steering{
		private Vector2 lastTouch;
		private Interpolator xInterpolator;
		private Interpolator yInterpolator;
		private float speed;
		private float dragScale;
		private Rectangle bounds;
		private Rectangle innerBounds;

		private Interpolator cameraYInterpolator;
		private Interpolator cameraXInterpolator;

		public Steering(float speed, float dragScale){
			this.speed = speed;
			// Both tweens start at rest on the player's position, and drag offsets then move their
			// targets.
			xInterpolator = new Interpolator(player.getPosition().x, player.getPosition().x, speed);
			yInterpolator = new Interpolator(player.getPosition().y, player.getPosition().y, speed); 

			cameraXInterpolator  = new Interpolator(0.009169646f, 0.009169646f, speed * .6f);
			cameraYInterpolator = new Interpolator(6.669188f, 6.669188f, speed * .6f);
			this.dragScale = dragScale;
			// The player's box is x from -5.75 to 5.75 and y from 0.25 to 11.75. innerBounds
			// shrinks it by 1 on the left, right and bottom but keeps the top, giving x from -4.75
			// to 4.75 and y from 1.25 to 11.75.
			bounds = new Rectangle(-5.75f, .25f, 11.5f, 11.5f);
			innerBounds = new Rectangle(bounds.x + 1f, bounds.y + 1f, bounds.width - 2f, bounds.height - 1f);
		}

		// keeps the interpolated value inside the bounds on the given axis
		private float clampAxis(Rectangle bounds, Interpolator interpolator, float delta, Vector2 axis){
			float value = interpolator.update(delta);

			if (axis == Vector2.X){
				if (value < bounds.x){
					value = bounds.x;
					// Pulling the target back to the edge keeps it from staying outside. Otherwise
					// a later drag back inward would first have to cover that excess before
					// anything moved.
					interpolator.setTarget(value);
				}else if (value > bounds.x + bounds.width){
					value = bounds.x + bounds.width;
					interpolator.setTarget(value);
				}
			}

			if (axis == Vector2.Y){
				if (value < bounds.y){
					value = bounds.y;
					interpolator.setTarget(value);
				}else if (value > bounds.y + bounds.height){
					value = bounds.y + bounds.height;
					interpolator.setTarget(value);
				}
			}

			return value;
		}

		public void update(float delta){
			float x = clampAxis(bounds, xInterpolator, delta, Vector2.X);
			float y = clampAxis(bounds, yInterpolator, delta, Vector2.Y);

			cameraXInterpolator.setTarget(x);
			// The camera aims 0.55 above the player: a player y of 5 gives a camera target of
			// 5.55, which is then clamped to innerBounds.
			cameraYInterpolator.setTarget(.55f + y);

			float cameraX = clampAxis(innerBounds,cameraXInterpolator, delta, Vector2.X);
			float cameraY = clampAxis(innerBounds,cameraYInterpolator, delta, Vector2.Y);

			player.setPosition(x, y, player.getPosition().z);
			camera.position.set(cameraX, cameraY, camera.position.z);

		}

		public void begin(Vector2 touch){
			// begin must run before drag, because drag reads lastTouch.
			lastTouch = touch;
		}

		public void end(Vector2 touch){

		}

		public void drag(Vector2 touch){
			// x is last minus current, which reverses it, while y is current minus last. For
			// example, a drag of 70 to the right moves the x target by -2.
			float x = lastTouch.x - touch.x;
			float y = touch.y - lastTouch.y;
			x /= dragScale;
			y /= dragScale;
			xInterpolator.offset(x);
			yInterpolator.offset(y);
			lastTouch = touch;
		}	
	}
	
	private class HitChecker{
		private Array<Entity> entities;
		
		public HitChecker(Array<Entity> entities){
			this.entities = entities;
		}
		
		public boolean tryHit(Player player){
			for (Entity entry : entities){
				if (player != entry){
					// The player is skipped by identity, and the cast requires every colliding
					// entity in the list to be an EventActor.
					if (entry.collidesWith(player.collider)){
						((EventActor)entry).onHit(player);
						return true;
					}
				}
			}
			
			return false;
		}
	}
}
