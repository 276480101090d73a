/*
 * Sends batch and multi-operation queries over REST and SOAP through their forms, using
 * QueryDriver to choose operations, type values and press send, then checks the answer map the
 * server echoes back. The helpers sendBatch and sendMultiOperation do the choosing, filling and
 * sending, and each test only checks the keys. REST answers use the URL parameter names as keys.
 * SOAP answers nest the values under paths such as Shared, Request.1 or the operation name, with
 * the key "" holding the name of the response element.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A batch request and a multi-operation request, over REST and over SOAP.
 */
public class BatchAndMultiOperationTest {
    /**
     * Runs once before any test, so every test in the class sends to the same server started
     * through QueryDriver.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        QueryDriver.startStandIn();
    }

    /** Chooses ItemSearch in the batch form, fills its shared part and both requests, sends it. */
    private static Map<String, String> sendBatch(QueryDriver driver, Component form, Supplier<Query> chosen)
        throws Exception {
        // The choice is made before fillAndSend, because the fields filled next are named with the
        // ItemSearch prefix of the chosen query.
        QueryDriver.choose(form, 0, "ItemSearch");
        Query query = driver.fillAndSend(form, "ItemSearch.Shared.SearchIndex", "Books",
                                         "ItemSearch.1.Keywords", "java", "ItemSearch.2.Keywords", "xml");
        // fillAndSend returns the query it sent, which must be the inner query the batch selected,
        // not the batch itself.
        assertSame(chosen.get(), query);
        return QueryDriver.answer(query);
    }

    @Test
    public void batchRequestRest() throws Exception {
        QueryDriver driver = new QueryDriver();
        BatchRequestRest batch = new BatchRequestRest();
        // getQuerySelected is passed as a method reference, so it is read only after choose has
        // run inside sendBatch.
        Map<String, String> answer = sendBatch(driver, batch.createWidget(driver, DataInput.ALL), batch::getQuerySelected);
        // Over REST the Operation parameter names the selected inner operation, and the batched
        // names come back exactly as typed.
        assertEquals("ItemSearch", answer.get("Operation"));
        assertEquals("Books", answer.get("ItemSearch.Shared.SearchIndex"));
        assertEquals("java", answer.get("ItemSearch.1.Keywords"));
        assertEquals("xml", answer.get("ItemSearch.2.Keywords"));
    }

    @Test
    public void batchRequestSoap() throws Exception {
        QueryDriver driver = new QueryDriver();
        BatchRequestSoap batch = new BatchRequestSoap();
        Map<String, String> answer = sendBatch(driver, batch.createWidget(driver, DataInput.ALL), batch::getQuerySelected);
        // Over SOAP the prefixed names are regrouped: ItemSearch.Shared.SearchIndex comes back as
        // Shared.SearchIndex, and ItemSearch.1.Keywords as Request.1.Keywords.
        assertEquals("ItemSearchResponse", answer.get(""));
        assertEquals("Books", answer.get("Shared.SearchIndex"));
        assertEquals("java", answer.get("Request.1.Keywords"));
        assertEquals("xml", answer.get("Request.2.Keywords"));
    }

    /** Chooses ItemSearch and SellerLookup, fills the common form and both operations, sends it. */
    private static Map<String, String> sendMultiOperation(Query multiOperation) throws Exception {
        QueryDriver driver = new QueryDriver();
        Component form = multiOperation.createWidget(driver, DataInput.ALL);
        QueryDriver.choose(form, 0, "ItemSearch");
        QueryDriver.choose(form, 1, "SellerLookup");
        // Here fillAndSend returns the multi-operation query itself, unlike the batch case.
        assertSame(multiOperation, driver.fillAndSend(form, "SubscriptionId", "sub-1",
                                                      "ItemSearch.1.Keywords", "java", "SellerLookup.1.SellerId", "S5"));
        return QueryDriver.answer(multiOperation);
    }

    @Test
    public void multiOperationRequestRest() throws Exception {
        MultiOperationRequestRest multiOperation = new MultiOperationRequestRest();
        Map<String, String> answer = sendMultiOperation(multiOperation);
        assertEquals("MultiOperationResponse", answer.get(""));
        // Operation joins both chosen names with a comma, in the order of slots 0 and 1.
        assertEquals("ItemSearch,SellerLookup", answer.get("Operation"));
        assertEquals("sub-1", answer.get("SubscriptionId"));
        assertEquals("java", answer.get("ItemSearch.1.Keywords"));
        assertEquals("S5", answer.get("SellerLookup.1.SellerId"));
        // The query part joins the two operations' query parts, in the order chosen.
        assertEquals(multiOperation.getCommonURL() + "&ItemSearch.1.Keywords=java&SellerLookup.1.SellerId=S5",
                     multiOperation.constructURL());
    }

    @Test
    public void multiOperationRequestSoap() throws Exception {
        Map<String, String> answer = sendMultiOperation(new MultiOperationRequestSoap());
        assertEquals("MultiOperationResponse", answer.get(""));
        // Each operation carries the common parameters of the whole request.
        assertEquals("sub-1", answer.get("ItemSearch.SubscriptionId"));
        assertEquals("sub-1", answer.get("SellerLookup.SubscriptionId"));
        // Over SOAP each operation's requests sit under its own name, as in
        // ItemSearch.Request.1.Keywords.
        assertEquals("java", answer.get("ItemSearch.Request.1.Keywords"));
        assertEquals("S5", answer.get("SellerLookup.Request.1.SellerId"));
    }
}
