/*
 * Moves an enemy left at 14 units per second once its x is less than state.cameraX + 11, and stops
 * moving once hit is set. While alive it is drawn as two layered animations; once hit, one larger
 * animation centred on its position.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Brute extends MovingBody {

	public boolean hit = false;
	GameState state;
	Animation idleSprite, walkSprite;
	public Animation deadSprite;

	public Brute(GameState gameState, float x, float y) {
		super(x, y, 0.85f, 0.6f);
		this.state = gameState;
		// At 14 units per second, a 1/60 s frame moves it about 0.23 units left.
		velocity.set(-14, 0);
		idleSprite = new Animation(Assets.rocketWarningAnim);
		walkSprite = new Animation(Assets.rocketSmokeAnim);
		deadSprite = new Animation(Assets.blastAnim);
	}

	public final void update(float delta) {
		if (!hit && position.x < state.cameraX + 11) {
			// Bounds are rebuilt around the position before the move, so they trail it by one
			// step; 0.425 and 0.3 are half of 0.85 and 0.6.
			bounds.set(position.x - 0.425f, position.y - 0.3f, 0.85f, 0.6f);
			position.add(velocity.x * delta, 0f);
		}
	}

	public final void draw(SpriteBatch batch) {
		if (hit) {
			batch.draw(deadSprite.updateAndGetFrame(0),
					position.x - 6.425f / 2,
					position.y - 5.15f / 2,
					6.425f,
					5.15f);
		} else {
			batch.draw(walkSprite.updateAndGetFrame(0),
					position.x + 0.3f,
					position.y - 0.5625f,
					2.775f,
					1.225f);
			// Drawn after walkSprite, so this frame sits on top where the two overlap.
			batch.draw(idleSprite.updateAndGetFrame(0),
					position.x - 0.55f,
					position.y - 0.5625f,
					1.6f,
					1.125f);
		}
	}
}
