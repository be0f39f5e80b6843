/*
 * Shows the help image over a red clear and moves to MainMenuScreen2 on any tap or on pause.
 * Update also reports the screen to GameManager.instance.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.GameManager;

public final class MainMenuScreen extends BaseScreen {

	OrthographicCamera camera;

	SpriteBatch batch;

	public MainMenuScreen(BaseGame baseGame) {
		super(baseGame);

		camera = baseGame.camera;
		camera.position.set(400, 240, 0);

		batch = baseGame.batch;
	}

	@Override
	public void show() {

	}

	@Override
	public void update(float delta) {

		// Runs in update, so trackScreen is called on every frame, not once on entry.
		if (GameManager.instance != null) {
			GameManager.instance.trackScreen("Main Menu Screen");
		}
		if (Gdx.input.justTouched()) {
			Assets.playSound(Assets.clickSound, 1F);
			game.setScreen(new MainMenuScreen2(game));
		}
	}

	@Override
	public void render() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		batch.setProjectionMatrix(camera.combined);

		// disableBlending stays in effect on the shared batch after this screen draws.
		batch.disableBlending();
		batch.begin();

		batch.draw(Assets.helpInterface, 0, 0);

		batch.end();
		gl.glDisable(GL20.GL_BLEND);

	}

	@Override
	public void pause() {
		// Pausing leads to MainMenuScreen2, the same screen a tap opens.
		game.setScreen(new MainMenuScreen2(game));
	}
}
