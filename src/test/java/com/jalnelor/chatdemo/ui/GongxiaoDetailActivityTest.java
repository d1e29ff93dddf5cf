/*
 * Opens GongxiaoActivity directly with a plain intent, taps its first row, and builds
 * GongxiaoDetailActivity from the intent that tap starts. The detail screen is thus checked
 * against the data the list really passes, not against a hand-made extra.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GongxiaoDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id names a view of another type.
     */
    private static String text(GongxiaoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTappedEffectRow() throws Exception {
        GongxiaoActivity effects = Robolectric.buildActivity(GongxiaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GongxiaoActivity.class)).setup().get();
        RecyclerView recycler = effects.findViewById(R.id.gongxiao_recycler);
        // Position 0 is tapped here, so the expected strings below belong to the first row, not
        // the row GongxiaoActivityTest taps.
        tap(recycler.findViewHolderForAdapterPosition(0).itemView);
        GongxiaoDetailActivity detail = Robolectric.buildActivity(GongxiaoDetailActivity.class,
                shadowOf(effects).getNextStartedActivity()).setup().get();

        assertEquals("水果", text(detail, R.id.fenlei));
        assertEquals("哪种水果富含维生素C，被称为'维C之王'？", text(detail, R.id.detail_title));
        assertEquals("猕猴桃维生素C含量远高于苹果和梨，常被称为'维C之王'。", text(detail, R.id.detail_content));
        assertEquals("美容养颜", text(detail, R.id.detail_gongxiao));
        ImageView picture = detail.findViewById(R.id.gongxiaodetail_round);
        // The picture is loaded asynchronously, so the check waits until the view has a drawable.
        waitUntil(() -> picture.getDrawable() != null);
    }
}
