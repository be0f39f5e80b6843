/*
 * Runs one scrolling level each frame. It seeds a strip of platforms, removes entities that fall
 * behind, asks a wave spawner for more content as the player advances, and resolves contacts
 * between the player, thrown blades and hazards. Platforms and enemies lose their Box2D body when
 * they leave the list. One-shot hit and dead flags make each contact apply its effect once.
 */
package com.dordevex.knight.studioz.level3;

import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.entity.Bullet;
import com.dordevex.knight.studioz.level.entity.Enemy;
import com.dordevex.knight.studioz.level.entity.Flyer;
import com.dordevex.knight.studioz.level.entity.Platform;
import com.dordevex.knight.studioz.level.entity.Spike;
import com.dordevex.knight.studioz.level.entity.Turret;
import com.dordevex.knight.studioz.sprite.Collision;

import java.util.ArrayList;
import java.util.List;

public final class Level 
{
	public float cullX;
	public float reach = 20f;

	public GameState state;
	WaveSpawner spawner;
	
	public  final List<Platform> 	platforms;
	public final ArrayList<Spike>	spikes;
	public final ArrayList<Enemy>	enemies;
	public final ArrayList<Flyer>	flyers;
	
	public Turret turret;
	public Bullet bullet;
	
	/**
	 * This is the spawn point. The constructor advances it by 5.6 per seeded platform, so it ends
	 * at -5 + 10 × 5.6 = 51.
	 */
	public float spawnX = -5f;
	
	public Level( GameState state )
	{
		this.state = state;
		this.turret = new Turret( state, this, -10f, -10f);
		this.bullet = new Bullet( state, this, -10f, -10f);
		this.platforms =  new ArrayList<Platform>();
		this.spikes = new ArrayList<Spike>();
		this.enemies = new ArrayList<Enemy>();
		this.flyers = new ArrayList<Flyer>();
		
		this.spawner = new WaveSpawner( this );
		
		for( int i = 0; i < 10; i++ )
		{
			this.platforms.add(new Platform( state, 0 , i * 5.6f - 5f, 5.3f ));
			spawnX += 5.6f;
		}
	}
	
	public final void update( float delta )
	{		
		// A platform whose left edge is more than 15 units left of the camera loses its body and
		// its list entry. The i-- stops the next element from being skipped after the removal.
		for( int i = 0; i < platforms.size(); i++ )
		{
			if( platforms.get(i).bounds.x < state.cameraX - 15f )
			{
				state.world.destroyBody(platforms.get(i).body);
				platforms.remove( i-- );
			}
		}
		
		// Once the player is past spawnX - 30, each update asks the spawner for a wave at spawnX.
		if(state.player.bounds.x > spawnX - 30f )
		{
			this.spawner.spawnWave(spawnX);
		}
		
		for( int i = 0; i < enemies.size(); i++ )
		{
			Enemy enemy = enemies.get(i);
			enemy.update();
			
			if( enemy.bounds.x < this.cullX - 10f )
			{
				state.world.destroyBody( enemy.body );
				enemies.remove( i-- );
			}
		}
		
		for( int i = 0; i < flyers.size(); i++ )
		{
			Flyer flyer = flyers.get(i);
			flyer.update(delta);
			
			if( Collision.overlaps(state.player.bounds, flyer.bounds ) && !flyer.hit )
			{
				flyer.hit = true;
				state.applyHitLight();
			}
			
			if( flyer.bounds.x < state.cameraX - 25f )
			{
				flyers.remove(i--);
			}
		}
		
		// A turret more than 10 units behind the camera is marked ready, which stops the turret
		// and bullet updates below.
		if( turret.body.getPosition().x < state.cameraX - 10f )
			turret.ready = true;
		
		if(  !turret.ready )
		{
			turret.update();
			bullet.update(delta);
			
			// Only the first blade touching a live turret kills it and is removed. The break ends
			// the scan because the list has just changed.
			for( int i = 0; i < state.blades.size(); i++)
			{
				Blade blade = state.blades.get(i);
				if( Collision.overlaps(blade.bounds, turret.bounds))
				{
					if( !turret.dead )
					{
						turret.dead =  true;
						state.blades.remove( blade);
						break;
					}
				}
			}
		}
		
		// Grounding is worked out afresh each frame, and the first platform that qualifies ends
		// the loop.
		state.player.grounded = false;
		
		// the player stands on a platform when touching it from above
		for( int i = 0; i < platforms.size(); i++ )
		{
				Platform platform = platforms.get( i );
				
				// Kind 1 platforms get their bounds rebuilt from the body's current position: 5.7
				// wide and 0.8 tall, with the left edge 2.9 left of the body centre.
				if( platform.kind == 1 )
				{
					platform.bounds.set(platform.body.getPosition().x - 5.8f / 2f, platform.body.getPosition().y - 0.8f / 2f, 5.7f, 0.8f);
				}
				
				if( 	!Collision.overlaps(platform.bounds, state.player.bounds) || 
						state.player.state == 2 || state.player.state == 6 ||
						state.player.state == 3 || state.player.state == 8 ||
						!( state.player.bounds.y > platform.bounds.y ) )
				{
					state.player.grounded = false;
					
					// A kind 1 platform still grounds the player when they are horizontally inside
					// its span and not in state 0 or 7, and the player's state is left unchanged.
					if( platform.kind == 1 )
					{
						if( !( state.player.bounds.x > platform.bounds.x &&
								state.player.bounds.x < platform.bounds.x + platform.bounds.width ) ||
								state.player.state == 0 || state.player.state == 7 )
						{
								continue;
						}
						
						state.player.grounded = true;
						break;
					}
					
					continue;
				}
				
				// State 7 is kept on landing, and any other state becomes 1.
				if( state.player.state != 7 )
					state.player.state = 1;
				state.player.grounded = true;
				break;
		}
		
		for( int i = 0; i < spikes.size(); i++ )
		{
			Spike spike = spikes.get( i );
			
			if( !Collision.overlaps(state.player.bounds, spike.bounds ) )
				continue;
			
			if( !spike.hit )
			{
				spike.hit = true;
				state.applyHitMedium();
			}
		}
		
		for( int i = 0; i < enemies.size(); i++ )
		{
			Enemy enemy = enemies.get( i );
			
			if( !Collision.overlaps(state.player.bounds, enemy.bounds ) )
				continue;
			
			if( !enemy.dead )
			{
				enemy.dead = true;
				state.applyHitHeavy();
			}
		}
		
		for( int i = 0; i < state.blades.size(); i++ )
		{
			Blade blade = state.blades.get( i );
			
			for( int j = 0; j < enemies.size(); j++ )
			{
				Enemy enemy = enemies.get( j );
				
				if( !Collision.overlaps(blade.bounds, enemy.bounds) )
					continue;			
				
				// Each blade kills at most one live enemy and is then removed. The i-- makes up
				// for that removal in the outer loop.
				if( !enemy.dead )
				{
					enemy.dead = true;
					state.blades.remove( i-- );
					break;
				}
			}
		}
	}
}
