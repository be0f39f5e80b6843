/*
 * Runs one play session as a five-state machine kept in the static state field. Each frame, update
 * maps touches into world coordinates centred on (400, 240), tests them against fixed Rectangle
 * hit areas, changes state and drives the player. Render then draws the background, the scene and
 * the overlay for the current state. While running, gameState.update advances the world. Its
 * fellOff flag or the player reaching state 8 ends the session, adds collected pickups to
 * SaveData.coinCount and passes the score to BaseGame.updateHighScore.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.c.SceneRenderer;
import com.dordevex.knight.studioz.objects.Player;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.GameManager;
import com.dordevex.knight.studioz.sprite.RevealSprite;
import com.dordevex.knight.studioz.weapon.Blade;

public final class GameScreen extends BaseScreen {

	// 0 ready, 1 running, 2 paused, 3 level end, 4 game over
	public static int state;
	public static boolean isPaused;
	GameState gameState;

	OrthographicCamera camera;
	/**
	 * Static, so the fall-off count carries across new GameScreen instances until the ad check
	 * below resets it.
	 */
	public static int retryCount = 0;
	SpriteBatch batch;
	/**
	 * World positions of pointers 0 and 1, refreshed at the start of every update; jump, throw and
	 * power test both, so a second finger can press a control while the first is held.
	 */
	Vector3 touchPoint;
	Vector3 touchPoint2;
	SceneRenderer sceneRenderer;
	RevealSprite healthBar;
	RevealSprite fuelBar;
	/**
	 * Hit areas are in world units and larger than the drawn images; for example, jumpButton
	 * covers 200 by 200 from the origin while its image is 76 by 71 at (33, 40).
	 */
	Rectangle pauseButton;
	Rectangle powerButton;
	Rectangle jumpButton;
	Rectangle throwButton;
	Rectangle resumeButton;
	Rectangle restartButton;
	Rectangle menuButton;
	Rectangle levelSelectButton;
	Rectangle nextLevelButton;
	Rectangle replayButton;
	GlyphLayout glyphLayout = new GlyphLayout();

	public GameScreen(BaseGame game, GameState gameState) {
		super(game);
		this.gameState = gameState;
		// state is static, so it must be reset here or a new session would start in the previous
		// session's state.
		state = 0;
		camera = game.camera;
		camera.position.set(400, 240, 0);
		batch = game.batch;
		touchPoint = new Vector3();
		touchPoint2 = new Vector3();
		// The game object receives input, but update reads Gdx.input directly each frame.
		Gdx.input.setInputProcessor(game);
		sceneRenderer = new SceneRenderer(batch, gameState);
		healthBar = new RevealSprite(Assets.healthBar, Assets.sonicHealthFill,
				true, false);
		healthBar.setPosition(12, 426);
		healthBar.setOffset(24, -3);
		fuelBar = new RevealSprite(Assets.superPowerBar,
				Assets.superPowerFill, true, false);
		fuelBar.setPosition(36, 394);
		fuelBar.setOffset(21, 4);

		pauseButton = new Rectangle(720, 420, 80, 60);
		powerButton = new Rectangle(530, 0, 130, 200);
		jumpButton = new Rectangle(0, 0, 200, 200);
		throwButton = new Rectangle(680, 0, 120, 200);
		resumeButton = new Rectangle(280, 227, 243, 58);
		restartButton = new Rectangle(280, 140, 243, 58);
		menuButton = new Rectangle(280, 54, 243, 58);
		levelSelectButton = new Rectangle(323, 77, 150, 55);
		nextLevelButton = new Rectangle(529, 77, 150, 55);
		replayButton = new Rectangle(114, 77, 150, 55);
		// GameManager.instance may be null, so each use in this screen checks it first.
		if (GameManager.instance != null) {
			GameManager.instance.trackScreen("Game Screen");
		}
	}

	@Override
	public void update(float delta) {

		// map both touch pointers into world coordinates
		camera.unproject(touchPoint.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));
		// The isTouched(1) checks below gate any use of this second position, so it only counts
		// while that pointer is down.
		camera.unproject(touchPoint2.set(Gdx.input.getX(1), Gdx.input.getY(1), 0));
		switch (state) {

		case 0:// tapping the screen starts the game!
			if (Gdx.input.justTouched()) {
				state = 1;
				Assets.playMusic(Assets.gameMusic, 0.6f);
			}
			break;

		case 1:// game state is where almost all the action takes
				// place
			if (Collision.contains(pauseButton, touchPoint.x, touchPoint.y)
					&& Gdx.input.justTouched()) {
				// Pausing stops the game music; the pause menu's resume restarts it at volume 0.6.
				Assets.playSound(Assets.clickSound, 0.8F);
				Assets.stopMusic(Assets.gameMusic);
				state = 2;
				// Breaking here skips this frame's other controls and the simulation step, so the
				// world stops at once.
				break;
			}
			
			// jump
			if (((Collision.contains(jumpButton, touchPoint.x, touchPoint.y)
					&& Gdx.input.isTouched(0) && Gdx.input.justTouched()) || (
					Collision.contains(jumpButton, touchPoint2.x, touchPoint2.y)
					&& Gdx.input.isTouched(1) && Gdx.input.justTouched()))
					&& gameState.player.grounded
					&& (gameState.player.state == 1
							|| gameState.player.state == 3
							|| gameState.player.state == 7
							|| gameState.player.state == 6)) {

				// Clearing grounded at once blocks a second jump before physics lands the player
				// again; the jump keeps horizontal velocity and sets vertical velocity to 10.
				gameState.player.grounded = false;
				gameState.player.state = 0;
				gameState.player.body.setLinearVelocity(gameState.player.body
						.getLinearVelocity().x, 10f);
			}

			// throw
			if (((Collision.contains(throwButton, touchPoint.x, touchPoint.y)
					&& Gdx.input.isTouched(0) && Gdx.input.justTouched()) || 
					(Collision.contains(throwButton, touchPoint2.x, touchPoint2.y)
					&& Gdx.input.isTouched(1) && Gdx.input.justTouched()))
					&& (gameState.player.state == 1 ||
					gameState.player.state == 3 ||
					gameState.player.state == 0)) {

				// The blade starts at the player position plus Player.bulletOffsetX horizontally
				// and half of Player.bulletOffsetY vertically.
				gameState.player.state = 7;
				gameState.blades.add(new Blade(gameState.player.position.x
						+ Player.bulletOffsetX,
						gameState.player.position.y
								+ Player.bulletOffsetY / 2));
				Assets.playSound(Assets.shurikenSound, 1f);
			}

			// special power, held down while fuel lasts
			if (((Collision.contains(powerButton, touchPoint.x, touchPoint.y) && Gdx.input
					.isTouched(0)) || 
					(Collision.contains(powerButton, touchPoint2.x, touchPoint2.y) && Gdx.input
							.isTouched(1)))
					&& gameState.player.state == 1
					&& !gameState.player.reloading && gameState.player.fuel > 0) {
				// Unlike jump and throw, power needs no fresh touch, so this branch runs on every
				// frame the button is held.
				Assets.playMusic(Assets.powerMusic[gameState.levelType], 0.9f);
				// Level 0 gives player state 4, level 1 gives state 5 and level 2 gives state 3,
				// the last two with gravity off; any other level keeps the state but still spends
				// fuel.
				if (LevelSelectScreen.selectedLevel == 0) {
					gameState.player.state = 4;

				} else if (LevelSelectScreen.selectedLevel == 1)
				{

					gameState.player.state = 5;
					gameState.player.body.setGravityScale(0f);
				} else if (LevelSelectScreen.selectedLevel == 2)
				{
					gameState.player.state = 3;
					gameState.player.body.setGravityScale(0f);
				}
				// One fuel unit per held frame; render draws the bar as fuel / 1000, so 250 fuel
				// shows a quarter-full bar.
				gameState.player.fuel -= 1;
				gameState.lerpTargetX = -3f;
			} else {
				// Runs on every frame without power, so the power music is stopped and
				// bavanderAnim rewound to its first frame each time.
				Assets.stopMusic(Assets.powerMusic[gameState.levelType]);
				Assets.bavanderAnim.stateTime = 0;
				Assets.bavanderAnim.frameIndex = 0;
				gameState.lerpTargetX = 0f;
				// Gravity returns to 1 unless the player is in state 9.
				if (gameState.player.state != 9) {
					gameState.player.body.setGravityScale(1f);
				}
			}
			// The world advances only while running, after this frame's input has been applied.
			gameState.update(delta);
			// Because of the else-if, falling off wins over level completion when both happen in
			// the same frame.
			if (gameState.fellOff == 1) {
				retryCount++;
				// Example: the third fall-off raises retryCount from 2 to 3, passing this check;
				// without a GameManager the count is not reset and keeps rising.
				if (retryCount > 2) {
					if (GameManager.instance != null) {
						retryCount = 0;
						GameManager.instance.showAd();
					}
				}
				state = 4;
				Assets.stopMusic(Assets.gameMusic);
				Assets.stopMusic(Assets.powerMusic[gameState.levelType]);
				SaveData.coinCount += gameState.pickupsCollected;
				BaseGame.updateHighScore(gameState.score);
			} else if (gameState.player.state == 8) {
				// the runner reached the flag: level complete, next level unlocked
				state = 3;
				Assets.stopMusic(Assets.gameMusic);
				Assets.stopMusic(Assets.powerMusic[gameState.levelType]);
				SaveData.coinCount += gameState.pickupsCollected;
				// Unlocks the next level, capped at 2 and never lowering progress: finishing level
				// type 0 with SaveData.level 0 gives max(0, min(2, 1)) = 1.
				SaveData.level = Math.max(SaveData.level, Math.min(2, gameState.levelType + 1));
				BaseGame.updateHighScore(gameState.score);
			}
			break;

		case 2:// update only pause menu
			// Menus test only pointer 0's position.
			if (Gdx.input.justTouched()) {
				if (Collision.contains(resumeButton, touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					Assets.playMusic(Assets.gameMusic, 0.6f);
					state = 1;
				} else if (Collision.contains(restartButton, touchPoint.x,
						touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					game.setScreen(new MainMenuScreen2(game));
				} else if (Collision.contains(menuButton, touchPoint.x,
						touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					game.setScreen(new MainMenuScreen(game));
				}
			}
			break;

		case 3:
			if (Gdx.input.justTouched()) {
				// Any tap on the level-complete overlay returns to level selection and starts the
				// main music at volume 1.
				game.setScreen(new LevelSelectScreen(game));
				Assets.playMusic(Assets.mainMusic, 1f);
			}
			break;

		case 4:
			if (Gdx.input.justTouched()) {

				if (Collision.contains(levelSelectButton, touchPoint.x,
						touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					game.setScreen(new LevelSelectScreen(game));

				} else if (Collision.contains(nextLevelButton, touchPoint.x,
						touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					if (GameManager.instance != null) {
						// This button only calls showAd(0); it does not change screen here.
						GameManager.instance.showAd(0);
					}
				} else if (Collision.contains(replayButton, touchPoint.x,
						touchPoint.y)) {
					Assets.playSound(Assets.clickSound, 0.9f);
					game.setScreen(new MainMenuScreen2(game));
				}
			}
			break;

		}
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);// clear our graphics screen
		Gdx.gl.glEnable(GL20.GL_TEXTURE_2D);
		batch.begin();
		// Drawn before the camera update and projection set below, with the image chosen by
		// LevelSelectScreen.selectedLevel.
		batch.draw(Assets.bgRegions[LevelSelectScreen.selectedLevel], 0, 0);
		batch.end();

		// now render 2D elements
		sceneRenderer.render();

		// The projection is set after the scene renderer, so the overlays and the HUD draw in the
		// camera's world coordinates.
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		switch (state) {
		case 0:
			batch.begin();// tell everything we're drawing to do it within this
							// block
			batch.draw(Assets.tapToStart, 200, 200);
			batch.end();// tells everything we're no longer drawing
			break;
		case 4:
			drawGameOverScreen();
			break;

		case 3:

			drawLevelCompleteMenu();
			break;

		case 1:// buttons, bars and counters
			batch.begin();
			batch.draw(Assets.shootButton, 680, 40, 83, 76);
			batch.draw(Assets.specialPowerButton, 590, 20, 65, 59);
			batch.draw(Assets.jumpButton, 33, 40, 76, 71);
			// The bars take a fill fraction: health out of 100, fuel out of 1000.
			healthBar.draw(batch,gameState.player.health / 100.0F);
			fuelBar.draw(batch, gameState.player.fuel / 1000.0F);
			Assets.scoreBox.draw(batch);
			Assets.coinsBox.draw(batch);
			Assets.pauseButton.draw(batch);
			// Score and pickup counts are centred on x = 597 and x = 392 by subtracting half their
			// measured width; a text 40 units wide starts at 577.
			Assets.casualFont.draw(batch, "" + gameState.score, 597
					- textWidth("" + gameState.score)
					/ 2, 452);
			Assets.casualFont
					.draw(batch,
							""
									+ gameState.pickupsCollected,
							392
									- textWidth(""
													+ gameState.pickupsCollected)
									/ 2, 452);

			batch.end();

			break;
		case 2:// pause our menu
			drawPauseMenu();
			break;
		}

	}

	/**
	 * Reuses the single glyphLayout field, so each call overwrites the previous measurement.
	 */
	private float textWidth(String text) {
		glyphLayout.setText(Assets.casualFont, text);
		return glyphLayout.width;
	}

	// draw only the pause menu
	private void drawPauseMenu() {
		batch.begin();
		// Tiles blackPatch four across and two down at 200 and 240 unit steps, darkening the full
		// 800 by 480 view when each patch is at least 200 by 240.
		for (int y = 0; y < 2; y++)
			for (int x = 0; x < 4; x++)
				batch.draw(Assets.blackPatch, 200 * x, 240 * y);
		batch.draw(Assets.pauseScreen, 277, 18);
		batch.end();
	}

	// level complete screen
	private void drawLevelCompleteMenu() {
		batch.begin();
		for (int y = 0; y < 2; y++)
			for (int x = 0; x < 4; x++)
				batch.draw(Assets.blackPatch, 200 * x, 240 * y);
		// Centres the text on (400, 240) by subtracting half the region size; integer division
		// drops the half unit for odd sizes.
		batch.draw(Assets.congText,
				400 - Assets.congText.getRegionWidth()
						/ 2,
				240 - Assets.congText.getRegionHeight()
						/ 2);
		batch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void show() {
		// Returning to a session that was running opens the pause menu, so play does not resume by
		// itself.
		if (state == 1) {
			state = 2;
		}
	}

	// game over panel with high score and current score
	private void drawGameOverScreen() {
		batch.begin();
		batch.draw(Assets.gameOverInterface, 0, 0);
		// Both numbers start at x = 455, the high score at y = 225 and the current score at y =
		// 310.
		Assets.casualFont.draw(batch, "" + SaveData.highScore, 455, 225);
		Assets.casualFont.draw(batch, "" + gameState.score, 455, 310);
		batch.end();
	}

}
