package com.dordevex.knight.studioz.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Entity;

/**
 * Level 0's power-up box; spriteIndex is its power: 0 magnet, 1 shield, 2 dragon.
 */
public final class Turret extends Entity {
    public float[][] size = {{1.2f, 1.2f}};
    public int spriteIndex;
    public boolean destroyed;
    GameState state;

    public Turret(GameState gameState, int spriteIndex, float x, float y) {
        super(x, y, 1.2f, 1.2f);
        this.state = gameState;
        this.spriteIndex = spriteIndex;
    }

    // Called when collected or left behind: hides the box, then once it is
    // hidden and behind, puts it ahead again with a random power.
    public final void update() {
        if (!destroyed) {
            destroyed = true;
            return;
        }
        float x = state.player.bounds.x + MathUtils.random(60f, 100f);
        if (position.x < state.player.bounds.x - 10 && x < state.levelLength - 10) {
            position.set(x, MathUtils.random(6f, 8f));
            setCenteredBounds(size[0][0], size[0][1]);
            spriteIndex = MathUtils.random(2);
            destroyed = false;
        }
    }
}
