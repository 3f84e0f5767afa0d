package com.zentelio.archery;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int dm_black = 2130903053;
        public static int dm_blue = 2130903054;
        public static int dm_divider = 2130903055;
        public static int dm_drak_blue = 2130903056;
        public static int dm_frame1 = 2130903057;
        public static int dm_frame2 = 2130903058;
        public static int dm_gray = 2130903059;
        public static int dm_little_gray = 2130903060;
        public static int dm_me = 2130903061;
        public static int dm_no_back = 2130903062;
        public static int dm_white = 2130903063;
        public static int ic_launcher_background = 2130903064;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bgshop = 2131034112;
        public static int border = 2131034113;
        public static int dialog_nameinputbk = 2131034133;
        public static int dialog_nameyes = 2131034134;
        public static int dm_arrows = 2131034135;
        public static int dm_black = 2131034136;
        public static int dm_cancel_button = 2131034137;
        public static int dm_featured_game = 2131034138;
        public static int dm_featured_game_48 = 2131034139;
        public static int dm_featureview_layout_admob_arraw = 2131034140;
        public static int dm_featureview_layout_admob_bg = 2131034141;
        public static int dm_fullscreen_frame = 2131034142;
        public static int ic_launcher_foreground = 2131034145;
        public static int loading = 2131034146;
    }

    public static final class id {
        private id() {
        }

        public static int context = 2131099694;
        public static int dialog_edit_button_no = 2131099697;
        public static int dialog_edit_button_yes = 2131099698;
        public static int dialog_edit_text = 2131099699;
        public static int dialog_name_title = 2131099700;
        public static int dialog_send_message_text = 2131099701;
        public static int dialog_send_msg_button_no = 2131099702;
        public static int dialog_send_msg_button_yes = 2131099703;
        public static int dialog_send_msg_dialog_title = 2131099704;
        public static int dm_fullscreen_framelayout = 2131099705;
        public static int dm_fullscreen_image = 2131099706;
        public static int dm_fullscreen_imagelayout = 2131099707;
        public static int dm_fullscreen_mask = 2131099708;
        public static int dm_fullscreen_relativelayout = 2131099709;
        public static int dm_moregames_linelayout = 2131099710;
        public static int dm_moregames_title = 2131099711;
        public static int dm_moregames_webview = 2131099712;
        public static int download_image = 2131099713;
        public static int fake = 2131099714;
        public static int fake_loading = 2131099715;
        public static int feature_companyname = 2131099716;
        public static int feature_gamename = 2131099717;
        public static int feature_image = 2131099718;
        public static int feature_pic = 2131099719;
        public static int featurebar = 2131099720;
        public static int featureview = 2131099721;
        public static int featureview1 = 2131099722;
        public static int featureview2 = 2131099723;
        public static int featureview_horizontal = 2131099724;
        public static int location = 2131099735;
        public static int message_listview = 2131099736;
        public static int moregames = 2131099737;
        public static int moregames_layout = 2131099738;
        public static int show_all = 2131099747;
        public static int show_next = 2131099748;

        public static int title = 2131099766;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_change_name = 2131230722;
        public static int dialog_send_message = 2131230723;
        public static int dm_admob = 2131230724;
        public static int dm_featureview = 2131230725;
        public static int dm_featureview_layout = 2131230726;
        public static int dm_featureview_layout_admob = 2131230727;
        public static int dm_featureview_layout_icon = 2131230728;
        public static int dm_featureview_layout_small = 2131230729;
        public static int dm_fullscreen_small = 2131230730;
        public static int dm_moregames_layout = 2131230731;
        public static int example_dialog = 2131230733;
        public static int gamecenter_main = 2131230734;
        public static int item = 2131230735;
        public static int main = 2131230736;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int app_icon = 2131296256;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131427330;
        public static int cancelled = 2131427331;
        public static int dialog_change_name_content = 2131427350;
        public static int dialog_change_name_title = 2131427351;
        public static int dialog_edit_message_title = 2131427352;
        public static int facebook_app_id = 2131427353;
        public static int game_view_content_description = 2131427354;
        public static int ok = 2131427355;
        public static int permission_not_granted = 2131427356;
    }

    public static final class style {
        private style() {
        }

        public static int NobackDialog = 2131492864;
        public static int NobackDialogX = 2131492865;
        public static int TabWidget = 2131492866;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 2131623938;
    }
}
