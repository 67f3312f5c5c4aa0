package com.dalvano.nest_tree.module_recommed;

import static com.dalvano.nest_tree.module_recommed.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common_entiy.chart.RecommedItemEntity;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.module_recommed.act.SearchAct;
import com.dalvano.nest_tree.module_recommed.ad.RecommedAdapter;
import com.dalvano.nest_tree.module_recommed.ad.SearchAdapter;
import com.dalvano.nest_tree.module_recommed.fg.RecommedFragment;
import com.dalvano.nest_tree.module_recommed.fg.RecommedListFragment;
import com.google.gson.JsonArray;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's Recommend tab (J3) as the main screen builds it: by its route, in an activity of the app's base.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendTabTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /** Stands in for the main screen, which hosts the tab fragments in its pager. */
    public static class HostActivity extends BaseActivity<ViewBinding> {
        static final int CONTAINER = View.generateViewId();

        @Override
        protected void initLayout() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void recommendTabShowsTheServersPacks() {
        JsonArray packs = server.data("api/recommend/img?time=1&page=1&page_size=10").getAsJsonObject().getAsJsonArray("data");
        assertTrue(packs.size() > 0);

        RecommedListFragment list = openRecommendList();
        waitFor(() -> adapterOf(list).getData().size() == packs.size());

        List<String> shown = new ArrayList<>();
        for (RecommedItemEntity item : adapterOf(list).getData()) shown.add(item.getTitle());
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < packs.size(); i++) expected.add(packs.get(i).getAsJsonObject().get("title").getAsString());
        assertEquals(expected, shown);

        RecyclerView recycler = list.getBinding().commonRecy;
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        assertEquals(expected.get(0), ((TextView) first.itemView.findViewById(R.id.tvMapPackName)).getText().toString());
        RecyclerView thumbnails = first.itemView.findViewById(R.id.rvChildRecommend);
        assertEquals(packs.get(0).getAsJsonObject().getAsJsonArray("detail").size(), thumbnails.getAdapter().getItemCount());
    }

    @Test
    public void labelsBecomeTabsAfterRecommend() {
        JsonArray labels = server.data("api/label/info/list?time=1").getAsJsonArray();
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();

        assertEquals(labels.size() + 1, tab.getBinding().vpTab.getAdapter().getItemCount());
        assertEquals("推荐", tab.getLabels().get(0).getName());
        assertEquals(labels.get(0).getAsJsonObject().get("name").getAsString(), tab.getLabels().get(1).getName());
    }

    @Test
    public void searchBarSearchesTheServersPictures() {
        JsonArray found = server.data("api/home/recommend?time=1&page=1&page_size=20&search_name=cat").getAsJsonObject().getAsJsonArray("data");
        assertTrue(found.size() > 0);
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();

        tab.getBinding().llSearch.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), next.getComponent().getClassName());
        SearchAct search = Robolectric.buildActivity(SearchAct.class, next).setup().get();
        search.getBinding().searchEt.setText("cat");
        search.getBinding().searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchAdapter results = (SearchAdapter) search.getBinding().commonRecy.getAdapter();
        waitFor(() -> results.getData().size() == found.size());

        for (int i = 0; i < found.size(); i++) {
            assertEquals(found.get(i).getAsJsonObject().get("id").getAsInt(), results.getData().get(i).getId());
        }
    }

    /** Opens the tab by its route and returns its first sub-tab, the recommend list, once the labels have made the tabs. */
    static RecommedListFragment openRecommendList() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/recommed/RecommedFragment").navigation();
        assertTrue(tab instanceof RecommedFragment);
        host.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, tab).commitNow();
        RecommedListFragment[] found = new RecommedListFragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof RecommedListFragment && f.isResumed()) found[0] = (RecommedListFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static RecommedAdapter adapterOf(RecommedListFragment list) {
        return (RecommedAdapter) list.getBinding().commonRecy.getAdapter();
    }
}
