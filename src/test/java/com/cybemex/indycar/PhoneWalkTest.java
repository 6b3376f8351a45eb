package com.cybemex.indycar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A phone of 360 by 740 dp, its text drawn as Start draws it: from the first screen, each way in is followed by touch
 * (onboarding, the bottom bar's tabs, their lists and the screens they open); a control that is 0 px, off the screen
 * or under another view fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    @Test
    public void eachWayInFromTheFirstScreenTakesATouch() throws Exception {
        try (ServedApp served = new ServedApp()) {
            AppRunner runner = new AppRunner().launch(null).run(8000);
            walk(runner, "launcher_skip_sign_in", "message_dialog_positive_btn", "rb_personalization_decline",
                    "btn_personalization_submit", "All Teams", "action_bar_launcher_screen_next",
                    "action_bar_launcher_screen_next", "wifi_notice_continue_btn", "banner_pager_forward_btn#2");
            walk(runner, "bottom_navigation_schedule", "view_detail");
            runner.back();
            walk(runner, "bottom_navigation_standings", "action_bar_standings_type", "Rookie of the Year");
            walk(runner, "bottom_navigation_latest", "Marrow wins a strategy battle at Millbrook", "back_arrow");
            walk(runner, "bottom_navigation_more", "Drivers & Teams", "list_item_driver_name#2");
            runner.back();
            walk(runner, "bottom_navigation_more", "Notifications", "notification_enabled_switch");
        }
    }

    private static void walk(AppRunner runner, String... controls) {
        for (String control : controls) {
            runner.touch(control).run(1500);
        }
    }
}
