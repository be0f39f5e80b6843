package com.dordevex.knight.studioz.screens;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.c.SpriteAccessor;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.GameManager;

/**
 * Three level previews sit side by side, one viewport apart. A fling picks a level, and a tap
 * starts it if it is unlocked.
 */
public final class LevelSelectScreen extends BaseScreen {

	float scrollProgress;
	float targetX;
	/**
	 * Static and kept in 0..2. GameScreen reads it for the background and the power type.
	 */
	public static int selectedLevel=0;//indicator for the level selected
	GameState levelState;
	
	
	OrthographicCamera camera;
	SpriteBatch batch;
	
	LevelSelectCamera levelCamera;
	
	public boolean touching;
	public boolean panning;
	public boolean touchInBounds;
	Vector3 touchPoint;
	Sprite lockSprite;
	public final float viewportWidth = 400 * 2;
	public final float viewportHeight = 240 * 2;
	private final TweenManager tweenManager = new TweenManager ();
	
	LevelGestureListener gestureListener;
	GestureDetector gestureDetector;
	
	public LevelSelectScreen(final BaseGame baseGame) {
		super(baseGame);
		camera = baseGame.camera;
		camera.position.set(400, 240, 0);

		batch = baseGame.batch;
		//we make an instance of our levelGestureListener class
		gestureListener = new LevelGestureListener();
		
		//create a gesture detector instance with the listening functionality of gesture listener
		gestureDetector = new GestureDetector(gestureListener){
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					// On this screen pause() leaves for MainMenuScreen2. Returning false passes
					// the key on.
					baseGame.getScreen().pause();
				}
				return false;
			}
			
			
		};
		//set the Input Processor to catch any gestures entered in the program
		//an input processor consumes the gestures and does something about it
		Gdx.input.setInputProcessor(gestureDetector);
		
		levelCamera = new LevelSelectCamera(batch,baseGame,this);
		
		touchPoint = new Vector3();
		
		if (GameManager.instance !=null) {
			GameManager.instance.trackScreen("Level Selection Screen");
		}
		lockSprite = new Sprite(Assets.lockedRegion);
		startAnimation();
	}

	@Override
	public void show() {

	}

	/**
	 * Puts the lock overlay at a large, transparent state and then shrinks and
	 * fades it into the centre of the screen.
	 */
	public void startAnimation () {
		Timeline.createSequence().
		      push(Tween.set(lockSprite, SpriteAccessor.POSITION_XY).target(400.0F, 240.0F)).
			  push(Tween.set(lockSprite, SpriteAccessor.OPACITY).target(0.0F)).
			  push(Tween.set(lockSprite, SpriteAccessor.SCALE_XY).target(4.0F, 4.0F)).
			  beginParallel().
		      push(Tween.to(lockSprite, SpriteAccessor.POSITION_XY, 0.2F).target(400 - lockSprite.getRegionWidth() / 2, 240 - lockSprite.getRegionHeight() / 2)). 
		      push(Tween.to(lockSprite, SpriteAccessor.OPACITY, 0.2F).target(1.0F)).
		      push(Tween.to(lockSprite, SpriteAccessor.SCALE_XY, 0.2F).target(1.0F, 1.0F)).
		 start(tweenManager);
		   
     } 
	
	
	

	@Override
	public void update(float delta) {

		// while not dragging, ease the level camera towards the selected level
		if (!panning) {
			// This is the centre of the selected preview. Level 1 gives 1 * 800 + 400 = 1200.
			targetX = (selectedLevel) * viewportWidth + viewportWidth / 2;
			if (scrollProgress <= 1.0f) {
				Vector3 target = new Vector3();
               target.set(targetX,viewportHeight/2,0);
               // scrollProgress is the lerp factor. Adding delta and then scaling by 0.9 settles
               // near 9 * delta, about 0.15 at 60 fps.
               levelCamera.camera.position.lerp(target,scrollProgress);
               levelCamera.camera.update();
				scrollProgress += delta;
				scrollProgress *= .9f;
			} else {
				scrollProgress = 0;
			}
		}
		
		// This is cleared after the easing step, so easing resumes on the next frame.
		if(!Gdx.input.isTouched(0))//if our finger has been lifted, panning no longer active
		   panning = false;
		if (Gdx.input.isTouched(0)) {		
			// Maps the touch into the 800 by 480 space with y flipped. For example, the top edge
			// of the screen gives y = 480.
			float x = ((float) Gdx.input.getX(0) / Gdx.graphics
					.getWidth()) * viewportWidth;
			float y =  viewportHeight
					- ((float) Gdx.input.getY(0) / Gdx.graphics
							.getHeight())
					* viewportHeight;


			// Fling and pan only act inside the preview area, x 65..735 and y 112..380.
			touchInBounds = Gdx.input.isTouched(0) && y < 380
					&& y > 112
					&& x < 735 && x > 65;
		}

	}
	
	@Override
	public void render() {

		//this is required here for smooth animation as render continously loops
		tweenManager.update(Gdx.graphics.getDeltaTime());

		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		//now start rendering placing whatever item to screen with this camera.
		batch.setProjectionMatrix(camera.combined);
		
		
		batch.begin();
		// levelCamera.batch is the same batch that is already begun. Setting a projection
		// mid-batch flushes what was drawn before.
		levelCamera.camera.update();
		levelCamera.batch.setProjectionMatrix(levelCamera.camera.combined);

		// one level preview per screen width
		levelCamera.batch.draw(Assets.desertRef, 69, 116);
	
		levelCamera.batch.draw(Assets.forestRef, 869, 116);
		
		levelCamera.batch.draw(Assets.spaceRef, 1669, 116);		
	
		
		// Switches back to the screen camera for the frame, dots, title and lock.
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.draw(Assets.levelFrame, 0,0);
		// one dot per level
		for(int i=0;i<3;i++)
		{
			 // The dots are 55 apart. The selected-level dot is drawn over its plain dot.
			 batch.draw(Assets.dot1, i * 55 + 335, 84);
		}
		//Post Selected Level Indication
		batch.draw(Assets.dot2, selectedLevel * 55 + 335, 84);
		
		//Post Selected Title Indicator
		batch.draw(Assets.levelTextRegions[selectedLevel], 287,15);
		
		// locked levels get the lock overlay
       if(selectedLevel>SaveData.level)
       {
  
		  lockSprite.draw(batch);
       }
		
		batch.end();
		
	}

	//our gesture interface, helps detect whether the user
	//flicks or taps the screen, or drags or just presses it.
	final class LevelGestureListener implements GestureDetector.GestureListener {
		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			touching = true;
			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			touching = false;
			// Ignores taps that arrive after another screen has taken over.
			if (!panning && game.getScreen() instanceof LevelSelectScreen) {
				if(selectedLevel<=SaveData.level)//if level selected is unlocked
				{
					levelState = new GameState(game);
					game.setScreen(new GameScreen(game, levelState));	
					Assets.mainMusic.stop();
				}
				
			}
			return false;
		}

		@Override
		public boolean longPress(float x, float y) {
			touching = true;
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			// a fast enough horizontal fling inside the preview area changes the level
			if (Math.abs(velocityX) > 20 && (touchInBounds)) {
				// A leftward fling goes to the next level and wraps from 2 back to 0. The
				// animation only replays when the level moves within range.
				if (velocityX < 0) {
					if (selectedLevel < 2) {
						startAnimation();
						selectedLevel += 1;
					} else
						//return panning back to the 0th position
						selectedLevel = 0;
				} else {
					if (selectedLevel > 0) {
						startAnimation();
						selectedLevel -= 1;
					} else
						selectedLevel = 0;
				}
			}
			
			System.out.println("Level Count ="+ selectedLevel);
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			
			panning = true;

			// The camera moves 1.5 times the drag. While panning is true, the easing in update is
			// skipped.
			if (Math.abs(deltaX) > 10 && (touchInBounds)) {
				levelCamera.camera.position.x = levelCamera.camera.position.x
							- (deltaX * 1.5f);
			}
			      
			return false;
		}

		@Override
		public boolean panStop(float x, float y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			return false;
		}

		@Override
		public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
				Vector2 pointer1, Vector2 pointer2) {
			return false;
		}

		@Override
		public void pinchStop() {
		}

	}

	@Override
	public void pause() {
		game.setScreen(new MainMenuScreen2(game));
	}
}
