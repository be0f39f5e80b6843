/*
 * Draws the level with a shared SpriteBatch in a fixed back-to-front order: platforms, pickups,
 * collected sprites, the finish flag, spinning blades, the player, spikes, enemies, flyers, then
 * turret and bullet. Later items overlap earlier ones. All data comes from GameState and its
 * level, and because these are SpriteBatch draws they must run between the batch's begin and end.
 */
package com.dordevex.knight.studioz.level3;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.weapon.Blade;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level.entity.Enemy;
import com.dordevex.knight.studioz.level.entity.Flyer;
import com.dordevex.knight.studioz.level.entity.Platform;
import com.dordevex.knight.studioz.level.entity.Spike;
import com.dordevex.knight.studioz.sprite.Assets;

public final class LevelRenderer {
    /**
     * This rotation in degrees is shared by every blade. It grows by 4 on each render call, so the
     * spin speed follows the frame rate.
     */
    float angle = 0f;
	GameState state;
	OrthographicCamera camera;
	SpriteBatch batch;
	
	public LevelRenderer( SpriteBatch batch, OrthographicCamera camera, GameState state )
	{
		this.state = state;
		this.camera = camera;
		this.batch = batch;
	}
	
	public final void render()
	{
		for( int i = 0; i < state.spaceLevel.platforms.size(); i++)
		{
			Platform platformObj = state.spaceLevel.platforms.get( i);
			// Platform art uses region kind + 2 and is drawn 5.2 below the body centre rather than
			// centred vertically.
			batch.draw(Assets.platformRegions[ platformObj.kind + 2 ], 
					platformObj.body.getPosition().x - platformObj.sizes[0][0]/2f, 
					platformObj.body.getPosition().y - 5.2f, 
					platformObj.sizes[0][0], platformObj.sizes[0][1]);			
		}
		
		for(int i = 0; i < state.pickups.size(); i++ )
		{
			state.pickups.get(i).draw( batch);
		}
		
		for( int i = 0; i < state.collectedSprites.size(); i++ )
		{
			state.collectedSprites.get(i).draw( batch);
		}
		
		// The flag's x places its right edge exactly at levelLength.
		batch.draw( Assets.flagAnim.updateAndGetFrame(0), 
				state.levelLength - 6.425f,
				5.52f,
				6.425f, 5.15f);
		
		// thrown blades spin a little further every frame
		angle += 4f;
		for( int i = 0; i < state.blades.size(); i++ )
		{
			Blade blade = state.blades.get( i );			
			// Setting the origin at half width and half height makes each blade spin about its own
			// centre.
			batch.draw(Assets.bladeRegions[ 2 ], 
					blade.position.x - Blade.width/2f, 
					blade.position.y - Blade.height/2f ,
					Blade.width/2f ,
					Blade.height/2f ,
					Blade.width ,
					Blade.height,
					1f, 1f,
					angle );
		}
		
		state.player.draw( batch);
		
		for( int i = 0; i < state.spaceLevel.spikes.size(); i++)
		{
			Spike spikeObj = state.spaceLevel.spikes.get( i);
			
			// An intact spike is drawn at its body size. Once hit, the blast frame is drawn at 2.5
			// times a 1.95 by 1.55 box, which is 4.875 by 3.875. It is offset by half of that
			// scale (1.25) so it stays centred on the body.
			if( !spikeObj.hit)
				batch.draw(Assets.obstacleRegions[ spikeObj.kind ], 
					spikeObj.body.getPosition().x - spikeObj.sizes[0][0]/2f, 
					spikeObj.body.getPosition().y - spikeObj.sizes[0][1]/2f, 
					spikeObj.sizes[0][0], spikeObj.sizes[0][1]);
			else
				batch.draw( spikeObj.sprite.updateAndGetFrame(1), 
						spikeObj.body.getPosition().x - 1.95f * 1.25f , 
						spikeObj.body.getPosition().y - 1.55f * 1.25f, 
						1.95f * 2.5f, 1.55f * 2.5f);
		}
		
		for( int i = 0; i < state.spaceLevel.enemies.size(); i++)
		{
			Enemy enemyObj = state.spaceLevel.enemies.get( i);
			
			// Dead enemies use the same centred, blast-sized box as hit spikes.
			if( !enemyObj.dead)
				batch.draw(enemyObj.sprite.updateAndGetFrame(0), 
					enemyObj.body.getPosition().x - enemyObj.sizes[0][0]/2f, 
					enemyObj.body.getPosition().y - enemyObj.sizes[0][1]/2f, 
					enemyObj.sizes[0][0], enemyObj.sizes[0][1]);
			else
				batch.draw( enemyObj.hitSprite.updateAndGetFrame(1), 
						enemyObj.body.getPosition().x - 1.95f * 1.25f , 
						enemyObj.body.getPosition().y - 1.55f * 1.25f, 
						1.95f * 2.5f, 1.55f * 2.5f);
		}
		
		for( int i = 0; i < state.spaceLevel.flyers.size(); i++)
		{
			Flyer flyerObj = state.spaceLevel.flyers.get( i);
			
			flyerObj.draw( batch);
		}
		
		state.spaceLevel.turret.draw( batch );
		state.spaceLevel.bullet.draw( batch );
	}
}
