/*
 * Holds a center position and a hit box centered on it. Moving position does not move bounds, so
 * setCenteredBounds rebuilds the box around the current position.
 */
package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Entity {
    public final Vector2 position;
    public Rectangle bounds;

    public Entity(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        // Center (4, 2) with size 2 by 1 gives a box whose corner is at (3, 1.5).
        bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }

    public final void setCenteredBounds(float width, float height) {
        float x = position.x;
        float y = position.y;
        bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }
}
