package com.ixnovik.privacy;

public final class R {

    public static final class bool {
        public static final int enabledFlag = 0x7f040003;
    }

    public static final class color {
        public static final int accentColor = 0x7f050245;
        public static final int textColor = 0x7f05035e;
    }

    public static final class drawable {
        public static final int buttonBackground = 0x7f0702cc;
        public static final int checkIcon = 0x7f0702cd;
        public static final int dialogBackground = 0x7f0702ce;
        public static final int dividerLine = 0x7f0702cf;
        public static final int rowSelector = 0x7f0702d0;
    }

    public static final class id {
        public static final int adContainer = 0x7f080050;
        public static final int channelItem = 0x7f08023f;
        public static final int closeButton = 0x7f0801af;
        public static final int dialogContent = 0x7f0801d0;
        public static final int dialogTitle = 0x7f0801d1;
        public static final int feedbackItem = 0x7f080240;
        public static final int ll = 0x7f0804fd;
        public static final int noButton = 0x7f080564;
        public static final int privacyItem = 0x7f080241;
        public static final int pushItem = 0x7f080242;
        public static final int serviceItem = 0x7f080243;
        public static final int tvContent = 0x7f080671;
        public static final int tvTitle = 0x7f080675;
        public static final int versionItem = 0x7f080244;
        public static final int yesButton = 0x7f0806b2;
    }

    public static final class layout {
        public static final int feedbackActivityLayout = 0x7f0b0008;
        public static final int privacyWebViewLayout = 0x7f0b0009;
        public static final int protocolSorryDialogLayout = 0x7f0b000b;
        public static final int settingsActivityLayout = 0x7f0b000a;
        public static final int settingsFragmentLayout = 0x7f0b000d;
        public static final int userProtocolDialogLayout = 0x7f0b000c;
    }

    public static final class string {
        public static final int appName = 0x7f100009;
        public static final int cancelText = 0x7f10000a;
        public static final int confirmText = 0x7f10000e;
        public static final int privacyTitle = 0x7f10000f;
        public static final int settingsTitle = 0x7f100010;
        public static final int sorryText = 0x7f10002c;
        public static final int userProtocolText = 0x7f1000c6;
    }
}
