package com.dordevex.knight.studioz.sprite;

/**
 * The platform's services: ads, sign-in and leaderboard, links and analytics.
 * The platform hands in its own subclass through instance and services, and
 * the state listener through stateListener; every use is null-guarded.
 */
public abstract class GameManager {
    public static GameManager instance;
    public static GameManager services;
    public static StateListener stateListener;

    public abstract void trackScreen(String screenName);

    public abstract void showAd();

    public abstract void showAd(int placement);

    public abstract boolean isSignedIn();

    public abstract void signIn();

    public abstract void showLeaderboard();

    public abstract void openLink(int link);

    public abstract void onMainMenuPause();
}
