/*
 * Launches whichever activity the manifest marks as the launcher and checks that each of the five
 * tab labels appears in the screen text. It then taps the "my" tab and expects a LoginActivity
 * intent, because Ui.fresh() in setUp leaves no user logged in.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.yld.ui.Main.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动：清单里的启动界面带着五个标签出来；未登录时点“我的”去登录。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Ui.fresh();
    }

    @Test
    public void launcherShowsTheTabsAndMyTabAsksALoggedOutUserToLogIn() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Ui.launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        String screen = Ui.text(main);
        for (String tab : new String[]{"首页", "实体消费", "网上消费", "商学院", "我的"}) {
            // Appending the separator means a label only matches where it ends a text entry in
            // Ui.text's output.
            assertTrue(tab + " 不在：" + screen, screen.contains(tab + "|"));
        }
        Ui.click(main.findViewById(R.id.my_layout));
        // getNextStartedActivity only pops the recorded intent; Robolectric does not actually
        // start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
