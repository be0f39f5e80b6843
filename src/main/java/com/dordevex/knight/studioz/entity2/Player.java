/*
 * Implements a stationary shooter that waits off at (-10, -10) until `reset` places it once at
 * height 5. While alive and within 10 units right of the camera, each update fires by rewinding
 * `level.bullet` to it, but only once that bullet is offscreen. Overlapping `world.player.bounds`
 * kills it once and applies a heavy hit to the world. Drawing picks between the idle texture, a
 * shot animation that returns to idle, and a centred blast.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level2.Level;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;

public final class Player
{
    /**
     * Static, so these values are shared by every instance.
     */
    public static float width = 2.35f;
    public static float height = 2.2f;
    public int state;
    public boolean dead = false;
    public boolean waiting = true;
    public boolean launched = false;
    public Animation deadAnim = null;
    Level level;
    GameState world;
    public Body body;
    public Rectangle bounds;


    public Player(GameState world, Level level, float x, float y)
    {
        this.level = level;
        this.world = world;

        // Physics
        body = BodyFactory.createFilteredBox(
                world.world,
                BodyDef.BodyType.DynamicBody,
                width,
                height,
                1.0f, 0.1f, 0.1f, 1.0f,
                (short)-1, (short)-1, (short)-1);
        // Parked far away until `reset` moves it.
        body.setTransform(-10.0f,
                -10.0f,
                0.0f);

        // Bounds
        this.bounds = new Rectangle(-10.0f - width / 2,
                -10.0f - height / 2,
                width, height);

        // Graphic
        deadAnim = new Animation(Assets.blastEffectAnim);
    }


    public final void update()
    {
        if(body.getPosition().x < level.world.cameraX + 10.0f
                && dead == false
                && level.bullet.offscreen == true)
        {
            // Set to 1 here and set back to 0 in `draw` after the shot frames finish.
            state = 1;
            // Spawns the bullet 0.2 left and 0.2 below the body's centre.
            level.bullet.reset(body.getPosition().x - 0.2f,
                    body.getPosition().y - 0.2f);
        }

        bounds.x = body.getPosition().x - width / 2;
        bounds.y = body.getPosition().y - height / 2;

        // The `dead` check keeps `applyHitHeavy` to one call per life.
        if(Collision.overlaps(world.player.bounds, bounds) && dead == false)
        {
            dead = true;
            world.applyHitHeavy();
        }
    }


    public final void reset(float x, float y)
    {
        // Runs only while `waiting` is true, so later calls do nothing. The y argument is ignored;
        // height is always 5.
        if(waiting)
        {
            body.setTransform(x, 5.0f, 0.0f);
            this.bounds = new Rectangle(x - width / 2,
                    5.0f - height / 2,
                    width, height);

            dead = false;
            waiting = false;
            state = 0;
            // Rewinds the blast so that each death plays it from the start.
            deadAnim.stateTime = 0.0f;
        }
    }


    public final void draw(SpriteBatch batch)
    {
        if(dead == false)
        {
            switch(state)
            {
                // Idle
                case 0:
                    batch.draw(Assets.police,
                            body.getPosition().x - width / 2,
                            body.getPosition().y - height / 2,
                            width, height);
                    // `policeAnim` lives in `Assets`, so this rewind affects every user of that
                    // animation.
                    Assets.policeAnim.stateTime = 0.0f;
                    Assets.policeAnim.frameIndex = 0;
                    break;

                // Shoot
                case 1:
                    batch.draw(Assets.policeAnim.updateAndGetFrame(1),
                            body.getPosition().x - width / 2,
                            body.getPosition().y - height / 2,
                            width, height);
                    // Returns to idle once the shared animation reaches its third frame.
                    if(Assets.policeAnim.frameIndex == 2)
                        state = 0;
                    break;
            }
        }
        else
            batch.draw(deadAnim.updateAndGetFrame(1),
                    body.getPosition().x - 2.4375f,
                    body.getPosition().y - 1.9375f,
                    4.875f, 3.875f);
    }
}
