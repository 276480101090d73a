/*
 * Checks how filled-in forms become REST query strings and SOAP request objects, with the echoing
 * server started once for the class. Each test goes through filled, which builds the query's form,
 * types values into its labelled fields and presses Send. The test then reads the built URL or
 * request object directly, or sends it and reads back the echoed argument names through
 * QueryDriver.answer. The constructor flag picks the batched form (true, with Shared, 1 and 2
 * names) or the single form (false).
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.amazon.xml.AWSECommerceService.CartAddRequest;
import com.amazon.xml.AWSECommerceService.CartModifyRequest_Items_Item;
import com.amazon.xml.AWSECommerceService.CartModifyRequest_Items_Item_Action;
import com.amazon.xml.AWSECommerceService.ItemSearchRequest;
import com.amazon.xml.AWSECommerceService._CartAdd;
import com.amazon.xml.AWSECommerceService._CartCreate;
import com.amazon.xml.AWSECommerceService._CartModify;
import com.amazon.xml.AWSECommerceService._ItemSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that the jobs rest on: how form values become the REST URL and the SOAP request.
 */
public class RequestRulesTest {
    /**
     * This must run before any query is sent, because QueryDriver.startStandIn sets the
     * http.proxyHost and http.proxyPort properties that route requests to the local server; its
     * static flag keeps repeated calls from starting a second server.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        QueryDriver.startStandIn();
    }

    /** Types the values into the query's form and finishes it. */
    private static <T extends Query> T filled(T query, String... namesAndValues) {
        // The driver is both the form's listener and its filler; the query it reports as finished
        // is ignored and the same query object is returned, so callers can go on to call
        // constructRequest or getQueryURL on it.
        QueryDriver driver = new QueryDriver();
        driver.fillAndSend(query.createWidget(driver, DataInput.ALL), namesAndValues);
        return query;
    }

    @Test
    public void batchedBlocksLandInTheSharedPartThenTheTwoRequests() {
        // Names and values alternate, and each name must match a label's text exactly, because
        // fill puts the value into the component right after that label.
        String[] itemSearch = {"ItemSearch.Shared.SearchIndex", "Books", "ItemSearch.1.Keywords", "java",
                               "ItemSearch.2.Keywords", "xml"};
        // The URL fragment begins with an ampersand and lists the fields in form order: the shared
        // block, then request 1, then request 2.
        assertEquals("&ItemSearch.Shared.SearchIndex=Books&ItemSearch.1.Keywords=java&ItemSearch.2.Keywords=xml",
                     filled(new ItemSearchRest(true), itemSearch).getQueryURL());
        _ItemSearch search = (_ItemSearch) filled(new ItemSearchSoap(true), itemSearch).constructRequest();
        assertEquals("Books", search.getShared().getSearchIndex());
        assertEquals("java", search.getRequest()[0].getKeywords());
        assertEquals("xml", search.getRequest()[1].getKeywords());
        // The shared SearchIndex is not copied into the individual requests; it stays only in
        // getShared.
        assertNull(search.getRequest()[0].getSearchIndex());

        // The cart operations look their values up by prefix instead.
        _CartAdd add = (_CartAdd) filled(new CartAddSoap(true), "CartAdd.Shared.CartId", "cart-7",
                                         "CartAdd.1.Item.1.ASIN", "A1", "CartAdd.2.Item.1.ASIN", "A2").constructRequest();
        assertEquals("cart-7", add.getShared().getCartId());
        CartAddRequest[] requests = add.getRequest();
        assertEquals("A1", requests[0].getItems().getItem()[0].getASIN());
        assertEquals("A2", requests[1].getItems().getItem()[0].getASIN());
    }

    @Test
    public void emptyFieldsAreLeftOut() throws Exception {
        // Only the typed Keywords field appears in the URL; every other empty field on the form
        // adds nothing.
        ItemSearchRest rest = filled(new ItemSearchRest(false), "Keywords", "java");
        assertEquals("http://webservices.amazon.com/onca/xml?Service=AWSECommerceService&Operation=ItemSearch&Keywords=java",
                     rest.constructURL());
        List<String> sent = new ArrayList<>();
        for (String name : QueryDriver.answer(filled(new ItemSearchSoap(false), "Keywords", "java")).keySet()) {
            // The server names SOAP leaves by their element path below the body, so the "Request."
            // prefix keeps only the fields of the single request element; a one-entry list shows
            // that empty fields produced no elements.
            if (name.startsWith("Request.")) {
                sent.add(name);
            }
        }
        assertEquals(List.of("Request.Keywords"), sent);
    }

    @Test
    public void restValuesAreUrlEncoded() throws Exception {
        ItemSearchRest rest = filled(new ItemSearchRest(false), "Keywords", "java & xml", "Title", "a=b+c");
        // Form encoding: a space becomes +, & becomes %26, = becomes %3D and a literal + becomes
        // %2B, so "a=b+c" cannot be misread as a second parameter.
        assertEquals("&Keywords=java+%26+xml&Title=a%3Db%2Bc", rest.getQueryURL());
        // The server decodes the query parameters, so getting the typed text back proves the
        // encoding round-trips.
        Map<String, String> answer = QueryDriver.answer(rest);
        assertEquals("java & xml", answer.get("Keywords"));
        assertEquals("a=b+c", answer.get("Title"));
    }

    @Test
    public void commaListsAreSplitAndTrimmed() {
        // Items are split on commas and trimmed, so " Small ,Images " gives exactly Small and
        // Images.
        ItemSearchRequest search = ((_ItemSearch) filled(new ItemSearchSoap(false), "ResponseGroup", " Small ,Images ")
                                    .constructRequest()).getRequest()[0];
        assertArrayEquals(new String[] {"Small", "Images"}, search.getResponseGroup());
        _CartCreate create = (_CartCreate) filled(new CartCreateSoap(false), "ResponseGroup", "Cart, Request")
            .constructRequest();
        assertArrayEquals(new String[] {"Cart", "Request"}, create.getRequest()[0].getResponseGroup());
    }

    @Test
    public void valuesThatFailTheirCheckAreSkippedAndTheRestIsSent() throws Exception {
        // ItemPage 0 and Condition Brand-new are expected to fail their checks; PG-13 and java are
        // expected to pass.
        Map<String, String> answer = QueryDriver.answer(filled(new ItemSearchSoap(false), "ItemPage", "0",
                                                               "Condition", "Brand-new", "AudienceRating", "PG-13",
                                                               "Keywords", "java"));
        assertEquals("java", answer.get("Request.Keywords"));
        assertEquals("PG-13", answer.get("Request.AudienceRating"));
        // A missing map key means the value never reached the server, while the request still went
        // out with the other fields.
        assertEquals(null, answer.get("Request.ItemPage"));
        assertEquals(null, answer.get("Request.Condition"));
    }

    @Test
    public void cartModifyLetsABadQuantityOrActionThrow() {
        CartModifyRequest_Items_Item item = ((_CartModify) filled(new CartModifySoap(false), "Item.1.Quantity", "0",
                                                                  "Item.1.Action", "MoveToCart")
                                             .constructRequest()).getRequest()[0].getItems().getItem()[0];
        // A quantity of zero is accepted, unlike the negative one below.
        assertEquals("0", item.getQuantity().toString());
        assertEquals(CartModifyRequest_Items_Item_Action.MoveToCart, item.getAction());
        try {
            // Unlike ItemSearch, which skips bad values, CartModify is expected to throw out of
            // constructRequest.
            filled(new CartModifySoap(false), "Item.1.Quantity", "-1").constructRequest();
            fail("a negative quantity was sent");
        } catch (NumberFormatException e) {
        }
        // NumberFormatException is a subclass of IllegalArgumentException, so this catch would
        // also accept a number error; only the message passed to fail tells the two cases apart.
        try {
            filled(new CartModifySoap(false), "Item.1.Action", "Delete").constructRequest();
            fail("an unknown action was sent");
        } catch (IllegalArgumentException e) {
        }
    }
}
