/*
 * Abstract application base that owns the shared sprite batch, an 800x480 orthographic camera and
 * a tween manager, and forwards each frame to the current screen. create builds these objects and
 * registers the game for input before asking the subclass for its first screen. render then
 * updates that screen with the frame delta and draws it. Subclasses supply the start screen and
 * the input callbacks.
 */
package com.dordevex.knight.studioz.sprite;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.c.SpriteAccessor;
import com.dordevex.knight.studioz.screens.BaseScreen;

public abstract class BaseGame implements ApplicationListener, InputProcessor {
    protected BaseScreen screen;
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public TweenManager tweenManager;

    /**
     * Swaps the active screen and calls show on it at once; the previous screen gets no call here.
     */
    public final void setScreen(BaseScreen screen) {
        this.screen = screen;
        this.screen.show();
    }

    public final BaseScreen getScreen() {
        return screen;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        camera = new OrthographicCamera(800, 480);
        // Routes all input events to this object's InputProcessor callbacks; catching the back key
        // stops it from closing the app by default.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        Tween.setWaypointsLimit(10);
        Tween.setCombinedAttributesLimit(3);
        // Tweens on Sprite targets are driven through SpriteAccessor, and with the limit above
        // each tween can animate at most three combined values.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        tweenManager = new TweenManager();
        // Assigned directly, not through setScreen, so show is not called on the start screen
        // here; render needs this to be non-null.
        screen = createStartScreen();
    }

    public abstract BaseScreen createStartScreen();

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void render() {
        screen.update(Gdx.graphics.getDeltaTime());
        screen.render();
    }

    @Override
    public void pause() {
        screen.show();
    }

    @Override
    public void dispose() {
        batch.dispose();
    }

    /**
     * Raises the stored high score only when it is beaten but saves either way, then calls
     * setLevel(0) on the state listener if it exists and is active. Example: highScore 120 and
     * currScore 90 leaves 120 and still saves.
     */
    public static void updateHighScore(int currScore) {
        if (currScore > SaveData.highScore)
            SaveData.highScore = currScore;
        SaveData.save();
        if (GameManager.stateListener != null && GameManager.stateListener.isActive())
            GameManager.stateListener.setLevel(0);
    }
}
