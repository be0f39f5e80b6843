/*
 * Draws the game world each frame through a 20 by 12 world-unit camera that follows the player.
 * The constructor builds only the level renderer that matches state.levelType, plus a parallax
 * background for types 0 and 1. render eases a lerp offset, adjusts the zoom for pause, places the
 * camera, and draws the parallax and then the level inside one batch begin/end. Finally it writes
 * the camera x into state.cameraX, which GameState.update uses for culling.
 */
package com.dordevex.knight.studioz.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.screens.GameScreen;

public final class SceneRenderer {
    /**
     * This is an extra horizontal camera offset, eased toward state.lerpTargetX and added to the
     * follow position.
     */
    public Vector2 lerpPosition;
    public Vector2 lerpTarget;
    Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();
    
    GameState state;
    OrthographicCamera camera;
    SpriteBatch batch;
    com.dordevex.knight.studioz.level.LevelRenderer desertRenderer;
    com.dordevex.knight.studioz.level2.SceneRenderer forestRenderer;
    com.dordevex.knight.studioz.level3.LevelRenderer spaceRenderer;
    public ParallaxRenderer parallax;
    ShapeRenderer shapeRenderer;

    public SceneRenderer(SpriteBatch batch, GameState state) {
        this.state = state;
        camera = new OrthographicCamera(20, 12);
        // Centring the 20 by 12 view at (10, 6) puts the world origin at the lower-left corner of
        // the screen.
        camera.position.set(10, 6, 0);
        this.batch = batch;
        lerpPosition = new Vector2();
        lerpTarget = new Vector2();
        shapeRenderer= new ShapeRenderer();
        switch (state.levelType) {
        case 0:
            desertRenderer = new com.dordevex.knight.studioz.level.LevelRenderer(batch, camera, state);
            break;
        case 1:
            forestRenderer = new com.dordevex.knight.studioz.level2.SceneRenderer(batch, camera, state);
            break;
        case 2:
            spaceRenderer = new com.dordevex.knight.studioz.level3.LevelRenderer(batch, camera, state);
            break;
        }
        // Only levels 0 and 1 get a parallax layer, picked by levelType from
        // Assets.parallaxRegions. For level 2 parallax stays null, and render applies the same
        // check before using it.
        if (state.levelType <=1) {

            parallax = new ParallaxRenderer(new ParallaxLayer[]{
                    new ParallaxLayer(Assets.parallaxRegions[state.levelType], new Vector2(0.3f, 0), new Vector2(0, 0), new Vector2(-30, 400)),
            }, 800, 480, new Vector2(10, 0));
        }
        
    }

    public final void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // lerpTime grows by deltaTime/500 per frame, which at 60 fps takes about 30000 frames to
        // pass 1, and then resets to 0. On each frame, lerpPosition moves that fraction of the way
        // toward the target.
        if (state.lerpTime <= 1) {
            lerpTarget.set(state.lerpTargetX, 0);
            lerpPosition.lerp(lerpTarget, state.lerpTime);
            state.lerpTime += deltaTime / 500;
        } else {
            state.lerpTime = 0;
        }
        // While the game is paused with ammo left, the zoom eases in by 0.005 per frame to about
        // 0.85. Otherwise it eases back out and stops at about 1.005.
        if (GameScreen.isPaused && state.player.ammo > 0) {
            if (camera.zoom > .85f) {
                camera.zoom -= 0.005f;
            }

        } else {
            if (camera.zoom <= 1f) {
                camera.zoom += 0.005f;
            }
        }

        // The camera follows 7 units ahead of the player plus the lerp offset, and it stops
        // following once it reaches levelLength - 5.
        if (camera.position.x < state.levelLength - 5)
            camera.position.x = state.player.bounds.x + 7 + lerpPosition.x;
        // In the space level, the camera y becomes 6 plus however far the player is above 7; for
        // example, a player at y 10 gives a camera y of 9. The camera is not lowered again when
        // the player drops.
        if (state.player.bounds.y > 7 && state.levelType == 2)
            camera.position.y = 6 + (state.player.bounds.y - 7);
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        // The parallax draws with its own batch, before this batch begins, so it sits behind the
        // level; the player's speed scales its scroll.
        if (state.levelType <= 1)
            parallax.render(state.player.speed);
        batch.enableBlending();
        batch.begin();
        switch (state.levelType) {
        case 0:
            desertRenderer.render();
            break;
        case 1:
            forestRenderer.render();
            break;
        case 2:
            spaceRenderer.render();
            break;
        }
        batch.end();
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        
        state.cameraX = camera.position.x;

    }

    
}
