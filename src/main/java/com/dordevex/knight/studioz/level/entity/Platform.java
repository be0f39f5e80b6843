/*
 * Creates a platform in the physics world at a given position, either fixed in place or movable
 * depending on its kind. Its overlap rectangle is derived from the body position after placement.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Entity;

public final class Platform extends Entity 
{
	public float[][] sizes = new float[1][2];
	public int kind;
	public Body 	body;
	
	public Platform( GameState state, int kind, float x, float y )
	{
		super( x, y, 1, 1);
		this.kind = kind;
		
		sizes[0][0] = 6.1f;
		sizes[0][1] = 5.6f;
		
		if( kind != 1 )
		{
			// Every kind other than 1 gets a static box that never moves.
			body = BodyFactory.createBox(state.world, BodyDef.BodyType.StaticBody, 5.6f, 0.6f, 1,0.1f, 0.1f);
		}
		else
		{
			// kind 1 moves, so it gets a dynamic body that ignores gravity
			body = BodyFactory.createBox(state.world, BodyDef.BodyType.DynamicBody, 5.6f, 0.6f, 1,0.1f, 0.1f);
			
			body.setGravityScale( 0 );
			body.setFixedRotation(true);
		}
		
		
		body.setTransform(x, y, 0);
		
		// The rectangle is 5.7 by 0.8, with its left edge 2.9 units left of the body's centre. For
		// x = 10 it spans from 7.1 to 12.8.
		bounds.set(this.body.getPosition().x - 5.8f / 2f, this.body.getPosition().y - 0.8f / 2f, 5.7f, 0.8f);
		
	}	
}
