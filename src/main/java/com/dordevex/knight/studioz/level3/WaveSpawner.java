package com.dordevex.knight.studioz.level3;

import com.badlogic.gdx.math.MathUtils;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.entity.Enemy;
import com.dordevex.knight.studioz.level.entity.Flyer;
import com.dordevex.knight.studioz.level.entity.Platform;
import com.dordevex.knight.studioz.level.entity.Spike;

/**
 * Lays the next run of platforms (kinds 0 and 2 fixed, 1 moving), with a
 * jumpable gap after it, and puts coins and hazards on them.
 */
public final class WaveSpawner 
{
	static final float PLATFORM_WIDTH = 5.6f, PLATFORM_Y = 5.3f, PLATFORM_TOP = 5.6f;
	Level level;
	
	public WaveSpawner( Level level )
	{
		this.level = level;
	}
	
	public final void spawnWave( float x )
	{
		GameState state = level.state;
		level.cullX = state.cameraX;
		int count = MathUtils.random(3, 6);
		for( int i = 0; i < count && x <= state.levelLength + PLATFORM_WIDTH; i++, x += PLATFORM_WIDTH )
		{
			level.platforms.add(new Platform( state, MathUtils.random(2), x, PLATFORM_Y ));
			if( x >= state.levelLength - 10f )
				continue;
			state.pickups.add(new com.dordevex.knight.studioz.objects.Platform( x, PLATFORM_TOP + 1.2f ));
			switch( MathUtils.random(5) )
			{
				case 0 :
					level.spikes.add(new Spike( MathUtils.random(2), state, x, PLATFORM_TOP + 0.7f ));
					break;
				case 1 :
					level.enemies.add(new Enemy( MathUtils.random(3), state, x, PLATFORM_TOP + 1.3f ));
					break;
				case 2 :
					level.flyers.add(new Flyer( state, x, PLATFORM_TOP + 1.1f ));
					break;
				case 3 :
					level.turret.reset( x, PLATFORM_TOP + 1.5f );
					break;
			}
		}
		// a gap of one platform, but none on the last stretch before the flag
		level.spawnX = x + PLATFORM_WIDTH / 2 < state.levelLength - 10f ? x + PLATFORM_WIDTH : x;
	}
}
