/*
 * Runs one unbatched query for each operation and protocol, 17 times 2 giving 34 cases. Each case
 * builds its class by reflection from the operation name plus Rest or Soap, then types
 * SubscriptionId and two operation fields into the form and sends it. Finally it checks the answer
 * echoed back: the response element name under the key "", and each typed value under the name the
 * protocol sends it as.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Each of the 17 operations, over REST and over SOAP: typed into the form, sent, and echoed back.
 */
@RunWith(Parameterized.class)
public class OperationTest {
    /** The operation, then two fields and the value typed into each. */
    private static final String[][] OPERATIONS = {
        {"CartAdd", "CartId", "cart-7", "Item.1.ASIN", "0596007124"},
        {"CartClear", "CartId", "cart-7", "HMAC", "mac/1"},
        {"CartCreate", "Item.1.ASIN", "0596007124", "Item.1.Quantity", "2"},
        {"CartGet", "CartId", "cart-7", "HMAC", "mac/1"},
        {"CartModify", "Item.1.CartItemId", "U11", "Item.1.Action", "SaveForLater"},
        {"CustomerContentLookup", "CustomerId", "C42", "ReviewPage", "3"},
        {"CustomerContentSearch", "Email", "ann@example.org", "Name", "Ann Smith"},
        {"Help", "About", "ItemSearch", "HelpType", "Operation"},
        {"ItemLookup", "ItemId", "0596007124", "IdType", "ASIN"},
        {"ItemSearch", "SearchIndex", "Books", "Keywords", "java xml"},
        {"ListLookup", "ListId", "L7", "ListType", "WishList"},
        {"ListSearch", "FirstName", "Ann", "ListType", "WeddingRegistry"},
        {"SellerListingLookup", "Id", "X9", "IdType", "Exchange"},
        {"SellerListingSearch", "SellerId", "S5", "OfferStatus", "Open"},
        {"SellerLookup", "SellerId", "S5", "FeedbackPage", "2"},
        {"SimilarityLookup", "ItemId", "0596007124", "SimilarityType", "Random"},
        {"TransactionLookup", "TransactionId", "T3", "ResponseGroup", "Large"},
    };

    private final String protocol;
    private final String[] operation;

    public OperationTest(String name, String protocol, String[] operation) {
        this.protocol = protocol;
        this.operation = operation;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> jobs() {
        List<Object[]> jobs = new ArrayList<>();
        for (String[] operation : OPERATIONS) {
            for (String protocol : new String[] {"Rest", "Soap"}) {
                // Each case gets its label, its protocol and the whole row, so CartAdd yields
                // CartAddRest and CartAddSoap.
                jobs.add(new Object[] {operation[0] + protocol, protocol, operation});
            }
        }
        return jobs;
    }

    @BeforeClass
    public static void startStandIn() throws Exception {
        QueryDriver.startStandIn();
    }

    @Test
    public void echoesTheValuesTyped() throws Exception {
        // Every class built here takes one boolean, and false gives unprefixed parameter names
        // that match the plain field names in OPERATIONS.
        Query query = (Query) Class.forName(operation[0] + protocol).getConstructor(boolean.class).newInstance(false);
        QueryDriver driver = new QueryDriver();
        assertSame(query, driver.fillAndSend(query.createWidget(driver, DataInput.ALL), "SubscriptionId", "sub-1",
                                             operation[1], operation[2], operation[3], operation[4]));
        Map<String, String> answer = QueryDriver.answer(query);
        // For example, ItemSearch must answer with ItemSearchResponse.
        assertEquals(operation[0] + "Response", answer.get(""));
        assertEquals("sub-1", answer.get("SubscriptionId"));
        assertEquals(operation[2], answer.get(sent(operation[1])));
        assertEquals(operation[4], answer.get(sent(operation[3])));
    }

    /** The name under which the stand-in echoes a field. */
    private String sent(String field) {
        // REST echoes a field as typed, while SOAP nests it under Request and turns Item.1. into
        // Items.Item., so Item.1.ASIN becomes Request.Items.Item.ASIN and CartId becomes
        // Request.CartId.
        return protocol.equals("Rest") ? field : "Request." + field.replace("Item.1.", "Items.Item.");
    }
}
