/*
 * Taps through the main menu, help, store and level-select screens at fixed coordinates. It checks
 * which screen screen() returns afterwards and how SaveData changes. Each test starts with reset
 * progress, released input, a fresh MainMenuScreen2 and an empty call list.
 */
package com.dordevex.knight.studioz.screens;

import static com.dordevex.knight.studioz.TestGame.calls;
import static com.dordevex.knight.studioz.TestGame.frame;
import static com.dordevex.knight.studioz.TestGame.game;
import static com.dordevex.knight.studioz.TestGame.press;
import static com.dordevex.knight.studioz.TestGame.release;
import static com.dordevex.knight.studioz.TestGame.screen;
import static com.dordevex.knight.studioz.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.badlogic.gdx.Input;
import com.dordevex.knight.studioz.TestGame;
import com.dordevex.knight.studioz.c.SaveData;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuScreensTest {
    @BeforeEach
    void mainMenu() {
        release();
        TestGame.resetProgress(0);
        game.setScreen(new MainMenuScreen2(game));
        calls.clear();
    }

    private void backToMenu() {
        game.setScreen(new MainMenuScreen2(game));
    }

    @Test
    void mainMenuButtons() {
        // The buttons at x about 690 lead to level select (y 308), the store (y 237) and
        // MainMenuScreen (y 165). Each one leaves the menu, so the menu is put back between taps.
        tap(690, 308);
        assertInstanceOf(LevelSelectScreen.class, screen());
        backToMenu();
        tap(690, 237);
        assertInstanceOf(StoreScreen.class, screen());
        backToMenu();
        tap(690, 165);
        assertInstanceOf(MainMenuScreen.class, screen());
        backToMenu();
        // The button at (693,392) turns the music flag off, and a second tap turns it on again.
        tap(693, 392);
        assertEquals(false, SaveData.musicOn);
        tap(693, 392);
        assertEquals(true, SaveData.musicOn);
        // trackScreen entries are filtered out, so the three taps and ESC must give exactly these
        // four calls, in this order.
        tap(64, 242);
        tap(62, 160);
        tap(694, 93);
        game.keyDown(Input.Keys.ESCAPE);
        assertEquals(List.of("signIn", "openLink 0", "openLink 1", "onMainMenuPause"),
                calls.stream().filter(c -> !c.startsWith("trackScreen")).collect(Collectors.toList()));
    }

    @Test
    void helpGoesBackOnTapOrBack() {
        // MainMenuScreen returns to MainMenuScreen2 either on a tap or on the BACK key.
        game.setScreen(new MainMenuScreen(game));
        tap(400, 240);
        assertInstanceOf(MainMenuScreen2.class, screen());
        game.setScreen(new MainMenuScreen(game));
        game.keyDown(Input.Keys.BACK);
        assertInstanceOf(MainMenuScreen2.class, screen());
    }

    @Test
    void storeSellsUpgradesForCoins() {
        // With 200 coins, the first magnet upgrade at (527,346) leaves 50, and the second costs
        // more than 50, so the purchase is refused.
        SaveData.coinCount = 200;
        game.setScreen(new StoreScreen(game));
        tap(527, 346);
        assertEquals(50, SaveData.coinCount);
        tap(527, 346);
        assertEquals(50, SaveData.coinCount, "too few coins for the second magnet upgrade");
        // With upgradeLevels[2] at 5, the tap at (527,139) takes no coins. The tap at (527,242)
        // buys level 1 of the middle upgrade for 100 coins.
        SaveData.coinCount = 5000;
        SaveData.upgradeLevels[2] = 5;
        tap(527, 139);
        assertEquals(5000, SaveData.coinCount, "the dragon is fully upgraded");
        tap(527, 242);
        assertArrayEquals(new int[] {1, 1, 5}, SaveData.upgradeLevels);
        assertEquals(4900, SaveData.coinCount);
        tap(115, 56);
        assertInstanceOf(MainMenuScreen2.class, screen());
    }

    @Test
    void levelSelectFlingsLocksAndPlays() {
        LevelSelectScreen.selectedLevel = 0;
        LevelSelectScreen levels = new LevelSelectScreen(game);
        game.setScreen(levels);
        press(400, 240);
        frame();
        // A fling with negative x velocity moves the selection to the next level, and a positive
        // one moves it back.
        levels.gestureListener.fling(-500, 0, 0);
        assertEquals(1, LevelSelectScreen.selectedLevel);
        // Tapping the selected level 1 does not start a game, because it is locked. After flinging
        // back to level 0 and releasing, the tap opens a GameScreen.
        levels.gestureListener.tap(400, 240, 1, 0);
        assertInstanceOf(LevelSelectScreen.class, screen(), "level 1 is locked");
        levels.gestureListener.fling(500, 0, 0);
        assertEquals(0, LevelSelectScreen.selectedLevel);
        release();
        levels.gestureListener.tap(400, 240, 1, 0);
        assertInstanceOf(GameScreen.class, screen());

        game.setScreen(new LevelSelectScreen(game));
        game.keyDown(Input.Keys.BACK);
        assertInstanceOf(MainMenuScreen2.class, screen());
    }
}
