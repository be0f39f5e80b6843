/*
 * Saves set progress, reads the preferences file directly to see the keys written, then clears
 * progress and loads it back to show every field returns.
 */
package com.dordevex.knight.studioz.c;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.dordevex.knight.studioz.TestGame;
import org.junit.jupiter.api.Test;

class SaveDataTest {
    @Test
    void progressIsKeptForTheNextRun() {
        // Resets all fields first, with 123 coins, so only the values set here are saved.
        TestGame.resetProgress(123);
        SaveData.level = 2;
        SaveData.highScore = 4567;
        SaveData.upgradeLevels = new int[] {1, 2, 3};
        SaveData.musicOn = false;
        SaveData.save();

        // Opens the same headless preferences file by name and folder, independent of SaveData, to
        // check the stored key names.
        Preferences onDisk = new HeadlessPreferences("superSonicPrefs", ".prefs/");
        assertEquals(2, onDisk.getInteger("level_status"));
        assertEquals(123, onDisk.getInteger("coinCount_status"));

        // Clears everything, so the values checked below can only come from load.
        TestGame.resetProgress(0);
        SaveData.load();
        assertEquals(2, SaveData.level);
        assertEquals(4567, SaveData.highScore);
        assertEquals(123, SaveData.coinCount);
        assertArrayEquals(new int[] {1, 2, 3}, SaveData.upgradeLevels);
        assertFalse(SaveData.musicOn);
    }
}
