/*
 * Moves a single projectile leftward along x only: reset places it at a point and marks it active,
 * update advances it by velocity times delta and rebuilds its centred bounds, and draw renders it
 * around its position. It marks itself offscreen once it trails the level's shooter by more than
 * 15 units or touches the player, and a touch also triggers a light hit.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level2.Level;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Bullet extends MovingBody
{
    public static float width = 0.25f;
    public static float height = 0.2f;
    public boolean offscreen = true;
    Level level;
    GameState world;


    public Bullet(GameState world, Level level, float x, float y)
    {
        super(-10.0f, -10.0f, width, height);

        this.level = level;
        this.world = world;

        velocity.x = -10.0f;
    }


    public final void update(float delta)
    {
        position.add(velocity.x * delta, 0);
        // Bounds are centred on position, so at (5, 2) they span x 4.875 to 5.125 and y 1.9 to
        // 2.1.
        bounds = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);

        if(position.x < level.shooter.bounds.x - 15.0f)
            offscreen = true;

        if(Collision.overlaps(world.player.bounds, bounds))
        {
            offscreen = true;
            world.applyHitLight();
        }
    }


    public final void reset(float x, float y)
    {
        offscreen = false;
        position.set(x, y);
        velocity.x = -14.0f;
        bounds = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
    }


    public final void draw(SpriteBatch batch)
    {
        batch.draw(Assets.bullet,
                position.x - width / 2,
                position.y - height / 2,
                width, height);
    }
}
