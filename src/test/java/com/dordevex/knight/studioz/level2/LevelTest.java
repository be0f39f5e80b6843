/*
 * Tests the forest level: runs of platforms spaced one width apart, a one-platform gap after each,
 * platforms reaching the flag without a gap near it, landing, and a blade breaking a barrier.
 */
package com.dordevex.knight.studioz.level2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity2.Barrier;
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
    void forest() {
        state = TestGame.newLevel(1);
        level = state.forestLevel;
        runner = state.player;
    }

    @Test
    void patternsLayJumpablePlatformsUpToTheFlag() {
        float start = level.nextSpawnX;
        int before = level.platforms.size();
        level.spawner.spawnPattern(start);
        int laid = level.platforms.size() - before;
        assertTrue(laid >= 3);
        for (int i = 0; i < laid; i++)
            assertEquals(start + i * 4.95f, level.platforms.get(before + i).body.getPosition().x, 0.01f);
        // A run of n platforms advances the start n widths, plus one more width for the gap.
        assertEquals(start + (laid + 1) * 4.95f, level.nextSpawnX, 0.01f, "one platform's gap after the run");

        // Once runs pass levelLength plus a width, further calls lay nothing, so 500 calls are
        // enough however long the level is.
        for (int i = 0; i < 500; i++)
            level.spawner.spawnPattern(level.nextSpawnX);
        TestGame.assertPlatformsReachTheFlag(
                level.platforms.stream().map(p -> p.body.getPosition().x).collect(Collectors.toList()), 4.95f, state.levelLength);
        // Hazards are only placed on platforms before the flag's last 10.
        level.barriers.forEach(b -> assertTrue(b.bounds.x < state.levelLength - 10));
    }

    @Test
    void theRunnerLandsOnPlatformsAndBladesBreakBarriers() {
        // One second at 60 steps a second lets the runner fall onto the first platforms.
        for (int i = 0; i < 60; i++)
            state.update(1 / 60f);
        assertTrue(runner.grounded);
        assertEquals(1, runner.state);

        Barrier barrier = new Barrier(0, state, runner.position.x + 8, 5);
        level.barriers.add(barrier);
        // The blade's centre is 1 inside the barrier's lower-left corner, so they already overlap
        // on the next update.
        state.blades.add(new Blade(barrier.bounds.x + 1, barrier.bounds.y + 1));
        state.update(1 / 60f);
        assertTrue(barrier.hit);
        assertTrue(state.blades.isEmpty());
    }
}
