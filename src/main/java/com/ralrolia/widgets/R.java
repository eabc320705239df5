package com.ralrolia.widgets;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int widget_name = 0x7f060003;
        public static final int widget_desc = 0x7f060002;
        public static final int configure_title = 0x7f060001;
    }

    public static final class layout {
        public static final int activity_config = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int widget_clock = 0x7f040002;
    }

    public static final class id {
        public static final int btnAdd = 0x7f030000;
        public static final int btnAr = 0x7f030001;
        public static final int btnCancel = 0x7f030002;
        public static final int btnEn = 0x7f030003;
        public static final int btnSave = 0x7f030004;
        public static final int c12 = 0x7f030005;
        public static final int c24 = 0x7f030006;
        public static final int dFull = 0x7f030007;
        public static final int dNone = 0x7f030008;
        public static final int dShort = 0x7f030009;
        public static final int etLabel = 0x7f03000a;
        public static final int hint = 0x7f03000b;
        public static final int lblClock = 0x7f03000c;
        public static final int lblDate = 0x7f03000d;
        public static final int lblLang = 0x7f03000e;
        public static final int lblLine = 0x7f03000f;
        public static final int lblSize = 0x7f030010;
        public static final int lblTheme = 0x7f030011;
        public static final int lgAr = 0x7f030012;
        public static final int lgEn = 0x7f030013;
        public static final int list = 0x7f030014;
        public static final int previewBox = 0x7f030015;
        public static final int rgClock = 0x7f030016;
        public static final int rgDate = 0x7f030017;
        public static final int rgLang = 0x7f030018;
        public static final int rgSize = 0x7f030019;
        public static final int rgTheme = 0x7f03001a;
        public static final int sLarge = 0x7f03001b;
        public static final int sMed = 0x7f03001c;
        public static final int sSmall = 0x7f03001d;
        public static final int thClear = 0x7f03001e;
        public static final int thCream = 0x7f03001f;
        public static final int thDark = 0x7f030020;
        public static final int thGold = 0x7f030021;
        public static final int tvFree = 0x7f030022;
        public static final int tvNote = 0x7f030023;
        public static final int tvTagline = 0x7f030024;
        public static final int tvTitle = 0x7f030025;
        public static final int tvYours = 0x7f030026;
        public static final int wDate = 0x7f030027;
        public static final int wLabel = 0x7f030028;
        public static final int wRoot = 0x7f030029;
        public static final int wTime = 0x7f03002a;
    }

    public static final class drawable {
        public static final int card_clear = 0x7f020000;
        public static final int card_cream = 0x7f020001;
        public static final int card_dark = 0x7f020002;
        public static final int card_gold = 0x7f020003;
        public static final int gold_button = 0x7f020004;
        public static final int panel = 0x7f020005;
        public static final int pill = 0x7f020006;
    }

    public static final class color {
        public static final int gold = 0x7f090000;
        public static final int gold_2 = 0x7f090001;
        public static final int ground = 0x7f090002;
        public static final int ink = 0x7f090003;
        public static final int ink_dim = 0x7f090004;
        public static final int muted = 0x7f090005;
        public static final int panel = 0x7f090006;
    }

    public static final class style {
        public static final int AppTheme = 0x7f070000;
        public static final int Label = 0x7f070001;
    }

    public static final class xml {
        public static final int widget_clock_info = 0x7f080000;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f050000;
    }
}
