/*
 * Shows the logo region from the splash atlas for about 2.8 seconds, then switches to
 * SplashScreen. Update checks wall-clock time each frame, and render draws the logo at the origin
 * through the shared camera and batch.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.GameManager;

public final class LogoScreen extends BaseScreen {

	SpriteBatch batch = null;
	OrthographicCamera camera = null;
	TextureAtlas atlas;// our texture pack to hold the splash images
	TextureRegion logo;// our image
	/**
	 * Uses System.currentTimeMillis, so the delay follows wall-clock time, not the delta passed to
	 * update.
	 */
	long startTime;// time our screen started to be displayed
	
	public LogoScreen(BaseGame baseGame) 
	{
		super(baseGame);		
		batch = baseGame.batch;
		camera = baseGame.camera;
		camera.position.set(400, 240, 0);
		
		atlas = new TextureAtlas(Gdx.files.internal("packer/splash"));// load all
		logo =  atlas.findRegion("logoOne");// find texture region
	    startTime = System.currentTimeMillis();	    
	    if (GameManager.instance != null) 
	    {
	    	GameManager.instance.trackScreen("Logo Screen");
	    }
	    
	}

	@Override
	public void update(float delta) 
	{
		// Example: started at time t, the switch happens on the first update after t + 2800 ms.
		if(startTime + 2800 < System.currentTimeMillis())
		{
			game.setScreen(new SplashScreen(game));
			// This screen created the atlas, so it disposes it when leaving.
			atlas.dispose();
		}
	}

	@Override
	public void render() 
	{
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
        camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
        batch.draw(logo,0,0);
        
        batch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void show() {
		
	}

}
