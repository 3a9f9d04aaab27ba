/*
 * Holds the game's shared settings as interface constants: grid sizes, object-type and direction
 * codes, animation and button identifiers, speeds, stored-value names, charge tables, fifty level
 * layouts and a per-level table of tutorial coordinates. Every field in a Java interface is
 * implicitly public, static and final, so none can be reassigned, but array contents stay writable
 * and are shared by every reader. Primitive and String fields with constant initializers are
 * inlined into the classes that read them, so changing one takes effect only after those classes
 * are recompiled. LEVELS_DATA is filled once by buildLevelsData during interface initialization,
 * and MAX_LEVELS_COUNT is then read from its length.
 */
package com.bin.panel;

import android.annotation.SuppressLint;

/**
 * 本接口为本游戏的基础变量定义类，所有的统一定义的变量 和常量 均放到此接口中；
 * 
 */
@SuppressLint("ParserError")
public interface GameGlobal  {
	
	
	 /**
	  * The twenty-two two-letter fields from here through IL hold distinct values from 0 to 22,
	  * with 6 unused. OO, valued 0, fills the zero cells of the level arrays built below. The
	  * other literals in those arrays fall in the same 1 to 22 range.
	  */
	 public static int EX = 5;  
	 public static int OR = 11;  
	 public static int IR = 21;
     /**
      * Although declared among the two-letter codes, this is a separate count. Its value of 8 also
      * equals OU, so the compiler cannot catch one written in place of the other.
      */
     public static int REFLASH_MAX_COUNT = 8;
	 public static int SR = 7;
	 public static int PW = 22;
	 public static int OD = 9;
	 public static int OU = 8;
	 public static int OO = 0;
	 public static int OL = 10;
	 public static int IS = 17;
	 public static int IE = 16;
	 public static int IN = 12;
	 public static int I3 = 15;
	 public static int I2 = 14;
	 public static int I1 = 13;
	 public static int W1 = 1;
	 public static int W2 = 2;
	 public static int W3 = 3;
	 public static int ZJ = 4;
	 public static int ID = 19;
	 public static int IU = 18;
	 public static int IL = 20;
	
	 /**
	  * 127 is just under half of 255, the top of the alpha range used by Android drawing. Applied
	  * as a paint alpha, it draws at roughly 50% opacity.
	  */
	 public static int ALPHA_VALUE = 127;
		 
	
	//电信平台
	public static int PLATFORM_TELECOM = 0;
	//移动平台
	public static int PLATFORM_MOBILE = 1;

	
	
	/**
	 * This is a compile-time constant, so every test of it in another class is compiled as a fixed
	 * false. Switching it to true changes behaviour only after those classes are rebuilt.
	 */
	public static boolean FEE_FLAG = false;
	
	/**
	 * The six STORAGE_ strings from here down are all different, so no two of them can name the
	 * same entry wherever they are used as names.
	 */
	public static String STORAGE_FEE = "FEE_CELETOM";
	
	public static String STORAGE_ACTIVITION = "Activition";
	
	public static String STORAGE_LEVEL = "Level";
	
	public static String STORAGE_MAX_LEVEL = "Maxlevel";
	
	public static String STORAGE_SCENE = "Scene";
	
	public static String STORAGE_OPTIONS = "Options";
	
	/** 场景数*/   
	public static int SCENE_COUNT = 5;	 
	
	/** 每个场景的关卡数*/   
	public static int SCENE_LEVEL_MAX_COUNT = 10;
	
	/** 场景关卡位置*/   
	public static int LEVEL_START_X = 15;
	/**
	 * Together with LEVEL_START_X this gives the point (15, 30). Changing only one of the pair
	 * moves that point along a single axis.
	 */
	public static int LEVEL_START_Y = 30;
	
	/*场景信息*/
	public static int SCENE_ITEM_CLOSE    = 0;
	/**
	 * The three values rise in the order closed, open, finished. A comparison such as value >=
	 * SCENE_ITEM_OPEN therefore covers both open and finished.
	 */
	public static int SCENE_ITEM_OPEN     = 1;
	public static int SCENE_ITEM_FINISHED = 2;
	
	
	/** 关卡奖牌类型*/   
	public static int LEVEL_MEDAL1 = 0;
	/**
	 * The medal values 0 to 2 index an array of length 3, the same count as STAR_MAX_COUNT.
	 */
	public static int LEVEL_MEDAL2 = 1;
	public static int LEVEL_MEDAL3 = 2;
	
	/** 地图行列数*/   
	public static int MAP_COLUMNS = 9;
	/**
	 * Nine columns by six rows gives the 54 cells of each level array below. Cell i sits at row i
	 * / 9 and column i % 9, so index 30 is row 3, column 3, and index 53 is row 5, column 8.
	 */
	public static int MAP_ROWS = 6;
	
	/**
	 * These two values are the only x, y pair here apart from LEVEL_START_X/Y. They stay fixed
	 * because interface fields are final.
	 */
	public static int LOGIC_SRC_X = 24;
	public static int LOGIC_SRC_Y = 38;
	
	/** 定义物体类型 */
	public static int NONE = -1;
	/**
	 * The eight TYPE_ values run from 0 to 7 without gaps, matching the eight positions of
	 * ANIMATION_NAME. NONE (-1) lies outside that range and would throw
	 * ArrayIndexOutOfBoundsException if used as an index into it.
	 */
	public static int TYPE_HERO = 0;
	public static int TYPE_WATER = 1;
	public static int TYPE_STAR = 2;
	public static int TYPE_ARROW = 3;
	public static int TYPE_EXIT = 4;
	public static int TYPE_POWER = 5;
	public static int TYPE_ICE = 6;
	public static int TYPE_WATERDROP = 7;
	
	/**
	 * Entries line up by position with the TYPE_ codes, so position 3, which is TYPE_ARROW, holds
	 * "actor_bubble". A new type needs an entry added at the matching position, or every later
	 * name shifts.
	 */
	public static String[] ANIMATION_NAME = 
	{
		"actor_hero",
		"actor_water",
		"actor_star",
		"actor_bubble",
		"",
		"",
		"actor_ice",
		"actor_waterDrop"
	};
	
	/** 定义方向:8个方向 */
	public static int DIRECTION_UP = 0;		
	/**
	 * The first four values cover the straight directions and the last four the diagonals. Each
	 * has its own value from 0 to 7, so a table of eight slots can be indexed by any of them.
	 */
	public static int DIRECTION_DOWN = 1;
	public static int DIRECTION_LEFT = 2;		
	public static int DIRECTION_RIGHT = 3;
	public static int DIRECTION_LEFT_UP = 4;		
	public static int DIRECTION_LEFT_DOWN = 5;
	public static int DIRECTION_RIGHT_UP = 6;		
	public static int DIRECTION_RIGHT_DOWN = 7;
	
	
	/** 每格宽高*/   
    public static int CELL_WIDTH = 76;
    /**
     * Across the 9 × 6 grid, these sizes span 9 × 76 = 684 by 6 × 68 = 408 units.
     */
    public static int CELL_HEIGHT = 68;
    
    
    /** 星星数量*/  
    public static int STAR_NORMAL = 0;   
    /**
     * STAR_NORMAL and STAR_BLACK are two kinds, 0 and 1. STAR_MAX_COUNT (3) equals STAR_NUM_3, the
     * highest count below.
     */
    public static int STAR_BLACK = 1;
    public static int STAR_MAX_COUNT = 3; 
    
    /**
     * STAR_NUM_NONE is -1, below STAR_NUM_0, so a count of zero stars stays distinct from having
     * no count at all.
     */
    public static int STAR_NUM_NONE  = -1;
    public static int STAR_NUM_0     = 0;
    public static int STAR_NUM_1     = 1;
    public static int STAR_NUM_2     = 2;
    public static int STAR_NUM_3     = 3;
   
    /** 水的类型**/   
    public static int WATER_SMALL = 0;
    public static int WATER_LARGE = 2;
    
    public static int WATER_EXPLODE = 3;
    public static int WATER_MIDDLE = 1;
    
    /**
     * Sizes grow SMALL 0, MIDDLE 1, LARGE 2, so one size step is value + 1. WATER_SHAPE_COUNT
     * counts just these three, which leaves WATER_EXPLODE (3) one past the last shape.
     */
    public static int WATER_SHAPE_COUNT = 3; 
    
    /** 按钮 **/   
    public static int BUTTON_NORMAL = 0;
    /**
     * There are two button states, 0 and 1, so either one can index a two-element array.
     */
    public static int BUTTON_SELECTED = 1; 
    
    
    /**暂停 */
    public static int BUTTONID_GAME_PAUSE = 0;
    /**
     * All the button IDs from here to BUTTONID_MENU_MAIN_MENU are different values between 0 and
     * 25. BUTTONID_ACTI_BACK takes 15, out of its group's order, and 24 is free. A new button
     * therefore needs 24 or a value above 25 to stay unique.
     */
    public static int BUTTONID_GAME_RESET = 1;
    
    /**暂停按钮 */
    public static int BUTTONID_PAUSE_BACK = 2;
    public static int BUTTONID_PAUSE_RESET = 3;
    public static int BUTTONID_PAUSE_BACK_SELECTLEVEL = 4;
    
    /**选项 */
    public static int BUTTONID_MENU_OPTION = 5;
    public static int BUTTONID_MENU_HELP = 6;
    public static int BUTTONID_MENU_SOUND = 7;
    public static int BUTTONID_BACK = 8;
    
    /**帮助 */
    public static int BUTTONID_HELP = 9;
    public static int BUTTONID_HELP_BACK = 10;
    public static int BUTTONID_TUTORIAL = 11;
    /**教学*/
    public static int BUTTONID_TUTO_RESET = 12;
    public static int BUTTONID_TUTO_NEXT = 13;
    public static int BUTTONID_TUTO_EXIT = 14;
    /** 活动 */
    public static int BUTTONID_ACTI_ITEM1 = 16;
    public static int BUTTONID_ACTI_ITEM2 = 17;
    public static int BUTTONID_ACTI_ITEM3 = 18;
    public static int BUTTONID_ACTI_ACTIVITION = 19;
    /**
     * At 15, this fills the gap between BUTTONID_TUTO_EXIT (14) and BUTTONID_ACTI_ITEM1 (16).
     */
    public static int BUTTONID_ACTI_BACK = 15;
    public static int BUTTONID_MENU_ABOUT = 20;
    public static int BUTTONID_HELP_LEFT_ARROW = 21;
    public static int BUTTONID_HELP_RIGHT_ARROW = 22;
    public static int BUTTONID_MENU_MORE_GAME = 23;
    public static int BUTTONID_MENU_MAIN_MENU = 25;
    
    
    
    /**
     * This is the only debuff type defined, with value 0.
     */
    public static int DEBUFF_TYPE_FREEZE = 0;
    
    /**
     * Together with WATER_ANI_FREE1 and WATER_ANI_FREE2 (6 and 7), these take the values 3 to 7.
     * WATER_ANI_SMALL_TO_MIDDLE shares 3 with WATER_EXPLODE, so one switch cannot use both as case
     * labels: Java rejects duplicate constant labels at compile time.
     */
    public static int WATER_ANI_SMALL_TO_MIDDLE  = 3;
    public static int WATER_ANI_MIDDLE_TO_LARGE  = 4;
    public static int WATER_ANI_EXPLODE          = 5;
    
    /**移动最大值**/   
    public static int MOVE_MAX_VALUE = 80;
    /**移动最小值**/ 
    public static int MIN_MOVE_distance = 70;
    public static int MOVE_SPEED = 20;             //底层移动速度
    public static int SHAKE_MAX_COUNT = 6;          //震动时间  
    public static int SCROLL_SCENE_SPEED = 60;     //场景滚动速度
    
    /**
     * MOVE_INTERVAL is half of MOVE_SPEED (20). Both are compile-time constants, inlined where
     * they are read.
     */
    public static int MOVE_INTERVAL = 10;

    
    /**
     * WATERDROP_SPEED has the same value, 8, as HERO_SPEED.
     */
    public static int WATERDROP_SPEED  = 8;    //水滴速度
    /**
     * WATERDROP_BREAK_OFFSET is 23, slightly over WATERDROP_SPEED (8) times three.
     */
    public static int WATERDROP_BREAK_OFFSET = 23;
    
        
    /** 英雄动画状态:*/
    public static int HERO_ANI_HERO_NORMAL        = 0;
    /**
     * The hero animation states are nine distinct values from 0 to 8, so a table of nine entries
     * can be indexed by any of them.
     */
    public static int HERO_ANI_HERO_MOVEUP        = 1;
    public static int HERO_ANI_HERO_MOVEDOWN      = 2;
    public static int HERO_ANI_HERO_MOVELEFT      = 3;
    public static int HERO_ANI_HERO_MOVERIGHT     = 4;
    public static int HERO_ANI_HERO_SUCCESS       = 5;
    public static int HERO_ANI_HERO_FREE          = 6;
    public static int HERO_ANI_HERO_FREE2         = 7;
    public static int HERO_ANI_HERO_FREE_RUDONG   = 8;
    
    
    
    
    /** 英雄速度*/   
    public static int HERO_SPEED = 8;
    
    /** 动画播放速度*/   
    public static int ANI_INTERVAL          = 80;
    
    /** 水动画**/
    public static int WATER_ANI_FREE1 = 6;
    /**
     * These two values continue the water animation numbering after WATER_ANI_EXPLODE (5), with 6
     * and 7.
     */
    public static int WATER_ANI_FREE2 = 7;
    
    /** Logo显示周期**/   
    public static int LOGO_INTERVAL = 50;
    
    
    /** 菜单选项*/   
    public static int OFFSET_VICTORY_PAUSE = 25;  
   
    /** 帮助*/   
    public static int GAME_INFO_HELP = 0;   
    /**
     * GAME_INFO_HELP and GAME_INFO_ABOUT select between two views with 0 and 1.
     */
    public static int GAME_INFO_ABOUT = 1;
    
    public static int LANGUAGE_CN = 0;
    /**
     * LANGUAGE_CN and LANGUAGE_EN are 0 and 1, so either can index a two-element table of texts.
     */
    public static int LANGUAGE_EN = 1;
    
    
    /** 收费options*/
    public static String[] FEE_LEVEL_CODE = 
    {
    	 "0111C4404711022170371911022170305501MC099756000000000000000000000000",  //level6
    	 "0111C4404711022170371911022170305601MC099756000000000000000000000000",  //level7
    	 "0111C4404711022170371911022170305701MC099756000000000000000000000000",  //level9
    	 "0111C4404711022170371911022170305801MC099756000000000000000000000000",  //level15
    	 "0111C4404711022170371911022170305901MC099756000000000000000000000000",  //level27
    	 "0211C4404711022170371911022170306001MC099756000000000000000000000000",  //level29
    	 "0211C4404711022170371911022170306101MC099756000000000000000000000000",  //level44
    	 "0211C4404711022170371911022170306201MC099756000000000000000000000000",  //level49
    };
    
    /**
     * FEE_LEVEL_ID is one of four parallel arrays, each with eight entries: entry i here goes with
     * entry i of FEE_LEVEL_CODE, FEE_LEVEL_NAME and FEE_LEVEL_SMS_COUNT. For example, index 5
     * pairs ID 29 with name "L29" and count 2. Adding or removing a level means editing all four
     * arrays at the same position. All eight IDs lie within 0 to 49, the index range of
     * LEVELS_DATA.
     */
    public static int[] FEE_LEVEL_ID = 
    {
    	 6,
    	 7,
    	 9,
    	 15,
    	 27,
    	 29,
    	 44,
    	 49
    };
    
    /**
     * Each name is "L" followed by the ID at the same index of FEE_LEVEL_ID, e.g. index 3 gives
     * "L15" for ID 15.
     */
    public static String[] FEE_LEVEL_NAME = 
    {
    	 "L6",
    	 "L7",
    	 "L9",
    	 "L15",
    	 "L27",
    	 "L29",
    	 "L44",
    	 "L49"
    };
    
    /**
     * The first five entries are 1 and the last three are 2, so the eight entries sum to 5 × 1 + 3
     * × 2 = 11.
     */
    public static int[] FEE_LEVEL_SMS_COUNT = 
    {
    	 1,
    	 1,
    	 1,
    	 1,
    	 1,
    	 2,
    	 2,
    	 2
    };
    
    /**
     * OTHER_FEE_CODE has two entries, aligned by index with OTHER_FEE_NAME and
     * OTHER_FEE_SMS_COUNT.
     */
    public static String[] OTHER_FEE_CODE = 
    {
    	 "0411C4404711022170371911022170305401MC099756000000000000000000000000",
    	 "0811C4404711022170371911022170306301MC099756000000000000000000000000",

    };
    
    public static String[] OTHER_FEE_NAME =  //0--acti 1---all
    {
    	"ACTIVITY",
    	"LEVELALL"
    };
    
    /**
     * Index 0 pairs with "ACTIVITY" and index 1 with "LEVELALL", giving counts 4 and 8
     * respectively.
     */
    public static int[] OTHER_FEE_SMS_COUNT = 
    {
    	 4,
    	 8
    };
    
    
    /**
     * This field is filled when the interface is initialized, which happens on first access to a
     * non-constant field such as this one. Its 50 slots match SCENE_COUNT × SCENE_LEVEL_MAX_COUNT
     * = 5 × 10. Only the reference is final, so a write to any cell changes that level for every
     * reader.
     */
    public static int[][] LEVELS_DATA = buildLevelsData();
    
    
    
    
    /**
     * Allocates 50 empty slots, creates a fresh 54-entry array for each level from 0 to 49 and
     * stores it in the slot of the same number, then returns the table. The local LEVELS_DATA
     * shadows the field of the same name. As a static interface method it is implicitly public and
     * is not inherited by implementing classes, so callers write GameGlobal.buildLevelsData().
     * Each call returns new arrays, separate from those held by the field.
     */
    static int[][] buildLevelsData(){
    	
    	 // A slot left unassigned would stay null, and reading a cell through it would throw
    	 // NullPointerException. Every index from 0 to 49 is assigned below.
    	 int[][] LEVELS_DATA = new int[50][];
    	 
    	 // Each row of literals holds nine cells, and the trailing comment gives its index range.
    	 // Here the 4 is cell 30 (row 3, column 3) and the 5 is cell 34 (row 3, column 7).
    	 int[] LEVELS__DATA0 =
         {
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //0-8
            OO, 7,  OO, OO, OO, OO, OO, OO, OO,    //9-17
            OO, 3,  OO, OO, 3,  OO, OO, OO, OO,    //18-26
            OO, 2,  OO, 4,  OO, OO, OO, 5,  OO,    //27-35
            OO, 1,  OO, OO, 7,  OO, OO, OO, OO,    //36-44
            OO, 7,  OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[0] = LEVELS__DATA0;

         // Row 3 starts at index 27, so the 3 in its first column is cell 27 and the 4 beside it
         // is cell 28, which is row 3, column 1.
         int[] LEVELS__DATA1 =
         {
            OO, OO, OO, 11, OO, 9,  OO, OO, OO,    //0-8
            OO, 7,  3,  OO, OO, 7,  OO, OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            3,  4,  OO, 8,  OO, OO, OO, OO, OO,    //27-35
            OO, OO, 3,  3,  7,  5,  OO, OO, OO,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[1] = LEVELS__DATA1 ;

         // The final 7 is cell 53, the bottom-right corner at row 5, column 8.
         int[] LEVELS__DATA2 =
         {
            OO, OO, OO, OO, OO, 8,  OO, OO, OO,    //0-8
            OO, 11, OO, 7,  OO, 3,  9,  9,  OO,    //9-17
            OO, OO, OO, 3,  OO, OO, OO, OO, OO,    //18-26
            OO, 4,  OO, OO, 5,  OO, 7,  10, OO,    //27-35
            OO, 3,  OO, 3,  OO, 3,  OO, OO, OO,    //36-44
            OO, OO, OO, OO, OO, OO, 2,  OO, 7      //45-53
         };
         LEVELS_DATA[2] = LEVELS__DATA2 ;
 
         // The 1 in the first row is cell 3: 3 / 9 = 0 for the row and 3 % 9 = 3 for the column.
         int[] LEVELS__DATA3 =
         {
            OO, OO, OO, 1,  OO, OO, OO, 3,  OO,    //0-8
            OO, 11, 7,  OO, 5,  OO, OO, 4,  OO,    //9-17
            OO, OO, 3,  OO, OO, OO, OO, OO, OO,    //18-26
            OO, 8,  OO, 7,  OO, OO, 7,  OO, 3,     //27-35
            OO, OO, OO, OO, OO, OO, 3,  2,  OO,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[3] = LEVELS__DATA3 ;

         // The first value, 1, is cell 0, the top-left corner.
         int[] LEVELS__DATA4 =
         {
            1,  7,  3,  OO, OO, 9,  OO, OO, OO,    //0-8
            3,  3,  OO, 11, 7,  OO, 9,  OO, OO,    //9-17
            OO, OO, OO, OO, 3,  OO, OO, 7,  OO,    //18-26
            OO, OO, 5,  4,  OO, OO, 10, 3,  OO,    //27-35
            OO, OO, OO, OO, OO, 3,  OO, OO, OO,    //36-44
            OO, OO, OO, 3,  OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[4] = LEVELS__DATA4 ;

         // The 8 in the last row is cell 52: 45 + 7, so row 5, column 7.
         int[] LEVELS__DATA5 =
         {
            OO, 2,  OO, OO, OO, OO, OO, 5,  OO,    //0-8
            3,  4,  OO, 9,  OO, 3,  OO, OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            OO, 11, OO, OO, 11, OO, 3,  7,  OO,    //27-35
            OO, OO, 3,  7,  OO, OO, OO, OO, 2,     //36-44
            OO, OO, 3,  OO, OO, 7,  OO, 8,  OO     //45-53
         };
         LEVELS_DATA[5] = LEVELS__DATA5 ;

         // The 1 opening the second row is cell 9, which is row 1, column 0.
         int[] LEVELS__DATA6 =
         {
            3,  OO, 7,  3,  9,  10, OO, OO, 9,     //0-8
            1,  OO, OO, OO, OO, OO, OO, OO, 7,     //9-17
            OO, 3,  4,  OO, OO, 8,  OO, OO, OO,    //18-26
            OO, OO, OO, 7,  10, OO, OO, OO, OO,    //27-35
            OO, OO, OO, OO, 5,  OO, OO, OO, 10,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[6] = LEVELS__DATA6 ;

         // The 8 in the last row is cell 51, since 51 / 9 = 5 and 51 % 9 = 6.
         int[] LEVELS__DATA7 =
         {
            OO, 3,  OO, OO, 3,  7,  OO, 9,  OO,    //0-8
            OO, OO, 3,  OO, 4,  OO, 9,  OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            OO, OO, 5,  3,  7,  OO, OO, 10, OO,    //27-35
            OO, OO, 7,  OO, 8,  OO, OO, OO, OO,    //36-44
            OO, OO, OO, OO, OO, OO, 8,  OO, OO     //45-53
         };
         LEVELS_DATA[7] = LEVELS__DATA7 ;

         // The 2 in the last row is cell 52, one column left of the corner.
         int[] LEVELS__DATA8 =
         {
            OO, 3,  OO, OO, OO, 11, OO, 9,  OO,    //0-8
            3,  4,  7,  OO, OO, OO, OO, OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, 3,  5,  OO,    //18-26
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //27-35
            OO, 11, OO, OO, OO, 8,  7,  OO, 3,     //36-44
            OO, OO, OO, 7,  OO, 3,  OO, 2,  OO     //45-53
         };
         LEVELS_DATA[8] = LEVELS__DATA8 ;

         // Value 1 appears at both cell 8 (row 0, column 8) and cell 52 (row 5, column 7).
         int[] LEVELS__DATA9 =
         {
            9,  11, 3,  OO, OO, OO, OO, 3,  1,     //0-8
            OO, OO, 11, 5,  OO, 9,  OO, 4,  3,     //9-17
            OO, 3,  OO, OO, 3,  OO, OO, OO, OO,    //18-26
            OO, OO, OO, OO, 7,  OO, OO, OO, OO,    //27-35
            OO, OO, 8,  OO, OO, 11, OO, OO, 3,     //36-44
            11, 7,  OO, 8,  8,  3,  7,  1,  OO     //45-53
         };
         LEVELS_DATA[9] = LEVELS__DATA9 ;

         // Value 12 appears at cells 21, 32 and 41, that is row 2 column 3, row 3 column 5, and
         // row 4 column 5.
         int[] LEVELS__DATA10 =
         {
            OO, 7,  3,  3,  OO, OO, OO, OO, OO,    //0-8
            OO, OO, OO, OO, 11, 5,  OO, OO, OO,    //9-17
            3,  4,  OO, 12, 8,  OO, OO, OO, OO,    //18-26
            OO, OO, OO, OO, OO, 12, OO, OO, OO,    //27-35
            OO, OO, 11, OO, OO, 12, OO, OO, OO,    //36-44
            3,  7,  3,  7,  3,  3,  OO, OO, OO     //45-53
         };
         LEVELS_DATA[10] = LEVELS__DATA10 ;
         


         int[] LEVELS__DATA11 =
         {
            OO, 11, 7,  2,  2,  3,  9,  OO, 9,     //0-8
            OO, OO, OO, 2,  OO, OO, OO, OO, OO,    //9-17
            OO, OO, 11, OO, OO, 8,  OO, OO, 3,     //18-26
            OO, 8,  4,  3,  7,  OO, OO, OO, 7,     //27-35
            OO, OO, 3,  12, OO, OO, 5,  OO, 10,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[11] = LEVELS__DATA11 ;

         int[] LEVELS__DATA12 =
         {
            OO, 3,  OO, 3,  OO, 7,  9,  3,  9,     //0-8
            11, 5,  OO, OO, OO, OO, 10, OO, OO,    //9-17
            OO, OO, 3,  OO, 9,  10, 9,  OO, 10,    //18-26
            8,  7,  3,  11, OO, OO, OO, 4,  3,     //27-35
            3,  8,  OO, OO, OO, OO, 3,  8,  7,     //36-44
            OO, 8,  OO, 3,  2,  8,  OO, 10, OO     //45-53
         };
         LEVELS_DATA[12] = LEVELS__DATA12 ;

         // The 22 is cell 21 (row 2, column 3), just right of the empty cell 20.
         int[] LEVELS__DATA13 =
         {
            OO, 11, OO, OO, OO, OO, OO, OO, OO,    //0-8
            OO, OO, 7,  3,  OO, OO, 5,  OO, OO,    //9-17
            3,  4,  OO, 22, 3,  7,  OO, OO, OO,    //18-26
            OO, 3,  OO, 12, OO, OO, OO, OO, OO,    //27-35
            OO, OO, 3,  OO, OO, 12, 8,  OO, OO,    //36-44
            OO, OO, OO, 3,  OO, 7,  OO, OO, OO     //45-53
         };
         LEVELS_DATA[13] = LEVELS__DATA13 ;
         
         
         // Value 2 sits in two corners of the right edge: cell 8 (row 0, column 8) and cell 53
         // (row 5, column 8).
         int[] LEVELS__DATA14 =
         {
            OO, OO, 9,  OO, 10, 3,  OO, OO, 2,     //0-8
            OO, 11, OO, 3,  7,  OO, OO, 9,  OO,    //9-17
            3,  4,  OO, OO, OO, 9,  22, OO, 12,    //18-26
            OO, OO, 12, OO, OO, OO, OO, 7,  OO,    //27-35
            7,  OO, 5,  12, OO, OO, OO, OO, 10,    //36-44
            OO, 3,  OO, OO, 8,  OO, 8,  3,  2      //45-53
         };
         LEVELS_DATA[14] = LEVELS__DATA14 ;
         
         
         // The 16 is cell 17 (row 1, column 8) and the 17 is cell 37 (row 4, column 1).
         int[] LEVELS__DATA15 =
         {
            OO, OO, 1,  OO, OO, OO, OO, 3,  OO,    //0-8
            7,  3,  OO, OO, 10, OO, OO, OO, 16,    //9-17
            OO, OO, OO, OO, OO, OO, OO, 4,  OO,    //18-26
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //27-35
            OO, 17, 11, 22, 8,  OO, OO, 10, 8,     //36-44
            OO, 3,  OO, 7,  3,  OO, OO, OO, 3      //45-53
         };
         LEVELS_DATA[15] = LEVELS__DATA15 ;
         
         
         // The 15 is cell 6, which is row 0, column 6.
         int[] LEVELS__DATA16 =
         {
            OO, 7,  3,  11, OO, OO, 15, 9,  9,     //0-8
            3,  2,  9,  22, OO, OO, 7,  3,  OO,    //9-17
            3,  OO, 8,  OO, 10, OO, 3,  OO, OO,    //18-26
            OO, OO, OO, OO, OO, 3,  OO, OO, 10,    //27-35
            OO, 3,  OO, 4,  OO, 3,  OO, 7,  OO,    //36-44
            OO, OO, OO, 3,  3,  OO, 5,  OO, OO     //45-53
         };
         LEVELS_DATA[16] = LEVELS__DATA16 ;
         
         
         // Value 22 appears at cell 14 (row 1, column 5) and cell 46 (row 5, column 1).
         int[] LEVELS__DATA17 =
         {
            7,  1,  1,  OO, 7,  3,  OO, 7,  OO,    //0-8
            2,  OO, OO, OO, 3,  22, 3,  OO, OO,    //9-17
            12, OO, OO, OO, 4,  OO, OO, OO, OO,    //18-26
            11, OO, OO, 10, OO, 12, 5,  OO, 3,     //27-35
            OO, OO, OO, OO, OO, 3,  OO, OO, OO,    //36-44
            8,  22, 8,  OO, 10, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[17] = LEVELS__DATA17 ;
         
         
         // The 22 is cell 11 (row 1, column 2) and the 17 is cell 39 (row 4, column 3).
         int[] LEVELS__DATA18 =
         {
            OO, 3,  OO, OO, OO, OO, 9,  OO, OO,    //0-8
            OO, 11, 22, OO, 7,  3,  11, 5,  OO,    //9-17
            OO, OO, 8,  OO, OO, OO, 10, OO, OO,    //18-26
            3,  4,  8,  OO, 7,  OO, 8,  OO, OO,    //27-35
            OO, 3,  OO, 17, 3,  OO, OO, OO, OO,    //36-44
            OO, OO, OO, OO, OO, OO, OO, 11, 8      //45-53
         };
         LEVELS_DATA[18] = LEVELS__DATA18 ;
         
         
         
         int[] LEVELS__DATA19 =
         {
            OO, 3,  OO, 7,  OO, 2,  3,  OO, 1,     //0-8
            3,  11, OO, OO, OO, 9,  9,  OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, 7,  OO,    //18-26
            OO, 4,  OO, 5,  11, OO, OO, OO, 10,    //27-35
            OO, OO, OO, 8,  OO, OO, 10, 3,  OO,    //36-44
            OO, 3,  7,  8,  OO, 3,  10, OO, OO     //45-53
         };
         LEVELS_DATA[19] = LEVELS__DATA19 ;
         
         
         int[] LEVELS__DATA20 =
         {
            3,  9,  OO, OO, OO, 7,  9,  OO, OO,    //0-8
            7,  OO, OO, OO, OO, OO, OO, 5,  OO,    //9-17
            3,  4,  OO, OO, 8,  3,  9,  10, OO,    //18-26
            OO, 3,  OO, OO, OO, OO, OO, OO, OO,    //27-35
            OO, OO, 7,  OO, 3,  OO, 3,  OO, OO,    //36-44
            3,  11, OO, 8,  3,  3,  8,  8,  OO     //45-53
         };
         LEVELS_DATA[20] = LEVELS__DATA20 ;
         
         
         // The 22 ends the second row as cell 17, which is row 1, column 8.
         int[] LEVELS__DATA21 =
         {
            3,  7,  OO, OO, 2,  OO, 3,  OO, 3,     //0-8
            11, OO, 2,  3,  9,  OO, 4,  3,  22,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            OO, 9,  7,  OO, 12, OO, OO, OO, 10,    //27-35
            OO, OO, OO, OO, OO, OO, 7,  OO, OO,    //36-44
            OO, 5,  OO, OO, OO, OO, 8,  OO, OO     //45-53
         };
         LEVELS_DATA[21] = LEVELS__DATA21 ;
         
         
         int[] LEVELS__DATA22 =
         {
            3,  OO, OO, 7,  OO, OO, OO, OO, OO,    //0-8
            11, OO, OO, OO, OO, 11, OO, 16, OO,    //9-17
            22, 3,  OO, OO, OO, 7,  3,  OO, OO,    //18-26
            3,  11, OO, OO, 3,  OO, OO, OO, OO,    //27-35
            11, 4,  OO, 3,  8,  8,  OO, OO, OO,    //36-44
            8,  11, OO, OO, OO, 7,  3,  8,  10     //45-53
         };
         LEVELS_DATA[22] = LEVELS__DATA22 ;
         
         
         // The 19 is cell 3, the 16 is cell 21, and the two 22s are cells 13 and 40, which is row
         // 1 column 4 and row 4 column 4.
         int[] LEVELS__DATA23 =
         {
            3,  3,  7,  19, OO, OO, 9,  OO, 3,     //0-8
            3,  OO, OO, OO, 22, OO, 9,  OO, 7,     //9-17
            OO, 4,  OO, 16, OO, OO, 3,  OO, OO,    //18-26
            OO, OO, OO, 11, OO, 3,  OO, OO, OO,    //27-35
            3,  OO, OO, OO, 22, OO, 8,  OO, OO,    //36-44
            7,  3,  OO, 8,  OO, OO, 8,  OO, 3      //45-53
         };
         LEVELS_DATA[23] = LEVELS__DATA23 ;
         
         
         int[] LEVELS__DATA24 =
         {
            1,  3,  9,  9,  7,  OO, 9,  9,  OO,    //0-8
            3,  4,  OO, OO, 9,  OO, OO, OO, OO,    //9-17
            3,  OO, OO, OO, OO, OO, 10, 5,  10,    //18-26
            7,  OO, 3,  OO, 2,  OO, OO, OO, OO,    //27-35
            OO, OO, OO, 22, OO, OO, 3,  OO, OO,    //36-44
            1,  8,  OO, 7,  3,  OO, 12, 8,  OO     //45-53
         };
         LEVELS_DATA[24] = LEVELS__DATA24 ;
       
         int[] LEVELS__DATA25 =
         {
            3,  OO, OO, 3,  9,  9,  3,  7,  OO,    //0-8
            3,  OO, OO, 4,  OO, 8,  OO, OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, 5,  OO, OO,    //18-26
            OO, 3,  OO, 7,  OO, 7,  OO, 9,  OO,    //27-35
            8,  OO, OO, 10, OO, 3,  OO, OO, OO,    //36-44
            11, 3,  OO, OO, OO, OO, 8,  OO, 3      //45-53
         };
         LEVELS_DATA[25] = LEVELS__DATA25 ;
        
         
         // The 16 is cell 52 (row 5, column 7), next to the 10 in the corner at cell 53.
         int[] LEVELS__DATA26 =
         {
            1,  3,  OO, 3,  OO, 10, 9,  7,  3,     //0-8
            3,  11, OO, OO, OO, OO, OO, 9,  OO,    //9-17
            3,  4,  OO, 9,  OO, OO, OO, OO, OO,    //18-26
            OO, OO, 1,  22, OO, OO, OO, 3,  OO,    //27-35
            7,  OO, OO, 10, 7,  OO, 3,  OO, OO,    //36-44
            OO, 3,  3,  OO, OO, OO, OO, 16, 10     //45-53
         };
         LEVELS_DATA[26] = LEVELS__DATA26 ;
        
        
         // The 20 is cell 31 (row 3, column 4) and the 15 is cell 38 (row 4, column 2).
         int[] LEVELS__DATA27 =
         {
            OO, OO, 9,  7,  11, OO, 3,  3,  1,     //0-8
            OO, 16, OO, OO, 9,  OO, 4,  3,  OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            2,  3,  22, OO, 20, OO, OO, 7,  OO,    //27-35
            OO, OO, 15, 7,  OO, OO, OO, OO, OO,    //36-44
            3,  2,  3,  OO, 8,  OO, 3,  8,  3      //45-53
         };
         LEVELS_DATA[27] = LEVELS__DATA27 ;
        
        
         int[] LEVELS__DATA28 =
         {
            11, OO, OO, 12, 1,  3,  9,  12, 9,     //0-8
            22, 11, OO, OO, OO, 9,  10, OO, OO,    //9-17
            OO, OO, OO, OO, OO, 12, OO, OO, OO,    //18-26
            OO, OO, 7,  OO, 7,  5,  12, OO, 10,    //27-35
            8,  4,  3,  OO, 8,  OO, OO, OO, OO,    //36-44
            2,  3,  OO, OO, OO, 1,  OO, 7,  3      //45-53
         };
         LEVELS_DATA[28] = LEVELS__DATA28 ;
        
       
         // The 15 is cell 30 (row 3, column 3) and the 20 ends row 4 as cell 44.
         int[] LEVELS__DATA29 =
         {
            3,  3,  OO, OO, 7,  9,  OO, 3,  1,     //0-8
            OO, 4,  OO, OO, OO, OO, OO, OO, 3,     //9-17
            OO, 11, OO, OO, 3,  22, OO, OO, OO,    //18-26
            OO, OO, OO, 15, OO, 11, OO, OO, OO,    //27-35
            7,  3,  OO, 7,  5,  11, 8,  OO, 20,    //36-44
            11, OO, OO, OO, OO, 8,  OO, OO, OO     //45-53
         };
         LEVELS_DATA[29] = LEVELS__DATA29 ;
        
         
         int[] LEVELS__DATA30 =
         {
            2,  9,  OO, 3,  3,  1,  3,  OO, OO,    //0-8
            7,  9,  OO, 3,  7,  OO, 4,  3,  OO,    //9-17
            OO, OO, OO, OO, 3,  OO, OO, OO, OO,    //18-26
            OO, 8,  OO, OO, OO, OO, 10, 10, OO,    //27-35
            OO, 11, 7,  OO, 3,  3,  5,  OO, OO,    //36-44
            11, 11, OO, OO, 10, OO, 8,  OO, OO     //45-53
         };
         LEVELS_DATA[30] = LEVELS__DATA30 ;
        
         // The 15 is cell 52, which is row 5, column 7.
         int[] LEVELS__DATA31 =
         {
            OO, OO, 5,  3,  OO, OO, OO, 10, 3,     //0-8
            OO, 3,  OO, OO, OO, 3,  OO, OO, OO,    //9-17
            3,  4,  OO, 7,  22, 9,  OO, OO, 12,    //18-26
            7,  OO, OO, OO, OO, OO, OO, OO, OO,    //27-35
            OO, 11, OO, OO, 3,  7,  OO, 12, OO,    //36-44
            OO, 8,  OO, OO, OO, OO, 3,  15, OO     //45-53
         };
         LEVELS_DATA[31] = LEVELS__DATA31 ;
         
         int[] LEVELS__DATA32 =
         {
            OO, 3,  OO, OO, 2,  OO, 9,  OO, OO,    //0-8
            2,  OO, OO, OO, OO, 7,  OO, OO, 10,    //9-17
            7,  OO, 5,  3,  OO, OO, OO, 10, OO,    //18-26
            3,  4,  OO, OO, 22, OO, 12, OO, 8,     //27-35
            OO, OO, OO, 7,  OO, OO, OO, OO, OO,    //36-44
            3,  11, OO, OO, OO, 8,  3,  OO, OO     //45-53
         };
         LEVELS_DATA[32] = LEVELS__DATA32 ;
         
         
         int[] LEVELS__DATA33 =
         {
            OO, OO, OO, 9,  12, 3,  7,  OO, 3,     //0-8
            OO, 3,  OO, 5,  OO, OO, OO, OO, OO,    //9-17
            OO, OO, OO, OO, OO, OO, OO, OO, OO,    //18-26
            OO, OO, 1,  8,  OO, OO, 9,  OO, 3,     //27-35
            3,  4,  OO, OO, 22, 7,  8,  OO, OO,    //36-44
            3,  7,  3,  OO, OO, OO, 8,  OO, OO     //45-53
         };
         LEVELS_DATA[33] = LEVELS__DATA33 ;
         
         
         // The 16 is cell 14 (row 1, column 5) and the 18 is the corner cell 53.
         int[] LEVELS__DATA34 =
         {
            OO, 7,  3,  OO, OO, 9,  3,  OO, OO,    //0-8
            OO, OO, OO, OO, OO, 16, OO, 7,  10,    //9-17
            3,  OO, 4,  OO, OO, 10, OO, 3,  OO,    //18-26
            OO, 3,  OO, OO, OO, 3,  OO, 7,  OO,    //27-35
            OO, 3,  11, OO, OO, OO, OO, OO, OO,    //36-44
            2,  11, 22, 8,  3,  8,  2,  OO, 18     //45-53
         };
         LEVELS_DATA[34] = LEVELS__DATA34 ;
         
          // The 21 is cell 37, which is row 4, column 1.
          int[] LEVELS__DATA35 =
         {
            1,  2,  OO, OO, OO, OO, OO, OO, 3,     //0-8
            OO, 4,  3,  7,  OO, 11, OO, OO, OO,    //9-17
            OO, 3,  OO, OO, 7,  OO, 7,  3,  OO,    //18-26
            3,  OO, 10, 9,  OO, 22, 10, OO, 5,     //27-35
            8,  21, OO, 10, OO, OO, OO, OO, 8,     //36-44
            11, 10, 3,  OO, OO, 8,  8,  OO, OO     //45-53
         };
         LEVELS_DATA[35] = LEVELS__DATA35 ;
         

          int[] LEVELS__DATA36 =
         {
            OO, OO, 3,  OO, 3,  OO, 1,  7,  OO,    //0-8
            3,  OO, 4,  3,  9,  10, OO, 3,  OO,    //9-17
            OO, 3,  OO, OO, 5,  OO, 10, 10, OO,    //18-26
            7,  OO, OO, OO, OO, OO, OO, OO, OO,    //27-35
            2,  3,  11, OO, OO, 8,  10, 8,  OO,    //36-44
            3,  OO, OO, 7,  OO, OO, 8,  OO, OO     //45-53
         };
         LEVELS_DATA[36] = LEVELS__DATA36 ;
         
          int[] LEVELS__DATA37 =
         {
            OO, 3,  OO, 1,  1,  11, 12, 5,  10,    //0-8
            1,  4,  OO, 7,  11, 8,  9,  OO, 10,    //9-17
            OO, OO, OO, 7,  9,  3,  OO, 3,  10,    //18-26
            OO, 11, OO, OO, OO, 3,  OO, 9,  3,     //27-35
            OO, 11, OO, OO, 8,  8,  OO, 8,  7,     //36-44
            OO, OO, OO, OO, OO, OO, 11, OO, 8      //45-53
         };
         LEVELS_DATA[37] = LEVELS__DATA37 ;
         
          // The 18 is cell 52 (row 5, column 7).
          int[] LEVELS__DATA38 =
         {
            OO, OO, 3,  OO, OO, OO, 2,  OO, OO,    //0-8
            OO, OO, OO, OO, OO, 3,  OO, 5,  OO,    //9-17
            3,  OO, 4,  7,  OO, 9,  OO, 9,  OO,    //18-26
            7,  OO, OO, OO, OO, OO, OO, OO, OO,    //27-35
            12, 3,  11, OO, OO, OO, OO, OO, OO,    //36-44
            3,  OO, 7,  3,  3,  22, OO, 18, OO     //45-53
         };
         LEVELS_DATA[38] = LEVELS__DATA38 ;
         
          int[] LEVELS__DATA39 =
         {
            OO, 2,  7,  OO, OO, OO, OO, 9,  OO,    //0-8
            1,  3,  3,  OO, 3,  7,  OO, 5,  OO,    //9-17
            3,  11, OO, OO, OO, 3,  OO, OO, 3,     //18-26
            OO, OO, 3,  8,  4,  9,  3,  OO, OO,    //27-35
            OO, 8,  11, OO, OO, 7,  2,  OO, OO,    //36-44
            OO, OO, OO, OO, 3,  OO, 3,  3,  OO     //45-53
         };
         LEVELS_DATA[39] = LEVELS__DATA39 ;
         
          int[] LEVELS__DATA40 =
         {
            OO, 11, 7,  2,  2,  3,  9,  OO, 9,     //0-8
            OO, OO, OO, 2,  OO, OO, OO, OO, OO,    //9-17
            OO, OO, 11, OO, OO, 8,  OO, OO, 3,     //18-26
            OO, 8,  4,  3,  7,  OO, OO, OO, 7,     //27-35
            OO, OO, 3,  12, OO, OO, 5,  OO, 10,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[40] = LEVELS__DATA40 ;
         
          // The 19 is cell 25, which is row 2, column 7.
          int[] LEVELS__DATA41 =
         {
            OO, 3,  OO, OO, OO, OO, OO, 1,  3,     //0-8
            3,  OO, OO, 3,  7,  OO, OO, 3,  9,     //9-17
            3,  4,  OO, OO, 22, OO, OO, 19, OO,    //18-26
            OO, OO, OO, OO, OO, OO, OO, 7,  OO,    //27-35
            OO, OO, 5,  OO, 9,  OO, OO, OO, 10,    //36-44
            OO, 3,  8,  OO, 3,  7,  OO, 10, OO     //45-53
         };
         LEVELS_DATA[41] = LEVELS__DATA41 ;
         
          // The 19 ends the second row as cell 17, and the 18 is cell 37 (row 4, column 1).
          int[] LEVELS__DATA42 =
         {
            OO, OO, OO, OO, OO, OO, OO, 3,  OO,    //0-8
            11, OO, OO, 9,  OO, 10, 3,  4,  19,    //9-17
            7,  3,  OO, OO, OO, OO, OO, OO, OO,    //18-26
            OO, OO, OO, 5,  8,  OO, 7,  OO, 10,    //27-35
            3,  18, OO, OO, 22, 8,  OO, 10, OO,    //36-44
            1,  OO, 7,  OO, 2,  3,  OO, OO, OO     //45-53
         };
         LEVELS_DATA[42] = LEVELS__DATA42 ;
         
          int[] LEVELS__DATA43 =
         {
            3,  9,  9,  11, OO, OO, OO, 11, 3,     //0-8
            7,  OO, OO, 11, OO, 11, OO, 5,  OO,    //9-17
            OO, OO, OO, 3,  OO, 7,  OO, OO, OO,    //18-26
            OO, 8,  2,  4,  2,  9,  OO, 10, OO,    //27-35
            OO, OO, OO, 3,  OO, 7,  OO, OO, OO,    //36-44
            3,  OO, 8,  11, 8,  OO, OO, 8,  3      //45-53
         };
         LEVELS_DATA[43] = LEVELS__DATA43 ;
         
          int[] LEVELS__DATA44 =
         {
            3,  3,  OO, 11, OO, 9,  OO, 9,  3,     //0-8
            OO, 11, OO, OO, OO, 9,  OO, OO, OO,    //9-17
            OO, OO, OO, OO, 3,  OO, OO, OO, OO,    //18-26
            3,  4,  OO, 8,  OO, OO, OO, 5,  7,     //27-35
            OO, OO, 3,  OO, OO, 3,  7,  OO, OO,    //36-44
            7,  3,  OO, OO, OO, 3,  8,  8,  3      //45-53
         };
         LEVELS_DATA[44] = LEVELS__DATA44 ;
         
          int[] LEVELS__DATA45 =
         {
            3,  9,  9,  2,  7,  OO, 3,  OO, 3,     //0-8
            OO, OO, OO, OO, OO, 11, OO, 16, OO,    //9-17
            OO, 11, 22, OO, 11, OO, 4,  8,  2,     //18-26
            OO, OO, 7,  3,  OO, OO, OO, 8,  OO,    //27-35
            OO, 10, 11, OO, OO, 3,  OO, 3,  10,    //36-44
            11, OO, 8,  8,  3,  7,  3,  8,  10     //45-53
         };
         LEVELS_DATA[45] = LEVELS__DATA45 ;
         
         
          // The 1 ends the third row as cell 26, which is row 2, column 8.
          int[] LEVELS__DATA46 =
         {
            OO, 11, OO, 10, OO, OO, 3,  11, 9,     //0-8
            OO, OO, 7,  3,  OO, 2,  2,  OO, OO,    //9-17
            OO, OO, 11, 11, 7,  5,  2,  3,  1,     //18-26
            OO, 4,  OO, OO, OO, 12, OO, OO, 10,    //27-35
            OO, 3,  OO, 3,  OO, 2,  OO, OO, OO,    //36-44
            OO, OO, 8,  8,  OO, 3,  7,  OO, 10     //45-53
         };
         LEVELS_DATA[46] = LEVELS__DATA46 ;
         
          // The whole last row, cells 45 to 53, holds OO.
          int[] LEVELS__DATA47 =
         {
            3,  OO, OO, 3,  OO, OO, OO, OO, OO,    //0-8
            3,  11, OO, 9,  22, 10, OO, 7,  9,     //9-17
            12, OO, 7,  OO, OO, OO, 3,  3,  OO,    //18-26
            3,  4,  OO, OO, OO, 8,  9,  3,  OO,    //27-35
            OO, 3,  OO, 2,  5,  OO, 7,  OO, 10,    //36-44
            OO, OO, OO, OO, OO, OO, OO, OO, OO     //45-53
         };
         LEVELS_DATA[47] = LEVELS__DATA47 ;
         
          int[] LEVELS__DATA48 =
         {
            3,  OO, OO, 7,  OO, OO, OO, OO, OO,    //0-8
            11, OO, OO, OO, OO, 11, OO, 16, OO,    //9-17
            22, 3,  OO, OO, OO, 7,  3,  OO, OO,    //18-26
            3,  11, OO, OO, 3,  OO, OO, OO, OO,    //27-35
            11, 4,  OO, 3,  8,  8,  OO, OO, OO,    //36-44
            8,  11, OO, OO, OO, 7,  3,  8,  10     //45-53
         };
         LEVELS_DATA[48] = LEVELS__DATA48 ;
         
          // In the last row only cells 52 and 53 hold OO. This array fills slot 49, the highest
          // index of LEVELS_DATA.
          int[] LEVELS__DATA49 =
         {
            3,  11, 9,  10, 3,  11, OO, OO, 3,     //0-8
            3,  11, OO, OO, 9,  8,  9,  7,  3,     //9-17
            OO, OO, 11, OO, OO, 11, 5,  10, OO,    //18-26
            OO, 4,  OO, OO, OO, OO, 9,  OO, OO,    //27-35
            11, OO, 9,  2,  2,  8,  7,  3,  OO,    //36-44
            2,  3,  3,  7,  2,  8,  3,  OO, OO     //45-53
         };
         LEVELS_DATA[49] = LEVELS__DATA49 ;
       
        // The returned table has all 50 slots set, each to an array of exactly 54 = 9 × 6 values.
        return LEVELS_DATA;
    }
    
    
    
    /**
     * Holds one row per level, 50 rows numbered 0 to 49 by their trailing comments, the same count
     * as the LEVELS_DATA slots. Rows differ in length: row 1 has 12 values, row 24 has 24 and row
     * 26 has 27, so readers must check each row's length rather than assume the header layout.
     * Every row starts with 10 and ends with 1, -100, -100, and the "- 100" in row 49 is the same
     * -100 written with a space. A trailing comma, as in rows 2 and 11, adds no element. Like
     * every interface field, this one is implicitly public static final.
     */
    int[][] LEVLES_POSITION_TUTORIAL = {
      //  MAX Database                                                     		                                 X      Y        		Water	Water		
    	//ID   HPX1,HPY1,BOX1X1,BOX1Y1,          		HPX2, HPY2, ST1X1, ST1Y1,TO1X1, TO1Y1,TI1X1, TI1Y1,TE1X1, TE1Y1,Count,X1     Y1         X2      Y2	
        {10,   139,   299,   18,    126,   			337,   17,    134,    	347,     13,    120,  	   356,       1,   -100,   -100},// 0 
    	{10,    65,   271,   23,    281,   			341,   23,    196,    	150,     1,    -100,   -100      								},// 1	 
    	{10,   436,   145,   85,    518,   			406,   29,    512,    	410,     1,    -100,   -100,     								},// 2
        {10,   287,    97,   19,    279,   			101,   27,    288,    	88,		 73,	 498,	343,     19,   657,   283,     69,   217,   219,   1,   -100,      -100},// 3
        {10,   361,   219,   38,    290,  	   		398,   34,    141,    	156  ,  1,    -100,   -100       								},// 4
        {10,   652,   341,   16,    660,  	   		341,   52,    520,    	289,		 25   , 75,   166,   32,   431,   141,     44,   202,   405,   1,   -100,      -100},// 5
        {10,   282,    73,   36,    135,  	   		213,  100,    55 ,    	144,		 22 ,  49,   138,   24,    63,   141,	  1,   -100,   -100 								},// 6
        {10,   215,   137,   117,   278,  	   		263,   24,    357,    	73   ,   1,    -100,   -100       								},// 7
        {10,   504,   225,   27,    430,  	   		404,   29,    120,    	66, 	 25,    60,   138,   74,   582,   403,	  1,   -100,   -100 								},// 8
        {10,   148,   228,   51,    653,  	   		152,   32,    433,    	408,	 32,   579,   410,   24,   575,   414,    25,   575,   395,   1,   -100,      -100},// 9
        {10,    68,   213,   38,    207,  	   		95,    64,    365,    	409  ,   1,    -100,   -100  	   							},// 10
        {10,   225,   339,   64,    287,  	   		152,   15,    287,    	136,	 60,   655,   221,  1,    -100,   -100,  			  },// 11
        {10,   212,   290,   27,    277,  	   		94,    30,    678,    	283  ,   1,    -100,   -100     									},// 12
        {10,    55,   210,   47,    272,  	   		147,   36,    356,    	218,	 41,   204,   344,   22,   282,   393,    1,    -100,   -100  						},// 13
        {10,   434,    66,   29,    60  , 	   		210,   86,    272,    	143,	 23,   574,   417,   24,   656,    79,    1,    -100,   -100   					},// 14
        {10,   585,    90,   115,   221,			70,    26,    207,    	69,		 59,   125,   152,   25,   354,   419,    1,    -100,   -100    					},// 15
        {10,   277,   395,   71,    510,  		 	88,    36,    194,    	78,	 	113,  601,   143,   31,   518,   202,    1,    -100,   -100 						},// 16
        {10,   359,   141,   93,     67,  	  		142,   65,    429,    	90  ,	31,   654,   274,   1,    -100,   -100 	       			 			  },// 17
        {10,   439,   152,   20,    142,  	   		341,   51,    367,    	344 ,    1,    -100,   -100 	      							},// 18
        {10,   148,   416,   101,   137,  	   		97 ,   28,    435,    	414 ,	42,   71,    153,   92,   574,   341,	  1,   -100,   -100 								},// 19
        {10,   348,   417,   91,    126,  	   		287,   69,    60  ,     214,   1,    -100,   -100,   	 			   					},// 20
        {10,    53,    70,   26,    281,  	   		141,   31,    583,     144,	 47,   213,   140,   47,   509,   65 ,      1,   -100,   -100									},// 21
        {10,    69,   272,   25,    142,  	   		217,   38,    497  ,    404,	 172,  48,    70,     1,    -100,   -100  	 		 			},// 22
        {10,   129,    90,   120,   509,			223,   57,    646,    	98	,	 62,   646,   414,   33,   433,   287,    1,    -100,   -100  						},// 23
        {10,   122,    75,   94,    365,  		 	277,   23,    368,    	295,	 51,   69,    76,    22,   63,    89,    84,   59,    407,   19,   63,    404,   1,   -100,      -100},// 24
        {10,    69,   135,   56,    423,   			341,   45,    127,    	410,	 36,   513,   99,    1,    -100,   -100    	 		  			},// 25
        {10,   133,    97,   44,    143,			412,   53,    72 ,    	83,	 92,   585,   273,   55,   200,   274,   16,   208,   281,   66,  506, 345,   22,   661,   80,    1,    -100,   -100 },// 26
        {10,   651,   393,   26,    504,   			75,    46,    511,    	403  ,	51,   657,   74,    106,  148,   263,   66,   210,   341,   1,   -100,    -100 								},// 27
        {10,   359,    80,   22,    351,   			83,    25,    358,    	77,	 	39,   218,   336,   159,	654,   401,   1,    -100,   -100 								},// 28
        {10,   147,   338,   29,    667,   			143,   80,    44,    	65	,	152,	582,   77,    80,   661,   91,   1,     -100,   -100  			  			},// 29
        {10,    71,    99,   19,    62  , 			90,    20,    499,    	102 ,    81,   359,   341,   1,    -100,   -100     							},// 30
        {10,   143,   145,   34,    356,   			335,   67,    86,     	220,	38,   520,  391,	49,   286,  95,    1,    -100,   -100    	  				},// 31
        {10,   70,    158,   26,    67,    			144,   33,    141,    	95	, 	134,  359,   62,    48,   292,  198,   1,    -100,   -100  					},// 32
        {10,   440,   96,    27,    71,    			330,  127,    655,    	75  ,    1,    -100,   -100,   	 				  					},// 33
        {10,   584,   220,   26,    366,   			406,   23,    504,    	409,	26,   519,   416,   26,   135,   263,   60,   211,     90,   58,   52, 410,   22,   67,   398,  1,    -100,   -100 },// 34	
        {10,   584,   221,   22,    136,   			206,   41,    44 ,    	289	,	35,   211,   144,  29,    57,     87,    26  , 44,    76   ,    1,   -100,    -100        },// 35
        {10,   206,    86,   107,   289,   			148,   39,    507,    	72	,	19,   504,   65,    1,    -100,   -100    	  				  					},// 36
        {10,   457,   208,   37,    274,   			67,    24,    282,    	78 ,	27,   38,    146,   25,   55,    145,   29,   298,   94,    10 ,  60,    137,   86,   640  ,263,    1,    -100,   -100 },// 37
        {10,   440,   146,   20,    139,   			339,   22,    198,    	78,	 	22 ,  279,   402,  48,   45,   219,	  34,  44,   419,   1 ,  -100,     -100  			  	},// 38
        {10,   351,   136,   60,    518,   			273,   24,    424,    	199 ,   28,   515,   332,   76,   64,    140   , 1,   -100,    -100     							},// 39
        {10,   357,   82 ,   23,    264,   			77 ,   24,    293,    	261 ,  35,   287,   87  , 72,   673,   198,    1,   -100,     -100    							},// 40
        {10,   357,   410,   30,    49 , 			210,   46,    563,    	149,	40,   661,   83 , 47,   596,    88,   1,     -100,     -100    				  		},// 41
        {10,   141,   197,   20,    73 ,   			414,   25,    60 ,    	410 ,  24,   50,    414,   31,   582,   89,   89,   518,  145 ,     1,   -100,      -100 },// 42
  
        {10,   361,   265,   31,    354,   			271,   31,    289,     	327 ,  31,   287,   203,   36,   213,   279,   29,   196,  271,   35,  69,  399,   1,   -100,      -100},// 43
        {10,   650,   404,   24,    446,   			331,   20,    56  ,     286    , 1,    -100,   -100, 	   	  				  					},// 44
        {10,   291,   286,   35,    502, 			 	384,   27,    485,    	88	,	46,  285,    77  ,     1,   -100,     -100    			  					},// 45
        {10,   444,   418,   20,    292,   			147,   22,    143,    	339 , 	30,  	523,   73  ,  21,   676, 201, 		22,   671,   205,  	13,   700,   218,   67,   507,  209,   1,   -100,      -100},// 46
        {10,   595,   218,   47,    130,    		341,   60,    60 ,     290  , 	110, 60  , 151, 	 	1,    -100,     -100      						      	},// 47
        {10,   491,   390,   37,    59 , 			266,   27,    130,    	212, 	210, 72, 87   ,       1,    -100,   -100  							  		},// 48
        {10,   128,   411,   78,    360,  		 	341,   23,    354,    	334	,	35   ,64 ,    141,    81, 687, 144,		24, 355, 78,    58,   601 ,  337, 		   1,   - 100,   -100  }// 49   
    };

    
    /**
     * This evaluates to 50 during interface initialization. It must stay below LEVELS_DATA,
     * because an initializer that names a later field by its simple name is an illegal forward
     * reference. Since it is not a compile-time constant, it is not inlined and always follows the
     * number of slots that buildLevelsData creates.
     */
    int MAX_LEVELS_COUNT = LEVELS_DATA.length;
    
    
}
