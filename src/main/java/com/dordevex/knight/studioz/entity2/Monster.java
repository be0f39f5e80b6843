/*
 * Implements a fast-moving 0.85 by 0.6 body that flies left at 14 units per second. It starts
 * moving only once it is within 11 units right of the camera, and it stops for good once
 * `squashed` is set. Drawing switches from a two-part sprite to a centred explosion when squashed.
 */
package com.dordevex.knight.studioz.entity2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Monster extends MovingBody
{
    public int cooldown = 30;
    public boolean squashed = false;
    GameState world;
    Animation legAnim;
    Animation headAnim;
    public Animation deadAnim;

    public Monster(GameState world, float x, float y)
    {
        super(x, y, 0.85f, 0.6f);
        this.world = world;
        // Only x is used in `update`, so the y velocity has no effect.
        velocity.set(-14.0f, 0.0f);
        legAnim = new Animation(Assets.rocketWarningAnim);
        headAnim = new Animation(Assets.rocketSmokeAnim);
        deadAnim = new Animation(Assets.blastAnim);
    }


    public final void update(float delta)
    {
        if(squashed == false && position.x < world.cameraX + 11.0f)
        {
            // Bounds are centred on the position before this frame's move, so they trail the
            // sprite by one step.
            bounds.set(   position.x - 0.425f,
                    position.y - 0.3f,
                    0.85f,
                    0.6f   );
            // At delta 1/60 this moves 14/60, about 0.233 units left.
            position.add(velocity.x * delta, 0.0f);
        }
    }


    public final void draw(SpriteBatch batch)
    {
        if(squashed)
            batch.draw(deadAnim.updateAndGetFrame(0),
                    position.x - 3.2125f,
                    position.y - 2.575f,
                    6.425f, 5.15f);
        else
        {
            // Drawn before the legs, so the leg sprite overlaps it. It is shifted 0.3 right of
            // centre.
            batch.draw(headAnim.updateAndGetFrame(0),
                    position.x + 0.3f,
                    position.y - 0.5625f,
                    2.775f, 1.225f);

            batch.draw(legAnim.updateAndGetFrame(0),
                    position.x - 0.55f,
                    position.y - 0.5625f,
                    1.6f, 1.125f);
        }
    }
}
