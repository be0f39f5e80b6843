/*
 * Bundles one parallax layer's texture with per-axis factor, offset and spacing vectors, all
 * public and mutable.
 */
package com.dordevex.knight.studioz.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public final class ParallaxLayer {
	public TextureRegion texture;
	public Vector2 parallaxFactor;
	public Vector2 offset;
	public Vector2 spacing;

	/**
	 * Stores the caller's vector objects themselves, so later changes to them through either
	 * reference also change this layer.
	 */
	public ParallaxLayer(TextureRegion texture, Vector2 parallaxFactor,Vector2 offset, Vector2 spacing) {
		this.texture = texture;
		this.parallaxFactor = parallaxFactor;
		this.offset = offset;
		this.spacing = spacing;
	}
}
