package com.lantatec.decision;

public final class R {
    public static final class id {
        public static final int buttonLayout = 0x7f040002;
        public static final int btn_n = 0x7f040000;
        public static final int btn_p = 0x7f040001;
        public static final int contentView = 0x7f040003;
        public static final int decision_v = 0x7f040004;
        public static final int message = 0x7f040006;
        public static final int message_content_root = 0x7f040007;
        public static final int message_content_view = 0x7f040008;
        public static final int material_background = 0x7f040005;
        public static final int title = 0x7f040009;
    }

    public static final class string {
        public static final int action_settings = 0x7f070000;
        public static final int app_name = 0x7f070001;
        public static final int copy_code = 0x7f070002;
        public static final int donate_tip = 0x7f070003;
        public static final int hello_world = 0x7f070004;
        public static final int thanks_for_support = 0x7f070005;
        public static final int want_donate = 0x7f070006;
    }

    public static final class drawable {
        public static final int bg_button_normal = 0x7f030001;
        public static final int bg_button_pressed = 0x7f030002;
        public static final int button = 0x7f030003;
        public static final int ic_launcher_background = 0x7f030004;
        public static final int ic_launcher_foreground = 0x7f030005;
        public static final int material_dialog_window = 0x7f030007;
        public static final int material_card = 0x7f030006;
    }

    public static final class color {
        public static final int black_de = 0x7f010000;
        public static final int card_background = 0x7f010001;
        public static final int card_shadow = 0x7f010002;
        public static final int ic_launcher_background = 0x7f010006;
        public static final int lite_blue = 0x7f010007;
        public static final int window_background = 0x7f010008;
        public static final int colorAccent = 0x7f010003;
        public static final int colorPrimary = 0x7f010004;
        public static final int colorPrimaryDark = 0x7f010005;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f060000;
        public static final int ic_launcher_foreground = 0x7f060001;
        public static final int ic_launcher_round = 0x7f060002;
    }

    public static final class layout {
        public static final int activity_main = 0x7f050000;
        public static final int layout_material_dialog = 0x7f050001;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f020004;
        public static final int activity_vertical_margin = 0x7f020005;
        public static final int action_button_height = 0x7f020000;
        public static final int action_button_min_width = 0x7f020001;
        public static final int action_button_padding_horizontal = 0x7f020002;
        public static final int action_button_text_size = 0x7f020003;
        public static final int fab_margin = 0x7f020006;
    }

    public static final class style {
        public static final int ActionButton = 0x7f080000;
    }

}
