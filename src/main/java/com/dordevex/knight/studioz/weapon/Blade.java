package com.dordevex.knight.studioz.weapon;

import com.dordevex.knight.studioz.sprite.MovingBody;

/**
 * The blade the runner throws; it flies right until it hits something or leaves the screen.
 */
public final class Blade extends MovingBody {
    public static float width = 0.6f, height = 0.6f;

    public Blade(float x, float y) {
        super(x, y, width, height);
        velocity.x = 25;
    }

    @Override
    public final void update(float delta) {
        position.add(velocity.x * delta, 0);
        bounds.setPosition(position.x - width / 2, position.y - height / 2);
    }
}
