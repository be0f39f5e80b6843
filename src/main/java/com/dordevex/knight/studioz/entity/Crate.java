/*
 * Builds a dynamic Box2D box obstacle sized by its type, with a Rectangle copy of its footprint
 * for overlap tests. The body sleeps until the camera nears it, then update pushes it slowly left.
 * GameWorld reads hit and bounds for collisions, and LevelRenderer draws sprite, or hitSprite once
 * hit, at the body position.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Crate {

	/**
	 * Width is at [0][0] and height at [0][1]; any type other than 0 to 3 leaves both at zero.
	 */
	public float[][] size = new float[1][2];
	public int type;
	public Body body;
	public Rectangle bounds;
	public boolean hit = false;
	public Animation sprite;
	public Animation hitSprite;
	GameState state;

	public Crate(int type, GameState gameState, float x, float y) {
		this.state = gameState;
		this.type = type;
		switch (type) {
			case 0:
				size[0][0] = 2;
				size[0][1] = 2;
				break;
			case 1:
				size[0][0] = 2;
				size[0][1] = 2;
				break;
			case 2:
				size[0][0] = 1.9f;
				size[0][1] = 1.275f;
				break;
			case 3:
				size[0][0] = 2.8f;
				size[0][1] = 2.5f;
				break;
		}
		body = BodyFactory.createFilteredBox(gameState.world, BodyDef.BodyType.DynamicBody, size[0][0],
				size[0][1], 1, 0.1f, 0.1f, 1f, (short)65535, (short)65535, (short)65535);
		// Starts at height 5 whatever y is passed, and inactive, so it neither falls nor moves
		// until update wakes it.
		body.setTransform(x, 5f, 0);
		body.setActive(false);
		bounds = new Rectangle(x - size[0][0] / 2, 5f - size[0][1] / 2,
				size[0][0], size[0][1]);
		sprite = new Animation(Assets.groundEnemyAnimsArr[type]);
		hitSprite = new Animation(Assets.blastEffectAnim);
	}

	public final void update() {
		// Wakes once the body is less than 14 units right of cameraX; nothing here puts it back to
		// sleep.
		if (body.getPosition().x < state.cameraX + 14)
			body.setActive(true);
		if (body.isActive() && !hit) {
			// Keeps the vertical velocity so gravity still acts; after a hit, neither velocity nor
			// bounds are refreshed here.
			body.setLinearVelocity(-0.8f, body.getLinearVelocity().y);
			bounds = new Rectangle(body.getPosition().x - size[0][0] / 2,
					body.getPosition().y - size[0][1] / 2, size[0][0],
					size[0][1]);
		}
	}
}
