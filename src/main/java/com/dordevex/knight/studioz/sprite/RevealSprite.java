/*
 * Draws a clip image that is uncovered in proportion to a progress value from 0 (hidden) to 1
 * (full), optionally centred over a base image. The constructor caches the clip's full size and
 * texture coordinates. Each draw cuts the bounds and UVs along one axis from those cached values.
 * Position and an extra offset are set separately and applied at draw time.
 */
package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public final class RevealSprite {
    Sprite baseSprite;
    Sprite clipSprite;
    private boolean horizontal;
    private float u, v, u2, v2, width, height, x, y, progress; // progress 0 hidden, 1 visible
    boolean reversed;
    float offsetX, offsetY;
    private Vector2 offset = new Vector2();

    public RevealSprite(TextureRegion reg, TextureRegion clipReg, boolean isHorizontal, boolean isReversed) {
        clipSprite = new Sprite(clipReg);
        baseSprite = reg == null ? null : new Sprite(reg);
        horizontal = isHorizontal;
        // Full size and UVs are cached because every draw overwrites the clip sprite's bounds and
        // region; reading them back would shrink an already shrunk image.
        width = clipSprite.getWidth();
        height = clipSprite.getHeight();
        u = clipReg.getU();
        v = clipReg.getV();
        u2 = clipReg.getU2();
        v2 = clipReg.getV2();
        if (reg != null) {
            // Centres the clip inside the base: a 200-wide base with a 100-wide clip gives offsetX
            // 50. Without a base, both offsets stay 0.
            offsetX = baseSprite.getWidth() / 2.0f - width / 2.0f;
            offsetY = baseSprite.getHeight() / 2.0f - height / 2.0f;
        }
        reversed = isReversed;
    }

    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final void draw(SpriteBatch batch, float progress) {
        // Only the upper bound is clamped, so any progress above 1 draws the whole clip.
        this.progress = Math.min(progress, 1);
        if (baseSprite != null) {
            baseSprite.setPosition(x, y);
            baseSprite.draw(batch);
        }
        if (horizontal) {
            // Reveals from the left. At progress 0.25 a 100-wide clip is drawn 25 wide, with u2
            // moved a quarter of the way from u.
            clipSprite.setBounds(x + offset.x + offsetX, y + offset.y + offsetY, width * this.progress, height);
            clipSprite.setRegion(u, v, (u + (u2 - u) * this.progress), v2);
            clipSprite.draw(batch);
        } else {
            if (!reversed) {
                // Keeps the top edge fixed and grows downward, showing the top slice of the
                // texture (starting at v) in the upper part of the area.
                clipSprite.setBounds(x + offset.x + offsetX, y + offset.y + offsetY + height * (1 - this.progress), width, height * this.progress);
                clipSprite.setRegion(u, v, u2, (v + (v2 - v) * this.progress));
                clipSprite.draw(batch);
            } else {
                // Reversed keeps the bottom edge fixed and grows upward, showing the bottom slice
                // of the texture that ends at v2.
                clipSprite.setBounds(x + offset.x + offsetX, y + offset.y + offsetY, width, height * this.progress);
                clipSprite.setRegion(u, (v + (v2 - v) * (1 - this.progress)), u2, v2);
                clipSprite.draw(batch);
            }
        }
    }

    public final void setOffset(float x, float y) {
        offset.x = x;
        offset.y = y;
    }
}
