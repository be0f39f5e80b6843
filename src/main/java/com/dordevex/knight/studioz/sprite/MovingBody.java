/*
 * Adds velocity and acceleration vectors to an Entity; update does nothing here, so subclasses
 * supply any motion and must refresh bounds themselves.
 */
package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.math.Vector2;

public class MovingBody extends Entity {
    public final Vector2 velocity = new Vector2();
    public final Vector2 acceleration = new Vector2();

    public MovingBody(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void update(float delta) {
    }
}
