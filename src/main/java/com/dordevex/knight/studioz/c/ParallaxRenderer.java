/*
 * Draws tiled background layers that scroll at a constant velocity, scaled on each call. It moves
 * its own 800 by 480 orthographic camera and tiles every layer across the viewport, shifting each
 * layer by the camera position times that layer's parallax factor. As a result, layers with
 * smaller factors appear to move more slowly.
 */
package com.dordevex.knight.studioz.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public final class ParallaxRenderer {

	private Camera camera;
	private ParallaxLayer[] layers;
	private SpriteBatch batch;	
	private Vector2 scrollVelocity = new Vector2();

	/**
	 * The scroll velocity is copied into this renderer's own vector with set.
	 */
	public ParallaxRenderer(ParallaxLayer[] layers,float viewportWidth,float viewportHeight,Vector2 scrollVelocity) {
		this.layers = layers;
		this.scrollVelocity.set(scrollVelocity);
		camera = new OrthographicCamera(800, 480);
		batch = new SpriteBatch();
	}
	

	/**
	 * accel scales the camera movement, so each call advances the camera by scrollVelocity *
	 * accel. The batch uses only the projection, so the camera position moves nothing directly; it
	 * only feeds the tiling offsets below.
	 */
	public final void render(float accel) {
		camera.position.add(scrollVelocity.x * accel, scrollVelocity.y * accel,0);
		for (ParallaxLayer layer : layers) {
			batch.setProjectionMatrix(camera.projection);
			batch.begin();
			// The modulo by the tile pitch keeps the offset within one tile. For example, camera x
			// 1000, factor 0.3, width 200 and spacing 0 give -300 % 200 = -100.
			float offsetX = (-camera.position.x * layer.parallaxFactor.x) % (layer.texture.getRegionWidth() + layer.spacing.x);
			//When scrolling to the left, tiling starts one tile further left.
			if (scrollVelocity.x < 0)
				offsetX -= layer.texture.getRegionWidth() + layer.spacing.x;
			// Because this is a do-while, at least one column and one row are drawn even when the
			// start offset already lies past the viewport.
			do {
				//Same goes for up and down instead of left and right!
				float offsetY = (-camera.position.y * layer.parallaxFactor.y) % (layer.texture.getRegionHeight() + layer.spacing.y);
				if (scrollVelocity.y < 0)
					offsetY -= layer.texture.getRegionHeight() + layer.spacing.y;
				do {
					//positions are relative to the lower-left corner of the viewport
					float x = -camera.viewportWidth / 2 + offsetX + layer.offset.x;
					float y = -camera.viewportHeight / 2 + offsetY + layer.offset.y;
					batch.draw(layer.texture, x, y);
					offsetY += layer.texture.getRegionHeight() + layer.spacing.y;
				} while (offsetY < camera.viewportHeight);
				offsetX += layer.texture.getRegionWidth() + layer.spacing.x;
			} while (offsetX < camera.viewportWidth);
			batch.end();
		}
	}
}
