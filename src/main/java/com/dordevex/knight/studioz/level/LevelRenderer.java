/*
 * Draws one frame of the level into a SpriteBatch that the caller must already have begun, since
 * render calls neither begin nor end. It reads GameState and its desertLevel GameWorld directly.
 * Items are drawn in a fixed order: grounds, pickups, collected sprites, spinning blades, the end
 * flag, the player, the turret icon, pillars, crates, brutes, walkers, then the shooter and dart.
 * Later items cover earlier ones.
 */
package com.dordevex.knight.studioz.level;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.weapon.Turret;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity.Brute;
import com.dordevex.knight.studioz.entity.Crate;
import com.dordevex.knight.studioz.entity.Ground;
import com.dordevex.knight.studioz.entity.Pillar;
import com.dordevex.knight.studioz.entity.Walker;
import com.dordevex.knight.studioz.sprite.Assets;

public final class LevelRenderer {

	/**
	 * Shared spin angle in degrees for all blades, raised by 4 on every render call.
	 */
	float rotation = 0;
	GameState state;
	OrthographicCamera camera;
	SpriteBatch batch;

	public LevelRenderer(SpriteBatch spriteBatch, OrthographicCamera orthoCamera,
						 GameState gameState) {
		this.state = gameState;
		this.camera = orthoCamera;
		this.batch = spriteBatch;
	}

	public final void render() {
		for (int i = 0; i < 4; i++) {
			Ground ground = state.desertLevel.grounds.get(i);
			// Each ground image starts 0.75 below its bounds and uses the segment's stored size.
			batch.draw(Assets.platformRegions[0],
					ground.bounds.x,
					ground.bounds.y - 0.75f,
					ground.size[0][0],
					ground.size[0][1]);
		}

		for (int i = 0; i < state.pickups.size(); i++) {
			state.pickups.get(i).draw(batch);
		}

		for (int i = 0; i < state.collectedSprites.size(); i++) {
			state.collectedSprites.get(i).draw(batch);
		}

		rotation += 4;
		for (int i = 0; i < state.blades.size(); i++) {
			Blade bullet = state.blades.get(i);
			// An origin at half the blade size makes each blade turn about its centre.
			batch.draw(Assets.bladeRegions[1],
					bullet.position.x - Blade.width / 2f,
					bullet.position.y - Blade.height / 2f,
					Blade.width / 2f,
					Blade.height / 2f,
					Blade.width,
					Blade.height,
					1,
					1,
					rotation);
		}

		// The flag's right edge sits at levelLength: x = levelLength - 6.425 with width 6.425.
		batch.draw(Assets.flagAnim.updateAndGetFrame(0),
				state.levelLength - 6.425f,
				2.2f,
				6.425f,
				5.15f );

		state.player.draw(batch);
		Turret turret = state.desertLevel.turret;
		// The turret's power-up icon is shown, centred on its position, only until the turret is
		// destroyed.
		if(!turret.destroyed)
			batch.draw(
					Assets.powerIcons[turret.spriteIndex],
					turret.position.x - turret.size[0][0] / 2,
					turret.position.y - turret.size[0][1] / 2,
					turret.size[0][0],
					turret.size[0][1]);
		for (int i = 0; i < state.desertLevel.pillars.size(); i++) {
			Pillar pillar = state.desertLevel.pillars.get(i);
			// An unhit pillar shows its obstacle image at body size. Once hit, the blast frame is
			// drawn 4.875 by 3.875, centred on the body, so it spreads past the pillar's own box.
			if (!pillar.hit)
				batch.draw(
						Assets.obstacleRegions[pillar.type],
						pillar.body.getPosition().x - pillar.size[0][0] / 2,
						pillar.body.getPosition().y - pillar.size[0][1] / 2,
						pillar.size[0][0],
						pillar.size[0][1]);
			else batch.draw(
					pillar.sprite.updateAndGetFrame(1),
					pillar.body.getPosition().x - 4.875f / 2f,
					pillar.body.getPosition().y - 3.875f / 2f,
					4.875f,
					3.875f);
		}

		for (int i = 0; i < state.desertLevel.crates.size(); i++) {
			Crate crate = state.desertLevel.crates.get(i);
			// Crates follow the same pattern, using their own sprite before a hit and hitSprite
			// after.
			if (!crate.hit)
				batch.draw(
						crate.sprite.updateAndGetFrame(0),
						crate.body.getPosition().x - crate.size[0][0] / 2,
						crate.body.getPosition().y - crate.size[0][1] / 2,
						crate.size[0][0],
						crate.size[0][1]);
			else batch.draw(
					crate.hitSprite.updateAndGetFrame(1),
					crate.body.getPosition().x - 4.875f / 2f,
					crate.body.getPosition().y - 3.875f / 2f,
					4.875f,
					3.875f);
		}

		for (int i = 0; i < state.desertLevel.monsters.size(); i++) {
			Brute brute = state.desertLevel.monsters.get(i);
			brute.draw(batch);
		}

		for (int i = 0; i < state.desertLevel.walkers.size(); i++) {
			Walker walker = state.desertLevel.walkers.get(i);
			walker.draw(batch);
		}

		state.desertLevel.shooter.draw(batch);
		state.desertLevel.dart.draw(batch);
	}
}
