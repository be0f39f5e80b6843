/*
 * Lays a run of 3 to 6 platforms, each 4.95 right of the last, then sets where the next run
 * starts. Platforms within the last 10 before the flag get no coin and no hazard. Runs stop once x
 * passes levelLength plus one width, so repeated calls after that add nothing. The next start
 * leaves a one-platform gap, but only when the middle of that gap would still fall before the
 * flag's last 10; otherwise runs join with no gap. For example, start 10 with three platforms lays
 * them at 10, 14.95 and 19.9; x ends at 24.85, and the next run starts at 29.8.
 */
package com.dordevex.knight.studioz.level2;

import com.badlogic.gdx.math.MathUtils;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.entity2.Barrier;
import com.dordevex.knight.studioz.entity2.Monster;
import com.dordevex.knight.studioz.entity2.Obstacle;
import com.dordevex.knight.studioz.entity2.Platform;

/**
 * Lays the next run of platforms, with a jumpable gap after it, and puts
 * coins and hazards on them.
 */
public final class WaveSpawner
{
    static final float PLATFORM_WIDTH = 4.95f, PLATFORM_TOP = 3.1f;
    Level level;

    public WaveSpawner(Level level)
    {
        this.level = level;
    }

    public final void spawnPattern(float x)
    {
        GameState world = level.world;
        level.lastBarrierX = world.cameraX;
        // random(3, 6) is inclusive, so a run has 3, 4, 5 or 6 platforms.
        int count = MathUtils.random(3, 6);
        // The length check lets one platform at or past the flag be laid, so the ground reaches
        // the flag.
        for(int i = 0; i < count && x <= world.levelLength + PLATFORM_WIDTH; i++, x += PLATFORM_WIDTH)
        {
            level.platforms.add(new Platform(world, 0, x, 1.2f));
            // Still lays the platform, but skips its coin and hazard near the flag.
            if(x >= world.levelLength - 10.0f)
                continue;
            world.pickups.add(new com.dordevex.knight.studioz.objects.Platform(x, PLATFORM_TOP + 1.2f));
            // random(5) gives 0 to 5, so cases 4 and 5 leave a coin and no hazard: each of the
            // four hazards comes one time in six.
            switch(MathUtils.random(5))
            {
                case 0:
                    level.spikes.add(new Obstacle(MathUtils.random(2), world, x, PLATFORM_TOP + 0.7f));
                    break;
                case 1:
                    level.barriers.add(new Barrier(MathUtils.random(3), world, x, 5.0f));
                    break;
                case 2:
                    level.monsters.add(new Monster(world, x, PLATFORM_TOP + 1.1f));
                    break;
                case 3:
                    // Moves the one shared shooter, not a new one, so a later case 3 moves it
                    // again.
                    level.shooter.reset(x, 5.0f);
                    break;
            }
        }
        // a gap of one platform, but none on the last stretch before the flag
        level.nextSpawnX = x + PLATFORM_WIDTH / 2 < world.levelLength - 10.0f ? x + PLATFORM_WIDTH : x;
    }
}
