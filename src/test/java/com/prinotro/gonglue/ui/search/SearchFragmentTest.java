/*
 * Drives the search page of MainActivity against the test server and checks what it lists: hot
 * words, results for a hot word or a typed keyword, loading a second page, no match and an empty
 * keyword. Each test first calls openSearch, which sets the search and page fields that search()
 * and the assertions use. Results are checked through the page's text and the item count of the
 * list's inner adapter.
 */
package com.prinotro.gonglue.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchFragmentTest extends AppTestBase {
    private SearchFragment search;
    private View page;

    @Test
    public void hotWordsAndKeywordsListMatchingArticles() {
        openSearch();
        for (String word : new String[] {"攻略", "新手", "副本", "英雄", "活动"}) {
            assertTrue(word, showsText(page, word));
        }
        findText(page, "PVP").performClick();
        // Clicking a hot word searches it without typing, so the header below names PVP.
        waitFor("the PVP result", () -> showsText(page, "PVP 竞技场入门"));
        assertTrue(showsText(page, "以下是“PVP”的搜索结果"));

        // Cancel must bring the hot words back before the typed search runs.
        page.findViewById(R.id.cancle_search).performClick();
        idle();
        assertTrue(showsText(page, "PVP"));
        search("攻略");
        waitFor("the 攻略 results", () -> showsText(page, "金币速刷攻略"));
        // Expects exactly 12 items for this keyword, so a change to the served articles changes
        // this number.
        assertEquals(12, search.getPullRecyclerView().getInnerAdapter().getItemCount());
    }

    @Test
    public void loadMoreKeepsTheSearchedKeywordAfterTheBoxChanges() throws Exception {
        // Adds 22 articles titled 秘籍0 to 秘籍21 with ids 3000 to 3021 to the served data, enough for
        // a full first page of 20 and a second page of 2.
        restartServer(data -> {
            for (int i = 0; i < 22; i++) {
                JsonObject article = card("" + (3000 + i), "title", "秘籍" + i);
                article.addProperty("category", "1");
                data.getAsJsonArray("articles").add(article);
            }
        });
        openSearch();
        search("秘籍");
        RecyclerView.Adapter items = search.getPullRecyclerView().getInnerAdapter();
        waitFor("the first page", () -> items.getItemCount() == 20);
        ((EditText) page.findViewById(R.id.edit_search)).setText("攻略");
        RecyclerView rv = search.getPullRecyclerView().getRecyclerView();
        scrollToEnd(rv);
        waitFor("the second page", () -> items.getItemCount() == 22);
        // Scrolls again so the last item, 秘籍21, is shown before its text is checked.
        scrollToEnd(rv);
        assertTrue(showsText(page, "秘籍21"));
        assertTrue(showsText(page, "以下是“秘籍”的搜索结果"));
    }

    @Test
    public void aKeywordWithoutMatchShowsNoResults() {
        openSearch();
        search("zzz");
        waitFor("no results", () -> showsText(page, "没有搜索结果"));
        assertEquals(0, search.getPullRecyclerView().getInnerAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordSendsNothing() {
        openSearch();
        ViewGroup results = page.findViewById(R.id.main_search_view);
        // Counted before searching, so a view added for a request would change the count.
        int children = results.getChildCount();
        search("");
        assertEquals(children, results.getChildCount()); // no loading view
        assertTrue(showsText(page, "PVP"));
        // The result view stays hidden, and the hot words above are still shown.
        assertFalse(page.findViewById(R.id.search_result_view).isShown());
    }

    private void openSearch() {
        MainActivity main = startMain();
        waitFor("the home page", () -> main.findViewById(R.id.searcher) != null);
        main.findViewById(R.id.searcher).performClick();
        idle();
        search = (SearchFragment) top(main);
        page = search.getView();
        // Returns only once the hot words have arrived, so each test starts from a loaded page.
        waitFor("the hot words", () -> showsText(page, "PVP"));
    }

    private void search(String keyword) {
        ((EditText) page.findViewById(R.id.edit_search)).setText(keyword);
        page.findViewById(R.id.search_btn).performClick();
        idle();
    }
}
