/*
 * Boots the game from create and steps frames: the logo must stay through a plain frame, and each
 * ScreenClock.skip then moves it on through the splash to the main menu, where the run animation
 * is loaded.
 */
package com.dordevex.knight.studioz;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dordevex.knight.studioz.screens.LogoScreen;
import com.dordevex.knight.studioz.screens.MainMenuScreen2;
import com.dordevex.knight.studioz.screens.ScreenClock;
import com.dordevex.knight.studioz.screens.SplashScreen;
import com.dordevex.knight.studioz.sprite.Assets;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void logoThenSplashThenMainMenu() {
        KnightGame game = TestGame.game;
        game.create();
        assertInstanceOf(LogoScreen.class, game.getScreen());
        // A render without a skip shows the logo has not ended by itself after one frame.
        game.render();
        assertInstanceOf(LogoScreen.class, game.getScreen());
        ScreenClock.skip(game.getScreen());
        game.render();
        assertInstanceOf(SplashScreen.class, game.getScreen());
        // The 2000-frame cap ends the loop if the splash never finishes, so the test fails on the
        // assertion below instead of hanging.
        for (int i = 0; i < 2000 && game.getScreen() instanceof SplashScreen; i++) {
            ScreenClock.skip(game.getScreen());
            game.render();
        }
        assertInstanceOf(MainMenuScreen2.class, game.getScreen());
        assertNotNull(Assets.sonicRunAnim);
    }
}
