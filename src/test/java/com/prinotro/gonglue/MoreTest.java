/*
 * Exercises the More page that the main screen's toolbar opens, using Robolectric against the test
 * server. openMore starts the main activity, stores it in the main field and returns the page's
 * view. opens and the tests then read the fragment on top through top(main), so openMore has to
 * run first in every test. The tests check that each entry opens its page and comes back, the
 * share chooser's text, the cache size before and after cleaning, that feedback needs text, and
 * the about page's title and body.
 */
package com.prinotro.gonglue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.about.AboutFragment;
import com.prinotro.gonglue.ui.feekback.FeedBackFragment;
import com.prinotro.gonglue.ui.other.CollectionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends AppTestBase {
    /**
     * Set only by openMore. opens and the tests read it afterwards, so it is null until openMore
     * has run in the same test.
     */
    private MainActivity main;

    /**
     * The wait keeps going both while no fragment is on top and while the top fragment has no view
     * yet, so the returned view is never null.
     */
    private View openMore() {
        main = startMain();
        main.findViewById(R.id.toolbar_more).performClick();
        waitFor("the More page", () -> top(main) != null && top(main).getView() != null);
        return top(main).getView();
    }

    /** Taps the entry, checks the page on top and goes back with its back button. */
    private void opens(View more, int entry, Class<?> page) {
        more.findViewById(entry).performClick();
        // Requiring the resumed state, not mere presence, makes sure the page's view and its back
        // button exist before they are tapped.
        waitFor(page.getSimpleName(), () -> page.isInstance(top(main)) && top(main).isResumed());
        top(main).getView().findViewById(R.id.back).performClick();
        // Waiting for the very same View object proves the More page was kept rather than rebuilt.
        // The next call to opens taps its entry on that same view.
        waitFor("the More page again", () -> top(main).getView() == more);
    }

    @Test
    public void entriesOpenTheirPagesAndShareSendsTheServersText() {
        View more = openMore();
        opens(more, R.id.more_collection, CollectionFragment.class);
        opens(more, R.id.more_feedback, FeedBackFragment.class);
        opens(more, R.id.more_about, AboutFragment.class);

        more.findViewById(R.id.more_share).performClick();
        // The share action wraps its SEND intent in a chooser, so the test takes the chooser first
        // and reads the SEND intent from its EXTRA_INTENT.
        waitFor("the share chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The whole share line is compared, including the app link after the sentence.
        assertEquals("我在用星辰远征攻略，攻略、活动一手掌握，快来看看！ https://gonglue.example.com/app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cleaningTheCacheEmptiesIt() throws Exception {
        server.stop(); // offline, so the home page puts no images into the cache meanwhile
        // One 2048-byte file is written into Glide's photo cache before the page opens, so the
        // shown size is 2048 / 1024 = 2.0K.
        File photos = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        Files.write(new File(photos, "cached.0").toPath(), new byte[2048]);
        View more = openMore();
        TextView size = more.findViewById(R.id.cache_size);
        assertEquals("2.0K", size.getText().toString());

        more.findViewById(R.id.more_clean_cache).performClick();
        // 0.0B is how FileUtils.formatSize shows zero bytes. The assert below also checks that the
        // directory itself is now empty.
        waitFor("the size after cleaning", () -> "0.0B".contentEquals(size.getText()));
        assertEquals(0, photos.list().length);
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        openMore().findViewById(R.id.more_feedback).performClick();
        waitFor("the feedback page", () -> top(main) instanceof FeedBackFragment && top(main).isResumed());
        View page = top(main).getView();
        page.findViewById(R.id.send).performClick();
        // The empty box is refused straight away, so this toast is checked without any wait.
        assertEquals("内容不能为空", lastToast());

        shadowOf(Looper.getMainLooper()).idle(); // lets the send button take taps again
        // After the reply, 意见反馈成功 is read as the latest toast and the box must have been emptied.
        EditText box = page.findViewById(R.id.feedback_reply);
        box.setText("希望多出副本攻略");
        page.findViewById(R.id.send).performClick();
        // An empty text sent to the server would have shown 意见反馈失败 as the second toast.
        waitFor("the answer", () -> ShadowToast.shownToastCount() > 1);
        assertEquals("意见反馈成功", lastToast());
        assertEquals("", box.getText().toString());
    }

    @Test
    public void aboutShowsTheServersTitleAndText() {
        openMore().findViewById(R.id.more_about).performClick();
        waitFor("the about page", () -> top(main) instanceof AboutFragment);
        View page = top(main).getView();
        // The test waits for the title, then checks the body without waiting, so the title and
        // body have to show up together.
        waitFor("the about text", () -> showsText(page, "关于星辰远征攻略"));
        assertTrue(showsText(page, "星辰远征攻略为玩家提供最新最全的游戏攻略、活动资讯与英雄图鉴。"));
    }
}
