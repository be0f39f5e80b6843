/*
 * Lets the Universal Tween Engine read and write Sprite properties, each selected by one of the
 * integer type constants. getValues fills the array and returns how many values the type uses (1,
 * 2 or 3), and setValues applies that same count back. For that reason, both switches must agree
 * on the order and length for each type.
 */
package com.dordevex.knight.studioz.c;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int OPACITY = 5;
	public static final int COLOR = 6;
	public static final int POSITION_XY = 1;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	/**
	 * CENTER_XY tweens the middle of the sprite rather than its lower-left corner, and both
	 * methods convert using half the current width and height.
	 */
	public static final int CENTER_XY = 2;

	@Override
	public final int getValues(Sprite sprite, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = sprite.getX();
			returnValues[1] = sprite.getY();
			return 2;
		case CENTER_XY:
			// For example, a 1 by 1 sprite at (3, 4) reports its centre as (3.5, 4.5).
			returnValues[0] = sprite.getX() + sprite.getWidth() / 2;
			returnValues[1] = sprite.getY() + sprite.getHeight() / 2;
			return 2;
		case SCALE_XY:
			returnValues[0] = sprite.getScaleX();
			returnValues[1] = sprite.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = sprite.getRotation();
			return 1;
		case OPACITY:
			returnValues[0] = sprite.getColor().a;
			return 1;
		case COLOR:
			returnValues[0] = sprite.getColor().r;
			returnValues[1] = sprite.getColor().g;
			returnValues[2] = sprite.getColor().b;
			return 3;
		default:
			// An unknown type fails the assertion when assertions are enabled; otherwise the
			// method returns -1.
			assert (false);
			return -1;
		}
	}

	@Override
	public final void setValues(Sprite sprite, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			sprite.setPosition(newValues[0], newValues[1]);
			break;
		case CENTER_XY:
			sprite.setPosition(newValues[0] - sprite.getWidth() / 2,
					newValues[1] - sprite.getHeight() / 2);
			break;
		case SCALE_XY:
			sprite.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			sprite.setRotation(newValues[0]);
			break;
		case OPACITY:
			// Only alpha changes here, and the red, green and blue channels are kept.
			Color c1 = sprite.getColor();
			c1.set(c1.r, c1.g, c1.b, newValues[0]);
			sprite.setColor(c1);
			break;
		case COLOR:
			// Only red, green and blue change here, and the current alpha is kept.
			Color c2 = sprite.getColor();
			c2.set(newValues[0], newValues[1], newValues[2], c2.a);
			sprite.setColor(c2);
			break;
		default:
			assert (false);
			break;
		}
	}

}
