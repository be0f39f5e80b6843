/*
 * Plays the whole game screen through TestGame's headless game by simulating taps, presses and
 * frames. play() releases input, builds a fresh level-0 GameState, installs a GameScreen, clears
 * the recorded service calls and then taps to start. GameScreen.state is a static value that the
 * assertions read as 1 for playing, 2 for paused, 3 for level complete and 4 for game over.
 * Service calls come back as strings in TestGame.calls, such as "showAd 0".
 */
package com.dordevex.knight.studioz.screens;

import static com.dordevex.knight.studioz.TestGame.calls;
import static com.dordevex.knight.studioz.TestGame.frame;
import static com.dordevex.knight.studioz.TestGame.game;
import static com.dordevex.knight.studioz.TestGame.press;
import static com.dordevex.knight.studioz.TestGame.release;
import static com.dordevex.knight.studioz.TestGame.screen;
import static com.dordevex.knight.studioz.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.entity.Brute;
import com.dordevex.knight.studioz.objects.Platform;
import com.dordevex.knight.studioz.objects.Player;
import com.dordevex.knight.studioz.sprite.Assets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameScreenTest {
    GameState gameState;
    Player player;

    @BeforeEach
    void startLevel0() {
        TestGame.resetProgress(0);
        play();
    }

    private void play() {
        // Lets go of any press left over from an earlier test, so the new screen does not see it
        // as held.
        release();
        LevelSelectScreen.selectedLevel = 0;
        gameState = new GameState(game);
        player = gameState.player;
        game.setScreen(new GameScreen(game, gameState));
        // Clears the calls after setScreen, so the list holds only what happens from the start tap
        // onward.
        calls.clear();
        tap(400, 300);
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++)
            frame();
    }

    @Test
    void tapStartsThenRunJumpThrowPowerCoins() {
        assertEquals(1, GameScreen.state);
        frames(40);
        assertTrue(player.grounded);
        assertEquals(1, player.state);
        float x = player.position.x;
        frames(5);
        assertTrue(player.position.x > x, "the runner runs on its own");

        // The control areas used in these tests are (100,100) to jump, (720,100) to throw a blade,
        // (595,100) held to use the power, and (760,450) to pause.
        tap(100, 100);
        assertEquals(0, player.state);
        assertTrue(player.body.getLinearVelocity().y > 0);
        frames(60);
        assertEquals(1, player.state, "landed again");

        tap(720, 100);
        assertEquals(7, player.state);
        assertEquals(1, gameState.blades.size());
        float bladeX = gameState.blades.get(0).position.x;
        frames(40);
        assertEquals(1, player.state, "the throw has played");
        assertTrue(gameState.blades.isEmpty() || gameState.blades.get(0).position.x > bladeX);

        // Holding the power for 10 frames spends one fuel per frame. Ten frames after release the
        // fuel is back at MAX_FUEL.
        press(595, 100);
        frames(10);
        assertEquals(Player.MAX_FUEL - 10, player.fuel);
        release();
        frames(10);
        assertEquals(Player.MAX_FUEL, player.fuel, "fuel refills once the power is let go");

        // A pickup placed right at the runner is collected on the next frame.
        gameState.pickups.add(new Platform(player.position.x, player.position.y));
        frame();
        assertEquals(1, gameState.pickupsCollected);
    }

    @Test
    void aHitInTheAirThatLastsPastTheLandingLeavesTheRunnerRunningAndJumping() {
        frames(40);
        tap(100, 100);
        frames(3);
        // A Brute spawned on the runner three frames into a jump hits it in the air. Once the hit
        // ends on the ground, the runner must be back in state 1 and able to jump again.
        gameState.desertLevel.monsters.add(new Brute(gameState, player.position.x, player.position.y));
        frame();
        assertEquals(6, player.state, "hit in the air");
        frames(60);
        assertEquals(1, player.state, "running once the hit has ended on the ground");
        assertTrue(player.grounded);
        tap(100, 100);
        assertEquals(0, player.state);
        assertTrue(player.body.getLinearVelocity().y > 0, "the tap jumps");
    }

    @Test
    void powerOnlyFromRunningWithFuelAndReloadsFromEmptyUntilFull() {
        frames(40);
        // Forcing state 0 means the runner counts as airborne, so the held power does nothing.
        player.state = 0;
        press(595, 100);
        frame();
        assertEquals(Player.MAX_FUEL, player.fuel, "no power in the air");
        player.state = 1;
        // With 3 fuel, 3 held frames empty the tank and start reloading. While reloading, the held
        // press is ignored and fuel grows by FUEL_REFILL each frame, so 10 frames give 10 *
        // FUEL_REFILL.
        player.fuel = 3;
        frames(3);
        assertEquals(0, player.fuel);
        assertTrue(player.reloading);
        frames(10);
        assertTrue(player.reloading, "still held, but reloading");
        assertEquals(10 * Player.FUEL_REFILL, player.fuel);
        release();
        // Two refills short of full, the first frame leaves reloading on and the second fills the
        // tank and clears the flag.
        player.fuel = Player.MAX_FUEL - 2 * Player.FUEL_REFILL;
        frame();
        assertTrue(player.reloading, "reloading until full");
        frame();
        assertFalse(player.reloading);
    }

    @Test
    void deathEndsInGameOverWithCoinsBankedAndAnAdEveryThirdRetry() {
        // Resets retryCount so the ad count starts from zero. Each loop dies with 4 coins, so the
        // banked total goes 4, 8, 12, and the ad shows only on the third retry.
        GameScreen.retryCount = 0;
        int highScore = 0;
        for (int retry = 1; retry <= 3; retry++) {
            play();
            gameState.pickupsCollected = 4;
            player.health = 0;
            frame();
            assertEquals(2, player.state, "dead");
            // Allows up to 600 frames (10 s) for the dead runner to fall and reach state 4.
            for (int i = 0; i < 600 && GameScreen.state == 1; i++)
                frame();
            assertEquals(4, GameScreen.state, "game over once the runner fell off");
            assertEquals(4 * retry, SaveData.coinCount);
            highScore = Math.max(highScore, gameState.score);
            assertEquals(highScore, SaveData.highScore);
            assertEquals(retry == 3, calls.contains("showAd"));
        }
        // On the game-over screen, (600,100) requests ad placement 0 and (400,100) opens level
        // select.
        tap(600, 100);
        assertTrue(calls.contains("showAd 0"));
        tap(400, 100);
        assertInstanceOf(LevelSelectScreen.class, screen());
    }

    @Test
    void pauseResumesRestartsAndLeaves() {
        // Replaces the music with a Mockito mock so the test can check that resuming calls play(),
        // then puts the real music back.
        Music gameMusic = Assets.gameMusic;
        Assets.gameMusic = mock(Music.class);
        tap(760, 450);
        assertEquals(2, GameScreen.state);
        float x = player.position.x;
        frames(5);
        assertEquals(x, player.position.x, "nothing moves while paused");
        // The pause menu buttons are (400,256) to resume, (400,169) for MainMenuScreen2 and
        // (400,83) for MainMenuScreen.
        tap(400, 256);
        assertEquals(1, GameScreen.state);
        verify(Assets.gameMusic).play();
        Assets.gameMusic = gameMusic;
        tap(760, 450);
        tap(400, 169);
        assertInstanceOf(MainMenuScreen2.class, screen());

        play();
        tap(760, 450);
        tap(400, 83);
        assertInstanceOf(MainMenuScreen.class, screen());
    }

    @Test
    void reachingTheFlagCompletesTheLevelAndUnlocksTheNext() {
        // Places the runner 5 units before the level's end with 7 coins. Two frames reach the
        // flag, unlock level 1 and bank the coins, and the third frame must not bank them again.
        gameState.pickupsCollected = 7;
        player.body.setTransform(gameState.levelLength - 5, 3, 0);
        frame();
        frame();
        assertEquals(8, player.state);
        assertEquals(3, GameScreen.state);
        assertEquals(1, SaveData.level);
        assertEquals(7, SaveData.coinCount);
        frame();
        assertEquals(7, SaveData.coinCount, "banked once");
        tap(400, 240);
        assertInstanceOf(LevelSelectScreen.class, screen());
    }
}
