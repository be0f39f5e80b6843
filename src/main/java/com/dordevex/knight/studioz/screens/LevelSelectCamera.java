/*
 * Holds a second orthographic camera covering the level select viewport and centred on it, which
 * LevelSelectScreen moves along x to scroll the level previews.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.dordevex.knight.studioz.sprite.BaseGame;

/**
 * Holds the camera and batch used to draw the scrolling level previews.
 */
public final class LevelSelectCamera {
	
	BaseGame game;
	SpriteBatch batch;
	LevelSelectScreen levelScreen;
	public OrthographicCamera camera;
	Vector3 position;
	
	public LevelSelectCamera(SpriteBatch batch,BaseGame game, LevelSelectScreen levelScreen) {
		this.game = game;
		this.batch = batch;
		this.levelScreen = levelScreen;
		// Reads the final viewport fields of levelScreen; their initialisers run before the
		// LevelSelectScreen constructor body creates this object.
		camera = new OrthographicCamera(levelScreen.viewportWidth,levelScreen.viewportHeight);
		camera.position.set(levelScreen.viewportWidth/2,levelScreen.viewportHeight/2,0);
		position = new Vector3();
	}

}
