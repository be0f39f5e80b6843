/*
 * Owns one level's platforms, spikes, barriers and monsters plus a single shooter and bullet, and
 * advances them against the shared GameState each frame. The constructor lays out the starting
 * platforms, and update asks the WaveSpawner for a pattern whenever the player nears nextSpawnX.
 * Each update culls entities behind the camera, ticks barriers, monsters, shooter and bullet, and
 * decides whether the player is grounded. It also applies light, medium or heavy hits for monster,
 * spike and barrier contact, and resolves thrown blades against barriers and the shooter.
 */
package com.dordevex.knight.studioz.level2;

import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity2.Barrier;
import com.dordevex.knight.studioz.entity2.Bullet;
import com.dordevex.knight.studioz.entity2.Monster;
import com.dordevex.knight.studioz.entity2.Obstacle;
import com.dordevex.knight.studioz.entity2.Platform;
import com.dordevex.knight.studioz.entity2.Player;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.weapon.Blade;

import java.util.ArrayList;
import java.util.List;

public final class Level
{
    public float spawnGap = 20.0f;
    public GameState world;
    public Player shooter;
    public Bullet bullet;
    public float lastBarrierX, nextSpawnX = -5.0f;

    public final List<Platform> platforms;
    public final ArrayList<Obstacle> spikes;
    public final ArrayList<Barrier> barriers;
    public final ArrayList<Monster> monsters;

    WaveSpawner spawner;


    public Level(GameState world)
    {
        this.world = world;

        // Objects
        shooter = new Player(world, this, -10.0f, -10.0f);
        bullet = new Bullet(world, this, -10.0f, -10.0f);

        // init platforms
        platforms = new ArrayList<Platform>();

        // init obstacles
        spikes = new ArrayList<Obstacle>();

        // init barriers
        barriers = new ArrayList<Barrier>();

        // init monsters
        monsters = new ArrayList<Monster>();

        spawner = new WaveSpawner(this);

        // Ten platforms are laid 4.95 apart starting at -5, so nextSpawnX ends at -5 + 10 × 4.95 =
        // 44.5 and the first spawner call comes once the player's bounds.x passes 14.5.
        for(int i = 0; i < 10; i++)
        {
            platforms.add(new Platform(world, 0, i * 4.95f + -5.0f, 1.2f));
            nextSpawnX += 4.95f;
        }
    }


    public final void update(float delta)
    {
        // Destroy old platforms
        for(int i = 0; i < platforms.size(); i++)
        {
            Platform platform = platforms.get(i);
            if(platform.bounds.x < world.cameraX - 15.0f)
            {
                // The physics body is destroyed before the entry is dropped, and i-- keeps the
                // loop from skipping the element that shifts into slot i.
                world.world.destroyBody(platform.body);
                platforms.remove(i--);
            }
        }

        // Spawn new platforms
        if(world.player.bounds.x > nextSpawnX - 30.0f)
            spawner.spawnPattern(nextSpawnX);

        // Update barriers
        for(int i = 0; i < barriers.size(); i++)
        {
            Barrier barrier = barriers.get(i);
            barrier.update();
            // Barriers are culled against lastBarrierX rather than the camera, which defaults to
            // 0.
            if(barrier.bounds.x < lastBarrierX - 15.0f)
            {
                world.world.destroyBody(barrier.body);
                barriers.remove(i--);
            }
        }

        // Update monsters
        for(int i = 0; i < monsters.size(); i++)
        {
            Monster monster = monsters.get(i);
            monster.update(delta);

            if(Collision.overlaps(world.player.bounds, monster.bounds))
                if(monster.squashed == false)
                {
                    // The squashed flag limits each monster to one light hit.
                    monster.squashed = true;
                    world.applyHitLight();
                }

            if(monster.bounds.x < world.cameraX - 25.0f)
                monsters.remove(i--);
        }

        // Conditions for spawning the shooter
        if(shooter.body.getPosition().x < world.cameraX - 10.0f)
            shooter.waiting = true;

        // Once the shooter's body lags the camera by more than 10 units it is set waiting, and
        // nothing in this method clears that; while it is set, neither shooter nor bullet updates.
        if(shooter.waiting == false)
        {
            // Update shooter
            shooter.update();
            // Update bullets
            bullet.update(delta);
        }

        // Update platforms
        for(int i = 0; i < platforms.size(); i++)
        {
            Platform platform = platforms.get(i);

            // Type 1 bounds follow the body each frame: a body at (20, 1) with size[0][0] of 4
            // gives x 17.9, y 0.6, width 4.1, height 0.8.
            if(platform.type == 1)
            {
                platform.bounds.set(
                        platform.body.getPosition().x - platform.size[0][0] / 2 - 0.1f,
                        platform.body.getPosition().y - 0.4f,
                        platform.size[0][0] + 0.1f,
                        0.8f);
            }

            // The first platform the player overlaps from above, outside states 2, 3, 6 and 8,
            // grounds the player and ends the loop; state 7 is kept, and any other state becomes
            // 1.
            if(Collision.overlaps(platform.bounds, world.player.bounds)
                    && world.player.state != 2
                    && world.player.state != 6
                    && world.player.state != 3
                    && world.player.state != 8
                    && world.player.bounds.y > platform.bounds.y)
            {
                if(world.player.state != 7)
                    world.player.state = 1;

                world.player.grounded = true;
                break;
            }
            else    // if player is not grounded...
            {
                // Each platform that fails the test resets grounded, so the player ends ungrounded
                // if nothing breaks the loop, while an empty list leaves grounded untouched.
                world.player.grounded = false;

                // A type 1 platform also grounds the player when bounds.x lies strictly inside its
                // span and the state is neither 0 nor 7, even without overlap.
                if (platform.type == 1)
                    if (world.player.bounds.x > platform.bounds.x
                            && world.player.bounds.x < platform.bounds.width + platform.bounds.x
                            && world.player.state != 0
                            && world.player.state != 7)
                    {
                        world.player.grounded = true;
                        break;
                    }
            }
        }

        // Collision detection for obstacles
        for(int i = 0; i < spikes.size(); i++)
        {
            Obstacle spike = spikes.get(i);
            // The hit flag limits each spike to one medium hit; barriers below do the same with a
            // heavy hit.
            if(Collision.overlaps(world.player.bounds, spike.bounds)
                    && spike.hit == false)
            {
                spike.hit = true;
                world.applyHitMedium();
            }
        }

        // Collision detection for barriers
        for(int i = 0; i < barriers.size(); i++)
        {
            Barrier barrier = barriers.get(i);
            if(Collision.overlaps(world.player.bounds, barrier.bounds)
                    && barrier.hit == false)
            {
                barrier.hit = true;
                world.applyHitHeavy();
            }
        }

        // Blades hitting barriers or the shooter
        blades:
        for(int i = 0; i < world.blades.size(); i++)
        {
            Blade blade = world.blades.get(i);

            for(int j = 0; j < barriers.size(); j++)
            {
                Barrier barrier = barriers.get(j);
                // A blade stops only at an unhit barrier: it marks the barrier hit, is removed
                // with i-- keeping the index valid, and skips the shooter check through continue
                // blades.
                if(Collision.overlaps(blade.bounds, barrier.bounds))
                    if (!barrier.hit)
                    {
                        barrier.hit = true;
                        world.blades.remove(i--);
                        continue blades;
                    }
            }

            if(Collision.overlaps(blade.bounds, shooter.bounds) && shooter.dead == false)
            {
                // Killing the shooter removes that blade by reference and breaks the whole loop,
                // so later blades go unchecked until the next update.
                shooter.dead = true;
                world.blades.remove(blade);
                break;
            }
        }
    }
}
