/*
 * Defines a ground barrier whose collision box and graphic depend on an integer type. The
 * constructor sizes a dynamic physics body and places it at height 5, then leaves it inactive so
 * it does not move yet. Each update switches the body on once it comes within 14 units right of
 * the camera. From then on it slides left while keeping its vertical speed, and `bounds` follows
 * the body until `hit` is set.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Barrier
{
    GameState world;
    public int type;
    public Body body;
    public Rectangle bounds;
    public Animation idleAnim, hitAnim;
    /**
     * Width at [0][0] and height at [0][1]. A type outside 0 to 3 leaves both at 0.
     */
    public float[][] size = new float[1][2];
    public boolean hit = false;


    public Barrier(int type, GameState world, float x, float y)
    {
        this.world = world;
        this.type = type;

        switch(type)
        {
            case 0:
                size[0][0] = 2.0f;
                size[0][1] = 2.0f;
                break;

            case 1:
                size[0][0] = 2.0f;
                size[0][1] = 2.0f;
                break;

            case 2:
                size[0][0] = 1.7f;
                size[0][1] = 1.075f;
                break;

            case 3:
                size[0][0] = 2.8f;
                size[0][1] = 2.5f;
                break;
        }

        // Physics
        body = BodyFactory.createFilteredBox(
                world.world,
                BodyDef.BodyType.DynamicBody,
                size[0][0],
                size[0][1],
                1.0f, 0.1f, 0.1f, 1.0f,
                (short)-1, (short)-1, (short)-1);
        // The y argument is not used; the body always starts at height 5.
        body.setTransform(x, 5.0f, 0.0f);
        // Inactive until `update` finds it near the camera.
        body.setActive(false);

        // Bounds
        bounds = new Rectangle(x - size[0][0] / 2, 5.0f - size[0][1] / 2, size[0][0], size[0][1]);

        // Graphic
        idleAnim = new Animation(Assets.groundEnemyAnimsArr[type]);
        // `type` also indexes `groundEnemyAnimsArr`, so it must be a valid index there.
        hitAnim = new Animation(Assets.blastEffectAnim);
    }


    public final void update()
    {
        // Once switched on, the body is never switched off here.
        if(body.getPosition().x < world.cameraX + 14.0f)
            body.setActive(true);

        if(body.isActive() && hit == false)
        {
            // Only the x speed is overridden, so the vertical speed from the physics step is kept.
            body.setLinearVelocity(-0.8f, body.getLinearVelocity().y);
            // Recentred each active frame. For type 2 at x=10, y=5 this gives (9.15, 4.4625, 1.7,
            // 1.075). Once `hit` is true the rectangle stays frozen.
            bounds = new Rectangle(body.getPosition().x - size[0][0] / 2,
                    body.getPosition().y - size[0][1] / 2,
                    size[0][0],
                    size[0][1]);
        }
    }
}
