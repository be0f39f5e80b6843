/*
 * Checks the runner's damage rules, hit blink, shield, magnet and dragon flight on a level built
 * by TestGame.newLevel(0). The world moves on in fixed 1/60 s updates, so step counts stand for
 * time. States are compared as plain integers: 6 is the blink after a hit, 8 the flag and 9 the
 * dragon flight. Each test begins from the runner after 40 steps.
 */
package com.dordevex.knight.studioz.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerTest {
    GameState state;
    Player runner;

    @BeforeEach
    void runningInTheDesert() {
        state = TestGame.newLevel(0);
        runner = state.player;
        steps(40);
    }

    /**
     * One step is 1/60 s, so 60 steps make one second of game time.
     */
    private void steps(int count) {
        for (int i = 0; i < count; i++)
            state.update(1 / 60f);
    }

    @Test
    void hitsLandOnlyWhileRunningJumpingOrThrowingAndNotInvulnerable() {
        // Health is reset to 100 on each pass, so one light hit must leave 90 in states 0, 1 and 7
        // and exactly 100 in every other state from 0 to 9.
        for (int s = 0; s <= 9; s++) {
            runner.state = s;
            runner.health = 100;
            state.applyHitLight();
            assertEquals(s == 0 || s == 1 || s == 7 ? 90 : 100, runner.health, "state " + s);
        }
        // The invulnerable flag blocks even a heavy hit while the runner is in running state 1.
        runner.state = 1;
        runner.invulnerable = true;
        state.applyHitHeavy();
        assertEquals(100, runner.health);
    }

    @Test
    void aHitBlinksInvulnerableForAboutASecondThenRunsAgain() {
        // A medium hit costs 20 (100 to 80). After 30 steps the runner is still blinking, and by
        // 70 steps it runs again, so the blink ends after more than half a second and within about
        // 1.17 s.
        state.applyHitMedium();
        steps(30);
        assertEquals(6, runner.state);
        assertTrue(runner.invulnerable);
        assertEquals(80, runner.health);
        steps(40);
        assertEquals(1, runner.state);
        assertFalse(runner.invulnerable);

        // Steps one at a time until the blink ends, then hits on that very step. That hit must
        // start a full new blink, and health falls 80, 60, 40 over the three hits.
        state.applyHitMedium();
        for (int i = 0; i < 70 && runner.state == 6; i++)
            steps(1);
        state.applyHitMedium();
        steps(30);
        assertEquals(6, runner.state, "a hit on the step after a blink ends blinks in full");
        assertEquals(40, runner.health);
    }

    @Test
    void powerUpsWorkAndLastLongerWithEachUpgrade() {
        // update(0) applies the shield without using up any of its time. The shield lasts 5 s at
        // the starting upgrade level and 9 s at level 2.
        runner.collectPowerUp(1);
        runner.update(0);
        assertTrue(runner.invulnerable);
        assertEquals(5f, runner.shieldTime, 0.01f);
        SaveData.upgradeLevels[1] = 2;
        runner.collectPowerUp(1);
        assertEquals(9f, runner.shieldTime, 0.01f);

        // A pickup 15 units ahead and 5 up stays in place for one step, then moves toward the
        // runner once power-up 0 is active.
        Platform coin = new Platform(runner.position.x + 15, runner.position.y + 5);
        state.pickups.add(coin);
        runner.update(1 / 60f);
        assertEquals(runner.position.x + 15, coin.position.x, 0.01f, "out of reach without the magnet");
        runner.collectPowerUp(0);
        runner.update(1 / 60f);
        assertTrue(coin.position.x < runner.position.x + 15);

        state.desertLevel.turret.destroyed = true;
        state.desertLevel.turret.position.x = state.levelLength;
        // Power-up 2 switches to state 9 at once. After one second the runner is above y 6, and
        // after five more seconds it is back in state 0.
        runner.collectPowerUp(2);
        assertEquals(9, runner.state);
        steps(60);
        assertTrue(runner.position.y > 6, "the dragon flies above the hazards");
        steps(300);
        assertEquals(0, runner.state, "then falls");

        runner.collectPowerUp(2);
        steps(5);
        // Moves a second flight to 5 units before the level's end. Two steps later the runner is
        // in flag state 8 with gravity scale 1 again.
        runner.body.setTransform(state.levelLength - 5, runner.position.y, 0);
        steps(2);
        assertEquals(8, runner.state);
        assertEquals(1, runner.body.getGravityScale(), "a flight that ends at the flag falls too");
    }
}
