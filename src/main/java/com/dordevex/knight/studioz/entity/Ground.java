/*
 * Builds a static physics box 20 wide at height 1.2 and keeps a hit rectangle over it that is 1.5
 * shorter than its full height. The static scrollX holds the x of the last segment placed and is
 * shared by every instance, so each update call moves one segment beyond it and advances it.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Entity;

public final class Ground extends Entity {

	public float[][] size = new float[1][2];
	public static float scrollX;
	Body body;

	public Ground(GameState gameState, float x, float y) {
		super(x, 1.2f, 1, 1);
		size[0][0] = 20f;
		size[0][1] = 3.675f;
		// The physics box is 3.675 - 1.7 = 1.975 tall, shorter than the hit rectangle.
		body = BodyFactory.createBox(gameState.world,
				BodyDef.BodyType.StaticBody, size[0][0], size[0][1] - 1.7f, 1,
				0.1f, 0.1f);
		body.setTransform(x, 1.2f, 0);
		setCenteredBounds(size[0][0], size[0][1]);
		// The rectangle is 20 by 2.175, centred on the body's position.
		bounds.set(body.getPosition().x - size[0][0] / 2, body.getPosition().y
				- (size[0][1] - 1.5f) / 2, size[0][0], size[0][1] - 1.5f);
		scrollX = x;
	}

	// Moves this segment one step past the furthest placed segment
	public final void update() {
		// The 19.8 step is 0.2 less than the 20 width, so neighbouring segments overlap slightly.
		scrollX += 19.8f;
		body.setTransform(scrollX, 1.2f, 0);
		bounds.set(body.getPosition().x - size[0][0] / 2, body.getPosition().y
				- (size[0][1] - 1.5f) / 2, size[0][0], size[0][1] - 1.5f);
	}
}
