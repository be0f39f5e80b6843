/*
 * Shows an animated splash scene while five texture atlases load in the background, then switches
 * to the main menu. The constructor queues those atlases on its own AssetManager and builds the
 * splash visuals from a separate atlas that loads at once. Each frame, update advances loading and
 * switches screens once loading is done and five seconds have passed. render draws the background,
 * parallax trees, cloth and bike using the game's shared camera and batch.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.dordevex.knight.studioz.c.ParallaxLayer;
import com.dordevex.knight.studioz.c.ParallaxRenderer;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;

public final class SplashScreen extends BaseScreen {
	AssetManager assets;
	TextureAtlas splashAtlas;
	Animation bikeAnimation;
	Animation clothAnimation;
	ParallaxRenderer treeParallax;
	TextureRegion bikeShadow;
	TextureRegion background;
	OrthographicCamera camera;
	long startTime;
	SpriteBatch batch;

	public SplashScreen(BaseGame g)
	{
		super(g);

		//setup asset loader
		assets = new AssetManager();

		// These calls only queue the atlases; each assets.update() call in update advances the
		// actual loading.
		assets.load("packer/bgFile", TextureAtlas.class);
		assets.load("packer/commonFile", TextureAtlas.class);
		assets.load("packer/interface", TextureAtlas.class);
		assets.load("packer/levelPack", TextureAtlas.class);
		assets.load("packer/superPower", TextureAtlas.class);

		//set up splash screen graphics
		splashAtlas = new TextureAtlas(Gdx.files.internal("packer/splash"));
		background = splashAtlas.findRegion("background");
		bikeShadow = splashAtlas.findRegion("bikeShadow");
		bikeAnimation = new Animation(0.1f,
				splashAtlas.findRegion("splashBike", 0),
				splashAtlas.findRegion("splashBike", 1),
				splashAtlas.findRegion("splashBike", 2),
				splashAtlas.findRegion("splashBike", 3),
				splashAtlas.findRegion("splashBike", 4),
				splashAtlas.findRegion("splashBike", 6)
		);
		clothAnimation = new Animation(0.07f,
				splashAtlas.findRegion("cloth", 0),
				splashAtlas.findRegion("cloth", 1),
				splashAtlas.findRegion("cloth", 2),
				splashAtlas.findRegion("cloth", 3),
				splashAtlas.findRegion("cloth", 4)
		);
		treeParallax = new ParallaxRenderer(
				new ParallaxLayer[] {
						new ParallaxLayer(splashAtlas.findRegion("treeLayer"),
								new Vector2(15,0), new Vector2(0,-1), new Vector2(0, 800))
				}, 800, 480,
				new Vector2(20,0));
		camera = game.camera;
		// Centering at (400, 240) puts world (0,0) at the lower-left corner when the view is 800
		// by 480, the size also given to the parallax renderer.
		camera.position.set(400, 240, 0);
		batch = game.batch;
		// Marks the start of the minimum display time checked in update.
		startTime = System.currentTimeMillis();
	}


	@Override
	public final void update(float deltaTime) {
		//check for asset loading complete
		if (assets.update()) {

			//set minimum display time
			if (startTime + 5000 < System.currentTimeMillis()) {
				Assets.load(assets);
				batch.flush();
				// splashAtlas is handed to the menu screen rather than disposed here.
				game.setScreen(new MainMenuScreen2(game, splashAtlas));
			}
		}
	}


	@Override
	public final void render() {
		Gdx.gl.glClearColor(1,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background,0,0);
		batch.end();
		// The batch is ended before this call, and the camera and projection are applied again
		// afterwards before the foreground is drawn over the trees.
		treeParallax.render(Gdx.graphics.getDeltaTime());
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(clothAnimation.updateAndGetFrame(0), 90, 60);
		// The shadow is drawn before the bike so the bike frame covers it.
		batch.draw(bikeShadow, 430, 48);
		batch.draw(bikeAnimation.updateAndGetFrame(0), 353, 50);
		batch.end();
	}


	@Override
	public final void show() {

	}

	@Override
	public final void pause() {

	}
}
