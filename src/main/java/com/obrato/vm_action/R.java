package com.obrato.vm_action;

public final class R {
    public static final class color {
        public static final int colorItem1 = 2131034967;
        public static final int colorItem2 = 2131034196;
        public static final int colorItem3 = 2131034966;
    }
    public static final class drawable {
        public static final int drawableItem1 = 2131165940;
    }
    public static final class id {
        public static final int tv_loading = 2131232385;
        public static final int progress_bar_data_loading = 2131232140;
        public static final int tv_error = 2131232382;
    }
    public static final class layout {
        public static final int vm_error_view = 2131427344;
        public static final int vm_action_loading = 2131427342;
        public static final int vm_data_loading = 2131427343;
    }
}
