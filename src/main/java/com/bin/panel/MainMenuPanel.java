/*
 * Builds and runs the animated main menu, with a rotating backdrop, a bobbing title, a slide-out
 * options column and a play sprite that leads to scene selection. The constructor loads images,
 * lays out buttons, restores sound and unlock flags from stored preferences and registers two
 * full-screen touch handlers. draw() renders each frame and also advances the animation counters,
 * while update() slides the option buttons and watches the play sprite. Touch state is shared
 * between the two inner handlers through isOnClick and the button list, and onUp results feed
 * update() through isOpenOptions.
 */
package com.bin.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.uiwidget.UIButton;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.Sound;
import com.bin.wrap.Storage;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;
import com.studio.motionwelder.MSimpleAnimationPlayer;

import java.util.Vector;

public class MainMenuPanel extends BasePanel implements GameGlobal {

	static {

		// Runs once when the class is loaded, so every listed sound effect is registered before
		// any menu instance plays one.
		Sound.loadAudioRaw(new int[] { R.raw.button, R.raw.bubble,
				R.raw.bullet, R.raw.da, R.raw.nextevel, R.raw.paul,
				R.raw.sfxeating, R.raw.sfxobjectbreaking, R.raw.sfxpause,
				R.raw.sfxrefresh, R.raw.sfxstargetall, R.raw.starhit });
	}

	private final String moreGameLink = "http://wapgame.189.cn/hd/yx?CAF=YOUR_CAF_ID";
		
	Vector<UIButton>  buttons; 
	boolean isFirstRun;
	/**
	 * Set by the first press reported to UIEventWrap and cleared in ScreenEventWrap.onUp, so later
	 * moves of the same touch cancel button presses instead of starting new ones.
	 */
	boolean isOnClick;
	/**
	 * Toggled by the option button; update() reads it every frame to slide the help, sound and
	 * about buttons in or out.
	 */
	boolean isOpenOptions;
	boolean isShowBg;
	
	
	UIButton buttonOption;
	UIButton buttonMoreGame;
	UIButton buttonHelp;
	UIButton buttonSound;
	UIButton buttonAbout;
	
	
	Image2D []uiImages;
	Image2D []uiTitle;
	
	int titleY;
	int bgY;
	float angle;
	int count;
	int delay;
	int menuCount;
	/**
	 * Selects the title's bob direction: 0 raises offsetY, 1 lowers it, and each phase lasts 26
	 * frames.
	 */
	int menuShakeState;
	int menuState;
	int menueShakeCount;
	int moveCount;
	int moveValue;
	/**
	 * Subtracted from the title's y in draw(), so a growing value lifts the title.
	 */
	int offsetY;
	
	/**
	 * Starts small for the grow-in phase of the scale cycle in draw().
	 */
	float scaleX = 0.1f;
	float scaleY = 0.1f;

	static final int SCALE_STATE_FIRST = 0;
	static final int SCALE_STATE_INCREASE = 1;
	static final int SCALE_STATE_DECREASE = 2;
	int scaleState = SCALE_STATE_FIRST;
	
	MSimpleAnimationPlayer playSprite;
	static final int PLAY_WIDTH = 172;
	static final int PLAY_HEIGHT = 144;
	
	 
	
	Matrix  matrix = new Matrix();
	public MainMenuPanel(BaseSurfaceView _view){
		
		super(_view);
		
		// One rectangle starting at the origin and sized to the screen, so both handlers receive
		// touches anywhere on the panel.
		int eventRect[][] = new int[1][4];
		
		eventRect[0][0] = 0;
		eventRect[0][1] = 0;
		eventRect[0][2] = Global.screenWidth_scr;
		eventRect[0][3] = Global.screenHeight_src;

		// Handles releases: it runs the action of whichever button is selected and resets the
		// press state.
		ScreenEventWrap eventWrap =  new ScreenEventWrap(eventRect,ColisionWrap.CLICK_UP);
		eventLooper_common.bindEvent(eventWrap);
	
		// Handles presses: it reports them to the buttons and to the play sprite's hot area.
		UIEventWrap uiEventWrap = new UIEventWrap(eventRect,ColisionWrap.DOWN);
		eventLooper_common.bindEvent(uiEventWrap);
		
		uiImages = new Image2D[5];
		uiImages[0] = ResourceManager.getImage2D(_view.activity,R.drawable.ui1); 
		
		uiImages[1] = ResourceManager.getImage2D(_view.activity, R.drawable.ui2);
		matrix.setTranslate(uiImages[1].getWidth()>>1, uiImages[1].getHeight()>>1);
		uiImages[2] = ResourceManager.getImage2D(_view.activity, R.drawable.ui3);
		uiImages[3] = ResourceManager.getImage2D(_view.activity, R.drawable.ui4);
		
		// In English uiImages[4] stays null, and both draw() and clear() test for that.
		if(_view.getLanguage() != LANGUAGE_EN){
			uiImages[4] = ResourceManager.getImage2D(_view.activity, R.drawable.ui5);
			titleY = -uiImages[4].getHeight();
		}
		bgY = titleY;
		
		
		
		//button data...
		buttons = new Vector<UIButton>();
		buttonOption = new UIButton(_view.activity,BUTTONID_MENU_OPTION,R.drawable.button_option0, R.drawable.button_option1);
		
		buttonOption.setPosition(0, Global.screenHeight_src-buttonOption.getHeight(0));
		buttons.add(buttonOption);
		
		buttonMoreGame = new UIButton(_view.activity, BUTTONID_MENU_MORE_GAME, R.drawable.moregame1,R.drawable.moregame2);
		buttonMoreGame.setPosition(Global.screenWidth_scr - buttonMoreGame.getWidth(0),0);
		buttons.add(buttonMoreGame);
		buttonMoreGame.setVisible(false);
		
		buttonHelp = new UIButton(_view.activity, BUTTONID_MENU_HELP, R.drawable.button_gamehelp0, R.drawable.button_gamehelp1);
		// Help sits 57 px above the top of the option button; its x starts one button width off
		// the left edge until options open.
		buttonHelp.setPosition(-buttonHelp.getWidth(0), Global.screenHeight_src - buttonHelp.getHeight(0) -buttonOption.getHeight(0) - 57);
		buttons.add(buttonHelp);
		
		buttonSound = new UIButton(_view.activity, BUTTONID_MENU_SOUND, R.drawable.button_soundon0, R.drawable.button_soundon1);
		// Sound is stacked directly above help, also starting off-screen to the left.
		buttonSound.setPosition(-buttonSound.getWidth(0), Global.screenHeight_src - buttonSound.getHeight(0) -buttonOption.getHeight(0) -buttonHelp.getHeight(0) - 57);
		buttons.add(buttonSound);
		
		buttonAbout = new UIButton(_view.activity, BUTTONID_MENU_ABOUT, R.drawable.button_about0, R.drawable.button_about1);
		// The +5 puts the about button's bottom 5 px below the option button's top, so the two
		// overlap slightly.
		buttonAbout.setPosition(-buttonAbout.getWidth(0), Global.screenHeight_src - buttonAbout.getHeight(0) -buttonOption.getHeight(0) + 5);
		buttons.add(buttonAbout);
		
		// The Chinese play animation is larger, so it is anchored further in from the bottom-right
		// corner.
		if(_view.getLanguage() == LANGUAGE_CN){
			playSprite= new MSimpleAnimationPlayer(_view.activity,"play_cn", "animation.xml",Global.screenWidth_scr-110, Global.screenHeight_src-100);
		}else{
			playSprite = new MSimpleAnimationPlayer(_view.activity, "play","animation.xml", Global.screenWidth_scr-90, Global.screenHeight_src-60);
		}
		playSprite.setLoopOffset(-1);
		playSprite.setAnimation(0);
		
		// Each getPreference call selects the named set that the following getCurrentPreference
		// reads use.
		Storage.getPreference(_view.activity, "Options");
		
		 Sound.soundFlag = Storage.getCurrentPreferenceInt("sound");
		
		Storage.getPreference(_view.activity, "FEE_CELETOM");
		
		GamePlayPanel.isActiviteAllLevel = Storage.getCurrentPreferenceBoolean("allLevel");
		Storage.getPreference(_view.activity, "FEE_CELETOM");
		GamePlayPanel.isActiviteAllTutorials = Storage.getCurrentPreferenceBoolean("allTutorials");
		Storage.getPreference(_view.activity, "FullVersion");
		GamePlayPanel.fullVersionFlag = Storage.getCurrentPreferenceBoolean("fullVersion");
				
		
		// Stored sound value 0 means on and starts the looping music; any other value shows the
		// sound-off image and marks the button with extra data 1, which onUp reads to toggle.
		if(Sound.soundFlag == 0){
			Sound.playBackground(R.raw.bg, -1);
		}else{
			buttonSound.replaceImage(_view.activity, R.drawable.button_soundoff0,R.drawable.button_soundoff1);
			buttonSound.setExtraData(1);
		}
		
		
		
		// isFirstRun is false on a new instance, so this block runs on each construction.
		// Per-level and per-scene flags are read only when "allscene" is not set.
		if(!isFirstRun){
			isFirstRun = true;
			Storage.getPreference(_view.activity, "Activition");
			
			SelectLevelPanel.allSceneActivitionFlag =  Storage.getCurrentPreferenceBoolean("allscene");
			if(!SelectLevelPanel.allSceneActivitionFlag){
				for(int i =0; i<MAX_LEVELS_COUNT; i++){
					SelectLevelPanel.currentlevelActivitonFlag[i] = Storage.getCurrentPreferenceBoolean("level"+i);
				}
				
				for(int i =0; i<SCENE_COUNT; i++){
					SelectLevelPanel.sceneActivitionFlag[i] = Storage.getCurrentPreferenceBoolean("scene"+i);
				} 
			}
		}
		
	}
	
	
	
	 
	/**
	 * Draws the backdrop layers, then the title with its bob offset, then the buttons and play
	 * sprite. It also advances the shake, scale and rotation counters, so animation speed follows
	 * the frame rate.
	 */
	public void draw(Canvas _canvas) {
		uiImages[0].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1), (Global.screenHeight_src >>1),18);
		_canvas.save();
		// Rotating about the screen centre and restoring right after keeps the spin limited to the
		// second layer.
		_canvas.rotate(angle, Global.screenWidth_scr >> 1, Global.screenHeight_src >>1);
		uiImages[1].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1), (Global.screenHeight_src >>1),18);
		_canvas.restore();
		uiImages[2].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1), (Global.screenHeight_src >>1),18);
		uiImages[2].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1), (Global.screenHeight_src >>1),18);

		bgY = 172;
		uiImages[3].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1), (bgY),18);

		if(uiImages[4] != null)
			uiImages[4].drawImageFrameAt(_canvas, paint, 0, 0, (Global.screenWidth_scr >>1)-20, (bgY - 5 - offsetY),18);

		buttonMoreGame.drawUI(_canvas, paint);
		
		
		// menuCount cycles from 0 to 99. Since 100 is even, the wrap keeps the even-frame test
		// regular, so each 26-frame phase moves offsetY by 13 px.
		menuCount = (menuCount+1)%100;
		if(baseSurfaceView.getLanguage() == LANGUAGE_EN){
			
		}
		// The first frame only switches the state to 1, so bobbing starts on the second frame.
		if(menuState == 0)
		{
			menuState = 1;
		}else
		{
			if(menuShakeState == 0)
			{
				menueShakeCount++;
				if(menuCount % 2 == 0)
					offsetY ++;
				if(menueShakeCount >= 26)
				{
					menueShakeCount = 0;
					menuShakeState = 1;
				}	
			}else
			{
				if(menuCount % 2 == 0)
					offsetY --;
				menueShakeCount++;
				
				if(menueShakeCount >= 26)
				{
					menueShakeCount = 0;
					menuShakeState = 0;
				}	
			}
			
		}
	
		 
		
		// pulsing scale values
		switch (scaleState) {
		// Grows by 0.065 per frame from 0.1, passing 1.0 after 14 frames (0.1 + 14 × 0.065 = 1.01)
		// and clamping there. It then shrinks by 0.00295 per frame to 0.95, which takes about 17
		// frames, and grows back for about 17 frames.
		case SCALE_STATE_FIRST:
			scaleX += 0.065f;
			scaleY += 0.065f;

			if (scaleX > 1.0f) {
				scaleX = 1.0f;
				scaleY = 1.0f;
				scaleState = SCALE_STATE_DECREASE;
			}
			break;

		case SCALE_STATE_INCREASE:
			scaleX += 0.00295f;
			scaleY += 0.00295f;

			if (scaleX > 1.0f) {
				scaleX = 1.0f;
				scaleY = 1.0f;
				scaleState = SCALE_STATE_DECREASE;
			}
			break;

		case SCALE_STATE_DECREASE:
			scaleX -= 0.00295f;
			scaleY -= 0.00295f;

			if (scaleX <= 0.95f) {
				scaleState = SCALE_STATE_INCREASE;
			}
			break;
		}
		 
		buttonOption.drawUI(_canvas, paint);
		buttonHelp.drawUI(_canvas, paint);
		buttonSound.drawUI(_canvas, paint);
		buttonAbout.drawUI(_canvas, paint);

		playSprite.drawFrame(_canvas, paint);
		count = (count + 1) % 100;
		if (count % 1 == 0) {
			// The backdrop turns 0.25° each frame and resets to 0 once past 360, giving a full
			// turn about every 1441 frames.
			angle += 0.25f;
		}

		if (angle > 360) {
			angle = 0;
		}
	}

	/**
	 * Moves all three option buttons 20 px per frame but tests only help's x; when help reaches
	 * the bound, all three snap to the same x. From -69, help passes 15 on the fifth step (31),
	 * and it is clamped.
	 */
	public void update() {
		if(isOpenOptions){
			buttonHelp.move(20, 0);
			buttonSound.move(20, 0);
			buttonAbout.move(20, 0);
			if(buttonHelp.getX()>=15){
				buttonHelp.setX(15);
				buttonSound.setX(15);
				buttonAbout.setX(15);
			}
		}else{
			buttonHelp.move(-20, 0);
			buttonSound.move(-20, 0);
			buttonAbout.move(-20, 0);
			if(buttonHelp.getX()<= -69){
				buttonHelp.setX(-69);
				buttonSound.setX(-69);
				buttonAbout.setX(-69);
			}
		}
		
		playSprite.update();
		
		// Animation 1 starts when the play area is pressed. Once it has finished, the menu fades
		// to the scene-selection panel.
		if(playSprite.getAnimation() == 1 && !playSprite.isPlaying()){
			baseSurfaceView.switchChangeView(this, Global.PANEL_SELECT_SCENE, ChangePanel.TYPE_FADEINOUT);
			
		}
	}

	/**
	 * Frees the loaded images, skipping the title slot when it was never loaded, and releases the
	 * play sprite after the base cleanup.
	 */
	public void clear() {
		super.clear();
		buttons.clear();
		
		for(int i =0; i<uiImages.length; i++)
			if(uiImages[i] != null)
				ResourceManager.clearImage2D(uiImages[i]);
		
		playSprite.clear();
		
	}
	 
	 
	 
	 
	 /**
	  * Full-screen press handler, and the only place that starts the play animation or marks
	  * buttons as pressed.
	  */
	 public class UIEventWrap extends ColisionWrap{


		public UIEventWrap(int[][] colosionRects, int trigger) {
			super(colosionRects, trigger);
		}
		 
		 
		public void onScroll(float _x, float _y,int _id){
			super.onScroll(_x, _y, _id);
			// The play area is the bottom-right 214 × 194 px. The click sound plays only while the
			// idle animation 0 is showing, so repeated touches do not replay it.
			if(_x>=Global.screenWidth_scr-214 && _y>= Global.screenHeight_src-194){
				
				if(playSprite.getAnimation() == 0)
					Sound.playAudio(R.raw.button);
				
				if(playSprite.getAnimation() != 1){
					playSprite.setAnimation(1);
				}
				
			}
			System.out.println("scroll-------------------");
			// Only the first report of a touch calls OnClick; later reports call CancelClick, so
			// dragging deselects buttons the finger leaves.
			if(!isOnClick){
				isOnClick = true;
				for(int i =0; i<buttons.size(); i++){
					UIButton button = buttons.elementAt(i);
					button.OnClick((int)_x, (int)_y);
				}
			}else{
				for(int i =0; i<buttons.size(); i++){
					UIButton button = buttons.elementAt(i);
					button.CancelClick((int)_x, (int)_y);
					
				}
			}
			

		}
		 
		public void onUp(float _x, float _y, int _id){
			super.onUp(_x, _y, _id);
			
		}
		
		
		public void onClick(float _x, float _y, int _id){
			super.onClick(_x, _y, _id);
			

		}
	 }
	 
	 
	 
	 
	 /**
	  * Full-screen release handler that dispatches button actions.
	  */
	 public class ScreenEventWrap extends ColisionWrap{

		public ScreenEventWrap(int[][] colosionRects, int trigger) {
			super(colosionRects, trigger);
		}
		
		public void onScroll(float _x, float _y,int _id){
			super.onScroll(_x, _y, _id);
			
		}
		public void onUp(float _x, float _y, int _id){
			super.onUp(_x, _y, _id);
			
			// Cleared first so the next press is treated as new.
			isOnClick = false;
			for(int i =0; i<buttons.size(); i++){
				UIButton button = buttons.elementAt(i);
				if(button.isSelected()){
					switch (button.getButtonID()) {
					case BUTTONID_MENU_OPTION://open options...
						
						// The option button only flips the flag; the sliding happens over later
						// update() calls.
						isOpenOptions = !isOpenOptions;
						Sound.playAudio(R.raw.button);
						break;
	
					case BUTTONID_MENU_HELP:
						baseSurfaceView.switchChangeView(MainMenuPanel.this,
								Global.PANEL_GAME_HELP, ChangePanel.TYPE_FADEINOUT);
						Sound.playAudio(R.raw.button);
						break;
					case BUTTONID_MENU_SOUND:
						// Extra data 0 means sound is on: turn it off, stop the music and store
						// flag 1. Otherwise turn it on and store 0. Both branches select the
						// "Options" set before writing, which the constructor reads back.
						if (button.getExtraData() == 0) {
	
							button.replaceImage(baseSurfaceView.activity,
									R.drawable.button_soundoff0, R.drawable.button_soundoff1);
							button.setExtraData(1);
							Sound.soundFlag = 1;
							Sound.stopBackground();
							
							Storage.getPreference(baseSurfaceView.activity, "Options");
							Storage.putCurrentPreference("sound", Sound.soundFlag);
						} else {
							button.replaceImage(baseSurfaceView.activity,
									R.drawable.button_soundon0, R.drawable.button_soundon1);
							button.setExtraData(0);
							Sound.soundFlag = 0;
							Sound.playAudio(R.raw.button);
							Sound.playBackground(R.raw.bg, -1);
							
							Storage.getPreference(baseSurfaceView.activity, "Options");
							Storage.putCurrentPreference("sound", Sound.soundFlag);
						}
						break;
	
					case BUTTONID_MENU_ABOUT:
						baseSurfaceView.switchChangeView(MainMenuPanel.this,
								Global.PANEL_GAME_ABOUT, ChangePanel.TYPE_FADEINOUT);
						Sound.playAudio(R.raw.button);
						break;
					 
					}
				}
				// Called for every button, selected or not, so no button stays in a pressed state
				// after release.
				button.ButtonUp();
			}
			
			
		}
		public void onClick(float _x, float _y, int _id){
			super.onClick(_x, _y, _id);
	    	System.out.println("onDown--------");
			
		}
		 
	 }
	 

	 
	 
	
	 /**
	  * Returns a rotated copy and recycles the input when a new bitmap was made. With 0 degrees, a
	  * null bitmap or too little memory, the original comes back unchanged.
	  */
	 public static Bitmap rotate(Bitmap b, int degrees)
	    {
	        if (degrees != 0 && b != null)
	        {
	            Matrix m = new Matrix();
	            m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
	            try
	            {
	                Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	                if (b != b2)
	                {
	                    b.recycle();
	                    b = b2;
	                }
	            }
	            catch (OutOfMemoryError ex)
	            {
	                // keep the original bitmap when memory runs out
	                 
	            }
	        }
	        return b;
	    }
	 
	   /**
	    * Both edges are inclusive: with _sx = 10 and _width = 20, x = 30 still counts as inside.
	    */
	   public boolean isPointInRect(int _x, int _y, int _sx, int  _sy, int _width,
			int _height)
	   {
		   
		   return (_x>=_sx && _x<=_sx+_width && _y>=_sy && _y<=_sy+_height);
	   }
}
