package com.game.chinamobile.jelly;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int actor_bubble = 2130837504;
        public static final int actor_exiter0 = 2130837505;
        public static final int actor_exiter1 = 2130837506;
        public static final int actor_exiter2 = 2130837507;
        public static final int actor_exiter3 = 2130837508;
        public static final int actor_exiter4 = 2130837509;
        public static final int actor_hero = 2130837510;
        public static final int actor_ice = 2130837511;
        public static final int actor_power = 2130837512;
        public static final int actor_star = 2130837513;
        public static final int actor_water = 2130837514;
        public static final int actor_waterdrop = 2130837515;
        public static final int back = 2130837516;
        public static final int back0 = 2130837517;
        public static final int back1 = 2130837518;
        public static final int bgscene1 = 2130837519;
        public static final int bgscene2 = 2130837520;
        public static final int btn_set = 2130837521;
        public static final int btn_set2 = 2130837522;
        public static final int btn_start = 2130837523;
        public static final int btn_start2 = 2130837524;
        public static final int button_about0 = 2130837525;
        public static final int button_about1 = 2130837526;
        public static final int button_back0 = 2130837527;
        public static final int button_back1 = 2130837528;
        public static final int button_gamehelp0 = 2130837529;
        public static final int button_gamehelp1 = 2130837530;
        public static final int button_help0 = 2130837531;
        public static final int button_help1 = 2130837532;
        public static final int button_mainmenu = 2130837533;
        public static final int button_mainmenu1 = 2130837534;
        public static final int button_next = 2130837535;
        public static final int button_next_1 = 2130837536;
        public static final int button_option0 = 2130837537;
        public static final int button_option1 = 2130837538;
        public static final int button_pause0 = 2130837539;
        public static final int button_pause1 = 2130837540;
        public static final int button_refresh0 = 2130837541;
        public static final int button_refresh1 = 2130837542;
        public static final int button_replay = 2130837543;
        public static final int button_replay_1 = 2130837544;
        public static final int button_soundoff0 = 2130837545;
        public static final int button_soundoff1 = 2130837546;
        public static final int button_soundon0 = 2130837547;
        public static final int button_soundon1 = 2130837548;
        public static final int completed_cn = 2130837549;
        public static final int game_bg0 = 2130837550;
        public static final int game_bg1 = 2130837551;
        public static final int game_bg2 = 2130837552;
        public static final int game_bg3 = 2130837553;
        public static final int game_bg4 = 2130837554;
        public static final int gameabout = 2130837555;
        public static final int gameabout_free = 2130837556;
        public static final int gameinfo = 2130837557;
        public static final int gamelevelnum = 2130837558;
        public static final int gametutorial = 2130837559;
        public static final int goldcup = 2130837560;
        public static final int help = 2130837561;
        public static final int help1 = 2130837562;
        public static final int help2 = 2130837563;
        public static final int help3 = 2130837564;
        public static final int help4 = 2130837565;
        public static final int help5 = 2130837566;
        public static final int help6 = 2130837567;
        public static final int help7 = 2130837568;
        public static final int help8 = 2130837569;
        public static final int help9 = 2130837570;
        public static final int helpbg = 2130837571;
        public static final int ic_launcher = 2130837572;
        public static final int icon = 2130837573;
        public static final int item_about0 = 2130837574;
        public static final int item_about1 = 2130837575;
        public static final int item_exit0 = 2130837576;
        public static final int item_exit1 = 2130837577;
        public static final int item_help0 = 2130837578;
        public static final int item_help1 = 2130837579;
        public static final int item_moregame0 = 2130837580;
        public static final int item_moregame1 = 2130837581;
        public static final int item_option0 = 2130837582;
        public static final int item_option1 = 2130837583;
        public static final int item_sndoff0 = 2130837584;
        public static final int item_sndoff1 = 2130837585;
        public static final int item_sndon0 = 2130837586;
        public static final int item_sndon1 = 2130837587;
        public static final int jiantou1 = 2130837588;
        public static final int jiantou2 = 2130837589;
        public static final int leftarrow0 = 2130837590;
        public static final int leftarrow1 = 2130837591;
        public static final int levelbg0 = 2130837592;
        public static final int levelbg1 = 2130837593;
        public static final int levelmedal1 = 2130837594;
        public static final int levelmedal2 = 2130837595;
        public static final int levelmedal3 = 2130837596;
        public static final int levelnostar = 2130837597;
        public static final int levelnum = 2130837598;
        public static final int levelstar = 2130837599;
        public static final int lock = 2130837600;
        public static final int logo1 = 2130837601;
        public static final int logo2 = 2130837602;
        public static final int menuhelp0 = 2130837603;
        public static final int menuhelp1 = 2130837604;
        public static final int menuhelp2 = 2130837605;
        public static final int menuhelp3 = 2130837606;
        public static final int menuhelp4 = 2130837607;
        public static final int menuhelp5 = 2130837608;
        public static final int menuhelp6 = 2130837609;
        public static final int menuhelp7 = 2130837610;
        public static final int menuhelp8 = 2130837611;
        public static final int menuhelp_title = 2130837612;
        public static final int menupausebg = 2130837613;
        public static final int moregame1 = 2130837614;
        public static final int moregame2 = 2130837615;
        public static final int next = 2130837616;
        public static final int pause2_cn = 2130837617;
        public static final int pause_cn = 2130837618;
        public static final int play_cn = 2130837619;
        public static final int renren_logo_pic_landscape = 2130837620;
        public static final int renren_logo_pic_portrait = 2130837621;
        public static final int replay = 2130837622;
        public static final int rightarrow0 = 2130837623;
        public static final int rightarrow1 = 2130837624;
        public static final int screen_bg01 = 2130837625;
        public static final int screen_bg02 = 2130837626;
        public static final int screen_bg03 = 2130837627;
        public static final int screen_bg04 = 2130837628;
        public static final int screen_bg05 = 2130837629;
        public static final int star0 = 2130837630;
        public static final int star1 = 2130837631;
        public static final int staright = 2130837632;
        public static final int starleft = 2130837633;
        public static final int tutorial = 2130837634;
        public static final int tutorial_selected = 2130837635;
        public static final int ui1 = 2130837636;
        public static final int ui2 = 2130837637;
        public static final int ui3 = 2130837638;
        public static final int ui4 = 2130837639;
        public static final int ui5 = 2130837640;
        public static final int ui5_free = 2130837641;
        public static final int win1 = 2130837642;
        public static final int win2 = 2130837643;
    }

    public static final class id {
        public static final int add = 2131230721;
        public static final int big = 2131230739;
        public static final int button1 = 2131230744;
        public static final int clear = 2131230723;
        public static final int jingyin = 2131230743;
        public static final int key = 2131230724;
        public static final int linearLayout1 = 2131230720;
        public static final int play = 2131230741;
        public static final int relativeLayout2 = 2131230727;
        public static final int remove = 2131230722;
        public static final int renren_logo_layout = 2131230726;
        public static final int small = 2131230740;
        public static final int sound1 = 2131230733;
        public static final int sound2 = 2131230729;
        public static final int sound_big = 2131230736;
        public static final int sound_pause = 2131230738;
        public static final int sound_small = 2131230737;
        public static final int sound_switch = 2131230728;
        public static final int text = 2131230742;
        public static final int value = 2131230725;
        public static final int wav1 = 2131230732;
        public static final int wav2 = 2131230731;
        public static final int wav3 = 2131230730;
        public static final int wav4 = 2131230734;
        public static final int wav_switch = 2131230735;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int prefer = 2130903041;
        public static final int renren_logo = 2130903042;
        public static final int sound = 2130903043;
    }

    public static final class raw {
        public static final int bg = 2130968576;
        public static final int bubble = 2130968577;
        public static final int bullet = 2130968578;
        public static final int button = 2130968579;
        public static final int da = 2130968580;
        public static final int nextevel = 2130968581;
        public static final int paul = 2130968582;
        public static final int sfxeating = 2130968583;
        public static final int sfxobjectbreaking = 2130968584;
        public static final int sfxpause = 2130968585;
        public static final int sfxrefresh = 2130968586;
        public static final int sfxstargetall = 2130968587;
        public static final int starhit = 2130968588;
    }

    public static final class string {
        public static final int action_settings = 2131099650;
        public static final int app_name = 2131099649;
        public static final int ask_quit = 2131099652;
        public static final int hello_world = 2131099651;
        public static final int main_game = 2131099648;
        public static final int no = 2131099654;
        public static final int pause = 2131099655;
        public static final int yes = 2131099653;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
