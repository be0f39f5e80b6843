/*
 * The runner's body, movement and power-ups. Each update first copies the Box2D body's position
 * into the entity, then chooses the velocity from the state, applies the flag stop, refills fuel,
 * counts down the shield and magnet, and pulls nearby coins. States 3, 4 and 5 last one update:
 * the switch applies their move and sets the state back to running, so the caller must set them
 * again each frame. shownState holds the state as it was at the start of the last update, and draw
 * uses it, so the animation shown matches the move that was applied. collectPowerUp starts a
 * timer; the dragon also switches off gravity until its time runs out.
 */
package com.dordevex.knight.studioz.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Entity;

/**
 * The runner. States: 0 airborne, 1 running, 2 dead, 3/4/5 special power of
 * level 2/0/1, 6 hit, 7 throwing, 8 at the flag, 9 dragon flight.
 */
public final class Player extends Entity {
    public static final float WIDTH = 1f, HEIGHT = 1.5f;
    public static final int MAX_HEALTH = 100, MAX_FUEL = 1000, FUEL_REFILL = 2;
    /**
     * Times in seconds and distances in world units; FLAG_WIDTH sets how far before levelLength
     * the flag stop begins.
     */
    static final float HIT_TIME = 1f, THROW_TIME = 0.5f, RISE_SPEED = 3f, RISE_LIMIT = 10f, DRAGON_Y = 8.5f,
            MAGNET_RANGE = 20f, POWER_TIME = 5f, POWER_TIME_PER_UPGRADE = 2f, FLAG_WIDTH = 6.425f;
    /**
     * Offset at which a thrown blade leaves the runner.
     */
    public static float bulletOffsetX = 0.8f, bulletOffsetY = 0.6f;

    public Body body;
    public int state;
    public boolean grounded;
    public int health = MAX_HEALTH;
    public int fuel = MAX_FUEL;
    /**
     * Set once fuel is empty and cleared only when it is full again, so it holds through the whole
     * refill.
     */
    public boolean reloading;
    public boolean invulnerable;
    public float speed = 4f;
    public int ammo;
    public float magnetTime, shieldTime, dragonTime;
    int shownState;
    /**
     * Seconds in the current state; it drives the animation frames and the hit and throw timers.
     */
    float stateTime;
    GameState gameState;

    public Player(GameState gameState, float x, float y) {
        super(x, y, WIDTH, HEIGHT);
        this.gameState = gameState;
        // The factory's position arguments are overridden by setTransform below, so the body
        // starts at (x, y).
        body = BodyFactory.createFilteredBox(gameState.world, BodyDef.BodyType.DynamicBody, WIDTH, HEIGHT,
                1, 0.1f, 0.1f, 0.1f, (short) -1, (short) -1, (short) -1);
        // Keeps the box upright however it is struck.
        body.setFixedRotation(true);
        body.setTransform(x, y, 0);
    }

    public final void update(float delta) {
        position.set(body.getPosition());
        bounds.setPosition(position.x - WIDTH / 2, position.y - HEIGHT / 2);
        if (state != shownState) {
            if (shownState == 9) // the dragon flight ended early, as at the flag
                body.setGravityScale(1);
            // Because this happens before the switch, a 3, 4 or 5 changed back to 1 below still
            // shows for this frame.
            shownState = state;
            stateTime = 0;
        }
        stateTime += delta;
        // Keeps the body's vertical speed, so gravity and jumps act, while the horizontal speed is
        // forced to the run speed.
        float vx = speed, vy = body.getLinearVelocity().y;
        // Taken before the switch clears the power state, so no fuel refills on a powered step.
        boolean powered = state == 3 || state == 4 || state == 5;
        switch (state) {
            case 2:
                vx = body.getLinearVelocity().x;
                break;
            case 3:
            case 5:
                // Climbs at 3 per second until y reaches 10, then holds level.
                vy = position.y < RISE_LIMIT ? RISE_SPEED : 0;
                state = 1;
                break;
            case 4:
                vx = speed * 2;
                state = 1;
                break;
            case 6:
            case 7:
                // Hit lasts 1 second and throw 0.5; afterwards the runner returns to running if
                // standing, else airborne.
                if (stateTime >= (state == 6 ? HIT_TIME : THROW_TIME)) {
                    grounded |= standing();
                    state = grounded ? 1 : 0;
                    stateTime = 0; // so a hit or throw on the next step plays in full
                }
                break;
            case 9:
                // Steers toward y 8.5 at a speed proportional to the distance: at y 4.5 it rises
                // at 8, and it slows as it nears the height.
                vy = (DRAGON_Y - position.y) * 2;
                dragonTime -= delta;
                if (dragonTime <= 0) {
                    state = 0;
                    body.setGravityScale(1);
                }
                break;
        }
        // The dead runner is not stopped at the flag. Any other state becomes 8 once the left edge
        // reaches levelLength minus 6.425.
        if (state != 2 && bounds.x >= gameState.levelLength - FLAG_WIDTH)
            state = 8;
        if (state == 8)
            vx = 0;
        body.setLinearVelocity(vx, vy);

        // Fuel falls elsewhere. At 2 per unpowered update, an empty tank needs 500 updates to fill
        // and clear reloading.
        if (fuel <= 0)
            reloading = true;
        if (!powered)
            fuel = Math.min(MAX_FUEL, fuel + FUEL_REFILL);
        if (fuel >= MAX_FUEL)
            reloading = false;

        shieldTime -= delta;
        // Invulnerable while hit or while the shield time is above zero; both timers keep falling
        // below zero afterward.
        invulnerable = state == 6 || shieldTime > 0;
        magnetTime -= delta;
        if (magnetTime > 0) {
            for (Platform coin : gameState.pickups) {
                // Only the x test is made, so coins behind the runner are also pulled, as well as
                // those up to 20 ahead.
                if (coin.position.x < bounds.x + MAGNET_RANGE) {
                    // The velocity is three times the gap to the runner's bottom-left corner. A
                    // coin 6 ahead gets -18 and moves 0.3 in a 1/60 step, closing by a twentieth
                    // each frame.
                    coin.velocity.set(bounds.x - coin.position.x, bounds.y - coin.position.y).scl(3);
                    coin.position.mulAdd(coin.velocity, delta);
                    coin.bounds.setCenter(coin.position);
                }
            }
        }
    }

    // Whether the body rests on another one, as after a landing that a level missed while it was hit
    boolean standing() {
        for (Contact contact : gameState.world.getContactList()) {
            float up = contact.getWorldManifold().getNormal().y; // the normal points from fixture A to B
            // The sign is flipped when the runner is fixture A, so up always means the other body
            // lies beneath. Above 0.5 accepts surfaces tilted up to 60 degrees.
            if (contact.isTouching() && (contact.getFixtureB().getBody() == body ? up
                    : contact.getFixtureA().getBody() == body ? -up : 0) > 0.5f)
                return true;
        }
        return false;
    }

    // type: 0 magnet, 1 shield, 2 dragon; each store upgrade makes it last longer
    public final void collectPowerUp(int type) {
        // A dead runner gets no power.
        if (state == 2)
            return;
        Assets.playSound(Assets.powerSounds[type], 1);
        // Duration grows with the store upgrade for that power: upgrade level 3 gives 5 + 2 × 3 =
        // 11 seconds.
        float time = POWER_TIME + POWER_TIME_PER_UPGRADE * SaveData.upgradeLevels[type];
        switch (type) {
            case 0:
                magnetTime = time;
                break;
            case 1:
                shieldTime = time;
                invulnerable = true;
                break;
            case 2:
                dragonTime = time;
                state = 9;
                // Gravity stays off until update sees the dragon time run out or the state leave
                // 9.
                body.setGravityScale(0);
                break;
        }
    }

    public final void draw(SpriteBatch batch) {
        Animation anim;
        int mode = 0;
        switch (shownState) {
            case 2: anim = Assets.sonicDeathAnim; mode = 1; break;
            case 3: anim = Assets.bavanderAnim; break;
            case 4: anim = Assets.superBikeAnim; break;
            case 5: anim = Assets.tornadoAnim; break;
            case 6: anim = Assets.blinkAnim; break;
            case 7: anim = Assets.sonicThrowAnim; mode = 1; break;
            case 8: anim = Assets.sonicCheersAnim; break;
            case 9: anim = Assets.dragonPowerAnim; break;
            default: anim = Assets.sonicRunAnim; break;
        }
        // The frame is drawn square, HEIGHT on each side, centred on x and resting on the body's
        // bottom edge.
        batch.draw(anim.getKeyFrame(stateTime, mode), position.x - HEIGHT / 2, bounds.y, HEIGHT, HEIGHT);
        // The shield is a square twice the height, centred on the runner.
        if (shieldTime > 0)
            batch.draw(Assets.sonicShieldAnim.getKeyFrame(stateTime, 0), position.x - HEIGHT, position.y - HEIGHT,
                    HEIGHT * 2, HEIGHT * 2);
    }
}
