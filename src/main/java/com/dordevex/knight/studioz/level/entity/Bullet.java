/*
 * Defines the turret's projectile, which flies left at a fixed speed and expires once it passes
 * well beyond the turret or touches the player. The level holds the bullet, and the turret re-arms
 * it through reset() whenever its expired flag is set. A hit on the player triggers the game
 * state's light-hit effect.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level3.Level;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.MovingBody;

/**
 * Projectile fired by the turret toward the player.
 */
public final class Bullet extends MovingBody
{
	static public float width = 0.25f;
	static public float height = 0.2f;
	
	public boolean expired;
	
	Level level;
	GameState state;
	
	/**
	 * Starts parked at (-10, -10) with expired set, so the turret's first check sees the bullet as
	 * free to fire.
	 */
	public Bullet( GameState state, Level level, float x, float y )
	{
		super(-10f, -10f, width, height);
		
		this.expired = true;
		this.level = level;
		this.state = state;
		this.velocity.x = -10f;
	}
	
	/**
	 * Re-arms the bullet at (x, y) with a leftward speed of 14 units per second and centres the
	 * hit box on it. With width 0.25, bounds.x is x - 0.125.
	 */
	public final void reset( float x, float y )
	{
		this.expired = false;
		this.position.set(x, y);
		this.velocity.x = -14f;
		bounds = new Rectangle( position.x - width/2, position.y - height/2, width, height);
	}

	@Override
	public void update(float delta) 
	{
		this.position.add( this.velocity.x * delta, 0f  );
		this.bounds = new Rectangle( position.x - width/2, position.y - height/2, width, height);
		
		// The bullet expires once it is 15 units left of the turret's box, so a miss eventually
		// frees it to be fired again.
		if( this.position.x < this.level.turret.bounds.x - 15f )
			this.expired = true;
		
		if( Collision.overlaps( state.player.bounds, bounds ) )
		{
			this.expired = true;
			state.applyHitLight();
		}
	}
	
	public void draw( SpriteBatch batch )
	{
		batch.draw( Assets.bullet, position.x - width/2, position.y - height/2, width, height );
	}
}
