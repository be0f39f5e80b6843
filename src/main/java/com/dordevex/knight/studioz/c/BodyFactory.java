/*
 * Static helpers that build a Box2D body holding one axis-aligned box fixture at a given position
 * in a given world. Both methods follow the same sequence: create the body from a BodyDef, build a
 * PolygonShape, attach it through a FixtureDef, and then dispose the shape, which is native
 * memory, once the fixture exists.
 */
package com.dordevex.knight.studioz.c;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public final class BodyFactory {
	public static Body createBox(World world, BodyDef.BodyType type, float width,float height, float density, float x, float y) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		Body body = world.createBody(def);
		PolygonShape poly = new PolygonShape();
		// setAsBox takes half-extents, so halving yields a box of the full width and height
		// centred on the body position. For example, width 2 and height 1 span x-1..x+1 and
		// y-0.5..y+0.5.
		poly.setAsBox(width / 2, height / 2);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.restitution = 0.1f;
		fixtureDef.shape = poly;
		fixtureDef.density = density;
		fixtureDef.friction = 0.1f;
		body.createFixture(fixtureDef);
		poly.dispose();
		return body;
	}
	/**
	 * Works like createBox but takes the friction and the collision filter bits from the caller,
	 * and adds slight linear damping to the body.
	 */
	public static Body createFilteredBox(World world, BodyDef.BodyType type, float width,float height, float density, float x, float y,float friction, short categoryBits, short groupIndex, short maskBit) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		def.linearDamping = 0.1f;
		Body body = world.createBody(def);
		PolygonShape poly = new PolygonShape();
		poly.setAsBox(width / 2, height / 2);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density =density;
		fixtureDef.restitution = 0.1f;
		fixtureDef.friction = friction;
		// By Box2D's filter rule, fixtures that share a positive groupIndex always collide and
		// fixtures that share a negative one never do. In every other case, each fixture's
		// categoryBits must match the other's maskBits.
		fixtureDef.filter.groupIndex = groupIndex;
		fixtureDef.filter.categoryBits = categoryBits;
		fixtureDef.filter.maskBits = maskBit;
		fixtureDef.shape = poly;
		body.createFixture(fixtureDef);
		poly.dispose();
		return body;
	}
}
