/*
 * Owns one level's moving pieces and advances them once per frame, testing each against the
 * player's bounds from the shared GameState. update runs a fixed sequence: turret pickup, ground
 * recycling that triggers the wave spawner, crate, brute and walker updates with offscreen
 * removal, the shooter and its dart, grounding the player, pillar and crate hits, and finally
 * blades against crates, walkers and the shooter. The lists are public, LevelRenderer reads them,
 * and the spawner is handed this world.
 */
package com.dordevex.knight.studioz.level;

import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.weapon.Turret;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity.Brute;
import com.dordevex.knight.studioz.entity.Crate;
import com.dordevex.knight.studioz.entity.Dart;
import com.dordevex.knight.studioz.entity.Ground;
import com.dordevex.knight.studioz.entity.Pillar;
import com.dordevex.knight.studioz.entity.Player;
import com.dordevex.knight.studioz.entity.Walker;
import com.dordevex.knight.studioz.sprite.Collision;

import java.util.ArrayList;
import java.util.List;

public final class GameWorld {

	public GameState state;
	public Player shooter;
	public Dart dart;
	public float leftBound;
	public float gapWidth = 20f;
	public Turret turret;
	public final List<Ground> grounds;
	public final ArrayList<Pillar> pillars;
	public final ArrayList<Crate> crates;
	public final ArrayList<Brute> monsters;
	public final List<Walker> walkers;
	WaveSpawner spawner;

	public GameWorld(GameState gameState) {
		this.state = gameState;
		shooter = new Player(gameState, this, -10, -10);
		dart = new Dart(gameState, this, -10, -10);
		turret = new Turret(gameState, 2, 40, 8);
		grounds = new ArrayList<Ground>();
		pillars = new ArrayList<Pillar>();
		crates = new ArrayList<Crate>();
		monsters = new ArrayList<Brute>();
		walkers = new ArrayList<Walker>();
		spawner = new WaveSpawner(this);
		// Four segments 19.8 apart, at x = -5, 14.8, 34.6 and 54.4; the loops in update index
		// exactly 0 to 3.
		for (int i = 0; i < 4; i++) {
			grounds.add(new Ground(gameState, -5 + i * 19.8f, 1.2f));
		}
	}

	public final void update(float delta) {
		// While overlapping the player and not destroyed, the turret gives its power-up; otherwise
		// it is only updated once it is more than 10 units behind the player's left edge.
		if (Collision.overlaps(turret.bounds, state.player.bounds)
				&& !turret.destroyed) {
			state.player.collectPowerUp(turret.spriteIndex);
			turret.update();
		} else if (turret.position.x < state.player.bounds.x - 10) {
			turret.update();
		}

		for (int i = 0; i < 4; i++) {
			Ground ground = grounds.get(i);
			// A segment more than 30 units left of the camera is updated, and each such recycle
			// asks the spawner for a wave at Ground.scrollX.
			if (ground.bounds.x < state.cameraX - 30f) {
				ground.update();
				spawner.spawnWave(Ground.scrollX);
			}
		}

		for (int i = 0; i < crates.size(); i++) {
			Crate crate = crates.get(i);
			crate.update();
			if (crate.bounds.x < leftBound - 10) {
				// The Box2D body is destroyed before the crate leaves the list, and remove(i--)
				// steps back so the element sliding into slot i is still visited; removing index 2
				// of 5 makes old index 3 the next one checked.
				state.world.destroyBody(crate.body);
				crates.remove(i--);
			}
		}

		for (int i = 0; i < monsters.size(); i++) {
			Brute brute = monsters.get(i);
			brute.update(delta);
			if (Collision.overlaps(state.player.bounds, brute.bounds)
					&& !brute.hit) {
				brute.hit = true;
				state.applyHitLight();
			}
			if (brute.bounds.x < state.cameraX - 25) {
				monsters.remove(i--);
			}
		}

		for (int i = 0; i < walkers.size(); i++) {
			Walker walker = walkers.get(i);
			walker.update(delta);
			if (Collision.overlaps(state.player.bounds, walker.bounds)
					&& !walker.hit) {
				walker.hit = true;
				state.applyHitLight();
			}
			if (walker.bounds.x < state.cameraX - 15) {
				walkers.remove(i--);
			}
		}

		// Once the shooter's body is more than 10 units behind the camera it waits, and while
		// waiting neither it nor the dart is advanced.
		if (shooter.body.getPosition().x < state.cameraX - 10) {
			shooter.waiting = true;
		}
		if (!shooter.waiting) {
			shooter.update();
			dart.move(delta);
		}

		// Land the player on the first ground segment it touches
		for (int i = 0; i < 4; i++) {
			if (Collision.overlaps(grounds.get(i).bounds, state.player.bounds)) {
				// Grounding is skipped while the player's state is 2, 3, 4 or 6, or while it still
				// rises; the break happens at the first overlap even when grounding was skipped.
				if (state.player.state != 2
						&& state.player.state != 6
						&& state.player.state != 4
						&& state.player.state != 3
						&& state.player.body.getLinearVelocity().y <= 0) {
					state.player.state = 1;
					state.player.grounded = true;
				}
				break;
			}
		}

		for (int i = 0; i < pillars.size(); i++) {
			Pillar pillar = pillars.get(i);
			if (Collision.overlaps(state.player.bounds, pillar.bounds)
					&& !pillar.hit) {
				pillar.hit = true;
				state.applyHitMedium();
			}
		}

		for (int i = 0; i < crates.size(); i++) {
			Crate crate = crates.get(i);
			if (Collision.overlaps(state.player.bounds, crate.bounds)
					&& !crate.hit) {
				crate.hit = true;
				state.applyHitHeavy();
			}
		}

		bullets:
		for (int i = 0; i < state.blades.size(); i++) {
			Blade bullet = state.blades.get(i);
			for (int j = 0; j < crates.size(); j++) {
				Crate crate = crates.get(j);
				if(Collision.overlaps(bullet.bounds, crate.bounds) && !crate.hit) {
					crate.hit = true;
					state.blades.remove(i--);
					continue bullets;
				}
			}
			for (int j = 0; j < walkers.size(); j++) {
				Walker walker = walkers.get(j);
				if(Collision.overlaps(bullet.bounds, walker.bounds) && !walker.hit) {
					walker.hit = true;
					state.blades.remove(i--);
					continue bullets;
				}
			}
			if (Collision.overlaps(bullet.bounds, shooter.bounds)
					&& !shooter.dead) {
				// Hitting the live shooter removes that blade and ends the whole loop, so later
				// blades are not tested this frame.
				shooter.dead = true;
				state.blades.remove(bullet);
				break;
			}
		}
	}
}
