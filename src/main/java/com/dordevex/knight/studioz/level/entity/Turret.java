/*
 * Controls a turret enemy that fires the level's single shared bullet at the player and is
 * destroyed when the player touches it. It waits parked at (-10, -10) until reset() places it.
 * update() then re-fires whenever the bullet has expired and the turret is on screen, and draw()
 * plays the firing animation before returning to the idle sprite.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dordevex.knight.studioz.c.BodyFactory;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.level3.Level;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.Collision;

public final class Turret 
{
	static public float width = 2.35f;
	static public float height = 2.2f;
	
	public boolean dead = false;
	/**
	 * While ready is true, reset() may place the turret. Placing it clears the flag, so later
	 * reset() calls do nothing.
	 */
	public boolean ready = true;
	public boolean canShoot = false;
	
	public Animation deadSprite = null;
	Level level;
	GameState state;
	
	public Body 	body;
    public Rectangle bounds;
    
    public int phase;
	
	public Turret( GameState state, Level level, float x, float y)
	{
		this.level = level;
		this.state = state;
		
		body = BodyFactory.createFilteredBox(state.world, 
				BodyDef.BodyType.DynamicBody,  width, height, 
				1f, 0.1f, 0.1f, 1.0f, (short) -1, (short) -1, (short) -1 );
		
		body.setTransform( -10f, -10f, 0f  );
		
		bounds = new Rectangle( -10f - width/2f, -10f - height/2f,
				 width, height);
		
		deadSprite = new Animation( Assets.blastEffectAnim );
	}
	
	public final void update()
	{
		// fire once the turret is on screen and the previous bullet is gone
		if( body.getPosition().x < level.state.cameraX + 10f && !dead && level.bullet.expired )
		{
			// Setting phase to 1 makes draw() play the firing animation. The bullet spawns 0.2
			// units left of and below the turret's centre.
			phase = 1;
			level.bullet.reset(this.body.getPosition().x - 0.2f, body.getPosition().y - 0.2f );
		}
		
		bounds.x = this.body.getPosition().x - width/2f;
		bounds.y = this.body.getPosition().y - height/2f;
		
		// The !dead check keeps the medium hit from repeating on every frame the player stays in
		// contact.
		if(  Collision.overlaps(state.player.bounds, bounds) && !dead )
		{
			dead = true;
			this.state.applyHitMedium();
		}
	}
	
	public final void reset( float x, float y )
	{
		if( ready == false )
			return;
		
		body.setTransform( x, y, 0f  );
		bounds = new Rectangle( x - width / 2f, y  - height / 2f,
				 width, height);
		
		dead = false;
		ready = false;
		phase = 0;
		// Rewinding the blast animation makes it play from its first frame on the next death.
		deadSprite.stateTime = 0f;
	}
	
	public void draw( SpriteBatch batch )
	{
		if( !dead )
		{
			switch( phase )
			{
				case 0 :
					batch.draw(  Assets.police  , body.getPosition().x - width/2f , body.getPosition().y - height/2f, width, height  );
					// Assets.policeAnim is a shared asset, so while the turret is idle its
					// animation is rewound, and each shot starts from frame 0.
					Assets.policeAnim.stateTime = 0f;
					Assets.policeAnim.frameIndex = 0;
				break;
				
				case 1 :
						batch.draw(  Assets.policeAnim.updateAndGetFrame(1) , body.getPosition().x - width/2f , body.getPosition().y - height/2f, width, height  );
						// After the firing animation reaches frame index 2, draw() switches back
						// to the idle sprite.
						if( Assets.policeAnim.frameIndex == 2 )
							phase = 0;
				break;
			}
		}
		else
		{
			// The blast is 4.875 by 3.875 and centred on the body, since the offsets of 2.4375 and
			// 1.9375 are half of each size.
			batch.draw( this.deadSprite.updateAndGetFrame(1), this.body.getPosition().x - 1.95f * 1.25f , this.body.getPosition().y - 1.55f * 1.25f, 1.95f * 2.5f, 1.55f * 2.5f);
		}
	}
}
