package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.screens.GameScreen2;

public abstract class BaseGame implements ApplicationListener, InputProcessor {
    protected GameScreen2 screen;
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public a.a.h stateManager;

    public final void setScreen(GameScreen2 screen) {
        this.screen.show();
        GameScreen2 lastScreen = this.screen;
        this.screen = screen;
    }

    public final GameScreen2 getScreen() {
        return screen;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        camera = new OrthographicCamera(800, 480);
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        a.a.d.c(10);
        a.a.d.b(3);
        a.a.d.a(Sprite.class, new SpriteLoader());
        stateManager = new a.a.h();
        screen = createStartScreen();
    }

    public abstract GameScreen2 createStartScreen();

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
        GameScreen2 lastScreen = screen;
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
        GameScreen2 lastScreen = screen;
    }

    public static void updateHighScore(int currScore) {
        if (currScore > SaveData.highScore)
            SaveData.highScore = currScore;
        SaveData.save();
        if (GameManager.stateListener != null && GameManager.stateListener.isActive())
            GameManager.stateListener.setLevel(0);
    }
}
