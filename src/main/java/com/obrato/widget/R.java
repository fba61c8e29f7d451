package com.obrato.widget;

public final class R {
    public static final class anim {
        public static final int animRes01 = 2130771978;
        public static final int animRes02 = 2130771983;
        public static final int animRes03 = 2130771974;
        public static final int animRes04 = 2130771970;
        public static final int animRes05 = 2130771972;
        public static final int animRes06 = 2130771981;
        public static final int animRes07 = 2130771982;
        public static final int animRes08 = 2130771980;
        public static final int animRes09 = 2130771973;
        public static final int animRes10 = 2130771984;
        public static final int animRes11 = 2130771968;
        public static final int animRes12 = 2130771979;
        public static final int animRes13 = 2130771975;
        public static final int animRes14 = 2130771969;
        public static final int animRes15 = 2130771976;
        public static final int animRes16 = 2130771977;
        public static final int animRes17 = 2130771971;
    }
    public static final class attr {
        public static final int attrRes08 = 2130904017;
        public static final int attrRes01 = 2130904028;
        public static final int attrRes02 = 2130904027;
        public static final int attrRes03 = 2130904562;
        public static final int attrRes04 = 2130904833;
        public static final int attrRes05 = 2130904561;
        public static final int attrRes06 = 2130904048;
        public static final int attrRes07 = 2130904563;
        public static final int attrRes09 = 2130904022;
        public static final int attrRes10 = 2130904565;
        public static final int attrRes11 = 2130904013;
        public static final int attrRes12 = 2130903226;
        public static final int attrRes13 = 2130903651;
        public static final int attrRes14 = 2130904020;
        public static final int attrRes15 = 2130904583;
        public static final int attrRes16 = 2130904564;
        public static final int attrRes17 = 2130904021;
        public static final int attrRes18 = 2130904091;
        public static final int attrRes19 = 2130904019;
        public static final int attrRes20 = 2130904010;
        public static final int attrRes21 = 2130904023;
        public static final int attrRes22 = 2130903117;
        public static final int attrRes23 = 2130904025;
        public static final int attrRes24 = 2130904018;
        public static final int attrRes25 = 2130904014;
        public static final int attrRes26 = 2130903167;
        public static final int attrRes27 = 2130904015;
        public static final int attrRes28 = 2130904024;
        public static final int attrRes29 = 2130904016;
        public static final int attrRes30 = 2130904026;
        public static final int attrRes31 = 2130903624;
    }
    public static final class color {
        public static final int colorRes01 = 2131035067;
        public static final int colorRes02 = 2131035072;
        public static final int colorRes03 = 2131035063;
        public static final int colorRes04 = 2131034852;
        public static final int colorRes05 = 2131034976;
        public static final int colorRes06 = 2131035070;
        public static final int colorRes07 = 2131035071;
        public static final int colorRes08 = 2131035069;
        public static final int colorRes09 = 2131035062;
        public static final int colorRes10 = 2131034850;
        public static final int colorRes11 = 2131035068;
        public static final int colorRes12 = 2131035064;
        public static final int colorRes13 = 2131034851;
        public static final int colorRes14 = 2131035065;
        public static final int colorRes15 = 2131035066;
        public static final int colorRes16 = 2131034975;
    }
    public static final class dimen {
        public static final int dimenRes1 = 2131100740;
        public static final int dimenRes2 = 2131100736;
        public static final int dimenRes3 = 2131100738;
        public static final int dimenRes4 = 2131100739;
        public static final int dimenRes5 = 2131100734;
        public static final int dimenRes6 = 2131100741;
        public static final int dimenRes7 = 2131100735;
        public static final int dimenRes8 = 2131100737;
    }
    public static final class drawable {
        public static final int drawableRes07 = 2131165946;
        public static final int drawableRes01 = 2131166117;
        public static final int drawableRes02 = 2131165962;
        public static final int drawableRes03 = 2131166121;
        public static final int drawableRes04 = 2131166120;
        public static final int drawableRes05 = 2131166118;
        public static final int drawableRes06 = 2131166122;
        public static final int drawableRes08 = 2131165951;
        public static final int drawableRes09 = 2131166124;
        public static final int drawableRes10 = 2131165941;
        public static final int drawableRes11 = 2131165234;
        public static final int drawableRes12 = 2131165938;
        public static final int drawableRes13 = 2131165949;
        public static final int drawableRes14 = 2131166125;
        public static final int drawableRes15 = 2131166123;
        public static final int drawableRes16 = 2131165950;
        public static final int drawableRes17 = 2131166119;
        public static final int drawableRes18 = 2131165948;
        public static final int drawableRes19 = 2131165939;
        public static final int drawableRes20 = 2131165952;
        public static final int drawableRes21 = 2131165232;
        public static final int drawableRes22 = 2131165955;
        public static final int drawableRes23 = 2131165947;
        public static final int drawableRes24 = 2131165943;
        public static final int drawableRes25 = 2131165233;
        public static final int drawableRes26 = 2131165944;
        public static final int drawableRes27 = 2131165953;
        public static final int drawableRes28 = 2131165945;
        public static final int drawableRes29 = 2131165956;
        public static final int drawableRes30 = 2131165901;
    }
    public static final class id {
        public static final int idRes07 = 2131231296;
        public static final int idRes01 = 2131232368;
        public static final int idRes02 = 2131232367;
        public static final int idRes03 = 2131232374;
        public static final int idRes04 = 2131232373;
        public static final int idRes05 = 2131232370;
        public static final int idRes06 = 2131232377;
        public static final int idRes08 = 2131231305;
        public static final int idRes09 = 2131231265;
        public static final int idRes10 = 2131230733;
        public static final int idRes11 = 2131230735;
        public static final int idRes12 = 2131231299;
        public static final int idRes13 = 2131232405;
        public static final int idRes14 = 2131231300;
        public static final int idRes15 = 2131232371;
        public static final int idRes16 = 2131231298;
        public static final int idRes17 = 2131231091;
        public static final int idRes18 = 2131232051;
        public static final int idRes19 = 2131230730;
        public static final int idRes20 = 2131232185;
        public static final int idRes21 = 2131231297;
        public static final int idRes22 = 2131231272;
        public static final int idRes23 = 2131230732;
        public static final int idRes24 = 2131231274;
        public static final int idRes25 = 2131232184;
        public static final int idRes26 = 2131231295;
        public static final int idRes27 = 2131232328;
        public static final int idRes28 = 2131230734;
        public static final int back = 2131232448;
        public static final int guide_line_v = 2131232449;
        public static final int icon = 2131232450;
        public static final int item_channel = 2131232451;
        public static final int item_feedback = 2131232452;
        public static final int item_privacy = 2131232453;
        public static final int item_push = 2131232454;
        public static final int item_service = 2131232455;
        public static final int item_version = 2131232456;
        public static final int iv_logo = 2131232457;
        public static final int right_switch = 2131232458;
        public static final int right_text = 2131232459;
        public static final int title = 2131232460;
        public static final int toast_text = 2131232461;
        public static final int tv_app_name = 2131232462;
        public static final int tv_balance = 2131232463;
        public static final int tv_cancel = 2131232464;
        public static final int tv_desc = 2131232465;
        public static final int tv_ok = 2131232466;
        public static final int tv_title = 2131232467;
        public static final int tv_withdraw = 2131232468;
    }
    public static final class layout {
        public static final int layoutRes1 = 2131427345;
        public static final int layoutRes2 = 2131427347;
        public static final int layoutRes3 = 2131427783;
        public static final int layoutRes4 = 2131427334;
        public static final int layoutRes5 = 2131427335;
        public static final int layoutRes6 = 2131427346;
        public static final int common_settings = 2131427792;
        public static final int hb_view_setting_item = 2131427793;
        public static final int spring_toolbar = 2131427794;
        public static final int toast_view = 2131427795;
        public static final int widget_dialog_permission_usage = 2131427796;
        public static final int widget_layout_withdraw = 2131427797;
    }
    public static final class mipmap {
        public static final int mipmapRes01 = 2131558463;
        public static final int mipmapRes02 = 2131558408;
        public static final int mipmapRes03 = 2131558404;
        public static final int mipmapRes04 = 2131558406;
        public static final int mipmapRes05 = 2131558407;
        public static final int mipmapRes06 = 2131558402;
        public static final int mipmapRes07 = 2131558460;
        public static final int mipmapRes08 = 2131558403;
        public static final int mipmapRes09 = 2131558461;
        public static final int mipmapRes10 = 2131558462;
        public static final int mipmapRes11 = 2131558405;
        public static final int ic_arrow_right = 2131558464;
    }
    public static final class raw {
        public static final int rawRes1 = 2131689472;
        public static final int hit_sound = 2131689474;
    }
    public static final class style {
        public static final int styleRes01 = 2131821761;
        public static final int styleRes02 = 2131821757;
        public static final int styleRes03 = 2131821759;
        public static final int styleRes04 = 2131821760;
        public static final int styleRes05 = 2131821755;
        public static final int styleRes06 = 2131821762;
        public static final int styleRes07 = 2131821756;
        public static final int styleRes08 = 2131821812;
        public static final int styleRes09 = 2131821813;
        public static final int styleRes10 = 2131821758;
        public static final int DialogAnimation = 2131821824;
    }
    public static final class styleable {
        public static final int[] styleableArray01 = { 2130903117, 2130903226, 2130903624, 2130903651, 2130904010,
                2130904048, 2130904583 };
        public static final int[] styleableArray02 = { 2130903167, 2130904091 };
        public static final int[] styleableArray03 = { 2130904833 };
        public static final int[] styleableArray04 = { 2130904013, 2130904014, 2130904015, 2130904016, 2130904017,
                2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024 };
        public static final int[] styleableArray05 = { 2130904025, 2130904026, 2130904027, 2130904028 };
        public static final int[] styleableArray06 = { 2130904561, 2130904562, 2130904563, 2130904564, 2130904565 };
        public static final int styleableRes07 = 1;
        public static final int styleableRes01 = 7;
        public static final int styleableRes02 = 6;
        public static final int styleableRes03 = 11;
        public static final int styleableRes04 = 3;
        public static final int styleableRes05 = 10;
        public static final int styleableRes06 = 8;
        public static final int styleableRes08 = 1;
        public static final int styleableRes09 = 1;
        public static final int styleableRes10 = 5;
        public static final int styleableRes11 = 2;
        public static final int styleableRes12 = 1;
        public static final int styleableRes13 = 0;
        public static final int styleableRes14 = 3;
        public static final int styleableRes15 = 2;
        public static final int styleableRes16 = 4;
        public static final int styleableRes17 = 0;
        public static final int styleableRes18 = 0;
        public static final int styleableRes19 = 3;
        public static final int styleableRes20 = 9;
        public static final int styleableRes21 = 0;
        public static final int styleableRes22 = 4;
        public static final int styleableRes23 = 2;
        public static final int styleableRes24 = 1;
        public static final int styleableRes25 = 4;
        public static final int styleableRes26 = 6;
        public static final int styleableRes27 = 0;
        public static final int styleableRes28 = 3;
        public static final int styleableRes29 = 0;
        public static final int styleableRes30 = 5;
        public static final int styleableRes31 = 2;
        // the styleables of the widget views follow the generated table: aapt 1 cannot pin attrs at 0x7f03....
        public static final int[] SettingItem = com.zennerel.force.R.styleable.SettingItem;
        public static final int SettingItem_arrowVisible = com.zennerel.force.R.styleable.SettingItem_arrowVisible;
        public static final int SettingItem_icon = com.zennerel.force.R.styleable.SettingItem_icon;
        public static final int SettingItem_iconVisible = com.zennerel.force.R.styleable.SettingItem_iconVisible;
        public static final int SettingItem_showSwitch = com.zennerel.force.R.styleable.SettingItem_showSwitch;
        public static final int SettingItem_title = com.zennerel.force.R.styleable.SettingItem_title;
        public static final int[] ActionCallback = com.zennerel.force.R.styleable.ActionCallback;
        public static final int ActionCallback_enable = com.zennerel.force.R.styleable.ActionCallback_enable;
        public static final int ActionCallback_orientation = com.zennerel.force.R.styleable.ActionCallback_orientation;
        public static final int ActionCallback_progress_bg = com.zennerel.force.R.styleable.ActionCallback_progress_bg;
        public static final int ActionCallback_progress_color = com.zennerel.force.R.styleable.ActionCallback_progress_color;
        public static final int[] ArcEdgeView = com.zennerel.force.R.styleable.ArcEdgeView;
        public static final int ArcEdgeView_fillColor = com.zennerel.force.R.styleable.ArcEdgeView_fillColor;
        public static final int[] ArcProgressView = com.zennerel.force.R.styleable.ArcProgressView;
        public static final int ArcProgressView_progress_color = com.zennerel.force.R.styleable.ArcProgressView_progress_color;
        public static final int ArcProgressView_track_color = com.zennerel.force.R.styleable.ArcProgressView_track_color;
    }
}
