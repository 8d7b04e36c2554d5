package com.dravavel.book.slr;

public final class R {
    public static final class array {
        public static final int entries_back_color=0x7f040006;
        public static final int entries_font_color=0x7f040002;
        public static final int entries_font_size=0x7f040000;
        public static final int entries_image_show=0x7f040008;
        public static final int entries_line_space=0x7f040004;
        public static final int entries_value_back_color=0x7f040007;
        public static final int entries_value_font_color=0x7f040003;
        public static final int entries_value_font_size=0x7f040001;
        public static final int entries_value_image_show=0x7f040009;
        public static final int entries_value_line_space=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050017;
        public static final int dark_blue=0x7f050015;
        public static final int dark_brown=0x7f050011;
        public static final int dark_gray=0x7f050014;
        public static final int description=0x7f050004;
        public static final int description_widget=0x7f050007;
        public static final int details=0x7f050005;
        public static final int even_stripe=0x7f050000;
        public static final int green=0x7f05000d;
        public static final int light_blue=0x7f05000a;
        public static final int light_brown=0x7f050012;
        public static final int light_gray=0x7f050010;
        public static final int light_yellow=0x7f05000c;
        public static final int list_background=0x7f050002;
        public static final int mid_gray=0x7f050013;
        public static final int odd_stripe=0x7f050001;
        public static final int pale_blue=0x7f05000b;
        public static final int pale_weak_cyan=0x7f050009;
        public static final int pale_yellow=0x7f050008;
        public static final int project=0x7f050003;
        public static final int project_widget=0x7f050006;
        public static final int red=0x7f05000f;
        public static final int transparent=0x7f050016;
        public static final int transparent_blue=0x7f05000e;
        public static final int white=0x7f050018;
    }
    public static final class dimen {
        public static final int bottom_tab_font_size=0x7f060002;
        public static final int bottom_tab_padding_drawable=0x7f060000;
        public static final int bottom_tab_padding_up=0x7f060001;
    }
    public static final class drawable {
        public static final int add_no=0x7f020000;
        public static final int add_no2=0x7f020001;
        public static final int add_yes=0x7f020002;
        public static final int arr=0x7f020003;
        public static final int back_btn=0x7f020004;
        public static final int border=0x7f020005;
        public static final int border_list_image=0x7f020006;
        public static final int collect_n=0x7f020007;
        public static final int collect_p=0x7f020008;
        public static final int help_p=0x7f020009;
        public static final int home_p=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int maintab_toolbar_bg=0x7f02000c;
        public static final int remove_n=0x7f02000d;
        public static final int remove_p=0x7f02000e;
        public static final int setting_p=0x7f02000f;
        public static final int tab_bg=0x7f020010;
        public static final int tab_btn_bg=0x7f020011;
        public static final int tab_btn_bg_d=0x7f020012;
        public static final int tab_btn_bg_n=0x7f020013;
        public static final int tab_btn_bg_s=0x7f020014;
        public static final int titlebar_lightgray_bg=0x7f020015;
    }
    public static final class id {
        public static final int admogo_layout=0x7f090006;
        public static final int btnBack=0x7f090018;
        public static final int editTextContect=0x7f09000a;
        public static final int gvSum=0x7f09000c;
        public static final int ibtnCollect=0x7f090017;
        public static final int ivIcon=0x7f09000e;
        public static final int ivImage=0x7f090009;
        public static final int layout=0x7f090000;
        public static final int layoutDetail=0x7f090004;
        public static final int llayCollect=0x7f090016;
        public static final int llayIcon=0x7f09000d;
        public static final int llayImage=0x7f090015;
        public static final int lvSum=0x7f090002;
        public static final int main_tab=0x7f090010;
        public static final int radio_collect=0x7f090012;
        public static final int radio_help=0x7f090013;
        public static final int radio_home=0x7f090011;
        public static final int radio_setting=0x7f090014;
        public static final int sendMsg=0x7f090008;
        public static final int svContent=0x7f090005;
        public static final int title=0x7f09000b;
        public static final int top=0x7f090001;
        public static final int tvContent=0x7f090007;
        public static final int tvName=0x7f09000f;
        public static final int tvTitle=0x7f090003;
    }
    public static final class layout {
        public static final int bottom=0x7f030000;
        public static final int collect_list=0x7f030001;
        public static final int content=0x7f030002;
        public static final int help=0x7f030003;
        public static final int help_contect_input=0x7f030004;
        public static final int home_grid=0x7f030005;
        public static final int home_grid_item=0x7f030006;
        public static final int home_list=0x7f030007;
        public static final int home_tabs=0x7f030008;
        public static final int list_item=0x7f030009;
        public static final int setting=0x7f03000a;
        public static final int title=0x7f03000b;
        public static final int top=0x7f03000c;
    }
    public static final class string {
        public static final int add_n_text=0x7f070014;
        public static final int add_p_text=0x7f070015;
        public static final int app_name=0x7f070001;
        public static final int app_version=0x7f070003;
        public static final int back=0x7f070009;
        public static final int cancel=0x7f07000c;
        public static final int caution=0x7f07000e;
        public static final int collect_title=0x7f070011;
        public static final int confirm=0x7f07000b;
        public static final int db_version=0x7f070002;
        public static final int hello=0x7f070000;
        public static final int mail_addr=0x7f070004;
        public static final int main_collect=0x7f070006;
        public static final int main_help=0x7f070007;
        public static final int main_home=0x7f070005;
        public static final int main_setting=0x7f070008;
        public static final int press_again_quit=0x7f070012;
        public static final int quit=0x7f07000d;
        public static final int remove_n_text=0x7f070016;
        public static final int send=0x7f070010;
        public static final int suggest=0x7f07000a;
        public static final int suggest_text=0x7f070013;
        public static final int suggest_title=0x7f07000f;
    }
    public static final class style {
        public static final int main_tab_bottom=0x7f080000;
    }
}
