/*
 * Builds a static Box2D box hazard whose width and height depend on kind, places it at the given
 * centre, and keeps a matching axis-aligned rectangle for overlap tests plus a blast animation for
 * after it is hit.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;

public final class Spike 
{
	public boolean hit = false;
	public float[][] sizes = new float[1][2];
	public int kind;
	GameState state;
	public Body body;
	public Rectangle bounds;
	public Animation 	sprite;
	
	public Spike( int kind, GameState state, float x, float y )
	{
		this.state = state;
		this.kind = kind;
		// Kinds 0 to 2 pick the box size, and any other kind leaves both sizes at zero. Bounds is
		// centred on (x, y), so kind 0 at (10, 2) spans x from 9.025 to 10.975.
		switch( kind )
		{
			case 0 : sizes[0][0] = 1.95f; sizes[0][1] = 1.2f; break;
			case 1 : sizes[0][0] = 1.9f; sizes[0][1] = 1f; break;
			case 2 : sizes[0][0] = 1.225f; sizes[0][1] = 1.375f; break;
		}
		
	    this.body = BodyFactory.createFilteredBox(
	    		state.world, BodyDef.BodyType.StaticBody, sizes[0][0], sizes[0][1], 
	    		0.1f, 0.1f, 0.1f, 0.1f, (short) -1, (short) -1, (short) -1 );
	    
	    body.setTransform(x, y, 0);
	    bounds = new Rectangle( x - sizes[0][0]/2f, y - sizes[0][1]/2f, sizes[0][0], sizes[0][1] );
	    
	    sprite = new Animation( Assets.blastEffectAnim );
	}
}
