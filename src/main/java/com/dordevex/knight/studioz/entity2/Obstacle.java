/*
 * Holds a static, type-sized box placed exactly at (x, y), with a matching centred `bounds`
 * rectangle and a blast animation. Nothing here moves it or changes `hit`, so the bounds stay
 * fixed for the object's life.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Obstacle
{
    GameState world;
    public int type;
    public Body body;
    public Rectangle bounds;
    public Animation anim;
    /**
     * Width at [0][0] and height at [0][1]. A type outside 0 to 2 leaves both at 0, giving an
     * empty box and bounds.
     */
    public float[][] size = new float[1][2];
    public boolean hit = false;


    public Obstacle(int type, GameState world, float x, float y)
    {
        this.world = world;
        this.type = type;

        switch(type)
        {
            case 0:
                size[0][0] = 1.95f;
                size[0][1] = 1.2f;
                break;

            case 1:
                size[0][0] = 1.9f;
                size[0][1] = 1.0f;
                break;

            case 2:
                size[0][0] = 1.225f;
                size[0][1] = 1.375f;
                break;
        }

        // Physics
        body = BodyFactory.createFilteredBox(
                world.world,
                BodyDef.BodyType.StaticBody,
                size[0][0],
                size[0][1],
                0.1f, 0.1f, 0.1f, 0.1f,
                (short)-1, (short)-1, (short)-1);
        // Static bodies do not move, so this position holds for good.
        body.setTransform(x, y, 0.0f);

        // Bounds
        bounds = new Rectangle(x - size[0][0] / 2, y - size[0][1] / 2, size[0][0], size[0][1]);

        // Graphic
        anim = new Animation(Assets.blastEffectAnim);
    }
}
