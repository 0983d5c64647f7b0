/*
 * Opens article pages on the main activity through openArticle and checks what they show and send.
 * This covers the body in the web view, the title and the time and source line, the comment list,
 * posting a comment, the previous and next links, and liking and disliking. article1001 fetches
 * article 1001 from the test server with the app's cached access token. It is used to check the
 * counts the server stores rather than what the page shows.
 */
package com.prinotro.gonglue.ui.article;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.cache.TokenStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailFragmentTest extends AppTestBase {

    @Test
    public void showsTheArticleAndItsCommentsAndSendsOne() {
        View page = openArticle(startMain(), "1001").getView();
        WebView web = page.findViewById(R.id.web_view);
        // The body reaches the web view through loadDataWithBaseURL, so the shadow's last call
        // holds the article HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("开局前七天的任务安排与资源分配"));
        assertTrue(showsText(page, "新手入门攻略：开局七天怎么玩"));
        String source = ((TextView) page.findViewById(R.id.time_source)).getText().toString();
        // The time is matched only by its start, and the source name has to end the line.
        assertTrue(source, source.startsWith("2024-06-2") && source.endsWith("攻略小编"));
        View comments = page.findViewById(R.id.pull_recycler_view);
        waitFor("the comments", () -> showsText(comments, "开局照着做，第三天就满级了！"));

        EditText edit = page.findViewById(R.id.comment_reply);
        edit.setText("写得真好");
        page.findViewById(R.id.send).performClick();
        waitFor("the new comment", () -> showsText(comments, "写得真好"));
        assertEquals("评论发表成功", lastToast());
        // After the comment is posted, the box must be empty again.
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void anEmptyCommentOnlyShowsAToast() throws Exception {
        View page = openArticle(startMain(), "1003").getView();
        page.findViewById(R.id.send).performClick();
        // No condition can be awaited for a toast that must never appear. Instead, the loop gives
        // any reply about 20 × 25 ms = 500 ms, idling the looper each round, before the toasts are
        // counted.
        for (int i = 0; i < 20; i++) { // a sent comment would answer 评论发表失败 by now
            idle();
            Thread.sleep(25);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("评论不能为空", lastToast());
    }

    @Test
    public void theFirstArticleOfItsCategoryLinksOnlyToTheNextOne() {
        View page = openArticle(startMain(), "1001").getView();
        // Article 1001 is the first in its category, so only the next link can be tapped.
        assertTrue(page.findViewById(R.id.next_article).isClickable());
        assertFalse(page.findViewById(R.id.last_one).isClickable());
    }

    @Test
    public void likeAndUnlikeChangeTheCountsTheServerKeeps() throws Exception {
        View page = openArticle(startMain(), "1001").getView();
        ImageView like = page.findViewById(R.id.like), unlike = page.findViewById(R.id.unlike);
        // getCurrent returns the drawable for the current state. A different object after the tap
        // shows that the selected state changed the image.
        Drawable unliked = like.getDrawable().getCurrent();
        like.performClick();
        waitFor("liked", like::isSelected);
        assertNotSame(unliked, like.getDrawable().getCurrent());
        // The server's goodnum goes from 30 to 31 on a like and back to 30 when the like is taken
        // back. The dislike then raises badnum from 0 to 1.
        assertTrue(article1001().contains("\"goodnum\":\"31\""));
        like.performClick();
        waitFor("like taken back", () -> !like.isSelected());
        assertTrue(article1001().contains("\"goodnum\":\"30\""));
        unlike.performClick();
        waitFor("disliked", unlike::isSelected);
        assertTrue(article1001().contains("\"badnum\":\"1\""));
        // the pop-up counts the dislikes, none before this one, not the 30 likes
        ViewGroup badge = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        assertEquals("1", ((TextView) badge.getChildAt(0)).getText().toString());
    }

    private String article1001() throws Exception {
        // The token has to be cached already by the app's own requests. It is sent to the server
        // as the access_token query parameter.
        String token = TokenStore.getInstance().getCachedAccessToken().access_token;
        URL url = new URL(server.baseUrl() + "articles/1001?access_token=" + token);
        try (InputStream in = url.openStream()) {
            // With the \A delimiter, next() returns the whole response body as a single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
