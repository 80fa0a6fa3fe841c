package cn.zenbedex.android;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int td_dialog_enter = 0x7f010049;
        public static final int td_dialog_exit = 0x7f01004a;
    }

    public static final class drawable {
        private drawable() {}

        public static final int td_loading = 0x7f070221;
    }

    public static final class id {
        private id() {}

        public static final int img = 0x7f08015a;
    }

    public static final class layout {
        private layout() {}

        public static final int td_simpledialog = 0x7f0b0153;
    }

    public static final class style {
        private style() {}

        public static final int td_dialog_animation = 0x7f10031d;
        public static final int td_dialog_style = 0x7f10031e;
    }
}
