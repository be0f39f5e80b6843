/*
 * A single reusable horizontal projectile per GameWorld. launch places it and sends it left at 14
 * units per second, move advances it and clears it when it leaves range or reaches the player, and
 * draw centres the bullet image on its position.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.GameWorld;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Dart extends MovingBody {

	public static float width = 0.25f, height = 0.2f;
	public boolean inactive = true;
	GameWorld world;
	GameState state;

	public Dart(GameState state, GameWorld world, float x, float y) {
		// Starts at (-10, -10), ignoring the x and y arguments, and stays inactive until launch.
		super(-10, -10, width, height);
		this.world = world;
		this.state = state;
		velocity.x = -10;
	}

	public final void move(float delta) {
		// Moves only along x; at velocity -14 and delta 0.016 it shifts 0.224 left.
		position.add(velocity.x * delta, 0f);
		bounds = new Rectangle(position.x - width / 2, position.y - height / 2,
				width, height);
		// Cleared once it is more than 15 units left of the shooter's bounds, or on touching the
		// player after a light hit.
		if (position.x < world.shooter.bounds.x - 15)
			inactive = true;
		if (Collision.overlaps(state.player.bounds, bounds)) {
			state.applyHitLight();
			inactive = true;
		}
	}

	public final void launch(float x, float y) {
		inactive = false;
		position.set(x, y);
		velocity.x = -14;
		bounds = new Rectangle(position.x - width / 2, position.y - height / 2,
				width, height);
	}

	public final void draw(SpriteBatch batch) {
		batch.draw(Assets.bullet, position.x - width / 2, position.y - height
				/ 2, width, height);
	}
}
