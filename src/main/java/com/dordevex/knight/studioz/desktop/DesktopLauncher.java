package com.dordevex.knight.studioz.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dordevex.knight.studioz.KnightGame;
import com.dordevex.knight.studioz.sprite.GameManager;

/**
 * Desktop start: hands GameManager the desktop stand-in for the phone's
 * services and opens the game in an 800x480 window.
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        DesktopServices services = new DesktopServices();
        GameManager.instance = services;
        GameManager.services = services;
        GameManager.stateListener = services;
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Knight");
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        // the world steps a fixed time each frame, so the game keeps the phone's 60 frames a second
        config.setForegroundFPS(60);
        new Lwjgl3Application(new KnightGame(), config);
    }
}
