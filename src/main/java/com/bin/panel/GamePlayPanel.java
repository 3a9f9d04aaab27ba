/*
 * Runs the in-level screen of a grid puzzle. LoadLevel turns a row-major cell array into actors,
 * update advances them each frame, and draw paints the board, the buttons and the overlay for the
 * current state. A tap goes through TapActors, where bursting a water spawns four WaterDrop
 * actors. In actorWaterLogic those drops push the hero, pop arrows, collect stars and burst
 * further water, while heroMoveUpdate slides the hero until ice, water, a grid edge or the exit
 * stops it. The state field is assigned only in setState, and it decides which buttons react and
 * what is drawn; reaching the exit in normal play saves stars and unlocks the next level, and a
 * fade run from update reloads the level at full black once nextLevel starts it.
 */
package com.bin.panel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.actor.Arrow;
import com.bin.panel.actor.BaseActor;
import com.bin.panel.actor.Exit;
import com.bin.panel.actor.Hero;
import com.bin.panel.actor.Ice;
import com.bin.panel.actor.Power;
import com.bin.panel.actor.Star;
import com.bin.panel.actor.Water;
import com.bin.panel.actor.WaterDrop;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.uiwidget.UIButton;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.Sound;
import com.bin.wrap.Storage;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;
import com.meltavex.games.sms.RenRenJavaGame;
import com.studio.motionwelder.MSimpleAnimationPlayer;

import java.util.Vector;

/**
 * Unqualified names such as CELL_WIDTH, LEVELS_DATA, STAR_MAX_COUNT and the BUTTONID_ values are
 * inherited, not declared in this class.
 */
public class GamePlayPanel extends BasePanel implements GameGlobal {
	/**
	 * Values held in state. STATE_RESET hides the actors while resetLevel rebuilds them, and
	 * STATE_NEXT_STAGE is drawn like STATE_VICTORY while the fade to the next level runs.
	 */
	final static int STATE_PLAY = 0;
	final static int STATE_PAUSE = 1;
	final static int STATE_VICTORY = 2;
	final static int STATE_HELP = 3;
	final static int STATE_ACTIVITION = 4;
	final static int STATE_TUTORIAL = 5;
	final static int STATE_RESET = 7;
	final static int STATE_NEXT_STAGE = 8;
	/**
	 * A sub-state of stateActivition, not a value of state; BUTTONID_ACTI_BACK returns to play
	 * only when stateActivition equals it.
	 */
	final static int STATE_ACTI_ITEMS = 0;
	/**
	 * Background drawables indexed by scene ID in loadScenebg; indexing with a scene ID outside 0
	 * to 4 throws ArrayIndexOutOfBoundsException.
	 */
	final static int resID[] = {
			R.drawable.game_bg0,
			R.drawable.game_bg1,
			R.drawable.game_bg2,
			R.drawable.game_bg3,
			R.drawable.game_bg4,
	};
	
	/**
	 * Length of tutorialSwitch; the constructor reads one preference for each index.
	 */
	public static final int LEVEL_MAX_COUNT = 50;
	
	/**
	 * Highest level index from which the next level loads without fullVersionFlag. Winning exactly
	 * this level also starts a charge request while the flag is false.
	 */
	public static final int FULL_VERSION_LEVEL = 3;
	
	public static final String STORAGE_FULL_VERSION = "FullVersion";
	public static final String STORAGE_TUTORIAL = "Tutorial";
	
	/**
	 * One entry per level, loaded in the constructor from the keys tutorial0 upward;
	 * goIntoTutorial opens the tutorial only where the entry is true.
	 */
	public static boolean[] tutorialSwitch;
	/**
	 * While false, the tutorial overlay dims the board and shows the hint images; each tutorial
	 * button sets it to true.
	 */
	static boolean firstIntoTutorial = false;
	/**
	 * Public static flag polled by update; when it is true, the tutorial is reset and entered, and
	 * the flag is cleared.
	 */
	public static  boolean feeFlag1 = false;
	public static  boolean feeFlag2 = false;
	static boolean isActiviteAllTutorials;
	public static String FEE_CODE_1 = "001";
	public static String FEE_CODE_2 = "002";
	
	public static boolean fullVersionFlag = false;
	/**
	 * Polled by update; when it is true, the panel switches to level selection and the flag is
	 * cleared.
	 */
	public static boolean fullVersionCancelFlag = false;
	
	/**
	 * Global level index shared with other panels. The number shown on screen is currentLevel + 1,
	 * and its scene is currentLevel / SCENE_LEVEL_MAX_COUNT.
	 */
	public static int currentLevel;
	static int reflashCount;
	
	public static boolean isActiviteAllLevel;
	
	public boolean isNextLevel;
	
	int state;
	/**
	 * Frames since the hero started moving. It wraps at 100 and is reset to 0 while the hero is
	 * idle.
	 */
	int moveFrameCount;
	/**
	 * Pixel size of one digit cell in levelNumImage; drawLevelNumber picks a digit by shifting the
	 * strip by multiples of this width.
	 */
	int numberWidth;
	int numberHeight;
	Image2D levelNumImage;
	/**
	 * Counts moving frames modulo 100; a footstep sound plays whenever it is a multiple of 10.
	 */
	int footstepFrameCount;
	int[] levelData;
	Image2D backgroundImage;
	Image2D victoryImage;
	Image2D pauseImage;
	Image2D[] starsImage;
	Image2D imgTitle;
	Image2D imgTutorial;
	/**
	 * Offsets for the shake translation. draw reads the pair at shakeIndex * 2, so index 0 gives a
	 * shift of (-8, 8).
	 */
	int shakeArrays[] = {-8, 8};
	int shakeIndex;
	/**
	 * Frames shaken so far. Taking a power sets it to 0, and the shake then toggles each frame
	 * until the count climbs back to SHAKE_MAX_COUNT.
	 */
	int shakeCount;
	int shakeCounter;
	int helpItemIndex;
	/**
	 * Grid cell of the latest tap, written by TapActors.
	 */
	int touchRow;
	int touchColumn;
	Image2D[] decorationStarImage;
	int itemCount;
	boolean isOnClick;
	/**
	 * Set when the hero's box overlaps a shakeable arrow. It is consumed when the hero reaches
	 * that arrow's cell, and only then does the arrow redirect the hero.
	 */
	boolean isHeroHitArrow;
	UIButton buttonPause;
	UIButton buttonReset;
	UIButton buttonSound;
	UIButton buttonHelp;
	UIButton buttonTutorial;
	UIButton buttonHelpBack;
	UIButton buttonPauseReset;
	UIButton buttonBack;
	UIButton buttonBacktoSelectLevel;
	UIButton buttonTutoNext;
	UIButton buttonTutoReset;
	UIButton buttonTutoExit;
	UIButton buttonMainMenu;
	/**
	 * Starts at STAR_MAX_COUNT and drops by one for each star the hero walks over.
	 */
	int starCount;
	Image2D tutoOperateImg[];
	boolean showTagFlag;
	int pauseTimer;
	/**
	 * Frames waited in the current tutorial step, compared against the first value of that step's
	 * triple.
	 */
	int tutorialTimer = 0;
	/**
	 * Index into LEVLES_POSITION_TUTORIAL[currentLevel]. It moves in steps of 3 because the code
	 * reads [i] as a delay and [i + 1], [i + 2] as an x, y screen position.
	 */
	int tutorialIndex =0;
	int stepIndex;
	/**
	 * Water highlighted for the pending tutorial step, looked up from the step's screen position;
	 * null when no water is there.
	 */
	Water tutoTapWater;
	int alphaStep;
	/**
	 * Set when the hero reaches the exit during the tutorial. After that, drops that hit the hero
	 * vanish and the next button restarts the tutorial.
	 */
	boolean isTutorialPlayOver;
	public boolean loadLevelFlag;
	int stateActivition;
	/**
	 * True while the tutorial waits for the next button; update leaves every actor frozen during
	 * that wait.
	 */
	boolean tutoPauseFlag;
	
	int tutoStepX;
	int tutoStepY;
	/**
	 * Every board actor except drops, in load order. A frozen actor is stored before the Ice on
	 * its cell, so collision loops meet the frozen actor first.
	 */
	Vector<BaseActor> actors;
	/**
	 * Drops in flight, kept in their own list so that waterDropUpdate moves them and ActorDraw
	 * draws them between the other actors and the hero.
	 */
	Vector<WaterDrop> actorWaterDrop;
	Vector<UIButton> buttons;
	MSimpleAnimationPlayer playerArrow;
	/**
	 * Flipped each frame during a shake; while it is true, draw offsets the whole canvas.
	 */
	boolean isShake;
	/**
	 * True while the level-change fade runs; alphaStep selects darkening or lightening.
	 */
	boolean isShowAlpha;
	/**
	 * Stars hit by drops in this attempt. This is the count that setState saves and that the
	 * victory screen fills in.
	 */
	int collectedStarCount;
	int currentSceneID;
	
	/**
	 * Builds the buttons and touch handlers, loads the level chosen on the level-select screen,
	 * and starts in STATE_PLAY.
	 */
	public GamePlayPanel(BaseSurfaceView bsp) {
		super(bsp);
		
		// 加载公共的图片，动画等资源和变量
		loadRes();
		// Records the scene active at construction time.
		currentSceneID = SelectLevelPanel.sceneID;
		init(currentLevel, SelectLevelPanel.sceneID);
		
		setState(STATE_PLAY);
		
		// Per-level tutorial unlocks come from the Tutorial preference group, keys tutorial0 to
		// tutorial49; getPreference names the group before the reads, and FullVersion is handled
		// the same way.
		tutorialSwitch = new boolean[LEVEL_MAX_COUNT];
		Storage.getPreference(bsp.activity, "Tutorial");
		for(int i=0; i<LEVEL_MAX_COUNT; i++){
			tutorialSwitch[i] = Storage.getCurrentPreferenceBoolean("tutorial" + i)	;
		}
		Storage.getPreference(bsp.activity, "FullVersion");
		fullVersionFlag = Storage.getCurrentPreferenceBoolean("fullVersion");
	}
	
	/**
	 * Runs the entry side effects of a state before storing it, so getState still returns the old
	 * state while they run. Only PAUSE and VICTORY do any work: both move buttonBack and
	 * buttonPauseReset below the overlay image, and VICTORY also records progress.
	 */
	public	void setState(int newState) {
		System.out.println("----------setState------------:" + newState);
		switch (newState) {
	
		case STATE_PAUSE:
			buttonBack.setPosition(Global.screenWidth_scr / 2 - buttonBack.getWidth(0) - OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 30);
			buttonPauseReset.setPosition((Global.screenWidth_scr >> 1) + OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 30);
			
			break;
		case STATE_PLAY:
			
			
			break;
		case STATE_NEXT_STAGE:
			break;
	
		case STATE_VICTORY:
			Sound.playAudio(R.raw.nextevel);
	
			// The LANGUAGE_CN layout also draws decoration stars, so its buttons sit 120 pixels
			// below the centre instead of 100.
			if(baseSurfaceView.getLanguage() == LANGUAGE_CN){
				buttonBack.setPosition(Global.screenWidth_scr / 2 - buttonBack.getWidth(0) - OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 120);
				buttonPauseReset.setPosition((Global.screenWidth_scr >> 1) + OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 120);
			}else{
				buttonBack.setPosition(Global.screenWidth_scr / 2 - buttonBack.getWidth(0) - OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 100);
				buttonPauseReset.setPosition((Global.screenWidth_scr >> 1) + OFFSET_VICTORY_PAUSE, (Global.screenHeight_src >> 1) + 100);
			}

			
			// Clamped so that the saved star count never exceeds STAR_MAX_COUNT.
			if(collectedStarCount > STAR_MAX_COUNT){
				collectedStarCount = STAR_MAX_COUNT;
			}
			
			// Winning level FULL_VERSION_LEVEL without the full version starts a charge request
			// with FEE_CODE_1; the victory screen is still shown.
			if(currentLevel == FULL_VERSION_LEVEL && !fullVersionFlag){
				RenRenJavaGame.chargeMoney(baseSurfaceView.activity,FEE_CODE_1);
				
			}
			
			// The level's slot within its scene is currentLevel % SCENE_LEVEL_MAX_COUNT. Stars are
			// saved only when this attempt beats the stored count.
			int currentCount = SelectLevelPanel.getStarCount(baseSurfaceView.activity, SelectLevelPanel.sceneID, (currentLevel % SCENE_LEVEL_MAX_COUNT));
			if(currentCount < collectedStarCount){
				System.out.println("new record");
				SelectLevelPanel.openLevel(baseSurfaceView.activity, SelectLevelPanel.sceneID, currentLevel % SCENE_LEVEL_MAX_COUNT, collectedStarCount);
			}
			
			// maxLevel only grows, to one past the level just won. It is capped at
			// MAX_LEVELS_COUNT - 1 before being saved.
			if(SelectLevelPanel.maxLevel < currentLevel + 1 ){
				SelectLevelPanel.maxLevel = currentLevel + 1;
				if(SelectLevelPanel.maxLevel >= MAX_LEVELS_COUNT){
					SelectLevelPanel.maxLevel = MAX_LEVELS_COUNT - 1;
				}
				SelectLevelPanel.saveMaxLevel(baseSurfaceView.activity);
			}
			
			// The next index, currentLevel + 1, is split into a scene and a slot. Winning the last
			// slot of a scene therefore opens slot 0 of the following scene with 0 stars, and
			// winning the very last level opens nothing.
			int currentScene = (currentLevel + 1) / SCENE_LEVEL_MAX_COUNT;
			
			if(currentLevel != (MAX_LEVELS_COUNT - 1) && !SelectLevelPanel.isOpen(baseSurfaceView.activity, currentScene, (currentLevel + 1)%SCENE_LEVEL_MAX_COUNT)){
				SelectLevelPanel.openLevel(baseSurfaceView.activity, currentScene, (currentLevel + 1)%SCENE_LEVEL_MAX_COUNT, 0);
			}
						
			break;
			
		default:
			break;
		}
		state = newState;
	}

	public int getState() {
		return this.state;
	}

	/**
	 * Creates each button once and adds it to buttons, which onScroll and onUp scan on every touch
	 * and clear releases. Whether a button responds depends on state, not on whether it is in the
	 * list.
	 */
	public void loadRes() {
		// A single rectangle covering the whole screen, so both touch wrappers receive every touch
		// and do their own hit testing.
		int rects[][] = new int[1][4];
		rects[0][0] = 0;
		rects[0][1] = 0;
		rects[0][2] = Global.screenWidth_scr;
		rects[0][3] = Global.screenHeight_src;

		// Releases are handled by ScreenEventWrap and presses by UIEventWrap.
		ScreenEventWrap screenEventWrap = new ScreenEventWrap(rects, ColisionWrap.CLICK_UP);
		eventLooper_common.bindEvent(screenEventWrap);
		
		UIEventWrap uiEventWrap = new UIEventWrap(rects, ColisionWrap.DOWN);
		eventLooper_common.bindEvent(uiEventWrap);
		

		loadScenebg();
		
		levelNumImage = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.gamelevelnum);
		numberWidth = 25;
		numberHeight = 20;
		buttons = new Vector<UIButton>();
	
		playerArrow = new MSimpleAnimationPlayer(baseSurfaceView.activity,
				"actor_bubble",
				"animation.xml",
				363, 281);
		playerArrow.setAnimation(1);

		// /////////////////////////////////////////////// 各页面的按钮资源//////////////////////////////////////
		// 游戏界面按钮
		buttonPause = new UIButton(baseSurfaceView.activity, BUTTONID_GAME_PAUSE,
				R.drawable.button_pause0,
				R.drawable.button_pause1);
		buttonPause.setPosition(Global.screenWidth_scr - buttonPause.getWidth(0), 0);
		buttons.add(buttonPause);

		buttonReset = new UIButton(baseSurfaceView.activity,
				BUTTONID_GAME_RESET, R.drawable.button_refresh0,
				R.drawable.button_refresh1);
		buttonReset.setPosition(Global.screenWidth_scr - buttonPause.getWidth(0), 65);
		buttons.add(buttonReset);

		buttonHelp = new UIButton(baseSurfaceView.activity,
				BUTTONID_MENU_HELP,
				R.drawable.button_gamehelp0, R.drawable.button_gamehelp1);
		buttonHelp.setPosition(Global.screenWidth_scr - buttonHelp.getWidth(0) - 5, 
				Global.screenHeight_src - buttonHelp.getHeight(0) - 5);
		buttons.add(buttonHelp);

		buttonSound = new UIButton(baseSurfaceView.activity,
				BUTTONID_MENU_SOUND,
				R.drawable.button_soundon0, R.drawable.button_soundon1);
		buttonSound.setPosition(Global.screenWidth_scr - buttonSound.getWidth(0) - 5, 
				Global.screenHeight_src - buttonSound.getHeight(0) * 2 - 10);
		buttons.add(buttonSound);
		
		buttonTutorial = new UIButton(baseSurfaceView.activity, 
				BUTTONID_TUTORIAL,
				R.drawable.tutorial, R.drawable.tutorial_selected);
		buttonTutorial.setPosition(Global.screenWidth_scr - buttonTutorial.getWidth(0) + 6, 125);
		buttons.add(buttonTutorial);
		
		buttonMainMenu = new UIButton(baseSurfaceView.activity,
				BUTTONID_MENU_MAIN_MENU, 
				R.drawable.button_mainmenu, R.drawable.button_mainmenu1);
		buttonMainMenu.setPosition(10, 10);
		buttons.add(buttonMainMenu);
		
		//教程
		buttonTutoReset = new UIButton(baseSurfaceView.activity,
				BUTTONID_TUTO_RESET,
				R.drawable.button_replay, R.drawable.button_replay_1);
		buttonTutoReset.setPosition(
				Global.screenWidth_scr - buttonTutoReset.getWidth(0) *2 + 10, 
				Global.screenHeight_src - buttonTutoReset.getHeight(0));
		buttons.add(buttonTutoReset);
		
		buttonTutoNext = new UIButton(baseSurfaceView.activity,
				BUTTONID_TUTO_NEXT,
				R.drawable.button_next, R.drawable.button_next_1);
		buttonTutoNext.setPosition(5, Global.screenHeight_src - buttonTutoNext.getHeight(0));
		buttons.add(buttonTutoNext);
		
		buttonTutoExit = new UIButton(baseSurfaceView.activity,
				BUTTONID_TUTO_EXIT,
				R.drawable.button_back0, R.drawable.button_back1);
		buttonTutoExit.setPosition(5, 5);
		buttons.add(buttonTutoExit);
		
		tutoOperateImg = new Image2D[3];
		tutoOperateImg[0] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.back);
		tutoOperateImg[1] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.next);
		tutoOperateImg[2] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.replay);
		
		
		// A nonzero soundFlag means sound is off. The button then shows the off images and
		// extraData 1, which matches the toggle in onUp.
		if(Sound.soundFlag !=0){
			buttonSound.replaceImage(baseSurfaceView.activity, R.drawable.button_soundoff0, R.drawable.button_soundoff1);
			buttonSound.setExtraData(1);
		}
			
		buttonHelpBack = new UIButton(baseSurfaceView.activity,
				BUTTONID_HELP_BACK, R.drawable.back0, R.drawable.back1);
		buttonHelpBack.setPosition(20, Global.screenHeight_src - buttonHelpBack.getHeight(0) - 10);
		buttons.add(buttonHelpBack);

		// 暂停，完成页面按钮
		victoryImage = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.completed_cn);
	
		pauseImage = ResourceManager.getImage2D(baseSurfaceView.activity,
				R.drawable.pause_cn);
		
		starsImage = new Image2D[2];
		starsImage[0] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.star0);
		starsImage[1] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.star1);
	
		imgTitle = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.menuhelp_title);
		imgTutorial = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.gametutorial);
		
		decorationStarImage = new Image2D[2];
		// Decoration stars are loaded only for LANGUAGE_CN, and draw and clear use them only under
		// the same check; otherwise the array holds nulls.
		if(baseSurfaceView.getLanguage() == LANGUAGE_CN){
			decorationStarImage[0]= ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.starleft);
			decorationStarImage[1]= ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.staright);
		}
		
		// buttonBack resumes play on the pause screen and loads the next level on the victory
		// screen; setState positions it for each.
		buttonBack = new UIButton(baseSurfaceView.activity,
				BUTTONID_PAUSE_BACK,
				R.drawable.button_next, R.drawable.button_next_1);
		buttonBack.setPosition(Global.screenWidth_scr / 2 - buttonBack.getWidth(0) - OFFSET_VICTORY_PAUSE, 
				Global.screenHeight_src >> 1);
		buttons.add(buttonBack);
		
		buttonPauseReset = new UIButton(baseSurfaceView.activity,
				BUTTONID_PAUSE_RESET,
				R.drawable.button_replay, R.drawable.button_replay_1);
		buttonPauseReset.setPosition((Global.screenWidth_scr >> 1) + OFFSET_VICTORY_PAUSE, 
				(Global.screenHeight_src >> 1) + 12);
		buttons.add(buttonPauseReset);
		
		buttonBacktoSelectLevel = new UIButton(baseSurfaceView.activity,
				BUTTONID_PAUSE_BACK_SELECTLEVEL, 
				R.drawable.button_back0, 
				R.drawable.button_back1);
		buttonBacktoSelectLevel.setPosition(0, 
				Global.screenHeight_src - buttonBacktoSelectLevel.getHeight(0));
		buttons.add(buttonBacktoSelectLevel);
	}

	/**
	 * sceneID is read from the level-select panel, so the background follows the scene set there
	 * or by nextLevel.
	 */
	public void loadScenebg() {
		System.out.println("sceneID------------------:" + SelectLevelPanel.sceneID);
		backgroundImage = ResourceManager.getImage2D(baseSurfaceView.activity, resID[SelectLevelPanel.sceneID]);
	}
	
	/**
	 * Creates fresh actor and drop lists, ends any shake by setting shakeCount to its maximum, and
	 * restarts the tutorial steps before loading.
	 */
	public void init(int level, int sceneID) {
		shakeCount = SHAKE_MAX_COUNT;
		actors = new Vector<BaseActor>();
		actorWaterDrop = new Vector<WaterDrop>();
		
		tutorialIndex = 0;
		
		LoadLevel(level, sceneID);
		
	}
	
	/**
	 * Rebuilds the actors from LEVELS_DATA[level] and resets both star counters. Drops are not
	 * cleared here; resetLevel clears them afterwards, and init replaces the list.
	 */
	public void LoadLevel(int level, int sceneID) {
		loadScenebg();
		levelData = LEVELS_DATA[level];
		actors.clear();
		starCount = STAR_MAX_COUNT;
		collectedStarCount = 0;
		for (int i = 0; i < levelData.length; i++) {
			// The array is row-major: index i = MAP_COLUMNS + 2 gives row 1, column 2.
			int row = i / MAP_COLUMNS;
			int column = i % MAP_COLUMNS;
			switch (levelData[i]) {
			case OO:
				break;
			case ZJ:
				Hero heroActor = new Hero(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_HERO, row, column, -1);
				heroActor.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_HERO], 0, 0,
						-1);
				heroActor.setPlayerAnimation(HERO_ANI_HERO_NORMAL);
				heroActor.initPlayerPosition();
				addActors(heroActor);
				break;
			case PW:
				Power powerActor = new Power(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_POWER, row, column, -1, R.drawable.actor_power);
				addActors(powerActor);
				break;
			// This case makes an Ice that itself carries DEBUFF_TYPE_FREEZE, so isAllowMove treats
			// its cell as blocked.
			case IN:
				Ice iceActor = new Ice(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ICE, row, column, DEBUFF_TYPE_FREEZE);
				iceActor.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ICE], 0, 0, -1);
				iceActor.initPlayerPosition();
				iceActor.setPlayerAnimation(0);
				addActors(iceActor);
				break;
			case W1:
			case W2:
			case W3:
				Water waterActor = new Water(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_WATER, row, column, -1);
				waterActor.setShape(getWaterShape(levelData[i]));
				System.out.println("shape:" + getWaterShape(levelData[i]));
				waterActor.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATER], 0, 0,
						-1);
				waterActor.setPlayerAnimation(waterActor.getShape());
				waterActor.initPlayerPosition();
				addActors(waterActor);
				break;
			// These cases build the actor with DEBUFF_TYPE_FREEZE and then an undebuffed Ice on
			// the same cell, in that order, and the IE and IS cases below do the same.
			case I1:
			case I2:
			case I3:
				Water waterActor1 = new Water(baseSurfaceView.activity,
						baseSurfaceView.getContext(), TYPE_WATER, row, column, DEBUFF_TYPE_FREEZE);
				waterActor1.setShape(getWaterShape(levelData[i]));
				waterActor1.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATER], 0, 0, -1);
				waterActor1.setPlayerAnimation(waterActor1.getShape());
				waterActor1.initPlayerPosition();
				addActors(waterActor1);
				
				Ice iceActor3 = new Ice(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ICE, row, column, -1);
				iceActor3.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ICE], 0, 0, -1);
				iceActor3.initPlayerPosition();
				iceActor3.setPlayerAnimation(0);
				addActors(iceActor3);
				break;

			case EX:
				Exit exitActor = new Exit(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_EXIT, row, column, -1, getExitResID(sceneID));
				addActors(exitActor);
				break;
			case IE:
				Exit exitActor1 = new Exit(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_EXIT, row, column, DEBUFF_TYPE_FREEZE, getExitResID(sceneID));
				addActors(exitActor1);
				
				Ice iceActor1 = new Ice(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ICE, row, column, -1);
				iceActor1.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ICE], 0, 0, -1);
				iceActor1.initPlayerPosition();
				iceActor1.setPlayerAnimation(0);
				addActors(iceActor1);
				break;
			case SR:
				Star starActor = new Star(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_STAR, row, column, -1);
				starActor.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_STAR], 0, 0, 0);
				starActor.setPlayerAnimation(0);
				starActor.initPlayerPosition();
				addActors(starActor);
				break;
			case IS:
				Star starActor1 = new Star(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_STAR, row, column, DEBUFF_TYPE_FREEZE);
				starActor1.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_STAR], 0, 0, 0);
				starActor1.setPlayerAnimation(0);
				starActor1.initPlayerPosition();
				addActors(starActor1);
				
				Ice iceActor2 = new Ice(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ICE, row, column, -1);
				iceActor2.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ICE], 0, 0, -1);
				iceActor2.initPlayerPosition();
				iceActor2.setPlayerAnimation(0);
				addActors(iceActor2);
				break;
			case OL:
			case OD:
			case OU:
			case OR:
				// The direction comes from the cell code and also selects the arrow's animation.
				Arrow arrowActor = new Arrow(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ARROW, row, column, -1);
				arrowActor.setDirection(getArrowDirection(levelData[i]));
				arrowActor.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ARROW], 0, 0,
						-1);
				arrowActor.initPlayerPosition();
				arrowActor.setPlayerAnimation(arrowActor.getDirection());
				addActors(arrowActor);
				break;
			case IL:
			case ID:
			case IU:
			case IR:
				Arrow arrowActor1 = new Arrow(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ARROW, row, column, DEBUFF_TYPE_FREEZE);
				arrowActor1.setDirection(getArrowDirection(levelData[i]));
				arrowActor1.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ARROW], 0, 0,
						-1);
				arrowActor1.initPlayerPosition();
				arrowActor1.setPlayerAnimation(arrowActor1.getDirection());
				addActors(arrowActor1);
				
				Ice iceActor4 = new Ice(baseSurfaceView.activity, baseSurfaceView.getContext(), TYPE_ICE, row, column, -1);
				iceActor4.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_ICE], 0, 0, -1);
				iceActor4.initPlayerPosition();
				iceActor4.setPlayerAnimation(0);
				addActors(iceActor4);
				break;
			default:
				print("what did you miss?");
				break;
			
			}
		}
	}

	/**
	 * Paints back to front in a fixed order: the board under the shake offset, then the buttons,
	 * then the state overlay, and last the fade, drawn outside the shake so it always covers the
	 * whole screen.
	 */
	public void draw(Canvas canvas) {
		// With shakeIndex at 0 this shifts the canvas by (-8, 8); the opposite translate before
		// drawFadeinout restores it.
		if (isShake) {
			canvas.translate(shakeArrays[shakeIndex << 1], shakeArrays[(shakeIndex << 1) + 1]);
		}
		fillDeviceScreen(canvas, 0);
		if (backgroundImage != null) {
			backgroundImage.drawImageFrameAt(canvas, paint, 0, 0,
					Global.screenWidth_scr >> 1,
					Global.screenHeight_src >> 1,
					18);
		}

		// Shows the one-based level number near the right edge.
		drawLevelNumber(canvas, paint, currentLevel + 1, 
				Global.screenWidth_scr - 55, 
				(Global.screenHeight_src >> 1) + 50);

		// 绘制角色
		if (state != STATE_RESET) {
			ActorDraw(canvas);
		}
		
		
		// Debug labels: when tutoTest is true, each water cell in the level table shows its row
		// and column.
		if(tutoTest){
		for(int i = 0; i < LEVELS_DATA[currentLevel].length; i++){
			if(LEVELS_DATA[currentLevel][i] == W1 || LEVELS_DATA[currentLevel][i] == W2 || LEVELS_DATA[currentLevel][i] == W3){
				paint.setColor(0XFFFFFFFF);
				
				paint.setTextSize(30);
				int row = i / MAP_COLUMNS;
				int col = i % MAP_COLUMNS;
				canvas.drawText(row + "," + col, LOGIC_SRC_X + (CELL_WIDTH * col) + 30, LOGIC_SRC_Y + (CELL_HEIGHT * row) + 30, paint);
			}
		}
		}

		// 绘制面板按钮
		if (state != STATE_TUTORIAL) {
			buttonPause.drawUI(canvas, paint);
			buttonReset.drawUI(canvas, paint);
			buttonHelp.drawUI(canvas, paint);
			buttonSound.drawUI(canvas, paint);
			buttonTutorial.drawUI(canvas, paint);
		}

		

		switch (getState()) {
		case STATE_HELP:// 帮助页面
			imgTitle.drawImageFrameAt(canvas, paint, 0, 0,
					(Global.screenWidth_scr >> 1) - 85, 67, 18);
			imgTutorial.drawImageFrameAt(canvas, paint, 0, 0,
					Global.screenWidth_scr >> 1,
					Global.screenHeight_src >> 1,
					18);
			buttonHelpBack.drawUI(canvas, paint);
			break;
		case STATE_PAUSE:
			// 绘制屏幕半透明覆盖
			drawAlphaScreen(ALPHA_VALUE , canvas);
			pauseImage.drawImageFrameAt(
					canvas,
					paint,
					0, 0,
					Global.screenWidth_scr >> 1,
					(Global.screenHeight_src >> 1) - 80,
					18);
						
			buttonPauseReset.drawUI(canvas, paint);
			buttonBack.drawUI(canvas, paint);
			buttonBacktoSelectLevel.drawUI(canvas, paint);
			buttonMainMenu.drawUI(canvas, paint);
			
			break;
		case STATE_VICTORY:
		case STATE_NEXT_STAGE:	
			// reflashCount is set to zero on every frame the victory screen shows.
			reflashCount = 0 ;
			
			drawAlphaScreen(ALPHA_VALUE , canvas);
			
			if(baseSurfaceView.getLanguage() == LANGUAGE_CN){
				decorationStarImage[0].drawImageFrameAt(canvas, paint, 0, 0, 
						120, 200, 18);
				decorationStarImage[1].drawImageFrameAt(canvas, paint, 0, 0, 
						Global.screenWidth_scr >> 1, 120, 18);
				victoryImage.drawImageFrameAt(canvas, paint, 0, 0, 
						Global.screenWidth_scr >> 1, 
						(Global.screenHeight_src >> 1) - 100, 
						18);
			}else{
				victoryImage.drawImageFrameAt(canvas, paint, 0, 0, 
						Global.screenWidth_scr >> 1, 
						(Global.screenHeight_src >> 1) - 130, 
						18);
			}			
			buttonPauseReset.drawUI(canvas, paint);
			buttonBack.drawUI(canvas, paint);
			buttonBacktoSelectLevel.drawUI(canvas, paint);
			
			// The stars are centred on a 360-pixel span with slots 120 apart. An empty star is
			// drawn in every slot, and a filled one is drawn over the first collectedStarCount
			// slots.
			int startX = (Global.screenWidth_scr - 360) >> 1;
			int startY = 0;
			if(baseSurfaceView.getLanguage() == LANGUAGE_CN){
				startY = (Global.screenHeight_src >> 1) - 10;
			}else{
				startY = (Global.screenHeight_src >> 1) - 50;
			}
			
			for(int i=0; i<STAR_MAX_COUNT; i++){
				starsImage[0].drawImageFrameAt(canvas, paint, 0, 0, startX + (i * 120), startY, 
						9);
				if(i < collectedStarCount){
					starsImage[1].drawImageFrameAt(canvas, paint, 0, 0, startX + (i * 120), startY, 
							9);
				}
			}
			
			
			break;
		case STATE_TUTORIAL:
			// The dimmer and the hint images show only until a tutorial button sets
			// firstIntoTutorial.
			if(!firstIntoTutorial){
				drawAlphaScreen(ALPHA_VALUE, canvas);
			
			tutoOperateImg[0].drawImageFrameAt(canvas, paint, 0, 0, 16, 60, 9);
			tutoOperateImg[1].drawImageFrameAt(canvas, paint, 0, 0, 42, 
					Global.screenHeight_src - buttonTutoNext.getHeight(0) * 2, 9);
			tutoOperateImg[2].drawImageFrameAt(canvas, paint, 0, 0, Global.screenWidth_scr - tutoOperateImg[2].getWidth() - tutoOperateImg[2].getWidth() /2 - 20, 
					Global.screenHeight_src - buttonTutoReset.getHeight(0) * 2 - 5, 9);
			}
			
			buttonTutoReset.drawUI(canvas, paint);
			buttonTutoNext.drawUI(canvas, paint);
			buttonTutoExit.drawUI(canvas, paint);
			
			if(tutoTest){
			paint.setColor(0xffff0000);
			paint.setTextSize(45);
			canvas.drawText(tutoStepX + "," + tutoStepY, tutoStepX, tutoStepY, paint);
			}
			
			break;
		default:
			break;
		}
		
		// The shake is undone before the fade so that the fade rectangle lines up with the screen.
		if (isShake) {
			canvas.translate(-shakeArrays[shakeIndex << 1], -shakeArrays[(shakeIndex << 1) + 1]);
		}

		drawFadeinout(canvas);
	}
	
	/**
	 * Covers the whole screen in black at currentAlpha, which update moves by 45 each frame.
	 */
	private void drawFadeinout(Canvas canvas) {
		if(isShowAlpha){
			canvas.save();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xff000000);
			paint.setAlpha(currentAlpha);
			canvas.drawRect(0, 0, Global.screenWidth_scr, Global.screenHeight_src, paint);
			canvas.restore();
		}
	}
	
	/**
	 * Fade opacity, from 0 up to Global.ALPHA_MAX; it is changed only by update and nextLevel.
	 */
	int currentAlpha;
	
	
	/**
	 * Dims the screen with black at paramAlpha, then restores the shared paint's alpha so that
	 * later draws are opaque again.
	 */
	private void drawAlphaScreen(int paramAlpha , Canvas canvas) {
		canvas.save();
	
		paint.setColor(0xff000000);
		paint.setAlpha(paramAlpha);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, Global.screenWidth_scr, Global.screenHeight_src,
				paint);
		
		paint.setAlpha(Global.ALPHA_MAX);
		canvas.restore();
	}
	
	
	/**
	 * Draws in three layers so the hero ends up on top: first the live non-hero actors, then every
	 * drop, then the hero.
	 */
	public void ActorDraw(Canvas canvas) {
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = null;
			baseActor = actors.elementAt(i);
			if (baseActor.isLive()) {
				// the hero is drawn last, above everything else
				if (baseActor.getType() != TYPE_HERO) {
					baseActor.draw(canvas, paint);
				}
			} else {
				// Dead Ice is removed during drawing, and i is stepped back so the element that
				// slides into slot i is not skipped.
				if(baseActor.getType() == TYPE_ICE){
					actors.removeElementAt(i--);
				}
			}
		}
		
		for (int i = 0; i < actorWaterDrop.size(); i++) {
			actorWaterDrop.elementAt(i).draw(canvas, paint);
		}

		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = null;
			baseActor = actors.elementAt(i);
			if (baseActor.isLive()) {
				if (baseActor.getType() == TYPE_HERO) {
					baseActor.draw(canvas, paint);
				}
			}
		}
	}

	/**
	 * testTime counts frames and is reset to 0 by each tap that reaches an undebuffed actor;
	 * tutoTest switches on the debug labels in draw.
	 */
	int testTime = 0 ;
	boolean tutoTest = false;
	
	/**
	 * Runs once per frame. It consumes the external flags and advances the fade, then updates
	 * actors in STATE_PLAY, or in STATE_TUTORIAL when no step is waiting; in every other state the
	 * board stays frozen.
	 */
	public void update() {
		
		if(feeFlag1){
			resetTutorial();
			setState(STATE_TUTORIAL);
			feeFlag1 = false;
		}
		
		if(fullVersionCancelFlag){
			baseSurfaceView.switchChangeView(this, Global.PANEL_SELECT_LEVEL, ChangePanel.TYPE_FADEINOUT);
			fullVersionCancelFlag = false;
		}
		
		testTime++;
		
		// Fades to black in steps of 45. At full black the level is rebuilt and play starts, then
		// alphaStep 1 fades back out, so each direction takes ALPHA_MAX / 45 frames, rounded up.
		if(isShowAlpha){
			switch (alphaStep) {
			case 0:
				currentAlpha += 45;
				if(currentAlpha >= Global.ALPHA_MAX){
					currentAlpha = Global.ALPHA_MAX;
					alphaStep = 1;
					init(currentLevel, SelectLevelPanel.sceneID);
					setState(STATE_PLAY);
				}
				
				break;

			case 1:
				
				currentAlpha -= 45;
				if(currentAlpha <= 0){
					currentAlpha = 0;
					isShowAlpha = false;
				}
				break;
			default:
				break;
			}
		}
		
		
		switch (getState()) {
		case STATE_PLAY:
			// Each frame that shakeCount is below SHAKE_MAX_COUNT, the shake flag flips and the
			// count rises, so taking a power gives SHAKE_MAX_COUNT frames of alternating offset.
			shakeCounter = (shakeCounter + 1) % 100;
			if (shakeCounter % 1 == 0) {
				if (shakeCount < SHAKE_MAX_COUNT) {
					isShake = isShake ? false : true;
					shakeCount++;
				} else {
					isShake = false;
				}
			}

			actorUpdate();

			break;
		case STATE_TUTORIAL:

			if(!tutoPauseFlag){
				shakeCounter = (shakeCounter + 1) % 100;
				if (shakeCounter % 1 == 0) {
					if (shakeCount < SHAKE_MAX_COUNT) {
						isShake = isShake ? false : true;
						shakeCount++;
					} else {
						isShake = false;
					}
				}
				actorUpdate();

				// Once the step's delay in frames has passed, its x and y are read. A value of
				// -100 marks a step with nothing to tap; otherwise the tutorial pauses and the
				// water at that spot shines until the next button is pressed.
				if(tutorialIndex % 3 == 0){
					tutorialTimer++;
					
					if(tutorialTimer >= LEVLES_POSITION_TUTORIAL[currentLevel][tutorialIndex]){
						tutorialTimer = 0;
						
						showTagFlag =true;
						pauseTimer = 0;
												
						tutoStepX = LEVLES_POSITION_TUTORIAL[currentLevel][tutorialIndex + 1];
						tutoStepY = LEVLES_POSITION_TUTORIAL[currentLevel][tutorialIndex + 2];
						if(tutoStepX != -100 && tutoStepY != -100){
							tutoPauseFlag = true;
							tutoTapWater = getWaterActor(tutoStepX, tutoStepY);
							if(tutoTapWater != null){
								tutoTapWater.setShine(true);
							}
						}
						
						// stepIndex is the step number, tutorialIndex / 3, so index 6 is step 2.
						stepIndex = tutorialIndex / 3;		
					}
				}
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * Removes dead actors before updating, so update never runs on an actor that died in the
	 * previous frame. It then moves the hero, prunes dead drops, and moves and resolves the
	 * remaining drops.
	 */
	public void actorUpdate() {
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = null;
			baseActor = actors.elementAt(i);
			if (!baseActor.isLive()) {
				actors.removeElementAt(i--);
				System.out.println("removeActor---------------actorUpdate");
			}
		}
		for (int i = 0; i < actors.size(); i++) {
			actors.elementAt(i).update();
		}

		heroMoveUpdate();

		for (int i = 0; i < actorWaterDrop.size(); i++) {
			BaseActor actorWater = null;
			actorWater = actorWaterDrop.elementAt(i);
			if (!actorWater.isLive()) {
				actorWaterDrop.removeElementAt(i--);
			}

		}
		waterDropUpdate();
	}

	/**
	 * When moving vertically, returns the row found 8 pixels past the hero's Y in its direction;
	 * any other direction gives 0.
	 */
	public int getHeroRow(Hero hero) {
		int row = 0;
		switch (hero.getDirection()) {
		case DIRECTION_UP:
			row = (hero.getY() - 8) / CELL_HEIGHT;
			break;
		case DIRECTION_DOWN:
			row = (hero.getY() + 8) / CELL_HEIGHT;
			break;
		}
		return row;
	}

	/**
	 * Column counterpart of getHeroRow for horizontal movement; other directions give 0.
	 */
	public int getHeroColumn(Hero hero) {
		int column = 0;
		switch (hero.getDirection()) {
		case DIRECTION_LEFT:
			column = (hero.getX() - 8) / CELL_WIDTH;
			break;
		case DIRECTION_RIGHT:
			column = (hero.getX() + 8) / CELL_WIDTH;
			break;
		}
		return column;
	}

	/**
	 * Advances the hero's interactions by one frame. Drops it touches are absorbed, arrows it
	 * touches pop, items on its cell take effect, and it stops before water, ice or the grid edge.
	 * When several heroes exist, only the last one in actors is used.
	 */
	private void heroMoveUpdate() {
		Hero hero = null;
		BaseActor baseActor = null;
		for (int i = 0; i < actors.size(); i++) {
			baseActor = actors.elementAt(i);
			if (baseActor.getType() == TYPE_HERO) {
				hero = (Hero) baseActor;
			}
		}

		if (hero != null) {
			if (hero.getDirection() == -1) {
				moveFrameCount = 0;
				footstepFrameCount = 0;

			} else {
				moveFrameCount = (moveFrameCount + 1) % 100;
			}

			if (hero.getDirection() != -1) {
				for (int i = 0; i < actorWaterDrop.size(); i++) {
					// The hero box is 56 by 48, starting 28 pixels left of and 24 above the sprite
					// point, and it is tested against a 30 by 30 drop box. At most one overlapping
					// drop is removed per frame.
					if (isRectOverlap(hero.getSpriteX() - 38 + 10, hero.getSpriteY() - 34 + 10, 56, 48, 
							actorWaterDrop.elementAt(i).getX() + 44, actorWaterDrop.elementAt(i).getY() + 56, 30, 30)) {
						actorWaterDrop.removeElementAt(i);
						break;
					}
				}

				for (int i = 0; i < actors.size(); i++) {
					baseActor = actors.elementAt(i);
					if (baseActor.getType() == TYPE_ARROW) {
						// Arrows are tested with a wider 66 by 58 hero box. A hit sets
						// isHeroHitArrow, which the same-cell pass below needs before it turns the
						// hero, so this loop must run first.
						if(isRectOverlap(hero.getSpriteX() - 38, hero.getSpriteY() - 34, 66, 58, baseActor.getSpriteX() - 25 , baseActor.getSpriteY() - 22, 25, 22)){
							Arrow arrow = (Arrow) baseActor;
							if(arrow.isAllowShake()){
								Sound.playAudio(R.raw.bubble);
								arrow.playOverAni(12, 1);
								isHeroHitArrow = true;	
							}
							break;
						}
						
					}		
				}
			}
			
			if (hero.getDirection() != -1) {
				// footstepFrameCount runs 1, 2, up to 99 and back to 0, so the sound plays at 10,
				// 20, up to 90 and at 0: ten times per hundred moving frames.
				footstepFrameCount = (footstepFrameCount + 1) % 100;
				if(footstepFrameCount % 10 == 0){
					Sound.playAudio(R.raw.paul);
				}
				for (int i = 0; i < actors.size(); i++) {
					baseActor = actors.elementAt(i);
					
					// Same-cell pass: an item acts only when the hero shares its cell and is
					// inside checkPosition's window for that cell's edge.
					if (baseActor.getType() != TYPE_HERO) {
						if (compare(hero.getRow(), hero.getColumn(),
								baseActor.getRow(), baseActor.getColumn())) {
							
							if(checkPosition(hero, hero.getRow(), hero.getColumn())){
								switch (baseActor.getType()) {
								
								case TYPE_STAR:// star
									Star star = (Star) baseActor;
									if (!star.hasDebuff()) {
										// Star state 1 marks a star the hero has already walked
										// over. Such a star stays on the board, and drops that hit
										// it then push the hero instead.
										if(star.getState() != 1){
										Sound.playAudio(R.raw.sfxeating);
										System.out.println("eat!!!!!!!!");
										star.setState(1);
										reduceStar();}
									}
								
									break;	
								case TYPE_EXIT:// exit
									Exit exit = (Exit) baseActor;
									// A frozen exit is ignored. In the tutorial the hero stays in
									// place and shines, and isTutorialPlayOver is set; otherwise
									// the hero is removed and setState(STATE_VICTORY) saves
									// progress.
									if (!exit.hasDebuff()) {
										
										System.out.println("Game Success!");
										hero.setPosition(exit.getRow(), exit.getColumn());
										hero.setDirection(-1);
										hero.setPlayerX(exit.getColumn());
										hero.setPlayerY(exit.getRow());

										if(getState() == STATE_TUTORIAL){
											hero.player.setAnimation(HERO_ANI_HERO_FREE);
											Sound.playAudio(R.raw.nextevel);
											hero.setShine(true);
											isTutorialPlayOver = true;
										}else{
										
										hero.setSuccessAni();
										hero.removeHero();
										
										setState(STATE_VICTORY);
										
										
										
									}} 
									break;
								case TYPE_POWER:// power
									// A power restarts the shake by zeroing shakeCount, is removed
									// from the board, and thaws every actor through removeDebuff.
									shakeCount = 0;
									System.out.println("power");

									System.out.println("ice");
									actors.removeElementAt(i);
									removeDebuff(DEBUFF_TYPE_FREEZE);
									break;
								case TYPE_ARROW:// arrow
									Arrow arrow = (Arrow) baseActor;
									if (!arrow.hasDebuff()) {
										// The arrow redirects only after the overlap test above
										// has flagged it: the hero snaps to the arrow's cell,
										// takes its direction, and the arrow is removed.
										if(isHeroHitArrow){
										isHeroHitArrow = false;
										hero.setDirection(arrow.getDirection());
										hero.setPosition(arrow.getRow(), arrow.getColumn());
										hero.setPlayerX(hero.getColumn());
										hero.setPlayerY(hero.getRow());
										actors.removeElementAt(i);
									}}
									break;
								}
							}
							
						}
					}
				}
				
				// Look-ahead pass: if water or ice occupies the next cell in the moving direction
				// and the hero is near the edge of its own cell, it snaps to that cell and stops.
				for (int i = 0; i < actors.size(); i++) {
					baseActor = actors.elementAt(i);
					if (baseActor.getType() != TYPE_HERO) {
						if (compare(
								hero.getRow() + nextRow(hero.getDirection()),
								hero.getColumn()
										+ nextColumn(hero.getDirection()),
								baseActor.getRow(), baseActor.getColumn())){
							
							if(checkPosition(hero, hero.getRow(), hero.getColumn())){
								switch (baseActor.getType()) {
								case TYPE_ICE:// ice
								case TYPE_WATER:// water
									System.out.println("typeice&typewater");
									hero.setPosition(hero.getRow(), hero.getColumn());
									hero.setPlayerX(hero.getColumn());
									hero.setPlayerY(hero.getRow());
									hero.setDirection(-1);
									break;
								}
							}
							
						}
					}
				}
			
			
			// Grid edges: the hero stops once Y reaches -4 going up, at row 5 going down, once X
			// reaches 8 going left, and at column 8 going right. These match the row 0 to 5 and
			// column 0 to 8 bounds used in actorWaterLogic.
			switch (hero.getDirection()) {
			case DIRECTION_UP:
				if (hero.getY() <= -4) {
					hero.setPosition(hero.getRow(), hero.getColumn());
					hero.setPlayerX(hero.getColumn());
					hero.setPlayerY(hero.getRow());
					hero.setDirection(-1);
				}
				break;
			case DIRECTION_DOWN:
				if (hero.getRow() == 5) {
					hero.setPosition(hero.getRow(), hero.getColumn());
					hero.setPlayerX(hero.getColumn());
					hero.setPlayerY(hero.getRow());
					hero.setDirection(-1);
				}
				break;
			case DIRECTION_LEFT:
				if (hero.getX() <= 8) {
					hero.setPosition(hero.getRow(), hero.getColumn());
					hero.setPlayerX(hero.getColumn());
					hero.setPlayerY(hero.getRow());
					hero.setDirection(-1);
				}
				break;
			case DIRECTION_RIGHT:
				if (hero.getColumn() == 8) {
					hero.setPosition(hero.getRow(), 8);
					hero.setPlayerX(8);
					hero.setPlayerY(hero.getRow());
					hero.setDirection(-1);
				}
				break;
			}
			}
		}
	}

	/**
	 * Tells whether the hero may be pushed into a cell. Any water blocks it; any other non-hero
	 * actor blocks it only while its debuff is not -1, so frozen items block and unfrozen stars,
	 * exits or arrows do not. An empty cell is allowed.
	 */
	public boolean isAllowMove(int row, int column) {
		boolean allowFlag = true;
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = actors.elementAt(i);
			if (baseActor.getType() != TYPE_HERO) {
				if (baseActor.getType() != TYPE_WATER) {
					if (baseActor.getDebuff() != -1) {
						if (baseActor.getRow() == row
								&& baseActor.getColumn() == column) {
							allowFlag = false;
							break;
						}
					}
				} else {
					if (baseActor.getRow() == row
							&& baseActor.getColumn() == column) {
						allowFlag = false;
						break;
					}
				}
			}
		}
		return allowFlag;
	}

	/**
	 * Moves every drop, then resolves collisions. The collision scan is repeated once for each
	 * drop present at the start, because actorWaterLogic removes drops by index and the current
	 * scan skips whichever drop slides into a removed slot.
	 */
	private void waterDropUpdate() {
		for (int i = 0; i < actorWaterDrop.size(); i++) {
			actorWaterDrop.elementAt(i).update();
		}
		
		int nLength = actorWaterDrop.size();
		for (int m = 0; m < nLength; m++) {
			for (int i = 0; i < actorWaterDrop.size(); i++) {
				// 判断，边界
				WaterDrop waterDrop = actorWaterDrop.elementAt(i);
				if (!waterDrop.isBreak()) {
					int row = waterDrop.getRow();
					int col = waterDrop.getColumn();
					boolean isMatch = actorWaterLogic(i, waterDrop, row, col);
					// A drop that hit nothing is checked against the board limits, and past them
					// it plays its break animation with a sound. The limits are -23 at the top and
					// left, 363 at the bottom and 631 at the right.
					if (!isMatch) {
						switch (waterDrop.getDirection()) {
						case DIRECTION_UP:
							if (waterDrop.getY() <= -23) {
								Sound.playAudio(R.raw.bullet);
								actorWaterDrop.elementAt(i).playOverAni();
							}
							break;
						case DIRECTION_DOWN:
							if (waterDrop.getY() >= 363) {
								Sound.playAudio(R.raw.bullet);
								actorWaterDrop.elementAt(i).playOverAni();
							}
							break;
						case DIRECTION_LEFT:
							if (waterDrop.getX() <= -23) {
								Sound.playAudio(R.raw.bullet);
								actorWaterDrop.elementAt(i).playOverAni();
							}
							break;
						case DIRECTION_RIGHT:
							if (waterDrop.getX() >= 631) {
								Sound.playAudio(R.raw.bullet);
								actorWaterDrop.elementAt(i).playOverAni();
							}
							break;
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Decides whether a moving actor is close enough to the edge of cell (row, col) to count as
	 * touching it. Going up, Y must lie from row*CELL_HEIGHT - 26 to row*CELL_HEIGHT + 8, and
	 * going down from row*CELL_HEIGHT - 8 to + 26. Left and right use a span of 38 and CELL_WIDTH
	 * instead. Any other direction never hits.
	 */
	public boolean checkPosition(BaseActor actor, int row, int col){
		int cellEdgeX = -100;
		int cellEdgeY = -100;
		
		boolean isHitable = true;
		switch (actor.getDirection()) {
		case DIRECTION_UP:
			cellEdgeY = row * CELL_HEIGHT + 8;
			if(actor.getY() <= cellEdgeY && actor.getY() >= (cellEdgeY - 34)){
			}else{
				isHitable = false;
			}
			break;
		case DIRECTION_DOWN:
			cellEdgeY = row * CELL_HEIGHT - 8;
			if(actor.getY() >= cellEdgeY && actor.getY() <= (cellEdgeY + 34)){
			}else{
				isHitable = false;
			}
			break;
		case DIRECTION_LEFT:
			cellEdgeX = col * CELL_WIDTH + 8;
			if(actor.getX() <= cellEdgeX && actor.getX() >= (cellEdgeX - 38)){
			}else{
				isHitable = false;
			}
			break;
		case DIRECTION_RIGHT:
			cellEdgeX = col * CELL_WIDTH - 8;
			if(actor.getX() >= cellEdgeX && actor.getX() <= (cellEdgeX + 38)){
			}else{
				isHitable = false;
			}			
			break;
		default:
			isHitable = false;
			break;
		}
		return isHitable;
	}

	/**
	 * Resolves one drop against the actors on its current cell. It returns true when the drop was
	 * consumed or acted on, which skips the board-limit check in waterDropUpdate. The drop's
	 * default cell is skipped, and the first actor in list order that matches the cell and passes
	 * checkPosition decides the outcome.
	 */
	private boolean actorWaterLogic(int actorWaterIndex, WaterDrop waterDrop,
			int row, int col) {
		if (!(row == waterDrop.getDefaultRow() && col == waterDrop.getDefaultColumn())) {
			for (int j = 0; j < actors.size(); j++) {
				BaseActor baseActor = actors.elementAt(j);

				if (compare(row, col, baseActor.getRow(), baseActor.getColumn())){
					
					if(checkPosition(waterDrop, row, col)){
					switch (baseActor.getType()) {
					case TYPE_WATER:// water
						System.out.println("TYPE_WATER");
						Water w = (Water) baseActor;
						
						// A water that is already breaking lets the drop pass, and a frozen one
						// absorbs it. Otherwise the drop grows the water, and when expand reports
						// WATER_EXPLODE the water bursts into four new drops, continuing the
						// chain.
						if(w.isBreak()){
							return false;
						}else if (w.hasDebuff()) {
							actorWaterDrop.removeElementAt(actorWaterIndex);
							return false;
						} else {
							if (w.expand() == WATER_EXPLODE) {
								if(!w.isBreak()){
								actorWaterDrop.removeElementAt(actorWaterIndex);
								System.out.println(row + "," + col);
								generateWaterDrop(w.getRow(), w.getColumn());
								w.playOverAni();
								System.out.println("removeActor---------------TYPE_WATER");}
							} else {
								 actorWaterDrop.removeElementAt(actorWaterIndex);
							}
							return true;
						}
					case TYPE_HERO:// hero
						System.out.println("TYPE_HERO");
						System.out.println("Y:" + waterDrop.getY() + ",row:" + row);
							Hero hero = (Hero) baseActor;
							// Once the tutorial run has reached the exit, drops that hit the hero
							// simply vanish.
							if(getState() == STATE_TUTORIAL){
								if(isTutorialPlayOver){
									actorWaterDrop.removeElementAt(actorWaterIndex);
									return true;
								}
							}
							// Only an idle hero is pushed, in the drop's direction, unless it
							// stands on the matching grid edge or isAllowMove rejects the next
							// cell; the drop is used up either way. A moving hero leaves the drop
							// in place, but the method still returns true.
							if (hero.getDirection() == -1) {
								boolean isMove = true;
								
								// 处理水滴碰撞角色造成的移动
								switch (waterDrop.getDirection()) {
								case DIRECTION_UP:
									if ((hero.getRow() == 0) || !isAllowMove(hero.getRow() - 1, hero.getColumn())) {
										isMove = false;
									}
									break;
								case DIRECTION_DOWN:
									if ((hero.getRow() == 5) || !isAllowMove(hero.getRow() + 1, hero.getColumn())) {
										isMove = false;
									}
									break;
								case DIRECTION_LEFT:
									if (hero.getColumn() == 0 || !isAllowMove(hero.getRow(), hero.getColumn() - 1)) {
										isMove = false;
									}
									break;
								case DIRECTION_RIGHT:
									if (hero.getColumn() == 8 || !isAllowMove(hero.getRow(), hero.getColumn() + 1)) {
										isMove = false;
									}
									break;
								}
								if (isMove) {
									hero.setDirection(waterDrop.getDirection());
								}
								actorWaterDrop.removeElementAt(actorWaterIndex);
							}
						return true;
					case TYPE_ICE:// ice
						System.out.println("TYPE_ICE");
					actorWaterDrop.removeElementAt(actorWaterIndex);
					return true;
					case TYPE_STAR:// star
						System.out.println("TYPE_STAR");
						// A fresh star is collected by the drop: collectedStarCount rises, the
						// last star plays a different sound, and both star and drop are removed.
						// They sit in different lists, so removing index j does not shift
						// actorWaterIndex.
						if (!baseActor.hasDebuff()) {
							Star star = (Star) baseActor;
							if(star.getState() != 1){
								collectedStarCount ++;
								if(collectedStarCount == STAR_MAX_COUNT){
									Sound.playAudio(R.raw.sfxstargetall);
								}else{
									Sound.playAudio(R.raw.starhit);
								}
								actors.removeElementAt(j);
								actorWaterDrop.removeElementAt(actorWaterIndex);
								return true;
							}else{
								// When the hero has already walked over the star and stands on it,
								// the drop pushes an idle hero exactly as in the hero case.
								for(int i = 0; i < actors.size(); i++){
									BaseActor baseActor2 = actors.elementAt(i);
									
									if(baseActor2.getType() == TYPE_HERO){
										Hero _hero = (Hero) baseActor2;
										if(compare(star.getRow(), star.getColumn(), _hero.getRow(), _hero.getColumn())){
											if(_hero.getDirection() == -1){
												boolean isMove = true;
												
												// 处理水滴碰撞角色造成的移动
												switch (waterDrop.getDirection()) {
												case DIRECTION_UP:
													if ((_hero.getRow() == 0) || !isAllowMove(_hero.getRow() - 1, _hero.getColumn())) {
														isMove = false;
													}
													break;
												case DIRECTION_DOWN:
													if ((_hero.getRow() == 5) || !isAllowMove(_hero.getRow() + 1, _hero.getColumn())) {
														isMove = false;
													}
													break;
												case DIRECTION_LEFT:
													if (_hero.getColumn() == 0 || !isAllowMove(_hero.getRow(), _hero.getColumn() - 1)) {
														isMove = false;
													}
													break;
												case DIRECTION_RIGHT:
													if (_hero.getColumn() == 8 || !isAllowMove(_hero.getRow(), _hero.getColumn() + 1)) {
														isMove = false;
													}
													break;
												}
												if (isMove) {
													_hero.setDirection(waterDrop.getDirection());
												}
												actorWaterDrop.removeElementAt(actorWaterIndex);
												return true;
											}
											else{
												return false;
											}
										}
									}
								}	
								return false;
							}
							
						}else{
							actorWaterDrop.removeElementAt(actorWaterIndex);
							return true;
						}
					case TYPE_POWER:// power
						System.out.println("TYPE_POWER");
						actorWaterDrop.removeElementAt(actorWaterIndex);
						return true;
					case TYPE_ARROW:// arrow
						if (!baseActor.hasDebuff()) {
							Arrow arrow = (Arrow) baseActor;
							// An arrow pops on a drop only after isAllowShake; before that the drop
							// flies past it.
							if(arrow.isAllowShake()){
								arrow.playOverAni(4, 2);
								Sound.playAudio(R.raw.bubble);
								actorWaterDrop.removeElementAt(actorWaterIndex);
								return true;
							}
							return false;
						}
						else{
							actorWaterDrop.removeElementAt(actorWaterIndex);
							return true;
						}
					}
					
					}
					
				}
			}
		}
		return false;
	}

	/**
	 * Column step for a direction: -1 for left, +1 for right, 0 otherwise. nextRow does the same
	 * for up and down.
	 */
	public int nextColumn(int direction) {
		int column = 0;
		switch (direction) {
		case DIRECTION_LEFT:
			column = -1;
			break;
		case DIRECTION_RIGHT:
			column = +1;
			break;
		}
		return column;
	}

	public int nextRow(int direction) {
		int row = 0;
		switch (direction) {
		case DIRECTION_UP:
			row = -1;
			break;
		case DIRECTION_DOWN:
			row = +1;
			break;
		}
		return row;
	}

	/**
	 * Clears the debuff on every actor on the board and starts the breaking animation of each Ice.
	 */
	public void removeDebuff(int debuffType) {
		switch (debuffType) {
		case DEBUFF_TYPE_FREEZE:
			Sound.playAudio(R.raw.sfxobjectbreaking);
			for (int i = 0; i < actors.size(); i++) {
				BaseActor baseActor2 = actors.elementAt(i);
				baseActor2.removeDebuff();
				if(baseActor2.getType() == TYPE_ICE){
					Ice ice = (Ice) baseActor2;
					ice.playAniBreaking();
				}
			}
			break;
		}
	}

	/**
	 * Returns 1 for up and 0 for any other direction; getOffsetColumn returns 1 only for left.
	 */
	public int getOffsetRow(int direction) {
		int row = 0;
		switch (direction) {
		case DIRECTION_UP:
			row = 1;
			break;
		}
		return row;
	}

	public int getOffsetColumn(int direction) {
		int column = 0;
		switch (direction) {
		case DIRECTION_LEFT:
			column = 1;
			break;
		}
		return column;
	}

	public void addActors(BaseActor actor) {
		actors.addElement(actor);
	}

	public void addWaterDropActor(WaterDrop actor) {
		actorWaterDrop.addElement(actor);

	}

	/**
	 * Maps a cell code to its arrow direction. The plain and the frozen code for a direction give
	 * the same result, and any other code gives -1.
	 */
	public int getArrowDirection(int cellCode) {
		int direction = -1;
		switch (cellCode) {
		case OD:
		case ID:
			direction = DIRECTION_DOWN;
			break;
		case OL:
		case IL:
			direction = DIRECTION_LEFT;
			break;
		case OR:
		case IR:
			direction = DIRECTION_RIGHT;
			break;
		case OU:
		case IU:
			direction = DIRECTION_UP;
			break;
		}
		return direction;
	}

	/**
	 * Maps a cell code to a water size the same way, giving -1 for codes that are not water.
	 */
	public int getWaterShape(int cellCode) {
		int shape = -1;
		switch (cellCode) {
		case W1:
		case I1:
			shape = WATER_SMALL;
			break;
		case W2:
		case I2:
			shape = WATER_MIDDLE;
			break;
		case W3:
		case I3:
			shape = WATER_LARGE;
			break;
		}
		return shape;
	}

	/**
	 * Spawns four drops on the burst cell, one per direction, using animation indices 0 to 3 for
	 * up, down, left and right.
	 */
	public void generateWaterDrop(
			int row, int column) {
		WaterDrop waterDropUp = new WaterDrop(baseSurfaceView.activity, baseSurfaceView.getContext(), 
				TYPE_WATERDROP, row, column, -1);
		waterDropUp.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATERDROP], 0, 0, 0);
		waterDropUp.setDirection(DIRECTION_UP);
		waterDropUp.setPlayerAnimation(0);
		waterDropUp.initPlayerPosition();
		addWaterDropActor(waterDropUp);

		WaterDrop waterDropDown = new WaterDrop(baseSurfaceView.activity, baseSurfaceView.getContext(), 
				TYPE_WATERDROP, row, column, -1);
		waterDropDown.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATERDROP], 0, 0, 0);
		waterDropDown.initPlayerPosition();
		waterDropDown.setDirection(DIRECTION_DOWN);
		waterDropDown.setPlayerAnimation(1);
		addWaterDropActor(waterDropDown);

		WaterDrop waterDropLeft = new WaterDrop(baseSurfaceView.activity, baseSurfaceView.getContext(),
				TYPE_WATERDROP, row, column, -1);
		waterDropLeft.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATERDROP], 0, 0, 0);
		waterDropLeft.initPlayerPosition();
		waterDropLeft.setDirection(DIRECTION_LEFT);
		waterDropLeft.setPlayerAnimation(2);
		addWaterDropActor(waterDropLeft);

		WaterDrop waterDropRight = new WaterDrop(baseSurfaceView.activity, baseSurfaceView.getContext(),
				TYPE_WATERDROP,row, column, -1);
		waterDropRight.initPlayer(baseSurfaceView.activity, ANIMATION_NAME[TYPE_WATERDROP], 0, 0, 0);
		waterDropRight.initPlayerPosition();
		waterDropRight.setDirection(DIRECTION_RIGHT);
		waterDropRight.setPlayerAnimation(3);
		addWaterDropActor(waterDropRight);
	}

	/**
	 * Counts stars eaten by the hero; stars shot by drops are counted separately in collectedStarCount.
	 */
	public void reduceStar() {
		this.starCount--;
	}

	/**
	 * Releases the actors, drops and buttons and empties their lists, then frees the images loaded
	 * in loadRes and loadScenebg. The decoration stars are freed only under the same language
	 * check that loaded them.
	 */
	@Override
	public void clear() {
		super.clear();
		BaseActor baseActor;
		for (int i = 0; i < actors.size(); i++) {
			baseActor = actors.elementAt(i);
			baseActor.release();
		}
		actors.clear();

		for (int i = 0; i < actorWaterDrop.size(); i++) {
			baseActor = actorWaterDrop.elementAt(i);
			baseActor.release();
		}
		actorWaterDrop.clear();

		UIButton uiBtn;
		for (int i = 0; i < buttons.size(); i++) {
			uiBtn = buttons.elementAt(i);
			uiBtn.clear();
		}
		buttons.clear();

		System.out.println("$$$$$$$$$$$$$$$$$$$$$$-release GamePlayPanel!###########");
		ResourceManager.clearImage2D(backgroundImage);
		ResourceManager.clearImage2D(victoryImage);
		ResourceManager.clearImage2D(pauseImage);
		
		ResourceManager.clearImage2D(levelNumImage);
		ResourceManager.clearImage2D(imgTitle);
		ResourceManager.clearImage2D(imgTutorial);
		
		for(int i=0; i<2; i++){
			ResourceManager.clearImage2D(starsImage[i]);
		}
		for(int i=0; i<tutoOperateImg.length; i++){
			ResourceManager.clearImage2D(tutoOperateImg[i]);
		}
		
		if(baseSurfaceView.getLanguage() == LANGUAGE_CN){
			for(int i=0; i<2; i++){
				ResourceManager.clearImage2D(decorationStarImage[i]);
			}
		}
	}

	/**
	 * Draws one or two digits from the strip levelNumImage by clipping a window and sliding the
	 * strip left by numberWidth per digit value. For 7 the strip shifts 175 pixels behind a clip
	 * starting at x + 2. For 12 the tens digit 1 shifts 25 behind a clip at x - 5, and the units
	 * digit 2 shifts 50 behind a clip at x + 7.
	 */
	public void drawLevelNumber(Canvas canvas, Paint paint, int number, int x, int y) {	
		if(number < 10){
			canvas.save();
			canvas.clipRect(x + 2, y, x + numberWidth, y + numberHeight);
			levelNumImage.drawImageFrameAt(canvas, paint, 0, 0, x + 2 - (numberWidth * number), y, 9);
			canvas.restore();
		}else{
			canvas.save();
			canvas.clipRect(x - 5, y, x - 5 + numberWidth, y + numberHeight);
			levelNumImage.drawImageFrameAt(canvas, paint, 0, 0, 
					x - 5 - (numberWidth * (number / 10)), y, 9);
			canvas.restore();
			
			canvas.save();
			canvas.clipRect(x + 7, y, x + 7 + (numberWidth + 3), y + numberHeight);
			levelNumImage.drawImageFrameAt(canvas, paint, 0, 0, 
					x + 7 - (numberWidth * (number % 10)),
					y, 9);
			canvas.restore();
		}
	}
	
	/**
	 * Exit image for a scene ID from 0 to 4; any other ID gives 0.
	 */
	public int getExitResID(int sceneID){
		int exitResID = 0;
		switch (sceneID) {
		case 0:
			exitResID = R.drawable.actor_exiter0;
			break;
		case 1:
			exitResID = R.drawable.actor_exiter1;
			break;
		case 2:
			exitResID = R.drawable.actor_exiter2;
			break;
		case 3:
			exitResID = R.drawable.actor_exiter3;
			break;
		case 4:
			exitResID = R.drawable.actor_exiter4;
			break;
		}
		return exitResID;
	}
	/**
	 * Same mapping as resID, returning 0 for an unknown scene.
	 */
	public int getBgResID(int sceneID){
		int bgID = 0;
		switch (sceneID) {
		case 0:
			bgID = R.drawable.game_bg0;
			break;
		case 1:
			bgID = R.drawable.game_bg1;
			break;
		case 2:
			bgID = R.drawable.game_bg2;
			break;
		case 3:
			bgID = R.drawable.game_bg3;
			break;
		case 4:
			bgID = R.drawable.game_bg4;
			break;
		}
		return bgID;
	}
	
	/**
	 * Builds a star animation player at x, y with loop offset -1 and animation 0, and returns it
	 * to the caller.
	 */
	public MSimpleAnimationPlayer generateStarAni(int x, int y) {
		MSimpleAnimationPlayer starAni = new MSimpleAnimationPlayer(baseSurfaceView.activity, "star_ani",
				"animation.xml", x, y);
		starAni.setLoopOffset(-1);
		starAni.setAnimation(0);
		return starAni;
	}
	
	/**
	 * Handles touch releases: a release fires every button that is currently selected, then calls
	 * ButtonUp on each button.
	 */
	public class ScreenEventWrap extends ColisionWrap {
		public ScreenEventWrap(int[][] colosionRects, int trigger) {
			super(colosionRects, trigger);
		}

		public void onScroll(float x, float y,int id) {
			super.onScroll(x, y, id);
		}

		public void onUp(float x, float y,int id) {
			super.onUp(x, y, id);
			
			// Allows the next press in UIEventWrap to select buttons again.
			isOnClick = false;
		
			for (int i = 0; i < buttons.size(); i++) {
				UIButton btn = buttons.elementAt(i);
				if (btn.isSelected()) {
					switch (btn.getButtonID()) {
					case BUTTONID_MENU_MAIN_MENU:// main menu
						baseSurfaceView.switchChangeView(GamePlayPanel.this, Global.PANEL_MAIN_MENU, ChangePanel.TYPE_FADEINOUT);
						
						
						break;
					case BUTTONID_PAUSE_BACK:// next stage / resume
						switch (getState()) {
						case STATE_PAUSE:
							System.out.println("55555");
							setState(STATE_PLAY);
							break;
						case STATE_VICTORY:
							System.out.println("next level:" + SelectLevelPanel.sceneID);
							// Levels up to FULL_VERSION_LEVEL advance freely, so after winning
							// level 3 level 4 loads. From level 4 on the full version is required;
							// without it a charge request starts and the victory screen stays.
							if(currentLevel <= FULL_VERSION_LEVEL ){
								setState(STATE_NEXT_STAGE);
								nextLevel();
							}else if(fullVersionFlag){
								setState(STATE_NEXT_STAGE);
								nextLevel();
							}else{
								RenRenJavaGame.chargeMoney(baseSurfaceView.activity,FEE_CODE_1);
							}
							
							
							break;
						}
						break;
					case BUTTONID_GAME_PAUSE:// pause
						System.out.println("FFFF:BUTTONID_GAME_PAUSE;::");
						Sound.playAudio(R.raw.sfxpause);
						setState(STATE_PAUSE);
						break;
					case BUTTONID_GAME_RESET:// refresh
						Sound.playAudio(R.raw.sfxrefresh);
						// resetLevel leaves the state at STATE_RESET, so it is set back to
						// STATE_PLAY afterwards.
						resetLevel();
						checkReflash();
						System.out.println("11111");
						setState(STATE_PLAY);
						break;
					case BUTTONID_PAUSE_RESET:// replay from pause / victory
						if(getState() == STATE_VICTORY || getState() == STATE_PAUSE){
							resetLevel();
							setState(STATE_PLAY);
						}
						break;
					case BUTTONID_PAUSE_BACK_SELECTLEVEL:// back to level selection
						Sound.playAudio(R.raw.button);
						baseSurfaceView.switchChangeView(GamePlayPanel.this, Global.PANEL_SELECT_LEVEL, ChangePanel.TYPE_FADEINOUT);
						break;
						
					case BUTTONID_HELP_BACK:// help back
						if(getState() == STATE_HELP){
							helpItemIndex = 0;
							Sound.playAudio(R.raw.button);
							setState(STATE_PLAY);
						}
						break;
					case BUTTONID_HELP_LEFT_ARROW:// help page up
						if(getState() == STATE_HELP){
							if(helpItemIndex > 0){
								helpItemIndex --;
							}
						}
						break;
					case BUTTONID_HELP_RIGHT_ARROW:// help page down
						if(getState() == STATE_HELP){
							if(helpItemIndex < itemCount - 1){
								helpItemIndex ++;
							}
						}
						break;
					case BUTTONID_MENU_HELP://游戏内帮助按钮
						setState(STATE_HELP);
						Sound.playAudio(R.raw.button);
						break;
					case BUTTONID_TUTORIAL://教学按钮
						goIntoTutorial();
						break;
					case BUTTONID_TUTO_EXIT://教学关闭返回按钮
						Sound.playAudio(R.raw.button);
						resetTutorial();
						System.out.println("33333");
						setState(STATE_PLAY);
						break;
					case BUTTONID_TUTO_NEXT://教学继续按钮
						System.out.println("\u221atutorialIndex:" + tutorialIndex + ",len:" + LEVLES_POSITION_TUTORIAL[currentLevel].length);
						// After the tutorial run has reached the exit, next restarts the tutorial
						// from its first step.
						if(isTutorialPlayOver){
							isTutorialPlayOver = false;
							firstIntoTutorial = true;
							Sound.playAudio(R.raw.sfxrefresh);
							resetTutorial();
							setState(STATE_TUTORIAL);
							
						}else{
							// Next performs the pending step's tap at its recorded screen
							// position, then moves to the following triple. The index is pulled
							// back if it would reach the table's last element, so for a table of 9
							// values it goes 0, 3, 6 and then stays at 6.
							if(tutoPauseFlag){
								firstIntoTutorial = true;
								TapActors(LEVLES_POSITION_TUTORIAL[currentLevel][tutorialIndex + 1], LEVLES_POSITION_TUTORIAL[currentLevel][tutorialIndex + 2]);
								tutorialIndex += 3; 
								
								if(tutoTapWater != null){
									tutoTapWater.setShine(false);
								}
								
								if(tutorialIndex >= LEVLES_POSITION_TUTORIAL[currentLevel].length - 1){
									tutorialIndex -= 3;
								}
								tutoPauseFlag =false;	
							}
						}
						break;
					case BUTTONID_TUTO_RESET://教学重玩按钮
						firstIntoTutorial = true;
						Sound.playAudio(R.raw.sfxrefresh);
						resetTutorial();
						setState(STATE_TUTORIAL);
						break;
					//////////////////////////////////////////////////////
					//激活物品按钮
					case BUTTONID_ACTI_BACK:
						if(stateActivition == STATE_ACTI_ITEMS){
							Sound.playAudio(R.raw.button);
							System.out.println("222222");
							setState(STATE_PLAY);
						}else{
							stateActivition = STATE_ACTI_ITEMS;
						}
						break;
					case BUTTONID_ACTI_ITEM1:
						// Marks the current level as activated and saves it. If that completes
						// every level in the scene, the scene is saved as activated too, and
						// checkAllTutoLevel may unlock everything.
						if(!SelectLevelPanel.currentlevelActivitonFlag[currentLevel]){
							SelectLevelPanel.currentlevelActivitonFlag[currentLevel] = true;
							
							Storage.getPreference(baseSurfaceView.activity, "Activition");
							Storage.putCurrentPreferenceBoolean("level" + currentLevel, 
									SelectLevelPanel.currentlevelActivitonFlag[currentLevel]);
						}
						
						checkAllTutoLevel(SelectLevelPanel.currentlevelActivitonFlag);
						
						int curscene = currentLevel / SCENE_LEVEL_MAX_COUNT;
						boolean isOpenScene = true;
						for(int j = curscene * SCENE_LEVEL_MAX_COUNT; j < (curscene + 1) * SCENE_LEVEL_MAX_COUNT; j++){
							if(SelectLevelPanel.currentlevelActivitonFlag[j] == false){
								isOpenScene = false;
								break;
							}
						}
						
						if(isOpenScene){
							if(!SelectLevelPanel.sceneActivitionFlag[curscene]){
							SelectLevelPanel.sceneActivitionFlag[curscene] = true;
							Storage.getPreference(baseSurfaceView.activity, "Activition");
							Storage.putCurrentPreferenceBoolean("scene" + curscene, SelectLevelPanel.sceneActivitionFlag[curscene]);}
						}
						setState(STATE_TUTORIAL);				
						resetTutorial();	
						break;
					case BUTTONID_ACTI_ITEM2:
						// Activates the scene of the current level and each of its levels, then
						// checks the scene flags for the all-scenes unlock.
						int scene = currentLevel / SCENE_LEVEL_MAX_COUNT;
						SelectLevelPanel.sceneActivitionFlag[scene] = true;
						Storage.getPreference(baseSurfaceView.activity, "Activition");
						Storage.putCurrentPreferenceBoolean("scene" + scene, SelectLevelPanel.sceneActivitionFlag[scene]);
						
						for(int j = scene * SCENE_LEVEL_MAX_COUNT; j < (scene + 1) * SCENE_LEVEL_MAX_COUNT; j++){
							SelectLevelPanel.currentlevelActivitonFlag[j] = true;
							Storage.putCurrentPreferenceBoolean("level" + j, SelectLevelPanel.currentlevelActivitonFlag[j]);
						}
	
						checkAllTutoLevel(SelectLevelPanel.sceneActivitionFlag);
						
						setState(STATE_TUTORIAL);
						resetTutorial();
						break;
					case BUTTONID_ACTI_ITEM3:
						SelectLevelPanel.allSceneActivitionFlag = true;
						Storage.getPreference(baseSurfaceView.activity, "Activition");
						Storage.putCurrentPreferenceBoolean("allscene", SelectLevelPanel.allSceneActivitionFlag);
						
						setState(STATE_TUTORIAL);
						resetTutorial();
						break;
					case BUTTONID_MENU_SOUND:// sound toggle
						// extraData 0 means sound is on. Pressing then turns it off, stops the
						// music and saves soundFlag 1 under Options; the other branch does the
						// reverse and restarts the background track.
						if(btn.getExtraData() == 0){
							btn.replaceImage(baseSurfaceView.activity, R.drawable.button_soundoff0, R.drawable.button_soundoff1);
							btn.setExtraData(1);
							Sound.soundFlag = 1;
							Sound.stopBackground();
							
							Storage.getPreference(baseSurfaceView.activity, "Options");
							Storage.putCurrentPreference("sound", Sound.soundFlag);
						}else{
							btn.replaceImage(baseSurfaceView.activity, R.drawable.button_soundon0, R.drawable.button_soundon1);
							btn.setExtraData(0);
							Sound.soundFlag = 0;
							Sound.playAudio(R.raw.button);
							Sound.playBackground(R.raw.bg, -1);
							
							Storage.getPreference(baseSurfaceView.activity, "Options");
							Storage.putCurrentPreference("sound", Sound.soundFlag);
						}
						break;
					}
				}
				btn.ButtonUp();
			}
		}
		
		/**
		 * Sets and saves allSceneActivitionFlag, once only, when every entry of the given array is
		 * true; an empty array counts as all true.
		 */
		private void checkAllTutoLevel(boolean[] _data){
			boolean isAllTutoOpen = true;
			
		for(int j = 0; j < _data.length; j++){
			if(_data[j] == false){
				isAllTutoOpen = false;
				break;
			}
		}
		
		if(isAllTutoOpen){
			if(!SelectLevelPanel.allSceneActivitionFlag){
			SelectLevelPanel.allSceneActivitionFlag = true;
			Storage.getPreference(baseSurfaceView.activity, "Activition");
			Storage.putCurrentPreferenceBoolean("allscene", SelectLevelPanel.allSceneActivitionFlag);}
		}
		
		}

		/**
		 * Board taps act only in STATE_PLAY; in the tutorial, taps come from the next button
		 * instead.
		 */
		public void onClick(float x, float y,int id) {
			super.onClick(x, y, id);
			System.out.println("onDown--------");
			
			switch (getState()) {
			case STATE_PLAY:

				TapActors(x, y);
				break;		
			}	
		}
	}
	
	
	/**
	 * Tutorial variant of TapActors that takes a grid cell directly instead of screen coordinates.
	 */
	private void TapActorsforTutorial(int row, int column){
		touchRow = row;
		touchColumn = column;
		
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = actors.elementAt(i);
			if (compare(touchRow, touchColumn, baseActor.getRow(), baseActor.getColumn())){
				System.out.println("actor type:" + baseActor.getType());
				if (!baseActor.hasDebuff()) {
					testTime = 0;
					switch (baseActor.getType()) {
					case TYPE_HERO:// hero
						Hero hero = (Hero) baseActor;
						hero.setRandomAnimation();
						return;
					case TYPE_WATER:// water
						Water water = (Water) baseActor;
						Sound.playAudio(R.raw.da);
						if (water.expand() == WATER_EXPLODE && !water.isBreak()) {
							actors.removeElementAt(i);
							water.playOverAni();
							generateWaterDrop(touchRow, touchColumn);
						}
						return;
					case TYPE_ARROW:// arrow
						Arrow arrow = (Arrow) baseActor;
						arrow.Shake();
						return;

					case TYPE_ICE:
					case TYPE_STAR:
					case TYPE_EXIT:
					case TYPE_POWER:
						return;
					}					
				}

			}
			
		}
	}

	
	/**
	 * Maps a screen point to a grid cell and acts on the first undebuffed actor found there. The
	 * hero plays a random animation, water grows or bursts into four drops, an arrow shakes, and
	 * any other type just ends the tap. Debuffed actors are passed over and the search continues
	 * in the same cell.
	 */
	private void TapActors(float x, float y){
		// The cast truncates toward zero, so a point up to one cell above or left of the grid
		// still maps to row or column 0; for example, y - LOGIC_SRC_Y = -10 gives row 0.
		touchRow = (int) ((y -LOGIC_SRC_Y) / CELL_HEIGHT);
		touchColumn = (int) ((x - LOGIC_SRC_X) /CELL_WIDTH);
		
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = actors.elementAt(i);
			if (compare(touchRow, touchColumn, baseActor.getRow(), baseActor.getColumn())){
				System.out.println("actor type:" + baseActor.getType());
				if (!baseActor.hasDebuff()) {
					System.out.println("testTime:" + testTime);
					testTime = 0;
					switch (baseActor.getType()) {
					case TYPE_HERO:// hero
						Hero hero = (Hero) baseActor;
						hero.setRandomAnimation();
						return;
					case TYPE_WATER:// water
						Water water = (Water) baseActor;
						Sound.playAudio(R.raw.da);
						// Only a bursting water is removed from actors, before its four drops are
						// created at the tapped cell.
						if (water.expand() == WATER_EXPLODE && !water.isBreak()) {
							actors.removeElementAt(i);
							
							water.playOverAni();
							generateWaterDrop(touchRow, touchColumn);
						}
						return;
					case TYPE_ARROW:// arrow
						Arrow arrow = (Arrow) baseActor;
						arrow.Shake();
						return;

					case TYPE_ICE:
					case TYPE_STAR:
					case TYPE_EXIT:
					case TYPE_POWER:
						return;
					}								
				}
			}
			
		}
	}

	/**
	 * Handles presses. The first onScroll of a touch presses every button allowed in the current
	 * state at that point; later calls in the same touch let buttons cancel, until
	 * ScreenEventWrap.onUp clears isOnClick.
	 */
	public class UIEventWrap extends ColisionWrap {
		public UIEventWrap(int[][] colosionRects, int trigger) {
			super(colosionRects, trigger);
		}

		public void onScroll(float x, float y,int id) {
			super.onScroll(x, y, id);
			
			System.out.println("scroll-------------------");

			if (!isOnClick) {
				isOnClick = true;
				for (int i = 0; i < buttons.size(); i++) {
					UIButton uiBtn = buttons.elementAt(i);
					switch (uiBtn.getButtonID()) {
					case BUTTONID_PAUSE_BACK_SELECTLEVEL:
					case BUTTONID_PAUSE_BACK:
					case BUTTONID_PAUSE_RESET:
					case BUTTONID_MENU_MAIN_MENU:
						// Pause-menu buttons respond on the pause, victory and activation screens;
						// the other groups below are limited to the tutorial, play, help or
						// activation states.
						if (getState() == STATE_PAUSE|| getState() == STATE_VICTORY || getState() == STATE_ACTIVITION) {
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					
					case BUTTONID_TUTO_EXIT:
					case BUTTONID_TUTO_NEXT:
					case BUTTONID_TUTO_RESET:
						if(getState() == STATE_TUTORIAL){
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					case BUTTONID_GAME_PAUSE:
					case BUTTONID_GAME_RESET:
					case BUTTONID_MENU_HELP:
					case BUTTONID_MENU_SOUND:
					case BUTTONID_TUTORIAL:
						if(getState() == STATE_PLAY){
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					
					case BUTTONID_HELP_BACK:
						if (getState() == STATE_HELP) {
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					case BUTTONID_HELP_LEFT_ARROW:
					case BUTTONID_HELP_RIGHT_ARROW:
						if (getState() == STATE_HELP) {
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					////////////////////////////
					//激活物品按钮
					case BUTTONID_ACTI_ITEM3:
					case BUTTONID_ACTI_ITEM1:	
					case BUTTONID_ACTI_ACTIVITION:
					case BUTTONID_ACTI_ITEM2:
					case BUTTONID_ACTI_BACK:
						if (getState() == STATE_ACTIVITION) {
							uiBtn.OnClick((int) x, (int) y);
						}
						break;
					}
				}
			} else {
				for (int i = 0; i < buttons.size(); i++) {
					UIButton uiBtn = buttons.elementAt(i);
					switch (uiBtn.getButtonID()) {
					case BUTTONID_PAUSE_BACK_SELECTLEVEL:
					case BUTTONID_PAUSE_BACK:
					case BUTTONID_PAUSE_RESET:
					case BUTTONID_MENU_MAIN_MENU:
						if (getState() == STATE_PAUSE || getState() == STATE_VICTORY) {
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					case BUTTONID_TUTO_EXIT:
					case BUTTONID_TUTO_NEXT:
					case BUTTONID_TUTO_RESET:
						if(getState() == STATE_TUTORIAL){
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					case BUTTONID_GAME_PAUSE:
					case BUTTONID_GAME_RESET:
					case BUTTONID_MENU_HELP:
					case BUTTONID_MENU_SOUND:
					case BUTTONID_TUTORIAL:
						if(getState() == STATE_PLAY){
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					case BUTTONID_HELP_BACK:
						if (getState() == STATE_HELP) {
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					case BUTTONID_HELP_LEFT_ARROW:
					case BUTTONID_HELP_RIGHT_ARROW:
						if (getState() == STATE_HELP) {
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					////////////////////////////
					//激活物品按钮
					case BUTTONID_ACTI_BACK:
					case BUTTONID_ACTI_ITEM1:
					case BUTTONID_ACTI_ACTIVITION:
					case BUTTONID_ACTI_ITEM2:
					case BUTTONID_ACTI_ITEM3:
						if (getState() == STATE_ACTIVITION) {
							uiBtn.CancelClick((int) x, (int) y);
						}
						break;
					}
				}
			}
		}

		public void onUp(float x, float y,int id) {
			super.onUp(x, y, id);
		}

		public void onClick(float x, float y,int id) {
			super.onClick(x, y, id);
		}
	}
	
	/**
	 * Axis-aligned overlap test with strict comparisons, so boxes that only touch do not overlap:
	 * x spans 0 to 10 and 10 to 20 give false.
	 */
	public boolean isRectOverlap(int rX1, int rY1, int width1, int height1, int rX2, int rY2, int width2, int height2) {
		boolean overlape = false;
		if (rX1 + width1 > rX2
				&& rY1 + height1 > rY2
				&& rX2 + width2 > rX1
				&& rY2 + height2 > rY1) {
			overlape = true;
		}
		return overlape;
	}
	
	/**
	 * True when both coordinate pairs are equal; used as a row-and-column match.
	 */
	public boolean compare(int a1, int a2, int b1, int b2){
		boolean result = false;
		if(a1 == b1 && a2 == b2){
			result = true;
		}
		return result;
	}
	
	/**
	 * 加载下一关
	 */
	private void nextLevel(){
		// Advances currentLevel and its scene, then starts the fade; the level itself is built by
		// update once the fade reaches black. The clamp to MAX_LEVELS_COUNT - 1 runs before that,
		// so going past the end reloads the last level in scene 4.
		Sound.playAudio(R.raw.button);
		tutorialIndex =0;
		tutorialTimer =0;
		currentLevel ++;
		actorWaterDrop.removeAllElements();
		for (int i = 0; i < buttons.size(); i++) {
			buttons.elementAt(i).reset();
		}		

		// The scene follows the new level index divided by SCENE_LEVEL_MAX_COUNT.
		SelectLevelPanel.sceneID = currentLevel / SCENE_LEVEL_MAX_COUNT;
		
		alphaStep = 0;
		isShowAlpha = true;
		currentAlpha = 0;
		loadLevelFlag =true;
		
		if(currentLevel >= MAX_LEVELS_COUNT){
			currentLevel = MAX_LEVELS_COUNT - 1;
			SelectLevelPanel.sceneID = 4;
		}
	}
	
	/**
	 * Clears the tutorial pause and finish flags, rebuilds the level and restarts the step
	 * sequence; callers set the state afterwards.
	 */
	private void resetTutorial(){
		tutoPauseFlag = false;
		isTutorialPlayOver = false;
		resetLevel();
		tutorialIndex = 0;
		tutorialTimer = 0;
	}
	
	/**
	 * 引导费用
	 */
	public void tutorialFee(){
	}
	
	/**
	 * Holds STATE_RESET during the rebuild so draw skips the half-built actor list. It restarts
	 * the background track, reloads the current level and discards drops in flight; the caller
	 * must set the next state.
	 */
	private void resetLevel(){
		setState(STATE_RESET);
		Sound.replay(R.raw.bg, -1);
		LoadLevel(currentLevel, SelectLevelPanel.sceneID);
		actorWaterDrop.removeAllElements();
	}
	
	public void checkReflash(){
		
	}
	
	/**
	 * Returns false for every level.
	 */
	public boolean isFeelevel(){
		boolean isFeeLevel = false;
		
		return isFeeLevel;
	}

	
	/**
	 * Enters the tutorial only if tutorialSwitch is true for this level; otherwise it starts a
	 * charge request with FEE_CODE_2. update opens the tutorial whenever feeFlag1 becomes true.
	 */
	private void goIntoTutorial(){
		Sound.playAudio(R.raw.button);
		if(tutorialSwitch[currentLevel]){
		resetTutorial();
		setState(STATE_TUTORIAL);}
		else{
			RenRenJavaGame.chargeMoney(baseSurfaceView.activity,FEE_CODE_2);
		}
		
	}

	/**
	 * Finds the water on the cell under a screen point, using integer division, or returns null;
	 * the tutorial uses it to highlight the next tap target.
	 */
	private Water getWaterActor(int x, int y) {
		Water retWaterActor = null;
		int row = (y -LOGIC_SRC_Y) / CELL_HEIGHT;
		int column = (x - LOGIC_SRC_X) /CELL_WIDTH;
		
		for (int i = 0; i < actors.size(); i++) {
			BaseActor baseActor = actors.elementAt(i);
			if (baseActor.getType() == TYPE_WATER) {
				if (compare(row, column, baseActor.getRow(), baseActor.getColumn())){
					retWaterActor = (Water) baseActor;				
					break;
				}
			}		
		}
		return retWaterActor;
	}
}
