package com.dordevex.knight.studioz.screens;

/** Moves the logo's and the splash's start back, so that their minimum display time is over. */
public final class ScreenClock {
    /**
     * Any other screen passes unchanged, and each call moves the start a further 10000 back.
     */
    public static void skip(BaseScreen screen) {
        if (screen instanceof LogoScreen)
            ((LogoScreen) screen).startTime -= 10000;
        if (screen instanceof SplashScreen)
            ((SplashScreen) screen).startTime -= 10000;
    }
}
