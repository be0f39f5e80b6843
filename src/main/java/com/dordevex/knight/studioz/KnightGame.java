/*
 * Entry class built on BaseGame: it supplies the first screen and doubles as a key and touch
 * listener whose only action is pausing whatever screen is current, while every handler returns
 * false so no event is marked as consumed.
 */
package com.dordevex.knight.studioz;

import com.badlogic.gdx.Input;
import com.dordevex.knight.studioz.screens.BaseScreen;
import com.dordevex.knight.studioz.screens.LogoScreen;
import com.dordevex.knight.studioz.sprite.BaseGame;

/**
 * The game: starts on the logo screen; BACK and ESCAPE pause the current screen.
 */
public final class KnightGame extends BaseGame {

    @Override
    public BaseScreen createStartScreen() {
        return new LogoScreen(this);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            // The pause goes to whichever screen is current when the key arrives, not to a fixed
            // one.
            screen.pause();
        }
        // This returns false even after a pause, so the BACK or ESCAPE press still reports as
        // unhandled.
        return false;
    }

    /**
     * The remaining handlers ignore their input.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
