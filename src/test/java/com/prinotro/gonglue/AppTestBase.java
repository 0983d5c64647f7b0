package com.prinotro.gonglue;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinotro.gonglue.injection.NetworkModule;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.article.DetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API replacement from stubs/ on a free port for each test and points the app at it
 * through the base-URL setting, before the app builds its api client.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final Path DATA = Paths.get("stubs/server/data.json");

    protected ApiServer server;
    private Path data;

    @Before
    public void startServer() throws IOException {
        startServer(DATA, 60 * 60 * 1000L);
    }

    protected void startServer(Path data, long tokenLifetimeMillis) throws IOException {
        this.data = data;
        server = new ApiServer(data, tokenLifetimeMillis);
        server.start(0);
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Stops the default server and starts one on a copy of data.json (in a temp folder) that edit
     * changes, e.g. data -> data.addProperty("versionCode", 2).
     */
    protected void restartServer(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = new JsonParser().parse(
                new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path copy = Files.createTempDirectory("data").resolve("data.json");
        Files.write(copy, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        copy.toFile().deleteOnExit();
        copy.getParent().toFile().deleteOnExit();
        server.stop();
        startServer(copy, 60 * 60 * 1000L);
    }

    /** Stops the server and returns its port, for startServerAgain. */
    protected int stopServerForNow() {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        return port;
    }

    /**
     * Starts a new server on the same data and port, since the app's api client keeps the base URL
     * it was built with. It knows none of the tokens handed out before.
     */
    protected void startServerAgain(int port) throws IOException {
        server = new ApiServer(data, 60 * 60 * 1000L);
        server.start(port);
    }

    /** A card for a list in data.json, with a thumb and key set to text. */
    protected static JsonObject card(String id, String key, String text) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty(key, text);
        card.addProperty("thumb", "/images/icon.png");
        return card;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until condition holds, while the app's requests run on their threads.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Whether a shown TextView under root has exactly this text.
     */
    protected static boolean showsText(View root, String text) {
        return findText(root, text) != null;
    }

    protected static TextView findText(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts MainActivity on its home page. */
    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens article id on top in main, as a list item does, and waits until it has loaded. */
    protected DetailFragment openArticle(MainActivity main, String id) {
        CategoryModel card = new CategoryModel(); // a list item's card carries its thumb
        card.id = id;
        card.thumb = server.baseUrl().replace("service/game_guide/", "images/icon.png");
        DetailFragment page = DetailFragment.newInstance(card);
        main.startFragment(page);
        waitFor("article " + id, () -> page.getView().findViewById(R.id.article_title) != null);
        return page;
    }

    /** The page on top in MainActivity's container. */
    protected static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row (nearest view with a click listener) that shows text under root. */
    protected static View row(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            fail("nothing shows " + text);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Runs the main looper's due tasks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls rv to its last item and lays it out, which makes a list page ask for more. */
    protected static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Scrolls rv to its end while the server is down, so that page fails, then starts the server
     * again on its port and taps the footer, which must bring the list's adapter items to count.
     */
    protected void loadMoreAfterAnOutage(RecyclerView rv, RecyclerView.Adapter items, int count)
            throws IOException {
        int port = stopServerForNow();
        scrollToEnd(rv);
        waitFor("the failed page", () -> showsText(rv, "上拉加载更多"));
        startServerAgain(port);
        row(rv, "上拉加载更多").performClick();
        waitFor(count + " items", () -> items.getItemCount() == count);
    }

    /** The text of the latest toast (ToastUtils shows it in a custom view). */
    protected static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text))
                .getText().toString();
    }
}
