/*
 * Creates a 4.95-wide, 0.6-thick physics slab at height 2.7875 above x. Type 0 is static. Any
 * other type is dynamic, with gravity and rotation turned off so it stays level unless pushed. The
 * bounds are a thin strip around the slab rather than the full 4.95 by 4.475 size.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Entity;

public final class Platform extends Entity
{
    public int type;
    public float[][] size = new float[1][2];
    public Body body;


    public Platform(GameState world, int type, float x, float y)
    {
        super(x, 1.2f, 1.0f, 1.0f);

        this.type = type;

        // Dimension
        size[0][0] = 4.95f;
        // This height is used only for the `setCenteredBounds` call, which is then replaced by
        // `bounds.set`.
        size[0][1] = 4.475f;

        // Physics
        if(type == 0)
        {
            body = BodyFactory.createBox(
                    world.world,
                    BodyDef.BodyType.StaticBody,
                    size[0][0],
                    0.6f,
                    1.0f, 0.1f, 0.1f);
        }

        else
        {
            body = BodyFactory.createBox(
                    world.world,
                    BodyDef.BodyType.DynamicBody,
                    size[0][0],
                    0.6f,
                    1.0f, 0.1f, 0.1f);
            // Without this the dynamic slab would fall.
            body.setGravityScale(0.0f);
            body.setFixedRotation(true);
        }
        // The y argument is ignored; every platform sits at 2.7875.
        body.setTransform(x, 2.7875f, 0.0f);

        // Bounds
        setCenteredBounds(size[0][0], size[0][1]);
        // The left edge is 0.1 further out, and the width grows by the same 0.1, so the right edge
        // still ends at x + 2.475. At x=10 this gives (7.425, 2.3875, 5.05, 0.8).
        bounds.set( body.getPosition().x - size[0][0] / 2 - 0.1f,
                body.getPosition().y - 0.4f,
                size[0][0] + 0.1f,
                0.8f);
    }
}
