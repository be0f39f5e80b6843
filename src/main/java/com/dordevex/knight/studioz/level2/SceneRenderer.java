/*
 * Draws one frame of the level through a shared SpriteBatch in a fixed order, so later items cover
 * earlier ones: platforms, pickups, collected sprites, the end flag, blades, the player, spikes,
 * barriers, monsters, then the shooter and its bullet. Everything is read from GameState and its
 * forestLevel, and the blade angle is the only state kept here. The flag sits with its right edge
 * at levelLength, so a length of 100 puts its 6.425-wide frame at x 93.575. render never calls
 * begin or end, so it must run inside an active batch.
 */
package com.dordevex.knight.studioz.level2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity2.Barrier;
import com.dordevex.knight.studioz.entity2.Monster;
import com.dordevex.knight.studioz.entity2.Obstacle;
import com.dordevex.knight.studioz.entity2.Platform;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.weapon.Blade;

public final class SceneRenderer
{
    /**
     * Rotation angle in degrees shared by all blades.
     */
    float elapsed = 0.0f;
    GameState world;
    OrthographicCamera camera;
    SpriteBatch batch;


    public SceneRenderer(SpriteBatch batch, OrthographicCamera camera, GameState world)
    {
        this.world = world;
        this.camera = camera;
        this.batch = batch;
    }


    public final void render()
    {
        // render platforms
        for (int i = 0; i < world.forestLevel.platforms.size(); i++)
        {
            Platform platform = world.forestLevel.platforms.get(i);
            // Every platform uses platformRegions[1], centred on the body in x and drawn from
            // 3.825 below its y.
            batch.draw(Assets.platformRegions[1],
                    platform.body.getPosition().x - platform.size[0][0] / 2,
                    platform.body.getPosition().y - 3.825f,
                    platform.size[0][0], platform.size[0][1]);
        }

        // render pickups
        for (int i = 0; i < world.pickups.size(); i++)
        {
            world.pickups.get(i).draw(batch);
        }

        // render collected sprites
        for (int i = 0; i < world.collectedSprites.size(); i++)
        {
            world.collectedSprites.get(i).draw(batch);
        }

        // render flag
        batch.draw(Assets.flagAnim.updateAndGetFrame(0),
                world.levelLength - 6.425f, 3.1f, 6.425f, 5.15f);

        // Blades turn 4 degrees per render call whatever the frame time, each about its own centre
        // because the origin is half its size.
        elapsed += 4.0f;
        for (int i = 0; i < world.blades.size(); i++)
        {
            Blade blade = world.blades.get(i);
            batch.draw(Assets.bladeRegions[2],
                    blade.position.x - Blade.width / 2,
                    blade.position.y - Blade.height / 2,
                    Blade.width / 2,
                    Blade.height / 2,
                    Blade.width,
                    Blade.height,
                    1.0f,
                    1.0f,
                    elapsed);
        }

        // The player is drawn after the blades and before the obstacles, so spikes and barriers
        // appear over it.
        world.player.draw(batch);

        // render obstacles
        for(int i = 0; i < world.forestLevel.spikes.size(); i++)
        {
            Obstacle spike = world.forestLevel.spikes.get(i);
            // Intact spikes use their own size centred on the body, while hit ones play anim in a
            // fixed 4.875 by 3.875 box, where 2.4375 and 1.9375 are its half sizes.
            if(spike.hit == false)
                batch.draw(Assets.obstacleRegions[spike.type],
                        spike.body.getPosition().x - spike.size[0][0] / 2,
                        spike.body.getPosition().y - spike.size[0][1] / 2,
                        spike.size[0][0], spike.size[0][1]);
            else
                batch.draw(spike.anim.updateAndGetFrame(1),
                        spike.body.getPosition().x - 2.4375f,
                        spike.body.getPosition().y - 1.9375f,
                        4.875f, 3.875f);
        }

        // render barriers
        for(int i = 0; i < world.forestLevel.barriers.size(); i++)
        {
            Barrier barrier = world.forestLevel.barriers.get(i);
            // Barriers follow the same split, with idleAnim at their own size and hitAnim in the
            // same fixed box.
            if(barrier.hit == false)
                batch.draw(barrier.idleAnim.updateAndGetFrame(0),
                        barrier.body.getPosition().x - barrier.size[0][0] / 2,
                        barrier.body.getPosition().y - barrier.size[0][1] / 2,
                        barrier.size[0][0], barrier.size[0][1]);
            else
                batch.draw(barrier.hitAnim.updateAndGetFrame(1),
                        barrier.body.getPosition().x - 2.4375f,
                        barrier.body.getPosition().y - 1.9375f,
                        4.875f, 3.875f);
        }

        // render monsters
        for(int i = 0; i < world.forestLevel.monsters.size(); i++)
        {
            Monster monster = world.forestLevel.monsters.get(i);
            monster.draw(batch);
        }
        // The shooter and bullet are drawn last, on top of everything else.
        world.forestLevel.shooter.draw(batch);
        world.forestLevel.bullet.draw(batch);
    }
}
