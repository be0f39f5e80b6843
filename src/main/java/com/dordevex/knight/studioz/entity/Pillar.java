/*
 * Creates a static Box2D box at (x, y) sized by type, with a matching Rectangle that GameWorld
 * tests against the player. After hit is set, LevelRenderer draws the blast animation held in
 * sprite instead of the obstacle image.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Pillar {

	/**
	 * Width is at [0][0] and height at [0][1]; types other than 0 and 1 leave both at zero.
	 */
	public float[][] size = new float[1][2];
	public int type;
	public Body body;
	public Rectangle bounds;
	public boolean hit = false;
	public Animation sprite;
	GameState state;

	public Pillar(int type, GameState gameState, float x, float y) {
		this.state = gameState;
		this.type = type;
		switch (type) {
			case 0:
				size[0][0] = 1.95f;
				size[0][1] = 1.2f;
				break;
			case 1:
				size[0][0] = 1.9f;
				size[0][1] = 1f;
				break;
		}
		body = BodyFactory.createFilteredBox(gameState.world, BodyDef.BodyType.StaticBody, size[0][0],
				size[0][1], 0.1f, 0.1f, 0.1f, 0.1f, (short)65535, (short)65535, (short)65535);
		body.setTransform(x, y, 0);
		bounds = new Rectangle(x - size[0][0] / 2, y - size[0][1] / 2,
				size[0][0], size[0][1]);
		sprite = new Animation(Assets.blastEffectAnim);
	}
}
