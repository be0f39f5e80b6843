/*
 * Shows the upgrade store for three upgrade types, each with five levels, priced by
 * upgradeCosts[type][level], where level is the current SaveData level. A touch on a row's button
 * buys the next level if enough coins are held; this updates SaveData, refreshes the cached cost
 * strings and saves. render draws the coin count, one sign per owned level, and per row either the
 * next cost or a fully upgraded note. Pausing or the back button returns to the main menu.
 */
package com.dordevex.knight.studioz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.sprite.Assets;
import com.dordevex.knight.studioz.sprite.BaseGame;
import com.dordevex.knight.studioz.sprite.Collision;
import com.dordevex.knight.studioz.sprite.GameManager;

public final class StoreScreen extends BaseScreen {
	OrthographicCamera camera;
	SpriteBatch batch;
	Vector3 touchPoint;

	/**
	 * Indexed [type][current level]; for example type 2 at level 1 costs 400 to reach level 2.
	 * Levels run 0 to 5 and 5 has no entry, so every lookup is guarded by a level below 5.
	 */
	public int [][]upgradeCosts;
	String cost0Label, cost1Label, cost2Label;
	Rectangle upgrade0Button, upgrade1Button, upgrade2Button;
	Rectangle backButton;

	public StoreScreen(BaseGame g)
	{
		super(g);
		cost0Label = cost1Label = cost2Label = "";
		upgradeCosts = new int[3][5];
		camera = g.camera;
		camera.position.set(400, 240, 0);
		batch = g.batch;
		// the game instance also serves as the InputProcessor
		Gdx.input.setInputProcessor(g);
		// Asks the platform to deliver the back key to the input processor instead of letting it
		// leave the app.
		Gdx.input.setCatchBackKey(true);
		touchPoint = new Vector3();

		//set costs
		upgradeCosts[0][0] = 150;
		upgradeCosts[0][1] = 250;
		upgradeCosts[0][2] = 500;
		upgradeCosts[0][3] = 700;
		upgradeCosts[0][4] = 900;

		upgradeCosts[1][0] = 100;
		upgradeCosts[1][1] = 250;
		upgradeCosts[1][2] = 500;
		upgradeCosts[1][3] = 700;
		upgradeCosts[1][4] = 900;

		upgradeCosts[2][0] = 250;
		upgradeCosts[2][1] = 400;
		upgradeCosts[2][2] = 750;
		upgradeCosts[2][3] = 850;
		upgradeCosts[2][4] = 1000;

		//set button rectangles

		upgrade0Button = new Rectangle(464,325, 126,43);
		upgrade1Button = new Rectangle(464,221, 126,43);
		upgrade2Button = new Rectangle(464,118, 126,43);

		backButton = new Rectangle(48,31,135,50);

		refreshCostLabels();
		if (GameManager.services != null)
			GameManager.services.trackScreen("StoreScreen");
	}

	@Override
	public final void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (Collision.contains(backButton, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound, 1);
				game.setScreen(new MainMenuScreen2(game));
			} else if (Collision.contains(upgrade0Button, touchPoint.x, touchPoint.y) && SaveData.upgradeLevels[0] < 5) {
				purchaseUpgrade(0);
			} else if (Collision.contains(upgrade1Button, touchPoint.x, touchPoint.y) && SaveData.upgradeLevels[1] < 5) {
				purchaseUpgrade(1);
			} else if (Collision.contains(upgrade2Button, touchPoint.x, touchPoint.y) && SaveData.upgradeLevels[2] < 5) {
				purchaseUpgrade(2);
			}
		}
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(1,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		batch.draw(Assets.storeBase, 0,0);
		Assets.storeFont.draw(batch, ""+ SaveData.coinCount, 644, 415);
		drawUpgradeRow(SaveData.upgradeLevels[0], 289, 325, 350, cost0Label);
		drawUpgradeRow(SaveData.upgradeLevels[1], 184, 221, 244, cost1Label);
		drawUpgradeRow(SaveData.upgradeLevels[2], 82, 118, 142, cost2Label);

		Assets.menuButtonStore.draw(batch);

		batch.end();
	}

	@Override
	public final void show() {

	}

	@Override
	public final void pause() {
		game.setScreen(new MainMenuScreen2(game));
	}

	private void purchaseUpgrade(int upgradeType)
	{
		Assets.playSound(Assets.clickSound, 1);
		// The click sound plays even when the purchase fails. With 300 coins and type 0 at level
		// 1, the cost 250 is paid, leaving 50; the level becomes 2 and the label becomes 500.
		if (SaveData.coinCount >= upgradeCosts[upgradeType][SaveData.upgradeLevels[upgradeType]])
		{
			SaveData.coinCount -= upgradeCosts[upgradeType][SaveData.upgradeLevels[upgradeType]];
			SaveData.upgradeLevels[upgradeType]++;
			refreshCostLabels();
			// Persists coins and levels only after a successful purchase.
			SaveData.save();
		}
	}

	private void drawUpgradeRow(int upgradeLevel, int signHeight, int buttonHeight, int textHeight, String costLabel)
	{
		// draw the sign icons to show upgrade level
		for (int i = 0; i < upgradeLevel; i++)
		{
			// Signs start at x 510 and step 40.65 to the right, so level 3 draws them at 510,
			// 550.65 and 591.3.
			batch.draw(Assets.upgradeSignRegion,510f+40.65f*i, signHeight);
		}
		if (upgradeLevel < 5)
		{
			batch.draw(Assets.upgradeButton, 464, buttonHeight);
			Assets.storeFont.draw(batch, costLabel, 670, textHeight);
		}
		else
		{
			// Shown in place of the cost label, which keeps its last value once the level reaches
			// 5 because refreshCostLabels stops updating it.
			Assets.storeFont.draw(batch, "Fully Upgraded", 485, textHeight);
		}
	}

	private void refreshCostLabels() {
		if (SaveData.upgradeLevels[0] < 5)
			cost0Label = "" + upgradeCosts[0][SaveData.upgradeLevels[0]];

		if (SaveData.upgradeLevels[1] < 5)
			cost1Label = "" + upgradeCosts[1][SaveData.upgradeLevels[1]];

		if (SaveData.upgradeLevels[2] < 5)
			cost2Label = "" + upgradeCosts[2][SaveData.upgradeLevels[2]];
	}
}
