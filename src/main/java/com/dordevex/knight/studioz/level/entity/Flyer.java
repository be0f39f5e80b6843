/*
 * Drives a flying rocket-like hazard that flies straight left at 14 units per second once it nears
 * the camera, and stops moving when hit. While flying it is drawn as a smoke trail behind a body
 * sprite, and after a hit it is drawn as a large blast.
 */
package com.dordevex.knight.studioz.level.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.sprite.Animation;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.MovingBody;

public final class Flyer extends MovingBody
{
	public int health = 30;
	
	public boolean hit = false;
    public Animation deadSprite;
    Animation bodySprite, wingSprite;
    
    GameState state;
    
	public Flyer(GameState state, float x, float y )
	{
		super( x, y,  0.425f * 2f, 0.3f * 2);
		this.state = state;
		this.velocity.set( -14f, 0f );
		
		bodySprite = new Animation( Assets.rocketWarningAnim );
		wingSprite = new Animation( Assets.rocketSmokeAnim );
		deadSprite = new Animation( Assets.blastAnim );			
	}

	@Override
	public void update(float delta) 
	{
		// The flyer holds still until it is within 11 units of cameraX, and freezes for good once
		// hit is set.
		if(  hit || position.x >= state.cameraX + 11 )
				return;
		
		// The bounds are refreshed before the move, so the hit box trails one frame behind the
		// position. They form a 0.85 by 0.6 box centred on the flyer.
		bounds.set( position.x - 0.425f, position.y - 0.3f, 0.425f * 2f, 0.3f * 2);
		position.add ( this.velocity.x * delta, 0);
	}
	
	public void draw( SpriteBatch batch )
	{
		if( hit )
		{
			// The 6.425 by 5.15 blast is centred on the flyer's last position.
			batch.draw( deadSprite.updateAndGetFrame(0) , position.x - 6.425f / 2f , position.y - 5.15f / 2f, 6.425f, 5.15f);
			return;
		}
		
		// The smoke is drawn first, starting 0.3 right of centre, so the body drawn next at x -
		// 0.55 overlaps it.
		batch.draw( wingSprite.updateAndGetFrame(0), 
				position.x  + 0.3f , position.y - 1.125f / 2f, 2.775f, 1.225f  );
		batch.draw( bodySprite.updateAndGetFrame(0) , 
				position.x - 0.55f, position.y - 1.125f / 2f, 1.6f, 1.125f);
	}
}
