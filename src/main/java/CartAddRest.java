/*
 * Sets up the parameter names for a CartAdd query; in batched mode each name is repeated under
 * three prefixes, and every name starts with an empty value.
 */
import java.util.Hashtable;

/** This class constructs a cart add request */
public class CartAddRest extends AbstractRestQuery {
    private String[] parameterNames = {"CartId", "HMAC", "Item.1.ASIN", "Item.1.ExchangeId", 
				       "Item.1.MerchantId", "Item.1.OfferListingId", "Item.1.ParentASIN", 
				       "Item.1.Quantity", "Item.1.SellerId", "ResponseGroup"};
    /**
     * Must equal parameterNames.length (10), since it sizes the batched array that is indexed by
     * parameterNames.length.
     */
    private static int NUM_PARAMS = 10;

    /** Constructs a cart add request */
    public CartAddRest(boolean batched) {
	this.batched = batched;
	constructCommonParameters();
	if (this.batched) {
	    // Room for 10 names under each of 3 prefixes, 30 slots.
	    String[] batchedParameterNames = new String[NUM_PARAMS * 3];
	    String[] prefixes = {"CartAdd.Shared.", "CartAdd.1.", "CartAdd.2."};
	    // one block of prefixed parameter names per prefix
	    for (int i = 0; i < prefixes.length; i++) {
		for (int j = 0; j < parameterNames.length; j++) {
		    if (!parameterNames[j].startsWith(prefixes[i])) {
			// Block i starts at i*10, so i=1, j=2 fills slot 12 with "CartAdd.1.Item.1.ASIN".
			int index = j + (i *  parameterNames.length) ;
			batchedParameterNames[index] = prefixes[i] + parameterNames[j];
		    }
		}
	    }

	    parameterNames = batchedParameterNames;
	}
	
	// Every name, batched or not, maps to an empty string until the user enters a value.
	queryParameters = new Hashtable();
	for (int i = 0; i < parameterNames.length; i++) {
	    queryParameters.put(parameterNames[i], "");	    
	}
	queryParameterNames = parameterNames;
	queryName = "CartAdd";
    }
}
