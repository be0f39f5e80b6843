package com.dordevex.knight.studioz;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.dordevex.knight.studioz.c.GameState;
import com.dordevex.knight.studioz.c.SaveData;
import com.dordevex.knight.studioz.screens.BaseScreen;
import com.dordevex.knight.studioz.screens.LevelSelectScreen;
import com.dordevex.knight.studioz.screens.MainMenuScreen2;
import com.dordevex.knight.studioz.screens.ScreenClock;
import com.dordevex.knight.studioz.sprite.GameManager;
import com.dordevex.knight.studioz.sprite.StateListener;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game headless: GL, graphics and input are mocked, so a test taps
 * and steps frames by hand. Booting goes logo, splash (loading every asset), main menu.
 */
public final class TestGame {
    /**
     * One shared mock, so press and release stubs reach the game in every test.
     */
    public static final Input input = mock(Input.class);
    public static final List<String> calls = new ArrayList<>();
    public static KnightGame game;
    static final Recorder RECORDER = new Recorder();

    /** Writes down each call the game makes to the platform's services. */
    static final class Recorder extends GameManager implements StateListener {
        public void trackScreen(String screenName) { calls.add("trackScreen " + screenName); }
        public void showAd() { calls.add("showAd"); }
        public void showAd(int placement) { calls.add("showAd " + placement); }
        public boolean isSignedIn() { return false; }
        public void signIn() { calls.add("signIn"); }
        public void showLeaderboard() { calls.add("showLeaderboard"); }
        public void openLink(int link) { calls.add("openLink " + link); }
        public void onMainMenuPause() { calls.add("onMainMenuPause"); }
        public void start() { }
        public void setLevel(int level) { calls.add("setLevel " + level); }
        public void setMessage(String msg) { }
        public void pause() { }
        public void setSpeed(int meterspersec) { }
        public boolean isActive() { return true; }
        public void reset() { }
        public void stop() { }
    }

    static {
        // This comes first because it sets the Gdx globals; the lines below then replace gl,
        // graphics and input with mocks.
        new HeadlessApplication(new ApplicationAdapter() {});
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            // Shaders report compiled and linked, so shader programs build without a real GPU.
            // Argument 1 is the queried name and argument 2 the result buffer.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int param = invocation.getArgument(1);
                if (param == GL20.GL_COMPILE_STATUS || param == GL20.GL_LINK_STATUS)
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                return null;
            }
            // Every created or generated object gets handle 1, which is nonzero, since 0 means
            // failure.
            if (name.startsWith("glCreate") || name.startsWith("glGen"))
                return 1;
            // Every other GL call returns 0, false or null.
            return RETURNS_DEFAULTS.answer(invocation);
        });
        Graphics graphics = mock(Graphics.class);
        // The 800 × 480 screen is the coordinate space used by tap and press.
        when(graphics.getWidth()).thenReturn(800);
        when(graphics.getHeight()).thenReturn(480);
        // A fixed 1/60 s delta makes frames repeat exactly.
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.graphics = graphics;
        Gdx.input = input;
        // Every service and state call lands in the recorder.
        GameManager.instance = GameManager.services = RECORDER;
        GameManager.stateListener = RECORDER;
        // Booting happens once per test run, before any test touches the game.
        game = boot();
    }

    /** Starts a new game and runs it from the logo through the splash to the main menu. */
    public static KnightGame boot() {
        KnightGame game = new KnightGame();
        game.create();
        // The cap keeps a boot that never reaches the menu from looping forever.
        for (int i = 0; i < 2000 && !(game.getScreen() instanceof MainMenuScreen2); i++) {
            ScreenClock.skip(game.getScreen());
            game.render();
        }
        return game;
    }

    /** One frame: the current screen's update and render. */
    public static void frame() {
        game.render();
    }

    /** A tap at game coordinates (origin bottom left of the 800x480 screen), over one frame. */
    public static void tap(float x, float y) {
        press(x, y);
        // justTouched holds for this one frame only.
        when(input.justTouched()).thenReturn(true);
        frame();
        release();
    }

    /** Holds a touch at game coordinates until release(). */
    public static void press(float x, float y) {
        when(input.getX()).thenReturn((int) x);
        // Screen y counts down from the top: press(400, 300) reports y = 180.
        when(input.getY()).thenReturn((int) (480 - y));
        when(input.getX(anyInt())).thenReturn((int) x);
        when(input.getY(anyInt())).thenReturn((int) (480 - y));
        when(input.isTouched()).thenReturn(true);
        // Only pointer 0 is touched; release clears every pointer.
        when(input.isTouched(0)).thenReturn(true);
    }

    public static void release() {
        when(input.justTouched()).thenReturn(false);
        when(input.isTouched()).thenReturn(false);
        when(input.isTouched(anyInt())).thenReturn(false);
    }

    public static BaseScreen screen() {
        return game.getScreen();
    }

    /** A new game of the given level (0 desert, 1 forest, 2 space), with fresh progress. */
    public static GameState newLevel(int level) {
        // Progress is reset before the state is made.
        resetProgress(0);
        LevelSelectScreen.selectedLevel = level;
        return new GameState(game);
    }

    /** Platforms, by their centres in order, reach the flag, with no gap in the last 10 before it. */
    public static void assertPlatformsReachTheFlag(List<Float> centres, float width, float levelLength) {
        assertTrue(centres.get(centres.size() - 1) >= levelLength, "the platforms reach the flag");
        for (int i = 1; i < centres.size(); i++)
            if (centres.get(i) - centres.get(i - 1) > width + 0.01f)
                assertTrue(centres.get(i) - width / 2 < levelLength - 10, "no gap near the flag");
    }

    /** Fresh progress: nothing unlocked, bought or banked. */
    public static void resetProgress(int coins) {
        SaveData.level = 0;
        SaveData.highScore = 0;
        SaveData.coinCount = coins;
        // One upgrade level per power type 0, 1 and 2.
        SaveData.upgradeLevels = new int[3];
        SaveData.musicOn = true;
    }
}
