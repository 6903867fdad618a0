/*
 * Checks the query strings UrlBuilder renders through toString. An empty builder renders as
 * nothing, so it can always be appended to a path; parameters follow one "?" in the order they
 * were added, joined by "&"; a null value drops its parameter; values are form encoded; and a raw
 * fragment added with appendPath joins the query as it stands.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlBuilderTest {

    @Test
    public void emptyBuilderAddsNothingToThePath() {
        // String concatenation calls toString, so an empty builder must render as an empty string.
        assertEquals("/api/v4/tvbox/order/list", "/api/v4/tvbox/order/list" + UrlBuilder.create());
    }

    @Test
    public void parametersAreJoinedInOrder() {
        assertEquals("?id=7&limit=24&page=2",
                UrlBuilder.create().appendId(7).appendLimit(24).appendPage(2).toString());
    }

    @Test
    public void nullValueIsLeftOut() {
        // AddressSelectDialog passes null as parent_id for the top level of areas.
        assertEquals("", UrlBuilder.create().appendParam("parent_id", null).toString());
        // A non-null number is written as it is.
        assertEquals("?parent_id=3", UrlBuilder.create().appendParam("parent_id", 3).toString());
    }

    @Test
    public void valuesAreEncoded() {
        // Form encoding: the space becomes "+", "&" becomes "%26", and the non-ASCII character
        // becomes its UTF-8 bytes as percent escapes.
        assertEquals("?address=No.1+Road%26Co&name=%E5%BC%A0",
                UrlBuilder.create().appendParam("address", "No.1 Road&Co").appendParam("name", "张").toString());
    }

    @Test
    public void filterFragmentIsAppendedAfterPaging() {
        // StarSearchActivityViewModel builds "&sort=..&gender=.." and appends it after limit and page.
        assertEquals("?limit=24&page=1&sort=hot&gender=1",
                UrlBuilder.create().appendLimit(24).appendPage(1).appendPath("&sort=hot&gender=1").toString());
        // With nothing before it, the fragment's leading "&" is replaced by "?".
        assertEquals("?sort=hot", UrlBuilder.create().appendPath("&sort=hot").toString());
    }
}
