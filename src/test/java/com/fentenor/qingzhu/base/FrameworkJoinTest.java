/*
 * Robolectric tests that drive a real screen through the base activity, presenter, recycler
 * adapter and event bus together. The first test checks that binding, list delivery, selection and
 * back all work. It then checks that after destroy the presenter points at an empty view, so late
 * calls reach neither the activity nor its list. The second test shows that bus channels are keyed
 * by name only and do not replay values set before observing.
 */
package com.fentenor.qingzhu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.setting.presenter.ISettingFadbackContract;
import com.fentenor.qingzhu.setting.presenter.SettingFadbackPresenter;
import com.fentenor.qingzhu.setting.view.SettingFadbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** BaseActivityFullScreen / BasePresenter / BaseRecyclerViewAdapter / LiveDataBus as a first-commit screen joins them. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkJoinTest {

    @Test
    public void screenBindsShowsPresenterListAndBackFinishes_presenterGetsEmptyViewAfterDestroy() throws Exception {
        ActivityController<SettingFadbackActivity> c = Robolectric.buildActivity(SettingFadbackActivity.class).setup();
        SettingFadbackActivity a = c.get();
        // Runs work posted to the main looper, such as the presenter's tag delivery, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        // @LayoutInject layout set, ButterKnife bound, afterBindView ran
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // the presenter delivered five tags into the BaseRecyclerViewAdapter; tapping one selects it
        RecyclerView tags = a.findViewById(R.id.recyl_tags);
        assertEquals(5, tags.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = tags.findViewHolderForAdapterPosition(1);
        second.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again after idling because a rebind on click may have replaced
        // its views.
        TextView tag = tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tag);
        assertEquals("反馈标签2", tag.getText().toString());
        assertEquals(Color.parseColor("#ff6f58"), tag.getCurrentTextColor());

        // the back icon finishes the screen
        a.findViewById(R.id.ic_back).performClick();
        assertTrue(a.isFinishing());

        // The presenter field is read by reflection, so this string must match the declared field
        // name.
        Field f = SettingFadbackActivity.class.getDeclaredField("settingFadbackPresenter");
        f.setAccessible(true);
        SettingFadbackPresenter presenter = (SettingFadbackPresenter) f.get(a);
        assertSame(a, presenter.getView());
        // Driving the activity through destroy is what makes the presenter's view switch to the
        // empty one checked below.
        c.pause().stop().destroy();
        // a late call after the screen is gone reaches the empty view, not the destroyed activity
        ISettingFadbackContract.Iview empty = presenter.getView();
        assertNotSame(a, empty);
        assertNull(empty.getMvpController());
        ((BaseRecyclerViewAdapter<?>) tags.getAdapter()).setData(new ArrayList<>());
        presenter.requestTagList();
        assertEquals(0, tags.getAdapter().getItemCount());
    }

    @Test
    public void busDeliversByNameToLaterObserversOnlyNewValues() {
        SettingFadbackActivity a = Robolectric.buildActivity(SettingFadbackActivity.class).setup().get();
        // an old value sits on the channel before anyone observes
        LiveDataBus.get().with("fwtests_key", String.class).setValue("old");
        List<Object> got = new ArrayList<>();
        LiveDataBus.get().with("fwtests_key", Object.class).observe(a, got::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing arrives because values set before observe are not replayed.
        assertTrue(got.isEmpty());
        // same name, other Class argument: same channel
        LiveDataBus.get().with("fwtests_key", String.class).postValue("new");
        // A post on another name must not reach this observer.
        LiveDataBus.get().with("fwtests_other", String.class).postValue("elsewhere");
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one value shows that neither the old value nor the other channel leaked through.
        assertEquals(1, got.size());
        assertEquals("new", got.get(0));
    }
}
