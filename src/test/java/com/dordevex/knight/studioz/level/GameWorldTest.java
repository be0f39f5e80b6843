/*
 * Tests the desert level on a fresh game: wave filling up to the flag, blades breaking targets, a
 * single hit from a pillar, and the power-up box giving its power and then moving ahead.
 */
package com.dordevex.knight.studioz.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity.Crate;
import com.dordevex.knight.studioz.entity.Pillar;
import com.dordevex.knight.studioz.entity.Walker;
import com.dordevex.knight.studioz.objects.Player;
import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.weapon.Turret;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameWorldTest {
    GameState state;
    GameWorld world;
    Player runner;

    @BeforeEach
    void desert() {
        state = TestGame.newLevel(0);
        world = state.desertLevel;
        runner = state.player;
    }

    /**
     * update(0) copies the new body position into position and bounds without letting time pass.
     */
    private void putRunner(float x, float y) {
        runner.body.setTransform(x, y, 0);
        runner.update(0);
    }

    private int hazards() {
        return world.pillars.size() + world.crates.size() + world.monsters.size() + world.walkers.size();
    }

    @Test
    void aWaveFillsTheGroundSegmentUpToTheFlag() {
        state.cameraX = 80;
        // With a centre of 100, the hazard at 98 to 106 and the shooter at 108 are both still
        // before the flag's last 10 on this level.
        world.spawner.spawnWave(100);
        assertEquals(5, state.pickups.size());
        assertEquals(1, hazards());
        assertFalse(world.shooter.waiting, "the police shooter is put ahead");
        assertEquals(80, world.leftBound);

        world.shooter.waiting = true;
        // The hazard lands at levelLength minus 7 or later and the shooter at levelLength plus 3,
        // so neither is placed, and the count stays at the one from the first wave.
        world.spawner.spawnWave(state.levelLength - 5);
        assertEquals(1, hazards(), "no hazard on the flag's segment");
        assertTrue(world.shooter.waiting);
    }

    @Test
    void bladesBreakCratesWalkersAndThePolice() {
        world.crates.add(new Crate(0, state, 30, 5));
        world.walkers.add(new Walker(state, 40, 3));
        world.shooter.reset(50, 5);
        state.blades.add(new Blade(30, 5));
        state.blades.add(new Blade(40, 3));
        state.blades.add(new Blade(50, 5));
        // Zero-time updates leave each blade on its target, so the test checks collisions, not
        // flight.
        for (int i = 0; i < 3; i++)
            world.update(0);
        assertTrue(world.crates.get(0).hit);
        assertTrue(world.walkers.get(0).hit);
        assertTrue(world.shooter.dead);
        assertTrue(state.blades.isEmpty());
    }

    @Test
    void hazardsHitTheRunnerOnce() {
        world.pillars.add(new Pillar(0, state, 20, 2.8f));
        // Puts the runner's centre 0.1 above the pillar, so the two overlap.
        putRunner(20, 2.9f);
        world.update(0);
        world.update(0);
        // Two updates cost only 20 health, from 100 to 80, and leave the runner in the hit state
        // 6.
        assertEquals(80, runner.health);
        assertEquals(6, runner.state);
    }

    @Test
    void thePowerUpBoxGivesItsPowerThenComesBackAhead() {
        Turret box = world.turret;
        putRunner(box.position.x, box.position.y);
        world.update(0);
        assertEquals(9, runner.state, "the first box is the dragon");
        assertTrue(box.destroyed);
        // The runner's left edge ends up 19.5 past the box, more than the 10 needed before
        // Turret.update moves the box 60 to 100 ahead.
        putRunner(box.position.x + 20, 3);
        world.update(0);
        assertFalse(box.destroyed);
        assertTrue(box.position.x > runner.bounds.x);
    }
}
