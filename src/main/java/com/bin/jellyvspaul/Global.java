/*
 * Holds shared constants and the mutable static screen state that BaseSurfaceView and GameActivity
 * read and write.
 */
package com.bin.jellyvspaul;

public class Global {
	// 静态常量
	/** 控制1*/
	public static final int TRIGGERTYPE_ONBUTTON_CLICK = 1;
	/** 控制2*/
	public static final int TRIGGERTYPE_ONSCROLL = 2;
	/** 控制3*/
	public static final int TRIGGERTYPE_ONCLICK = 4;
	
	public enum Mode {
		GRAVITY,
		RADIUS
	};
	
	/** 绘制类型 */
	public enum ParPaintType {
		BITMAP,	//静态图片
		FRAMEANI //动态图片，用于特效
	};
	
	//	类型:Panel
	public static final String testCharWidth = "斌";	//获得统一汉字宽度
	/**
	 * The panel IDs are the keys that BaseSurfaceView.getBasePanel switches on to build a panel.
	 */
	public static final int PANEL_LOGO = 0;	//logo界面
	public static final int PANEL_MAIN_MENU = 1;	//主页，菜单界面
	public static final int PANEL_GAMEPLAY = 2;	//游戏界面
	public static final int PANEL_GAME_HELP = 3;	//帮助界面
	public static final int PANEL_SELECT_SCENE = 4;	//选择场景界面
	public static final int PANEL_SELECT_LEVEL = 5;	//选择关卡界面
	public static final int PANEL_GAME_ABOUT = 6; //关于本游戏
	/**
	 * Minimum frame length in milliseconds for the game loop, which caps it at 20 frames per
	 * second.
	 */
	public static final long MAX_ELAPSE = 50;
	
	public static final int ALPHA_MAX = 255;
	public static final boolean LONGPRESS = true;
	public static final boolean EQUALSCALE = false;
	/**
	 * Portrait design resolution, 480 wide by 800 high. Landscape uses 800x480, set in
	 * GameActivity.
	 */
	public static final int SCREENHEIGHT = 800;
	public static final int SCREENWIDTH = 480;
		
	////////////////////////////////////////////  动态变量
	public static int screenHeight_dest; //移动设备的高度
	public static int screenWidth_dest; //移动设备的宽度
	/**
	 * The design size is set in GameActivity.onCreate from the orientation, and surfaceChanged
	 * divides the device size by it.
	 */
	public static int screenHeight_src;
	public static int screenWidth_scr;
	public static float scaleHeight;//长度缩放比例 screenHeight_dest / screenHeight_src
	public static float scaleWidth; //长度缩放比例 screenWidth_dest / screenWidth_scr
}
