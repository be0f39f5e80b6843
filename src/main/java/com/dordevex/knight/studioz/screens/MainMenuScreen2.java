/*
 * Runs the main menu: each update turns a fresh touch into world coordinates and tests it against
 * fixed button rectangles, then switches screen, toggles music or calls the optional GameManager
 * services. render draws the full-screen background with blending off, then the button sprites
 * with blending on, picking the music icon from SaveData.musicOn. Camera and batch belong to the
 * game, so positioning the camera here affects anything else drawn with them.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.GameManager;

public final class MainMenuScreen2 extends BaseScreen
{
	OrthographicCamera camera;
	SpriteBatch batch;
	Vector3 touchPoint;
	Rectangle playButton, highscoreButton, storeButton, moreButton, helpButton;
	Rectangle musicButton, rateButton;

	/**
	 * Builds the menu through the single-argument constructor, then disposes the passed atlas, so
	 * the caller must not use that atlas afterwards.
	 */
	public MainMenuScreen2(BaseGame g, TextureAtlas a)
	{
		this(g);
		a.dispose();
	}

	public MainMenuScreen2(BaseGame g)
	{
		super(g);
		camera = game.camera;
		// Centres the shared camera on (400, 240), the middle of the 800x480 area the background
		// is drawn over, so unprojected touches line up with the rectangles below.
		camera.position.set(400, 240, 0);
		batch = game.batch;

		// Hit areas in world units (lower-left x and y, then width and height). They are separate
		// from the button sprites in Assets, so moving a sprite means moving its rectangle too.
		helpButton = new Rectangle(616, 137, 150, 56);
		highscoreButton = new Rectangle(18, 207, 92, 70);
		moreButton = new Rectangle(632, 65, 124, 56);
		playButton = new Rectangle(616, 280, 150, 56);
		rateButton = new Rectangle(16, 125, 92, 70);
		musicButton = new Rectangle(647, 357, 92, 70);
		storeButton = new Rectangle(616, 209, 150, 56);

		Assets.playMusic(Assets.mainMusic, 1f);

		touchPoint = new Vector3();

	}

	@Override
	public final void update(float deltaTime) {
		if (GameManager.services != null)
			GameManager.services.trackScreen("Main Menu Screen");

		if (Gdx.input.justTouched())
		{
			// Unprojecting flips the screen's top-down y axis and maps pixels into the camera's
			// world units; the one vector is reused for every touch.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The chain stops at the first rectangle containing the point, so if rectangles ever
			// overlap, the earlier test wins.
			if (Collision.contains(playButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				game.setScreen(new LevelSelectScreen(game));
			} else if(Collision.contains(highscoreButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				if (GameManager.services != null)
				{
					if (!GameManager.services.isSignedIn())
						GameManager.services.signIn();
					else
						GameManager.services.showLeaderboard();
				}
			} else if(Collision.contains(storeButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				game.setScreen(new StoreScreen(game));
			} else if(Collision.contains(rateButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				if (GameManager.services != null)
					GameManager.services.openLink(0);
			} else if(Collision.contains(moreButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				if (GameManager.services != null)
					GameManager.services.openLink(1);
			} else if(Collision.contains(helpButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				game.setScreen(new MainMenuScreen(game));
			} else if(Collision.contains(musicButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound,1);
				// Flips the flag and starts or stops the menu music to match; render reads the
				// same flag to pick the icon.
				SaveData.musicOn=!SaveData.musicOn;
				if (SaveData.musicOn)
					Assets.playMusic(Assets.mainMusic, 1f);
				else
					Assets.stopMusic(Assets.mainMusic);
			}
		}
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(1,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		//turn blending off for background
		batch.disableBlending();

		batch.begin();
		batch.draw(Assets.menuBase,0,0, 800, 480);
		batch.end();

		//turn blending back on for buttons
		batch.enableBlending();

		batch.begin();

		if (SaveData.musicOn)
			Assets.musicOnButton.draw(batch);
		else
			Assets.musicOffButton.draw(batch);

		Assets.helpButton.draw(batch);
		Assets.playButton.draw(batch);
		Assets.storeButton.draw(batch);
		Assets.highscoreButton.draw(batch);
		Assets.rateButton.draw(batch);
		Assets.moreButton.draw(batch);

		batch.end();
	}

	@Override
	public final void show() {

	}

	@Override
	public final void pause() {
		if (GameManager.services != null)
			GameManager.services.onMainMenuPause();
	}
}
