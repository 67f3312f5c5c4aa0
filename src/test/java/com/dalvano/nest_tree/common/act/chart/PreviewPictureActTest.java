/*
 * Drives the picture preview screen against a stub server that lives for the whole class, so every
 * test shares one server. Each test takes the first picture of the first recommended pack from the
 * server's recommend data, opens the preview with list-style extras, and clicks one toolbar
 * button. Collect results are checked by reading the user's collect list back from the server.
 * Download is checked through the inserts the shadow content resolver records, and share through
 * the share sheet fragment and the toast after it. Each asynchronous outcome is awaited through
 * waitFor with a condition on a toast, a view, a fragment or the resolver.
 */
package com.dalvano.nest_tree.common.act.chart;

import static com.dalvano.nest_tree.module_recommed.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.dialog.ShareChartDialog;
import com.dalvano.nest_tree.common_entiy.chart.ImgItem;
import com.dalvano.nest_tree.module_recommed.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The big-picture preview as a recommended pack's thumbnail opens it: collect and uncollect against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewPictureActTest {
    /**
     * JUnit applies a class rule once around all tests of the class, and requires the field to be
     * public and static, so server state is shared between tests.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @After
    public void logOut() {
        // Runs after every test so that a login from one test does not reach the next one; the
        // logged-out test relies on starting without a session.
        StubServerRule.logOut();
    }

    /**
     * Collect works as a toggle here: the first click must add the picture's id to the user's
     * server-side list and the second must remove it. Each step waits for its toast before reading
     * the list, so the request has finished first.
     */
    @Test
    public void collectingAPictureMakesTheServerListIt() {
        // The returned token is what collected(token) sends to read this user's list.
        String token = server.logIn("13922223333");
        JsonObject picture = firstPackPicture();
        int id = picture.get("id").getAsInt();

        PreviewPictureAct act = openPreview(picture);
        act.getBinding().ibCollect.performClick();
        // String.valueOf turns the toast's CharSequence, which may be a non-String type or null,
        // into a String, so equals compares text with text.
        waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(collected(token).contains(id));

        act.getBinding().ibCollect.performClick();
        waitFor(() -> "已取消收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(collected(token).contains(id));
    }

    /**
     * Without a login the click must show the login prompt toast and start LoginActivity instead
     * of sending a collect request.
     */
    @Test
    public void collectingWhileLoggedOutCollectsNothing() {
        JsonObject picture = firstPackPicture();
        PreviewPictureAct act = openPreview(picture);

        act.getBinding().ibCollect.performClick();
        waitFor(() -> true);
        assertEquals("亲，您还没有登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalvano.login.act.LoginActivity", login.getComponent().getClassName());

        // The list checked below belongs to an account logged in only after the logged-out click.
        String token = server.logIn("13922224444");
        assertFalse(collected(token).contains(picture.get("id").getAsInt()));
    }

    /**
     * The picture gets an id that is not in the server's data. Collect and edit clicks on it must
     * leave the screen open.
     */
    @Test
    public void collectingAPictureWhoseDetailNeverCameDoesNothing() {
        server.logIn("13922225555");
        // deepCopy keeps the id change inside this copy, so the object returned by server.data
        // keeps its own id.
        JsonObject picture = firstPackPicture().deepCopy();
        picture.addProperty("id", 987654);
        // Passing false skips the wait for the collect icon's drawable, which this test does not
        // expect to be set.
        PreviewPictureAct act = openPreview(picture, false);

        act.getBinding().ibCollect.performClick();
        act.getBinding().ibEditor.performClick();
        waitFor(() -> true);
        assertFalse(act.isFinishing());
    }

    /**
     * The saved image must be inserted into the external images table, with a MIME type that
     * matches the picture's extension.
     */
    @Test
    public void downloadSavesThePictureToTheAlbum() {
        JsonObject picture = firstPackPicture();
        String url = picture.get("original_url").getAsString();
        PreviewPictureAct act = openPreview(picture);

        act.getBinding().ibDownload.performClick();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Waits until the resolver has recorded at least one insert, since saving runs after the
        // click returns.
        waitFor(() -> !shadowOf(resolver).getInsertStatements().isEmpty());

        ShadowContentResolver.InsertStatement saved = shadowOf(resolver).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        // The expected type comes from the URL: a name ending in ".gif" expects "image/gif", and
        // any other name expects "image/png".
        assertEquals(url.endsWith(".gif") ? "image/gif" : "image/png", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void shareOpensTheShareSheetAndHandsThePictureToQQ() {
        PreviewPictureAct act = openPreview(firstPackPicture());

        act.getBinding().ibShare.performClick();
        // The share sheet is added as a fragment after the click, so the test waits for it in the
        // fragment list before looking it up.
        waitFor(() -> act.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareChartDialog));
        ShareChartDialog sheet = (ShareChartDialog) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareChartDialog).findFirst().get();
        sheet.requireView().findViewById(R.id.tvShareQQ).performClick();
        // The test passes once a toast mentioning QQ appears; nothing else about the share is
        // asserted.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("QQ"));
    }

    /** The first picture of the first recommended pack, as the recommend list gets it. */
    private static JsonObject firstPackPicture() {
        // Packs sit in the response's "data" array, and each pack holds its pictures in a "detail"
        // array.
        JsonArray packs = server.data("api/recommend/img?time=1&page=1&page_size=10").getAsJsonObject().getAsJsonArray("data");
        return packs.get(0).getAsJsonObject().getAsJsonArray("detail").get(0).getAsJsonObject();
    }

    /** Opens the preview with the extras RecommendChildAdapter gives it, and waits for the picture's detail. */
    private static PreviewPictureAct openPreview(JsonObject picture) {
        return openPreview(picture, true);
    }

    /**
     * Builds a one-item preview list at position 0. The item carries the picture's id and
     * original_url; the other ImgItem arguments are passed as given.
     */
    private static PreviewPictureAct openPreview(JsonObject picture, boolean waitForDetail) {
        ArrayList<ImgItem> items = new ArrayList<>();
        items.add(new ImgItem(picture.get("id").getAsInt(), picture.get("original_url").getAsString(), 2, ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPictureAct.class)
                .putExtra("type", 1)
                .putExtra("isLibrary", false)
                .putParcelableArrayListExtra("preview_list", items)
                .putExtra("preview_position", 0)
                .putExtra("group_position", 0);
        // setup() takes the activity through create, start and resume, so its binding and first
        // requests exist on return.
        PreviewPictureAct act = Robolectric.buildActivity(PreviewPictureAct.class, intent).setup().get();
        // A drawable on the collect button is the sign that the picture's detail has arrived,
        // because the button's icon is set from it.
        if (waitForDetail) waitFor(() -> act.getBinding().ibCollect.getDrawable() != null);
        return act;
    }

    private static ArrayList<Integer> collected(String token) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Only the first page of 20 entries is read, so an id collected beyond that page would not
        // be found.
        JsonArray list = server.data("api/user/img/collect?time=1&page=1&page_size=20&accesstoken=" + token)
                .getAsJsonObject().getAsJsonArray("data");
        for (JsonElement e : list) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }
}
