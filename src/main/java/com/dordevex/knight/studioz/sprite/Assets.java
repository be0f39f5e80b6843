/*
 * Loads the texture regions, animations, fonts, music tracks and sounds the game uses into public
 * static fields, and offers small play and stop helpers for audio. load must run after the given
 * AssetManager has finished loading the five atlases it fetches. It fills the fields atlas by
 * atlas, reusing the atlas field as a cursor over them. Fonts and audio are created directly from
 * internal files rather than through the manager. The play helpers check SaveData.musicOn, so one
 * flag silences both music and sound effects.
 */
package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dordevex.knight.studioz.c.SaveData;

public final class Assets {
    /**
     * Shared animation instances: each holds one stateTime, so two users calling updateAndGetFrame
     * on the same object advance it together; new Animation(shared) gives an independent clock
     * over the same frames.
     */
    public static Animation dragonPowerAnim, shieldBlastAnim, shieldBlastLongAnim,
            bavanderAnim, superBikeAnim, tornadoAnim, sonicShieldAnim;
    public static Animation flagAnim, blastEffectAnim, sonicRunAnim, sonicThrowAnim,
            sonicDeathAnim, blinkAnim, sonicCheersAnim;
    public static Animation rocketWarningAnim, rocketSmokeAnim, blastAnim;
    public static Animation policeAnim, monsterAnim;
    /**
     * Filled in load with index 0 from the octogreen frames and index 1 from the jellyfish frames.
     */
    public static Animation[] flyingEnemyAnimsArr = new Animation[2];
    /**
     * Filled in load in the order enemyBoy, thiefEnemy, dog, wolfwalk, each with its own frame
     * duration.
     */
    public static Animation[] groundEnemyAnimsArr = new Animation[4];


    /**
     * AtlasSprite fields are separate sprite objects that can each hold their own position, size
     * and color, unlike the TextureRegion fields, which only reference an area of an atlas page.
     */
    public static AtlasSprite menuButton, menuButtonStore, playButton, musicOnButton, musicOffButton, storeButton, helpButton;
    public static AtlasSprite highscoreButton, rateButton, moreButton, coinsBox, scoreBox, pauseButton;
    public static AtlasSprite coinSprite;
    public static TextureRegion forestRef, desertRef, spaceRef;

    public static TextureRegion menuBase, highscoreInterface, gameOverInterface, helpInterface;
    public static TextureRegion upgradeButton, storeBase, coinRegion, specialPowerButton, shootButton, jumpButton;
    public static TextureRegion upgradeSignRegion, healthBar, superPowerBar, sonicHealthFill, superPowerFill,
            fullyUpgradeRegion;
    public static TextureRegion[] powerIcons = new TextureRegion[3], bladeRegions = new TextureRegion[3];
    public static TextureRegion graveyard, bullet, police;
    /**
     * These lengths match the loop bounds in load (3 bg, 5 platform, 2 parallex regions); changing
     * one without the other leaves null slots or overruns the array.
     */
    public static TextureRegion[] bgRegions = new TextureRegion[3];
    public static TextureRegion[] parallaxRegions = new TextureRegion[2];
    public static TextureRegion[] platformRegions = new TextureRegion[5];
    public static TextureRegion[] obstacleRegions = new TextureRegion[3];

    public static BitmapFont storeFont, casualFont;
    public static Music mainMusic, gameMusic;
    public static Sound shurikenSound, dieSound, collectSound, clickSound;
    /**
     * powerMusic is indexed 0 bikePower, 1 tornadoSound, 2 specialpower; powerSounds uses the same
     * slot order as powerIcons.
     */
    public static Music[] powerMusic = new Music[3];
    public static Sound[] powerSounds = new Sound[3];

    /**
     * Indexed 0 desertText, 1 forestText, 2 spaceText; load stores the same region objects in the
     * named fields as well.
     */
    public static TextureRegion[] levelTextRegions = new TextureRegion[3];
    public static TextureRegion spaceText, forestText, desertText, congText, dot2, dot1;
    public static TextureRegion levelFrame, lockedRegion, tapToStart, pauseScreen, blackPatch;

    public static TextureAtlas atlas;
    public static AssetManager assetManager;

    /**
     * Calls SaveData.load first, then reads each atlas with manager.get, which throws if that
     * atlas has not finished loading; findRegion returns null for a name the atlas lacks, and that
     * null is stored as is, or passed to an AtlasSprite constructor.
     */
    public static void load(AssetManager manager) {
        SaveData.load();
        assetManager = manager;
        // First of five atlases; every region key below is matched verbatim against the packed
        // region names.
        atlas = manager.get("packer/interface", TextureAtlas.class);
        menuBase = atlas.findRegion("menuBase");
        blackPatch = atlas.findRegion("blackPatch");
        helpInterface = atlas.findRegion("helpInterface");
        highscoreInterface = atlas.findRegion("highscoreInterface");
        storeBase = atlas.findRegion("storebase");

        playButton = new AtlasSprite(atlas.findRegion("playButton"));
        musicOnButton = new AtlasSprite(atlas.findRegion("musicOn"));
        musicOffButton = new AtlasSprite(atlas.findRegion("musicOff"));
        storeButton = new AtlasSprite(atlas.findRegion("storeButton"));
        helpButton = new AtlasSprite(atlas.findRegion("helpButton"));
        highscoreButton = new AtlasSprite(atlas.findRegion("highscoreButton"));
        rateButton = new AtlasSprite(atlas.findRegion("rateButton"));
        moreButton = new AtlasSprite(atlas.findRegion("moreButton"));
        menuButton = new AtlasSprite(atlas.findRegion("menuButton"));
        menuButtonStore = new AtlasSprite(atlas.findRegion("menuButtonStore"));

        fullyUpgradeRegion = atlas.findRegion("fullyUpgrade");
        upgradeButton = atlas.findRegion("upgradeButton");
        upgradeSignRegion = atlas.findRegion("upgradeSign");
        healthBar = atlas.findRegion("healthBar");
        superPowerBar = atlas.findRegion("superPowerBar");
        sonicHealthFill = atlas.findRegion("sonicHealthFill");
        superPowerFill = atlas.findRegion("superPowerFill");

        coinsBox = new AtlasSprite(atlas.findRegion("coinsBox"));
        scoreBox = new AtlasSprite(atlas.findRegion("scoreBox"));
        pauseButton = new AtlasSprite(atlas.findRegion("pause"));

        // Switching atlases: later findRegion calls resolve against superPower until the next
        // reassignment, so a region must be fetched while its atlas is current.
        atlas = manager.get("packer/superPower", TextureAtlas.class);
        // Eight frames that run indexes 0 to 3 twice, so one pass lasts 0.8 s at 0.1 s per frame
        // and mode 1 ends on index 3.
        bavanderAnim = new Animation(.1f,
                atlas.findRegion("bavander", 0),
                atlas.findRegion("bavander", 1),
                atlas.findRegion("bavander", 2),
                atlas.findRegion("bavander", 3),
                atlas.findRegion("bavander", 0),
                atlas.findRegion("bavander", 1),
                atlas.findRegion("bavander", 2),
                atlas.findRegion("bavander", 3));
        tornadoAnim = new Animation(.1f,
                atlas.findRegion("tornado", 0),
                atlas.findRegion("tornado", 1),
                atlas.findRegion("tornado", 2),
                atlas.findRegion("tornado", 3),
                atlas.findRegion("tornado", 4),
                atlas.findRegion("tornado", 5),
                atlas.findRegion("tornado", 6),
                atlas.findRegion("tornado", 7),
                atlas.findRegion("tornado", 8));

        superBikeAnim = new Animation(.10f,
                atlas.findRegion("superBike", 0),
                atlas.findRegion("superBike", 1),
                atlas.findRegion("superBike", 2),
                atlas.findRegion("superBike", 3),
                atlas.findRegion("superBike", 4),
                atlas.findRegion("superBike", 5),
                atlas.findRegion("superBike", 6));
        // Plays 0, 1, 2, 3 and then back 2, 1, 0: seven frames, so looping shows frame 0 twice in
        // a row at the seam (index 6, then 0).
        dragonPowerAnim = new Animation(.1f,
                atlas.findRegion("dragonPower", 0),
                atlas.findRegion("dragonPower", 1),
                atlas.findRegion("dragonPower", 2),
                atlas.findRegion("dragonPower", 3),
                atlas.findRegion("dragonPower", 2),
                atlas.findRegion("dragonPower", 1),
                atlas.findRegion("dragonPower", 0));
        // Uses shieldBlast indexes 1 to 5; shieldBlastLongAnim below takes indexes 12 to 19 of the
        // same region name.
        shieldBlastAnim = new Animation(.1f,
                atlas.findRegion("shieldBlast", 1),
                atlas.findRegion("shieldBlast", 2),
                atlas.findRegion("shieldBlast", 3),
                atlas.findRegion("shieldBlast", 4),
                atlas.findRegion("shieldBlast", 5));

        shieldBlastLongAnim = new Animation(.1f,
                atlas.findRegion("shieldBlast", 12),
                atlas.findRegion("shieldBlast", 13),
                atlas.findRegion("shieldBlast", 14),
                atlas.findRegion("shieldBlast", 15),
                atlas.findRegion("shieldBlast", 16),
                atlas.findRegion("shieldBlast", 17),
                atlas.findRegion("shieldBlast", 18),
                atlas.findRegion("shieldBlast", 19));
        // Two frames at 0.12 s, so in loop mode the frame flips every 0.12 s and a full cycle
        // takes 0.24 s.
        sonicShieldAnim = new Animation(.12f,
                atlas.findRegion("sonicShield", 0),
                atlas.findRegion("sonicShield", 1));

        atlas = manager.get("packer/commonFile", TextureAtlas.class);
        // Slots are 0 groupstones, 1 pencilObstacle, 2 graveyard; the graveyard region is also
        // stored on its own in the graveyard field below.
        obstacleRegions[0] = atlas.findRegion("groupstones");
        obstacleRegions[1] = atlas.findRegion("pencilObstacle");
        obstacleRegions[2] = atlas.findRegion("graveyard");
        // Alternates two unnumbered regions six times at 0.08 s; in mode 1 it lasts 0.48 s and
        // stops on sonicBlink.
        blinkAnim = new Animation(.08f,
                atlas.findRegion("blink"),
                atlas.findRegion("sonicBlink"),
                atlas.findRegion("blink"),
                atlas.findRegion("sonicBlink"),
                atlas.findRegion("blink"),
                atlas.findRegion("sonicBlink"));


        flagAnim = new Animation(.10f,
                atlas.findRegion("flag", 0),
                atlas.findRegion("flag", 1),
                atlas.findRegion("flag", 2));
        // Seven frames at 0.09 s; at stateTime 0.7 the index is 7, which loop mode wraps to 0.
        sonicRunAnim = new Animation(.09f,
                atlas.findRegion("sonicRun", 0),
                atlas.findRegion("sonicRun", 1),
                atlas.findRegion("sonicRun", 2),
                atlas.findRegion("sonicRun", 3),
                atlas.findRegion("sonicRun", 4),
                atlas.findRegion("sonicRun", 5),
                atlas.findRegion("sonicRun", 6));

        coinRegion = atlas.findRegion("coin");
        // coinRegion and coinSprite point at the same atlas region; only the sprite gets a fixed
        // size of 0.6 by 0.625.
        coinSprite = new AtlasSprite(atlas.findRegion("coin"));
        coinSprite.setSize(.6f, .625f);

        // Filled out of index order; the slots are 0 magnetIcon, 1 sheildIcon, 2 dragonIcon,
        // matching powerSounds.
        powerIcons[1] = atlas.findRegion("sheildIcon");
        powerIcons[0] = atlas.findRegion("magnetIcon");
        powerIcons[2] = atlas.findRegion("dragonIcon");

        tapToStart = atlas.findRegion("tapToStart");

        rocketWarningAnim = new Animation(.09f,
                atlas.findRegion("rocketWarning", 0),
                atlas.findRegion("rocketWarning", 1),
                atlas.findRegion("rocketWarning", 2),
                atlas.findRegion("rocketWarning", 3),
                atlas.findRegion("rocketWarning", 4));

        rocketSmokeAnim = new Animation(.09f,
                atlas.findRegion("rocketSmoke", 0),
                atlas.findRegion("rocketSmoke", 1),
                atlas.findRegion("rocketSmoke", 2),
                atlas.findRegion("rocketSmoke", 3),
                atlas.findRegion("rocketSmoke", 4));

        // Ends on the region named blankframe, so with mode 1 the animation holds that region once
        // the eight blast frames have passed, from 0.72 s on.
        blastAnim = new Animation(.09f,
                atlas.findRegion("blast", 0),
                atlas.findRegion("blast", 1),
                atlas.findRegion("blast", 2),
                atlas.findRegion("blast", 3),
                atlas.findRegion("blast", 4),
                atlas.findRegion("blast", 5),
                atlas.findRegion("blast", 6),
                atlas.findRegion("blast", 7),
                atlas.findRegion("blankframe"));

        // Half-second frames, far slower than the rest; the two frames make a one-second loop.
        sonicCheersAnim = new Animation(0.5f,
                atlas.findRegion("sonicCheers", 0),
                atlas.findRegion("sonicCheers", 1));
        sonicThrowAnim = new Animation(.1f,
                atlas.findRegion("sonicThrow", 0),
                atlas.findRegion("sonicThrow", 1),
                atlas.findRegion("sonicThrow", 2),
                atlas.findRegion("sonicThrow", 3),
                atlas.findRegion("sonicThrow", 4));

        flyingEnemyAnimsArr[0] = new Animation(.1f,
                atlas.findRegion("octogreen", 0),
                atlas.findRegion("octogreen", 1),
                atlas.findRegion("octogreen", 2),
                atlas.findRegion("octogreen", 3),
                atlas.findRegion("octogreen", 4));
        flyingEnemyAnimsArr[1] = new Animation(.1f,
                atlas.findRegion("jellyfish", 0),
                atlas.findRegion("jellyfish", 1),
                atlas.findRegion("jellyfish", 2),
                atlas.findRegion("jellyfish", 3),
                atlas.findRegion("jellyfish", 4));
        jumpButton = atlas.findRegion("jumpButton");
        specialPowerButton = atlas.findRegion("specialPowerButton");

        graveyard = atlas.findRegion("graveyard");
        bullet = atlas.findRegion("bullet");
        // police holds the first police frame alone; policeAnim plays 0, 1, 0 at 0.05 s, so a loop
        // cycle is 0.15 s and frame 0 shows twice in a row at the seam.
        police = atlas.findRegion("police", 0);
        policeAnim = new Animation(.05f,
                atlas.findRegion("police", 0),
                atlas.findRegion("police", 1),
                atlas.findRegion("police", 0));

        monsterAnim = new Animation(.12f,
                atlas.findRegion("monster", 0),
                atlas.findRegion("monster", 1));

        // enemyBoy and thiefEnemy have ten frames each, giving a 1.0 s loop at 0.1 s per frame.
        groundEnemyAnimsArr[0] = new Animation(.1f,
                atlas.findRegion("enemyBoy", 0),
                atlas.findRegion("enemyBoy", 1),
                atlas.findRegion("enemyBoy", 2),
                atlas.findRegion("enemyBoy", 3),
                atlas.findRegion("enemyBoy", 4),
                atlas.findRegion("enemyBoy", 5),
                atlas.findRegion("enemyBoy", 6),
                atlas.findRegion("enemyBoy", 7),
                atlas.findRegion("enemyBoy", 8),
                atlas.findRegion("enemyBoy", 9));

        groundEnemyAnimsArr[1] = new Animation(.1f,
                atlas.findRegion("thiefEnemy", 0),
                atlas.findRegion("thiefEnemy", 1),
                atlas.findRegion("thiefEnemy", 2),
                atlas.findRegion("thiefEnemy", 3),
                atlas.findRegion("thiefEnemy", 4),
                atlas.findRegion("thiefEnemy", 5),
                atlas.findRegion("thiefEnemy", 6),
                atlas.findRegion("thiefEnemy", 7),
                atlas.findRegion("thiefEnemy", 8),
                atlas.findRegion("thiefEnemy", 9));
        // dog has three frames at 0.08 s, a 0.24 s loop; wolfwalk below has fifteen frames at 0.12
        // s, a 1.8 s loop.
        groundEnemyAnimsArr[2] = new Animation(.08f,
                atlas.findRegion("dog", 0),
                atlas.findRegion("dog", 1),
                atlas.findRegion("dog", 2));

        groundEnemyAnimsArr[3] = new Animation(.12f,
                atlas.findRegion("wolfwalk", 0),
                atlas.findRegion("wolfwalk", 1),
                atlas.findRegion("wolfwalk", 2),
                atlas.findRegion("wolfwalk", 3),
                atlas.findRegion("wolfwalk", 4),
                atlas.findRegion("wolfwalk", 5),
                atlas.findRegion("wolfwalk", 6),
                atlas.findRegion("wolfwalk", 7),
                atlas.findRegion("wolfwalk", 8),
                atlas.findRegion("wolfwalk", 9),
                atlas.findRegion("wolfwalk", 10),
                atlas.findRegion("wolfwalk", 11),
                atlas.findRegion("wolfwalk", 12),
                atlas.findRegion("wolfwalk", 13),
                atlas.findRegion("wolfwalk", 14));

        sonicDeathAnim = new Animation(.1f,
                atlas.findRegion("sonicDeath", 0),
                atlas.findRegion("sonicDeath", 1),
                atlas.findRegion("sonicDeath", 2));

        shootButton = atlas.findRegion("shootButton");


        // Like blastAnim, it ends on blankframe; the five effect frames take 0.5 s before mode 1
        // settles on it.
        blastEffectAnim = new Animation(.1f,
                atlas.findRegion("blastEfect", 0),
                atlas.findRegion("blastEfect", 1),
                atlas.findRegion("blastEfect", 2),
                atlas.findRegion("blastEfect", 3),
                atlas.findRegion("blastEfect", 4),
                atlas.findRegion("blankframe"));

        bladeRegions[0] = atlas.findRegion("blade", 0);
        bladeRegions[1] = atlas.findRegion("blade", 1);
        bladeRegions[2] = atlas.findRegion("blade", 2);

        // The loops read the numbered regions bg, platform and parallex starting at index 0, each
        // up to its array's length.
        atlas = manager.get("packer/bgFile", TextureAtlas.class);
        gameOverInterface = atlas.findRegion("gameOverInterface");
        for (int i = 0; i < 3; i++) {
            bgRegions[i] = atlas.findRegion("bg", i);
        }

        for (int i = 0; i < 5; i++) {
            platformRegions[i] = atlas.findRegion("platform", i);
        }
        for (int i = 0; i < 2; i++) {
            parallaxRegions[i] = atlas.findRegion("parallex", i);
        }

        // levelPack is the last atlas read, so the atlas field still refers to it after load
        // returns.
        atlas = manager.get("packer/levelPack", TextureAtlas.class);
        levelFrame = atlas.findRegion("levelFrame");


        desertRef = atlas.findRegion("desertRef");
        spaceRef = atlas.findRegion("spcaeRef");
        forestRef = atlas.findRegion("forestRef");

        lockedRegion = atlas.findRegion("locked");
        pauseScreen = atlas.findRegion("pauseScreen");

        // Chained assignment stores one region in both the array slot and the named field, so both
        // refer to the same object.
        levelTextRegions[2] = spaceText = atlas.findRegion("spaceText");
        levelTextRegions[1] = forestText = atlas.findRegion("forestText");
        levelTextRegions[0] = desertText = atlas.findRegion("desertText");


        dot2 = atlas.findRegion("dot2");
        dot1 = atlas.findRegion("dot1");
        congText = atlas.findRegion("congText");


        // Fonts come straight from internal files, not from the AssetManager, so each call to load
        // creates new ones that the manager does not track.
        storeFont = new BitmapFont(Gdx.files.internal("data/store.fnt"), Gdx.files.internal("data/store.png"), false);
        casualFont = new BitmapFont(Gdx.files.internal("data/casual.fnt"), Gdx.files.internal("data/casual.png"), false);

        // Music streams from its file and is set to loop; playMusic sets the volume only when it
        // starts a track.
        mainMusic = Gdx.audio.newMusic(Gdx.files.internal("data/mainmenu.ogg"));
        mainMusic.setLooping(true);
        gameMusic = Gdx.audio.newMusic(Gdx.files.internal("data/gamescreen.ogg"));
        gameMusic.setLooping(true);

        // Each power track is set to loop, so it plays until stopped.
        powerMusic[0] = Gdx.audio.newMusic(Gdx.files.internal("data/bikePower.ogg"));
        powerMusic[0].setLooping(true);
        powerMusic[1] = Gdx.audio.newMusic(Gdx.files.internal("data/tornadoSound.ogg"));
        powerMusic[1].setLooping(true);
        powerMusic[2] = Gdx.audio.newMusic(Gdx.files.internal("data/specialpower.ogg"));
        powerMusic[2].setLooping(true);

        // Sound effects are loaded fully into memory, unlike Music, and separate plays of one
        // sound can overlap.
        powerSounds[2] = Gdx.audio.newSound(Gdx.files.internal("data/dragonpowerup.ogg"));
        powerSounds[0] = Gdx.audio.newSound(Gdx.files.internal("data/magnetPowerup.ogg"));
        powerSounds[1] = Gdx.audio.newSound(Gdx.files.internal("data/shieldpowerup.ogg"));

        shurikenSound = Gdx.audio.newSound(Gdx.files.internal("data/shuriken.ogg"));
        dieSound = Gdx.audio.newSound(Gdx.files.internal("data/die.ogg"));
        collectSound = Gdx.audio.newSound(Gdx.files.internal("data/collectable.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
    }

    /**
     * Starts the track only when it exists, is not already playing and SaveData.musicOn is set; a
     * track that is already playing keeps its old volume, since setVolume sits inside the same
     * check.
     */
    public static void playMusic(Music music, float volume) {
        if (music != null && !music.isPlaying() && SaveData.musicOn) {
            music.play();
            music.setVolume(volume);
        }
    }

    /**
     * Stops only a non-null track that is playing; stop rewinds it, so the next play starts from
     * the beginning.
     */
    public static void stopMusic(Music music) {
        if (music != null && music.isPlaying())
            music.stop();
    }

    /**
     * Each call plays a new instance at the given volume, 0 to 1; the musicOn flag that gates
     * music also mutes effects.
     */
    public static void playSound(Sound sound, float volume) {
        if (sound != null && SaveData.musicOn)
            sound.play(volume);
    }
}
