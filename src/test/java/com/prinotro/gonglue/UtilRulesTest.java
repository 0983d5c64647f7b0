/*
 * Checks small utility rules without the app or the server. These are FlowLayout's wrapping and
 * measured size, the hex and Base64 output of DigestUtils, and the unit steps of
 * FileUtils.formatSize. Each test builds its own input and compares it with fixed expected values.
 */
package com.prinotro.gonglue;

import android.view.View;
import android.view.View.MeasureSpec;

import com.baidu.mawmd.corelib.util.FileUtils;
import com.baidu.mawmd.corelib.widgets.FlowLayout;
import com.prinotro.gonglue.utils.DigestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void flowLayoutWrapsWhenTheWidthRunsOut() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        // Each child is 100 wide and 40 high with 10 of horizontal spacing. In a width of 250, the
        // second child starts at 100 + 10 = 110 and ends at 210. The third would end at 320, so it
        // wraps to a new line.
        for (int i = 0; i < 3; i++) {
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(100, 40);
            lp.horizontalSpacing = 10;
            flow.addView(new View(flow.getContext()), lp);
        }
        flow.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        // Layout has to follow measure, because the children's left and top values are only set by
        // layout.
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        View second = flow.getChildAt(1), third = flow.getChildAt(2);
        // The third child starts the second line at x 0, with y = 40 of line height + 30 of
        // default vertical spacing = 70.
        assertEquals("110,0 0,70", second.getLeft() + "," + second.getTop() + " "
                + third.getLeft() + "," + third.getTop());
        // the default vertical spacing of 30 between two lines of 40
        assertEquals(110, flow.getMeasuredHeight());
        // a wrap_content width takes the widest line, 100 + 10 + 100
        flow.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(210, flow.getMeasuredWidth());
    }

    @Test
    public void md5GivesLowercaseHex() {
        // These are the digests of the empty string and of "abc", each written as 32 lowercase hex
        // digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", DigestUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtils.md5("abc"));
    }

    @Test
    public void sha1HexHashesUtf8() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtils.sha1Hex("abc"));
        // The Chinese case only matches if the text is hashed as its UTF-8 bytes.
        assertEquals("7be2d2d20c106eee0836c9bc2b939890a78e8fb3", DigestUtils.sha1Hex("中文"));
    }

    @Test
    public void base64EncodeKeepsOneLine() {
        assertEquals("YWJj", DigestUtils.base64Encode("abc"));
        String a60 = String.join("", Collections.nCopies(60, "a"));
        // Sixty bytes encode to 80 characters, which is more than the 76 at which MIME-style
        // encoders start a new line. Twenty joined copies of "YWFh" with nothing between them show
        // that no line break was added.
        assertEquals(String.join("", Collections.nCopies(20, "YWFh")), DigestUtils.base64Encode(a60));
    }

    @Test
    public void formatSizeSwitchesUnitsAt1024() {
        // Below 1024 the value stays in bytes with one decimal. At 1024 it becomes K, 1536 / 1024
        // = 1.5K, and 2^20 and 2^30 step up to M and G.
        assertEquals("0.0B", FileUtils.formatSize(0));
        assertEquals("1023.0B", FileUtils.formatSize(1023));
        assertEquals("1.0K", FileUtils.formatSize(1024));
        assertEquals("1.5K", FileUtils.formatSize(1536));
        assertEquals("1.0M", FileUtils.formatSize(1 << 20));
        assertEquals("1.0G", FileUtils.formatSize(1 << 30));
    }
}
