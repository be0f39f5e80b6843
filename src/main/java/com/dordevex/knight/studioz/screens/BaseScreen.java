package com.dordevex.knight.studioz.screens;

import com.dordevex.knight.studioz.sprite.BaseGame;

/**
 * Base class for the game's screens. Holds the owning game.
 *         <p/>
 *         methods:
 *         update(): Method to update game states
 *         render(): Method to make calls to Gdx's graphics packages directly
 *         show(): Called when this BaseScreen becomes the active BaseScreen.
 *         pause(): Called when the screen should be left or paused.
 */
public abstract class BaseScreen
{
	protected BaseGame game;

	public BaseScreen(BaseGame g) { game = g; }

	public abstract void update(float deltaTime);
	public abstract void render();
	public abstract void show();
	public abstract void pause();
}
