package com.dordevex.knight.studioz.desktop;

import com.badlogic.gdx.Gdx;
import com.dordevex.knight.studioz.sprite.GameManager;
import com.dordevex.knight.studioz.sprite.StateListener;

/**
 * STAND-IN, not the real services: the phone build's ads, sign-in and
 * leaderboard, links, analytics and state listener have no desktop
 * counterpart here. Each call only logs one line; nobody is ever signed in.
 */
public final class DesktopServices extends GameManager implements StateListener {
    static final String TAG = "DesktopServices";

    @Override
    public void trackScreen(String screenName) {
        Gdx.app.log(TAG, "trackScreen " + screenName);
    }

    @Override
    public void showAd() {
        Gdx.app.log(TAG, "showAd");
    }

    @Override
    public void showAd(int placement) {
        Gdx.app.log(TAG, "showAd " + placement);
    }

    @Override
    public boolean isSignedIn() {
        Gdx.app.log(TAG, "isSignedIn false");
        return false;
    }

    @Override
    public void signIn() {
        Gdx.app.log(TAG, "signIn");
    }

    @Override
    public void showLeaderboard() {
        Gdx.app.log(TAG, "showLeaderboard");
    }

    @Override
    public void openLink(int link) {
        Gdx.app.log(TAG, "openLink " + link);
    }

    @Override
    public void onMainMenuPause() {
        Gdx.app.log(TAG, "onMainMenuPause");
    }

    @Override
    public void start() {
        Gdx.app.log(TAG, "start");
    }

    @Override
    public void setLevel(int level) {
        Gdx.app.log(TAG, "setLevel " + level);
    }

    @Override
    public void setMessage(String msg) {
        Gdx.app.log(TAG, "setMessage " + msg);
    }

    @Override
    public void pause() {
        Gdx.app.log(TAG, "pause");
    }

    @Override
    public void setSpeed(int meterspersec) {
        Gdx.app.log(TAG, "setSpeed " + meterspersec);
    }

    @Override
    public boolean isActive() {
        Gdx.app.log(TAG, "isActive true");
        return true;
    }

    @Override
    public void reset() {
        Gdx.app.log(TAG, "reset");
    }

    @Override
    public void stop() {
        Gdx.app.log(TAG, "stop");
    }
}
