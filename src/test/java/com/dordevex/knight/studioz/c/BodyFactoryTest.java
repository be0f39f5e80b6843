/*
 * Checks that BodyFactory puts boxes at the requested position with the requested density and
 * collision filter.
 */
package com.dordevex.knight.studioz.c;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.World;
import org.junit.jupiter.api.Test;

class BodyFactoryTest {
    @Test
    void boxesAreMadeWhereWithTheDensityAndFilterAsked() {
        World world = new World(new Vector2(0, -9.8f), true);
        Body box = BodyFactory.createBox(world, BodyType.DynamicBody, 2, 1, 3, 4, 5);
        assertEquals(4, box.getPosition().x, 0.001f);
        assertEquals(5, box.getPosition().y, 0.001f);
        // Mass is density times area, 3 × (2 × 1) = 6. This shows width and height are full sizes,
        // since half-extents would make the area 8 and the mass 24.
        assertEquals(6, box.getMass(), 0.001f, "density 3 over an area of 2");

        // Arguments are width, height, density, x, y, then one more float, then category, group
        // and mask bits, as the asserts below read them.
        Body filtered = BodyFactory.createFilteredBox(world, BodyType.DynamicBody, 1, 1, 1, 6, 7, 0.1f,
                (short) 2, (short) -3, (short) 4);
        assertEquals(6, filtered.getPosition().x, 0.001f);
        assertEquals(7, filtered.getPosition().y, 0.001f);
        Filter filter = filtered.getFixtureList().first().getFilterData();
        assertEquals(2, filter.categoryBits);
        assertEquals(-3, filter.groupIndex);
        assertEquals(4, filter.maskBits);
        // Frees the world's native Box2D memory.
        world.dispose();
    }
}
