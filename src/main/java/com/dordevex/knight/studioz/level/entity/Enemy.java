/*
 * Sets up a ground enemy of a given kind with a dynamic physics body. The body stays inactive
 * until the camera comes near, then walks left. The enemy's size comes from its kind and sets both
 * the physics box and the rectangle used for overlap checks.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Enemy 
{
	public boolean dead = false;
	public float[][] sizes = new float[1][2];
	public int kind;
	GameState state;
	public Body body;
	public Rectangle bounds;
	public Animation 	sprite, hitSprite;	
	
	public Enemy( int kind, GameState state, float x, float y )
	{
		this.state = state;
		this.kind = kind;
		
		// Kinds 0 to 3 set width and height, and any other kind leaves both at zero. For example,
		// kind 2 placed at x = 5 gives a 1.7 by 1.075 box with bounds.x = 4.15.
		switch( kind )
		{
			case 0 : sizes[0][0] = 2f; sizes[0][1] = 2f; break;
			case 1 : sizes[0][0] = 2f; sizes[0][1] = 2f; break;
			case 2 : sizes[0][0] = 1.7f; sizes[0][1] = 1.075f; break;
			case 3 : sizes[0][0] = 2.8f; sizes[0][1] = 2.5f; break;
		}
		
	    this.body = BodyFactory.createFilteredBox(
	    		state.world, BodyDef.BodyType.DynamicBody, sizes[0][0], sizes[0][1], 
	    		1f, 0.1f, 0.1f, 1.0f, (short) -1, (short) -1, (short) -1 );
	    
	    body.setTransform(x, y, 0);
	    // The body starts asleep so the enemy does not move or fall before it comes into view.
	    body.setActive(false);
	    bounds = new Rectangle( x - sizes[0][0]/2f, y - sizes[0][1]/2f, sizes[0][0], sizes[0][1] );
	    
	    sprite = new Animation( Assets.groundEnemyAnimsArr[kind] );
	    hitSprite = new Animation( Assets.blastEffectAnim );
	}
	
	public final void update( )
	{
		// Activation is one-way: once the body is within 14 units of cameraX it stays active.
		if( this.body.getPosition().x < this.state.cameraX + 14f )
		{
			this.body.setActive(true);
		}
		
		if( !body.isActive() || dead)
			return;
		
		// Only the horizontal speed is forced, to -0.8. Keeping the current vertical velocity lets
		// gravity and landings still act on the body.
		body.setLinearVelocity( -0.8f, body.getLinearVelocity().y );
		
		bounds = new Rectangle( body.getPosition().x - sizes[0][0]/2f, 
				body.getPosition().y - sizes[0][1]/2f, sizes[0][0], sizes[0][1] );
	}
}
