/*
 * Pins two string rules of Common: which URLs count as daren pages, judged by host and whole path
 * segment, and how a tid parameter is added to such a URL.
 */
package cn.pririrex.www.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which web pages treat expert (daren) links. */
@RunWith(RobolectricTestRunner.class)
public class CommonUrlRulesTest {

    @Test
    public void darenPagesAreThoseWithADarenSegmentUnderTheProductsHost() {
        assertTrue(Common.isDarenPage("https://www.lottery.example/daren/5"));
        assertTrue(Common.isDarenPage("http://lottery.example/m/daren?x=1"));
        // darenlist only starts with daren, so it is not a whole daren segment and does not match.
        assertFalse(Common.isDarenPage("https://www.lottery.example/darenlist/5"));
        assertFalse(Common.isDarenPage("https://other.example/daren/5"));
        // notlottery.example contains the text lottery.example but is a different host, so the
        // rule must compare the whole host.
        assertFalse(Common.isDarenPage("https://notlottery.example/daren/5"));
        // A null URL answers false rather than throwing.
        assertFalse(Common.isDarenPage(null));
    }

    @Test
    public void tidGoesIntoTheQueryOnceAndBeforeTheFragment() {
        assertEquals("https://www.lottery.example/daren/5?tid=t9", Common.urlAddDarenParam("https://www.lottery.example/daren/5", "t9"));
        // With an existing query and a fragment, tid is joined with & after a=1 and placed before
        // #top.
        assertEquals("https://www.lottery.example/daren/5?a=1&tid=t9#top", Common.urlAddDarenParam("https://www.lottery.example/daren/5?a=1#top", "t9"));
        // A URL that already carries tid keeps t1, and t9 is not added.
        assertEquals("https://www.lottery.example/daren/5?tid=t1", Common.urlAddDarenParam("https://www.lottery.example/daren/5?tid=t1", "t9"));
        // An empty tid leaves the URL unchanged.
        assertEquals("https://www.lottery.example/daren/5", Common.urlAddDarenParam("https://www.lottery.example/daren/5", ""));
    }
}
