package com.pridano.memorygame;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int roundedbg=0x7f020001;
        public static final int roundedselector=0x7f020002;
        public static final int stub=0x7f020003;
    }
    public static final class id {
        public static final int adView=0x7f050004;
        public static final int adsWrapper=0x7f050003;
        public static final int back=0x7f050006;
        public static final int gameList=0x7f050007;
        public static final int imgGameLogo=0x7f050000;
        public static final int txtGameDesc=0x7f050002;
        public static final int txtGameName=0x7f050001;
        public static final int txtTitle=0x7f050005;
    }
    public static final class layout {
        public static final int gameitem=0x7f030000;
        public static final int moregame=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
