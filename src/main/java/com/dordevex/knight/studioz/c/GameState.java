/*
 * Holds the mutable state of one run: the Box2D world, the player, the live blades and pickups,
 * the score counters, and the camera values it shares with the renderer. The constructor builds
 * only the level object that matches levelType, and update dispatches to that same object, so the
 * other two level fields stay null. Each update steps physics by a fixed 1/stepRate, advances
 * tweens, updates the level and the player, and then culls blades and pickups against cameraX,
 * which SceneRenderer writes after drawing. Score and distance are recomputed from the player's x
 * position on every update.
 */
package com.dordevex.knight.studioz.c;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.level.GameWorld;
import com.dordevex.knight.studioz.level2.Level;
import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.objects.Platform;
import com.dordevex.knight.studioz.objects.Player;
import com.dordevex.knight.studioz.screens.LevelSelectScreen;

import java.util.ArrayList;
import java.util.List;

public final class GameState {
    public int pickupsCollected;
    public int score;
    public int distance;
    /**
     * This is the number of physics steps per second of game time. Every frame advances the world
     * by 1/stepRate, which is 0.05 s normally and 0.02 s once the death branch raises it to 50.
     */
    public float stepRate = 20f;
    /**
     * These are the coin sprites flying away after collection. The check in update keeps at most
     * 21 of them, because the oldest is dropped only when the list already holds more than 20
     * before the add.
     */
    public ArrayList<Sprite> collectedSprites = new ArrayList<Sprite>();

    public Player player;
    public List<Blade> blades;
    public final List<Platform> pickups;

    public float levelLength;
    /**
     * Gravity is 9.8 downward, and the true flag lets resting bodies sleep.
     */
    public World world = new World(new Vector2(0, -9.8f), true);
    public float cameraX;
    public TweenManager tweenManager;
    public float lerpTargetX;
    public float lerpTime;
    public BaseGame game;
    /**
     * The level is read once, when the object is built, so a later change to the selection does
     * not affect this state.
     */
    public int levelType = LevelSelectScreen.selectedLevel;
    
    public GameWorld desertLevel;
    public Level forestLevel;
    public com.dordevex.knight.studioz.level3.Level spaceLevel;

    /**
     * Set to 1 once the player drops below y = -10, and never reset in this class.
     */
    public int fellOff;
    
    public GameState(BaseGame game) {
        // This is a static Box2D setting that applies to every World, not only this one. Contacts
        // slower than 0.1 are resolved without restitution.
        World.setVelocityThreshold(0.1f);
        pickups = new ArrayList<Platform>();
        tweenManager = game.tweenManager;
        this.game = game;
        // A levelType other than 0, 1 or 2 leaves every level field null and levelLength at 0.
        switch (levelType) {
            case 0:
                desertLevel = new GameWorld(this);
                levelLength = 1200;
                break;
            case 1:
                forestLevel = new Level(this);
                levelLength = 2000;
                break;
            case 2:
                spaceLevel = new com.dordevex.knight.studioz.level3.Level(this);
                levelLength = 5000;
                break;
        }

        player = new Player(this,-1, 13);
        blades = new ArrayList<Blade>();
        pickupsCollected = 0;
        score = 0;
        distance = 0;
    }

    public final void update(float deltaTime) {
        // The step is independent of deltaTime: physics advances the same amount per frame however
        // long the frame took.
        final float timeStep = 1f / stepRate;
        world.step(timeStep, 8, 3);
        // Tweens advance by the raw frame time from Gdx, not by the deltaTime parameter.
        game.tweenManager.update(Gdx.graphics.getDeltaTime());
        switch (levelType) {
            case 0:
                desertLevel.update(deltaTime);
                break;
            case 1:
                forestLevel.update(deltaTime);
                break;
            case 2:
                spaceLevel.update(deltaTime);
                break;
        }

        // The state != 2 check makes this branch run once per death. It launches the player up and
        // back, removes its first fixture so it stops colliding, and slows physics by raising
        // stepRate.
        if (player.health <= 0 && player.state != 2) {
            player.state = 2;
            player.body.setLinearVelocity(-3, 8);
            Array<Fixture> fixtures = player.body.getFixtureList();
            player.body.destroyFixture(fixtures.get(0));
            stepRate = 50;
            Assets.playSound(Assets.dieSound,1);
        }
        if (player.bounds.y < -10) {
            fellOff = 1;
        }

        player.update(deltaTime);
        // The casts truncate toward zero. For example, x = 37.8 with 3 pickups gives distance 37
        // and score 37 + 60 = 97.
        distance = (int) player.bounds.x;
        score = (int) player.bounds.x + pickupsCollected * 20;
        // The loop is index-based so that removal can step i back. The i-- keeps the blade that
        // shifts into slot i from being skipped.
        for (int i = 0; i < blades.size(); i++) {
            Blade bullet = blades.get(i);
            bullet.update(deltaTime);
            //cull if offscreen
            if (bullet.position.x > cameraX + 11)
                blades.remove(i--);
        }

        // len and i are decremented together on each removal, so the loop neither skips the
        // shifted pickup nor reads past the end of the shrunken list.
        int len = pickups.size();
        for (int i = 0; i < len; i++) {
            Platform pickup = pickups.get(i);
            //If the player is grounded and close enough, pickups are pulled toward the player.
            if (player.grounded && pickup.position.x < player.bounds.x + 10) {
                // Velocity is three times the offset to the player, so the pull weakens as the
                // pickup closes in. For example, an offset of 4 units gives 12 units/s.
                pickup.velocity.x = (player.bounds.x - pickup.position.x) * 3;
                pickup.velocity.y = (player.bounds.y - pickup.position.y) * 3;
                pickup.position.x += pickup.velocity.x * deltaTime;
                pickup.position.y += pickup.velocity.y * deltaTime;
                // Bounds are re-derived from the moved centre, so the overlap test below sees the
                // new position.
                pickup.bounds.x = pickup.position.x - 0.3f;
                pickup.bounds.y = pickup.position.y - 0.3125f;
            }

            if (Collision.overlaps(player.bounds, pickup.bounds)) {
                Assets.playSound(Assets.collectSound,.7f);
                Sprite sprite = new Sprite(Assets.coinSprite);
                sprite.setPosition(pickup.bounds.x + .2f, pickup.bounds.y + 0.25f);
                //max collectables
                if (collectedSprites.size() > 20) {
                    collectedSprites.remove(0);
                }
                collectedSprites.add(sprite);
                // x1,y1 is a waypoint 12 units right of and 4 units above the pickup. x2,y2 is the
                // end point, 18 units right of the player at height 13.
                float x0 = pickup.bounds.x, y0 = pickup.bounds.y;
                float x1 = pickup.bounds.x + 12, y1 = pickup.bounds.y + 4;
                float x2 = player.bounds.x + 20 -2, y2 = 13;

                // Two tweens run in parallel: a 1.2 s Catmull-Rom move of the sprite's centre
                // through the waypoint with Back easing, and a 1.5 s fade of its alpha to 0. Both
                // tween types are handled by SpriteAccessor.
                Timeline.createSequence().
                        beginParallel().
                        delay(0).
                        push(Tween.to(sprite, SpriteAccessor.CENTER_XY, 1.2f).
                                waypoint(x1, y1).
                                target(x2, y2).
                                ease(Back.INOUT).
                                path(TweenPaths.catmullRom)).
                        push(Tween.to(sprite, SpriteAccessor.OPACITY, 1.5f).target(0)).
                        end().start(tweenManager);

                pickups.remove(pickup);
                pickupsCollected++;
                len--;
                i--;
            } else {
                // A pickup not collected this frame is dropped once it falls more than 15 units
                // behind the camera.
                if (pickup.bounds.x < cameraX - 15) {
                    pickups.remove(pickup);
                    len--;
                    i--;
                }
            }
        }
    }

    /**
     * A hit counts only in player states 0, 1 or 7 and only when the player is not invulnerable.
     * It switches the player to state 6 and takes 10 health.
     */
    public final void applyHitLight() {
        if ((player.state == 1 || player.state == 0 || player.state == 7) && !player.invulnerable) {
            player.state = 6;
            player.health -= 10;
        }
    }

    /**
     * Applies the same rule as applyHitLight, with 20 damage.
     */
    public final void applyHitMedium() {
        if ((player.state == 1 || player.state == 0 || player.state == 7) && !player.invulnerable) {
            player.state = 6;
            player.health -= 20;
        }
    }

    /**
     * Applies the same rule as applyHitLight, with 25 damage.
     */
    public final void applyHitHeavy() {
        if ((player.state == 1 || player.state == 0 || player.state == 7) && !player.invulnerable) {
            player.state = 6;
            player.health -= 25;
        }
    }
}
