/*
 * Tests the space level: wave layout and the cull mark, platforms reaching the flag, spike bodies
 * lining up with their hit boxes, blades killing an enemy and the turret, and a flyer hitting once
 * however long it touches.
 */
package com.dordevex.knight.studioz.level3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.entity.Enemy;
import com.dordevex.knight.studioz.level.entity.Flyer;
import com.dordevex.knight.studioz.level.entity.Platform;
import com.dordevex.knight.studioz.objects.Player;
import com.dordevex.knight.studioz.weapon.Blade;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelTest {
    GameState state;
    Level level;
    Player runner;

    @BeforeEach
    void space() {
        state = TestGame.newLevel(2);
        level = state.spaceLevel;
        runner = state.player;
    }

    @Test
    void wavesLayPlatformsUpToTheFlag() {
        float start = level.spawnX;
        int before = level.platforms.size();
        // Set so the test can see the wave copy the camera's x into cullX.
        state.cameraX = 33;
        level.spawner.spawnWave(start);
        int laid = level.platforms.size() - before;
        assertTrue(laid >= 3);
        Platform first = level.platforms.get(before);
        assertEquals(start, first.body.getPosition().x, 0.01f);
        // Every platform of this level sits at 5.3, whichever of its kinds is chosen.
        assertEquals(5.3f, first.body.getPosition().y, 0.01f);
        // As in the forest, n platforms plus one width of gap: start + (n + 1) × 5.6.
        assertEquals(start + (laid + 1) * 5.6f, level.spawnX, 0.01f, "one platform's gap after the run");
        assertEquals(33, level.cullX);

        for (int i = 0; i < 500; i++)
            level.spawner.spawnWave(level.spawnX);
        TestGame.assertPlatformsReachTheFlag(
                level.platforms.stream().map(p -> p.body.getPosition().x).collect(Collectors.toList()), 5.6f, state.levelLength);
        level.enemies.forEach(e -> assertTrue(e.bounds.x < state.levelLength - 10));
        // Over 500 calls, at least one spike must appear, so the spike check below is not vacuous.
        assertTrue(level.spikes.size() > 0);
        // The body's x must equal the centre of the hit box, so a spike is drawn and collided
        // where it hurts.
        level.spikes.forEach(s -> assertEquals(s.bounds.x + s.bounds.width / 2, s.body.getPosition().x, 0.01f,
                "a spike's body stands where it hits"));
    }

    @Test
    void theRunnerLandsAndBladesKillEnemiesAndTheTurret() {
        for (int i = 0; i < 60; i++)
            state.update(1 / 60f);
        assertTrue(runner.grounded);
        assertEquals(1, runner.state);

        Enemy enemy = new Enemy(0, state, runner.position.x + 20, 7);
        level.enemies.add(enemy);
        level.turret.reset(runner.position.x + 30, 7);
        state.blades.add(new Blade(runner.position.x + 20, 7));
        state.blades.add(new Blade(runner.position.x + 30, 7));
        // A zero step is enough, since each blade already sits on its target.
        state.update(0);
        assertTrue(enemy.dead);
        assertTrue(level.turret.dead);
        assertTrue(state.blades.isEmpty());
    }

    @Test
    void aFlyerHitsTheRunnerOnceHoweverLongItTouches() {
        for (int i = 0; i < 60; i++)
            state.update(1 / 60f);
        Flyer flyer = new Flyer(state, runner.position.x, runner.position.y);
        level.flyers.add(flyer);
        // 90 frames is 1.5 seconds, longer than the runner's 1-second hit state. A single loss of
        // 10 health therefore shows the flyer's own hit mark keeps it from striking again.
        for (int i = 0; i < 90; i++) {
            // Keeps the flyer on the runner every frame, so the contact never ends.
            flyer.bounds.set(runner.bounds);
            state.update(1 / 60f);
        }
        assertTrue(flyer.hit);
        assertEquals(90, runner.health);
    }
}
