package indian.plusone.phone.launcher.thstore;

public final class R {
    public static final class attr {
        /**  color for the actual circle 
         */
        public static final int circle_color = 0x7f010000;
        /**  color for the moving circles 
         */
        public static final int circle_color_move = 0x7f010001;
        public static final int shimmer_angle = 0x7f010005;
        public static final int shimmer_animation_duration = 0x7f010003;
        public static final int shimmer_auto_start = 0x7f010004;
        public static final int shimmer_color = 0x7f010002;
        public static final int shimmer_gradient_center_color_width = 0x7f010007;
        public static final int shimmer_mask_width = 0x7f010006;
        public static final int shimmer_reverse_animation = 0x7f010008;
    }
    public static final class color {
        public static final int accent = 0x7f050007;
        public static final int button_pos_sel2 = 0x7f05000a;
        public static final int button_text_color = 0x7f050003;
        public static final int button_text_color2 = 0x7f050004;
        public static final int color_button_positive = 0x7f050001;
        public static final int color_button_positive_press2 = 0x7f050002;
        public static final int primary = 0x7f050005;
        public static final int primaryDark = 0x7f050006;
        public static final int shimmer_color = 0x7f050000;
        public static final int theme = 0x7f050008;
        public static final int theme_text = 0x7f050009;
    }
    public static final class dimen {
        public static final int status_bar_size = 0x7f070001;
        public static final int tab_height = 0x7f070000;
    }
    public static final class drawable {
        public static final int ad = 0x7f020000;
        public static final int button_round = 0x7f020046;
        public static final int button_round_bottom = 0x7f020047;
        public static final int default_popup = 0x7f02004f;
        public static final int download_button_sel = 0x7f020050;
        public static final int frame = 0x7f020051;
        public static final int gradient = 0x7f020052;
        public static final int ic_close_dialog = 0x7f020058;
        public static final int ic_launcher = 0x7f020059;
        public static final int round_dialog_bg = 0x7f02005c;
    }
    public static final class id {
        public static final int blur_image = 0x7f090000;
        public static final int btn_apply = 0x7f090005;
        public static final int dialog_cancel = 0x7f090009;
        public static final int dialog_ok = 0x7f09000b;
        public static final int dialog_theme_name = 0x7f09000a;
        public static final int frame = 0x7f090001;
        public static final int frame_image = 0x7f090003;
        public static final int header = 0x7f090008;
        public static final int image = 0x7f09000c;
        public static final int screen_pager = 0x7f090002;
        public static final int screen_pager_full = 0x7f090006;
        public static final int shimmer_text = 0x7f090004;
        public static final int welcome_cling = 0x7f090007;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int dialog_setdefault_layout = 0x7f030001;
        public static final int image = 0x7f030002;
        public static final int splashview = 0x7f030003;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int btn_install = 0x7f060001;
        public static final int launcher_text = 0x7f060002;
        public static final int locker_text = 0x7f060003;
        public static final int set_as_lock_screen = 0x7f060004;
        public static final int apply = 0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        /**  Application theme. 
         */
        public static final int AppTheme = 0x7f080001;
        public static final int SplashTheme = 0x7f080002;
    }
    public static final class styleable {
        /**  Attributes that can be used with a SpinnerLoading.
         */
        public static final int[] SpinnerLoading = { 0x7f010000,
                0x7f010001 
        };
        public static final int SpinnerLoading_circle_color = 0;
        public static final int SpinnerLoading_circle_color_move = 1;
        /**  Attributes that can be used with a ShimmerLayout.
         */
        public static final int[] ShimmerLayout = { 0x7f010002,
                0x7f010003,
                0x7f010004,
                0x7f010005,
                0x7f010006,
                0x7f010007,
                0x7f010008 
        };
        /**  Angle of the shimmer effect.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_angle
     */
        public static final int ShimmerLayout_shimmer_angle = 3;
        /**  Duration of the shimmer animation.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_animation_duration
     */
        public static final int ShimmerLayout_shimmer_animation_duration = 1;
        /**  Start the shimmer animation automatically.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_auto_start
     */
        public static final int ShimmerLayout_shimmer_auto_start = 2;
        /**  Color used for the shimmer animation.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_color
     */
        public static final int ShimmerLayout_shimmer_color = 0;
        /**  Width of the gradient's center color.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_gradient_center_color_width
     */
        public static final int ShimmerLayout_shimmer_gradient_center_color_width = 5;
        /**  Width of the shimmer mask.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_mask_width
     */
        public static final int ShimmerLayout_shimmer_mask_width = 4;
        /**  Reverse the shimmer animation direction.
     *
     * @attr ref R.styleable#ShimmerLayout_shimmer_reverse_animation
     */
        public static final int ShimmerLayout_shimmer_reverse_animation = 6;
    };
}
