/*
 * Moves an enemy left at 3 units per second once its x is less than state.cameraX + 11, and stops
 * it once hit is set. draw shows a walking animation 1.3 by 1.475 centred on the position, or a
 * larger death animation once hit.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Walker extends MovingBody {
	
	GameState state;
	public boolean hit = false;
	Animation walkSprite;
	Animation deadSprite;

	public Walker(GameState state, float x, float y) {
		// The 0.85 by 0.6 bounds set here are replaced by 1.3 by 1.475 on the first moving update.
		super(x, y, 0.85f, 0.6f);
		this.state = state;
		velocity.set(-3, 0);
		walkSprite = new Animation(Assets.monsterAnim);
		deadSprite = new Animation(Assets.blastEffectAnim);
	}

	public final void update(float delta) {
		if (!hit && position.x < state.cameraX + 11) {
			// Bounds are set before the move, so they lag the position by 3 * delta.
			bounds.set(position.x - 0.65f, position.y - 0.7375f, 1.3f, 1.475f);
			position.add(velocity.x * delta, 0f);
		}
	}

	public final void draw(SpriteBatch batch) {
		if (!hit) {
			batch.draw(walkSprite.updateAndGetFrame(0),
					position.x - 0.65f,
					position.y - 0.7375f,
					1.3f,
					1.475f);
		}
		else batch.draw(deadSprite.updateAndGetFrame(1),
				position.x - 4.875f / 2f,
				position.y - 3.875f / 2f,
				4.875f,
				3.875f
		);
	}
}
