/*
 * Places one ground segment's contents as the camera moves ahead: a row of coins, at most one
 * random hazard and the police shooter. Hazards and the shooter are skipped within 10 of the
 * level's end, so the flag's stretch stays clear. Each kind of hazard goes into its own list on
 * the shared GameWorld.
 */
package com.dordevex.knight.studioz.level;

import com.badlogic.gdx.math.MathUtils;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity.Brute;
import com.dordevex.knight.studioz.entity.Crate;
import com.dordevex.knight.studioz.entity.Pillar;
import com.dordevex.knight.studioz.entity.Walker;
import com.dordevex.knight.studioz.objects.Platform;

/**
 * Fills each ground segment that moves ahead with coins and one hazard.
 */
public final class WaveSpawner {
	static final float GROUND_TOP = 2.2f;
	GameWorld world;

	public WaveSpawner(GameWorld world) {
		this.world = world;
	}

	// x is the centre of the 20 wide ground segment just moved ahead
	public final void spawnWave(float x) {
		GameState state = world.state;
		// Takes the camera's current left edge as the world's left bound, so this marks where the
		// view stood when the segment was filled.
		world.leftBound = state.cameraX;
		// Five coins 1.2 apart, all at 3.4, starting 8 left of the centre: for x = 100 they sit at
		// 92, 93.2, 94.4, 95.6 and 96.8.
		for (int i = 0; i < 5; i++)
			state.pickups.add(new Platform(x - 8 + i * 1.2f, GROUND_TOP + 1.2f));
		// The hazard lands from 2 behind to 6 ahead of the centre, so for x = 100 it falls
		// anywhere in 98 to 106.
		float hazardX = x + MathUtils.random(-2f, 6f);
		if (hazardX < state.levelLength - 10) {
			// MathUtils.random(3) returns 0 to 3 inclusive, so each of the four hazards is equally
			// likely.
			switch (MathUtils.random(3)) {
				case 0:
					Pillar pillar = new Pillar(MathUtils.random(1), state, hazardX, GROUND_TOP + 0.6f);
					world.pillars.add(pillar);
					break;
				case 1:
					world.crates.add(new Crate(MathUtils.random(3), state, hazardX, 5f));
					break;
				case 2:
					world.monsters.add(new Brute(state, hazardX, GROUND_TOP + 1.1f));
					break;
				case 3:
					world.walkers.add(new Walker(state, hazardX, GROUND_TOP + 0.74f));
					break;
			}
		}
		// The shooter is moved to the segment's right end only if that end is still before the
		// flag's last 10.
		if (x + 8 < state.levelLength - 10)
			world.shooter.reset(x + 8, 5);
	}
}
