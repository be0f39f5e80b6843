/*
 * Checks the size and position of RevealSprite's clipped sprite for a given progress value. It
 * uses a 40×10 region of the health-bar texture and a mocked SpriteBatch, so draw calls render
 * nothing.
 */
package com.dordevex.knight.studioz.sprite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dordevex.knight.studioz.TestGame;
import org.junit.jupiter.api.Test;

class RevealSpriteTest {
    static {
        TestGame.resetProgress(0); // starts the headless game, which loads the art
    }

    final SpriteBatch batch = mock(SpriteBatch.class);
    final TextureRegion fill = new TextureRegion(Assets.healthBar.getTexture(), 0, 0, 40, 10);

    @Test
    void aBarWithoutAFrameRevealsUpOrDownAsAsked() {
        // With no frame and the last flag false, progress 0.5 keeps the full width of 40, cuts the
        // height to 5 and sets y to 5. With the last flag true, y becomes 0 instead.
        RevealSprite up = new RevealSprite(null, fill, false, false);
        up.draw(batch, 0.5f);
        assertEquals(40, up.clipSprite.getWidth());
        assertEquals(5, up.clipSprite.getHeight());
        assertEquals(5, up.clipSprite.getY(), "the top half shows");
        RevealSprite down = new RevealSprite(null, fill, false, true);
        down.draw(batch, 0.5f);
        assertEquals(5, down.clipSprite.getHeight());
        assertEquals(0, down.clipSprite.getY(), "reversed, the bottom half shows");
    }

    @Test
    void progressPastFullDrawsFullAndLaterValuesStillCount() {
        // Progress 1.5 draws the full width of 40, and a later draw at 0.25 gives 10 (40 × 0.25),
        // so an earlier value past full does not lock the width.
        RevealSprite bar = new RevealSprite(Assets.healthBar, fill, true, false);
        bar.draw(batch, 1.5f);
        assertEquals(40, bar.clipSprite.getWidth());
        bar.draw(batch, 0.25f);
        assertEquals(10, bar.clipSprite.getWidth());
    }
}
