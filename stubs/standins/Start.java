/*
 * The start command's host, not a test: Robolectric stands in for the device. It starts the
 * stand-ins, launches SplashActivity as the launcher would, lets its 2 s pass, opens the screen
 * it starts and prints what the home tab shows, then stops the stand-ins.
 * Run: mvn -q test -Dtest=Start (see the README).
 */

package standins;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final int[] NAMES = {R.id.home_textview1, R.id.home_textview2, R.id.home_textview3, R.id.home_textview4,
            R.id.home_textview5, R.id.home_textview6, R.id.home_textview7, R.id.home_textview8,
            R.id.home_textview9, R.id.home_textview10, R.id.home_textview11, R.id.home_textview12};

    @Test
    public void start() throws Exception {
        StandIns.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
            FragmentActivity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(FragmentActivity.class), next).setup().get();
            for (int i = 0; i < 100 && !shown(main); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int id : NAMES) {
                System.out.println(((TextView) main.findViewById(id)).getText());
            }
        } finally {
            StandIns.stop();
        }
    }

    private static boolean shown(FragmentActivity main) {
        for (int id : NAMES) {
            if (((TextView) main.findViewById(id)).getText().length() == 0) {
                return false;
            }
        }
        return true;
    }
}
