package com.dordevex.knight.studioz.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.MovingBody;

/**
 * A coin waiting to be picked up; GameState pulls it toward the runner by its velocity.
 */
public final class Platform extends MovingBody {
    public static final float WIDTH = 0.6f, HEIGHT = 0.625f;

    public Platform(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public final void draw(SpriteBatch batch) {
        batch.draw(Assets.coinRegion, bounds.x, bounds.y, WIDTH, HEIGHT);
    }
}
