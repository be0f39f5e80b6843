/*
 * Drives a physics-backed figure that fires world.dart from just below-left of itself whenever its
 * body is left of state.cameraX + 10, it is alive and the dart is inactive. Its bounds follow the
 * body each update, and the first overlap with state.player's bounds marks it dead and calls
 * state.applyHitMedium. reset places it only while waiting is true. draw chooses a still image, a
 * one-shot animation or a death animation from dead and spriteState.
 */
package com.dordevex.knight.studioz.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.GameWorld;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;

public final class Player {

	public Body body;
	public int spriteState;
	public Rectangle bounds;
	public boolean dead = false;
	public boolean waiting = true;
	public boolean jumping = false;
	public static float width = 2.35f, height = 2.2f;
	public Animation deadSprite = null;
	GameWorld world;
	GameState state;
	
	public Player(GameState gameState, GameWorld gameWorld, float x, float y) {
		this.world = gameWorld;
		this.state = gameState;
		body = BodyFactory.createFilteredBox(gameState.world,
				BodyDef.BodyType.DynamicBody, width, height, 1, 0.1f, 0.1f, 1f, 
				(short)65535, (short)65535, (short)65535);
		// The body is parked at (-10, -10), with matching bounds, until reset moves it.
		body.setTransform(-10, -10, 0);
		bounds = new Rectangle(-10 - width / 2, -10 - height / 2, width, height);
		deadSprite = new Animation(Assets.blastEffectAnim);
	}

	public final void update() {
		if(body.getPosition().x < world.state.cameraX + 10 && !dead
				&& world.dart.inactive) {
			// State 1 makes draw play policeAnim until its frame index reaches 2.
			spriteState = 1;
			world.dart.launch(body.getPosition().x - 0.2f,
					body.getPosition().y - 0.2f);
		}
		bounds.x = body.getPosition().x - width / 2;
		bounds.y = body.getPosition().y - height / 2;
		// The dead check limits applyHitMedium to one call until reset clears dead.
		if (Collision.overlaps(state.player.bounds, bounds) && !dead) {
			dead = true;
			state.applyHitMedium();
		}
	}

	public final void reset(float x, float y) {
		if (waiting) {
			// It is always placed at height 5, and waiting becomes false, so further calls do
			// nothing until waiting is set true again.
			body.setTransform(x, 5, 0);
			bounds = new Rectangle(x - width / 2, 5 - height / 2, width, height);
			dead = false;
			waiting = false;
			spriteState = 0;
			// Rewinds the death animation so the next death plays from its first frame.
			deadSprite.stateTime = 0;
		}
	}

	public final void draw(SpriteBatch batch) {
		if (!dead) {
			switch (spriteState) {
			case 0:
				batch.draw(Assets.police,
						body.getPosition().x - width / 2,
						body.getPosition().y - height / 2,
						width,
						height);
				// policeAnim is a static field of Assets shared by every instance, so this rewind
				// affects all of them.
				Assets.policeAnim.stateTime = 0;
				Assets.policeAnim.frameIndex = 0;
				break;
			case 1:
				batch.draw(Assets.policeAnim.updateAndGetFrame(1),
						body.getPosition().x - width / 2,
						body.getPosition().y - height / 2,
						width,
						height);
				// When the shared animation reaches frame 2, the still image returns, and the next
				// state-0 draw rewinds it.
				if (Assets.policeAnim.frameIndex == 2)
					spriteState = 0;
				break;
			}
		} else {
			batch.draw(deadSprite.updateAndGetFrame(1),
					body.getPosition().x - 4.875f / 2,
					body.getPosition().y - 3.875f / 2,
					4.875f,
					3.875f);
		}
	}
}
