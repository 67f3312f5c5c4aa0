/*
 * Drives the Recommend tab under Robolectric and compares what each screen shows with what the
 * same server returns when asked directly through server.data. Each test starts from
 * openRecommendList, which opens the main screen by route and waits for a resumed
 * RecommedListFragment. Taps then start further activities. Robolectric only records these
 * activity starts, so each test checks the recorded intent with nextStarted and builds the
 * activity from it with Robolectric.buildActivity. Answers that arrive asynchronously are awaited
 * with waitFor rather than asserted at once.
 */
package com.dalvano.nest_tree.module_recommed;

import static com.dalvano.nest_tree.module_recommed.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct;
import com.dalvano.nest_tree.common_entiy.chart.ImgItem;
import com.dalvano.nest_tree.common_entiy.chart.RecommedItemEntity;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_recommed.act.LabelManagerAct;
import com.dalvano.nest_tree.module_recommed.act.RecommedDeatilAct;
import com.dalvano.nest_tree.module_recommed.act.SearchAct;
import com.dalvano.nest_tree.module_recommed.act.SearchChartAct;
import com.dalvano.nest_tree.module_recommed.act.SearchResultAct;
import com.dalvano.nest_tree.module_recommed.ad.CommonAdapter;
import com.dalvano.nest_tree.module_recommed.ad.RecommedAdapter;
import com.dalvano.nest_tree.module_recommed.ad.SearchAdapter;
import com.dalvano.nest_tree.module_recommed.fg.NewAndHotFragment;
import com.dalvano.nest_tree.module_recommed.fg.RecommedFragment;
import com.dalvano.nest_tree.module_recommed.fg.RecommedListFragment;
import com.dalvano.nest_tree.moudle_main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's Recommend tab and what it opens, from the main screen opened by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTabTest {
    /**
     * One server is shared by every test of the class: a ClassRule runs before once ahead of the
     * first test and after once following the last.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /**
     * Checks three things: the list shows the server's packs in order, row 0 binds its title and
     * one thumbnail per detail entry, and tapping the second thumbnail opens the preview at
     * position 1.
     */
    @Test
    public void recommendTabShowsTheServersPacks() {
        JsonArray packs = server.data("api/recommend/img?time=1&page=1&page_size=10").getAsJsonObject().getAsJsonArray("data");
        // An empty page would leave row 0 missing and make the title comparison pass on two empty
        // lists, so a non-empty page is required first.
        assertTrue(packs.size() > 0);

        RecommedListFragment list = openRecommendList();
        // Only the count is awaited; order and titles are compared once it matches.
        waitFor(() -> adapterOf(list).getData().size() == packs.size());

        List<String> shown = new ArrayList<>();
        for (RecommedItemEntity item : adapterOf(list).getData()) shown.add(item.getTitle());
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < packs.size(); i++) expected.add(packs.get(i).getAsJsonObject().get("title").getAsString());
        assertEquals(expected, shown);

        RecyclerView recycler = list.getBinding().commonRecy;
        // Returns null if row 0 is not laid out, which fails below with a NullPointerException
        // rather than an assertion.
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        assertEquals(expected.get(0), ((TextView) first.itemView.findViewById(R.id.tvMapPackName)).getText().toString());
        RecyclerView thumbnails = first.itemView.findViewById(R.id.rvChildRecommend);
        JsonArray detail = packs.get(0).getAsJsonObject().getAsJsonArray("detail");
        assertEquals(detail.size(), thumbnails.getAdapter().getItemCount());

        // Position 1 rather than 0 lets the checks tell the tapped index from a default of zero,
        // so the first pack needs at least two detail pictures.
        thumbnails.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        Intent preview = nextStarted(PreviewPictureAct.class);
        // The default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(1, preview.getIntExtra("type", -1));
        assertEquals(1, preview.getIntExtra("preview_position", -1));
        ArrayList<ImgItem> items = preview.getParcelableArrayListExtra("preview_list");
        // The preview list carries the whole pack, so its item 1 must match the second detail
        // entry by id.
        assertEquals(detail.get(1).getAsJsonObject().get("id").getAsInt(), items.get(1).getId());
    }

    /**
     * Checks that the pager holds one page per server label after the leading recommend page, and
     * that switching to page 1 loads that label's pictures.
     */
    @Test
    public void labelsBecomeTabsAfterRecommend() {
        JsonArray labels = server.data("api/label/info/list?time=1").getAsJsonArray();
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();

        // For example, three labels give four pages: the recommend page first, then the labels in
        // server order.
        assertEquals(labels.size() + 1, tab.getBinding().vpTab.getAdapter().getItemCount());
        assertEquals("推荐", tab.getLabels().get(0).getName());
        assertEquals(labels.get(0).getAsJsonObject().get("name").getAsString(), tab.getLabels().get(1).getName());

        int labelId = labels.get(0).getAsJsonObject().get("id").getAsInt();
        JsonArray pictures = server.data("api/label/info?time=1&page=1&page_size=20&label_id=" + labelId)
                .getAsJsonObject().getAsJsonArray("data");
        // Passing false skips the scroll animation, so the page change takes effect at once.
        tab.getBinding().vpTab.setCurrentItem(1, false);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found page back out.
        NewAndHotFragment[] page = new NewAndHotFragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // Several label pages can exist in the child manager at once, so the page is
                // picked by a tab_type equal to the label id and by being resumed.
                if (f instanceof NewAndHotFragment && f.isResumed() && f.requireArguments().getInt("tab_type") == labelId) {
                    page[0] = (NewAndHotFragment) f;
                }
            }
            return page[0] != null && ((CommonAdapter) page[0].getBinding().commonRecy.getAdapter()).getData().size() == pictures.size();
        });
        CommonAdapter grid = (CommonAdapter) page[0].getBinding().commonRecy.getAdapter();
        assertEquals(pictures.get(0).getAsJsonObject().get("id").getAsInt(), grid.getData().get(0).getId());
    }

    /**
     * Checks that the search screen lists exactly the server's matches for a word, in the same
     * order, and that a word without matches empties the list.
     */
    @Test
    public void searchBarSearchesTheServersPictures() {
        // The count comparison below is against this first page of 20, so the screen's own first
        // page must be the same size.
        JsonArray found = server.data("api/home/recommend?time=1&page=1&page_size=20&search_name=cat").getAsJsonObject().getAsJsonArray("data");
        assertTrue(found.size() > 0);
        SearchAct search = searchFor("cat");
        SearchAdapter results = (SearchAdapter) search.getBinding().commonRecy.getAdapter();
        assertEquals(found.size(), results.getData().size());

        for (int i = 0; i < found.size(); i++) {
            assertEquals(found.get(i).getAsJsonObject().get("id").getAsInt(), results.getData().get(i).getId());
        }
        // A word that finds nothing leaves no earlier results on screen.
        search.getBinding().searchEt.setText("zzzz");
        // IME_ACTION_SEARCH stands for the keyboard's search key, the same path searchFor uses.
        search.getBinding().searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter fetched earlier is reused, so this passes only if that same adapter is
        // emptied.
        waitFor(() -> results.getData().isEmpty());
    }

    /** The title bar's emoji search: a second keyword shows its own pictures, not the first one's, and one with none shows none; a refresh before any search lists pictures. */
    @Test
    public void chartSearchShowsEachKeywordsPictures() {
        // The dog ids are taken first so the later wait can tell dog results from cat results
        // still on screen.
        JsonArray dogs = server.data("api/home/recommend?time=1&page=1&page_size=20&search_name=dog").getAsJsonObject().getAsJsonArray("data");
        assertTrue(dogs.size() > 0);
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < dogs.size(); i++) expected.add(dogs.get(i).getAsJsonObject().get("id").getAsInt());
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();
        // Child 1 of the title bar must start SearchChartAct; nextStarted on the next line fails
        // if anything else was started.
        tab.getTitleBar().getChildAt(1).performClick();
        SearchChartAct search = Robolectric.buildActivity(SearchChartAct.class, nextStarted(SearchChartAct.class)).setup().get();
        SearchAdapter results = (SearchAdapter) search.getBinding().commonRecy.getAdapter();

        search.getBinding().etSearchContent.setText("cat");
        search.getBinding().tvSearch.performClick();
        // The cat results must be present first, or the dog check could not show that earlier
        // results are replaced.
        waitFor(() -> !results.getData().isEmpty());
        search.getBinding().etSearchContent.setText("dog");
        search.getBinding().tvSearch.performClick();
        // Passes only when the ids equal the dog ids exactly and in order; leftover or merged cat
        // results keep it polling until the timeout.
        waitFor(() -> {
            List<Integer> shown = new ArrayList<>();
            for (int i = 0; i < results.getData().size(); i++) shown.add(results.getData().get(i).getId());
            return shown.equals(expected);
        });
        search.getBinding().etSearchContent.setText("zzzz");
        search.getBinding().tvSearch.performClick();
        waitFor(() -> results.getData().isEmpty());

        //还没搜过就下拉刷新：同空关键词的搜索，列出图片
        tab.getTitleBar().getChildAt(1).performClick();
        SearchChartAct fresh = Robolectric.buildActivity(SearchChartAct.class, nextStarted(SearchChartAct.class)).setup().get();
        // onRefresh is called directly rather than through a swipe gesture.
        fresh.onRefresh();
        waitFor(() -> !((SearchAdapter) fresh.getBinding().commonRecy.getAdapter()).getData().isEmpty());
    }

    /**
     * Checks that choosing the second row in the label manager opens a results screen titled with
     * that label's name and holding its pictures.
     */
    @Test
    public void allLabelsOpenALabelsPictures() {
        // Index 1 matches the row tapped below, so the server must return at least two labels.
        JsonObject label = server.data("api/label/info/list?time=1").getAsJsonArray().get(1).getAsJsonObject();
        JsonArray pictures = server.data("api/label/info?time=1&page=1&page_size=20&label_id=" + label.get("id").getAsInt())
                .getAsJsonObject().getAsJsonArray("data");
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();

        tab.getBinding().ivLabelManager.performClick();
        LabelManagerAct labelsScreen = Robolectric.buildActivity(LabelManagerAct.class, nextStarted(LabelManagerAct.class)).setup().get();
        RecyclerView labels = labelsScreen.getBinding().rvLabel;
        // Row 1 must also be bound, because findViewHolderForAdapterPosition returns null for rows
        // not laid out.
        waitFor(() -> labels.getAdapter().getItemCount() > 1 && labels.findViewHolderForAdapterPosition(1) != null);
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();

        SearchResultAct results = Robolectric.buildActivity(SearchResultAct.class, nextStarted(SearchResultAct.class)).setup().get();
        CommonAdapter adapter = (CommonAdapter) results.getBinding().commonRecy.getAdapter();
        waitFor(() -> adapter.getData().size() == pictures.size());
        assertEquals(label.get("name").getAsString(), results.getTitleBar().getTitle().toString());
        assertEquals(pictures.get(0).getAsJsonObject().get("id").getAsInt(), adapter.getData().get(0).getId());
    }

    /**
     * Checks that the first search result's image path reaches the detail screen and that saving
     * it inserts an image row into MediaStore.
     */
    @Test
    public void searchResultDetailSavesThePictureToTheAlbum() {
        SearchAct search = searchFor("cat");
        SearchAdapter results = (SearchAdapter) search.getBinding().commonRecy.getAdapter();
        // searchFor has already waited for row 0 to be bound, so this holder is not null.
        RecyclerView.ViewHolder first = search.getBinding().commonRecy.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();

        Intent intent = nextStarted(RecommedDeatilAct.class);
        assertEquals(results.getData().get(0).getImage(), intent.getStringExtra("chart_recommed_image_path"));
        RecommedDeatilAct detail = Robolectric.buildActivity(RecommedDeatilAct.class, intent).setup().get();
        detail.getBinding().tvSave.performClick();
        // String.valueOf turns a null toast text into "null", so the wait keeps polling before any
        // toast instead of throwing.
        waitFor(() -> "已保存到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Robolectric's content resolver records inserts. Index 0 takes the first insert recorded
        // in this test.
        ShadowContentResolver.InsertStatement saved = shadowOf(resolver).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        // Only the prefix is checked, so any image MIME type passes.
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE).startsWith("image/"));
    }

    /** Opens the main screen by its route and returns its first tab's first sub-tab, the recommend list, once the labels have made the tabs. */
    public static RecommedListFragment openRecommendList() {
        // The route starts MainActivity through the application, and Robolectric only records the
        // intent, so the activity is built from it on the next line.
        NAV.navigate("/chart/main/MainActivity");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        RecommedListFragment[] found = new RecommedListFragment[1];
        waitFor(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                // The list is a child of the RecommedFragment tab, not of the activity, so only
                // that tab's child manager is searched.
                if (!(tab instanceof RecommedFragment)) continue;
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // The resumed check keeps the page actually shown. If several qualify, the
                    // last one found is kept.
                    if (f instanceof RecommedListFragment && f.isResumed()) found[0] = (RecommedListFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Searches the word from the tab's search bar and waits for the first page of results. */
    static SearchAct searchFor(String word) {
        // Each call opens a fresh main screen, so searchFor needs no earlier setup.
        RecommedFragment tab = (RecommedFragment) openRecommendList().getParentFragment();
        tab.getBinding().llSearch.performClick();
        SearchAct search = Robolectric.buildActivity(SearchAct.class, nextStarted(SearchAct.class)).setup().get();
        search.getBinding().searchEt.setText(word);
        search.getBinding().searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.getBinding().commonRecy;
        // The count must exceed 1 and row 0 must be bound, so callers can tap the first row at
        // once.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        return search;
    }

    /**
     * Takes the next recorded started intent from the application and fails unless it targets the
     * given class. Each call consumes one intent, so calls must follow the taps in the order those
     * taps started activities.
     */
    public static Intent nextStarted(Class<?> activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The cast is unchecked; a different adapter type fails with ClassCastException.
     */
    static RecommedAdapter adapterOf(RecommedListFragment list) {
        return (RecommedAdapter) list.getBinding().commonRecy.getAdapter();
    }
}
