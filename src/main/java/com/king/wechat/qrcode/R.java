package com.king.wechat.qrcode;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int camera_id = 2130903173;
        public static final int show_fps = 2130903854;

        private attr() {
        }
    }

    public static final class id {
        public static final int any = 2131230810;
        public static final int back = 2131230819;
        public static final int front = 2131230988;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] CameraBridgeViewBase = {2130903173, 2130903854};
        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;

        private styleable() {
        }
    }
}
