/*
 * Builds a SOAP CartModify call from string values kept in the inherited queryParameters table.
 * The constructor fixes the parameter names, prefixing them with a Shared, 1 or 2 group label when
 * batched, and seeds each with an empty string. constructRequest reads the table through
 * invokeMethods into CartModifyRequest objects, and issueRequest sends the result and keeps the
 * reply in response.
 */
import com.amazon.xml.AWSECommerceService.CartModifyRequest;
import com.amazon.xml.AWSECommerceService.CartModifyRequest_Items;
import com.amazon.xml.AWSECommerceService.CartModifyRequest_Items_Item;
import com.amazon.xml.AWSECommerceService.CartModifyRequest_Items_Item_Action;
import com.amazon.xml.AWSECommerceService._CartModify;

import java.rmi.RemoteException;
import java.util.Hashtable;

import org.apache.axis.types.NonNegativeInteger;

public class CartModifySoap extends AbstractSoapQuery {

	/**
	 * Unprefixed names for one request holding a single cart item; invokeMethods looks up these
	 * same names, with or without a prefix, so both lists must stay in step.
	 */
	private String[] parameterNames = {"CartId", "HMAC", "Item.1.CartItemId", "Item.1.Quantity", "Item.1.Action", "ResponseGroup" };

	private static int NUM_PARAMS = 6;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public CartModifySoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "CartModify.Shared.", "CartModify.1.", "CartModify.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						// Groups fill consecutive blocks of six slots, so group 1 with j = 2 lands
						// at 2 + 6 = 8 as CartModify.1.Item.1.CartItemId.
						int index = j + (i * parameterNames.length);
						batchedParameterNames[index] = prefixes[i] + parameterNames[j];
					}
				}
			}
			parameterNames = batchedParameterNames;
		}

		// Each name starts as an empty string, which invokeMethods reads as not set.
		queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++) {
			queryParameters.put(parameterNames[i], "");
		}

		queryParameterNames = parameterNames;
		queryName = "CartModify";
	}
	
	/**
	 * Reads the entries whose names start with prefix, which is empty when not batched; CartId and
	 * HMAC are set even when empty, while the other fields are skipped when empty.
	 */
	private void invokeMethods(CartModifyRequest request, String prefix) {

		request.setCartId((String) queryParameters.get(prefix + "CartId"));

		request.setHMAC((String) queryParameters.get(prefix + "HMAC"));

		String responseGroup = (String) queryParameters.get(prefix + "ResponseGroup");
		if (!responseGroup.equals("")) {
			// A value such as "A, B" splits into "A" and " B" before trimAll is applied.
			String[] responseGroups = responseGroup.split(",");
			request.setResponseGroup(trimAll(responseGroups));
		}

        CartModifyRequest_Items items = new CartModifyRequest_Items();
        // Only one item is sent per request, matching the single Item.1 group of names.
        CartModifyRequest_Items_Item[] item = new CartModifyRequest_Items_Item[1];
        item[0] = new CartModifyRequest_Items_Item();
		String paramString = (String) queryParameters.get(prefix + "Item.1.CartItemId");
		if (!paramString.equals("")) {
			item[0].setCartItemId(paramString);
		}
		paramString = (String) queryParameters.get(prefix + "Item.1.Quantity");
		if (!paramString.equals("")) {
			// The quantity string is parsed here, so a non-numeric value throws before anything is
			// sent.
			item[0].setQuantity(new NonNegativeInteger(paramString));
		}
		paramString = (String) queryParameters.get(prefix + "Item.1.Action");
		if (!paramString.equals("")) {
			item[0].setAction(CartModifyRequest_Items_Item_Action.fromString(paramString));
		}
		items.setItem(item);
		request.setItems(items);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_CartModify cartModify = new _CartModify();
		cartModify.setAssociateTag((String) commonParameters.get("AssociateTag"));
		cartModify.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		cartModify.setValidate((String) commonParameters.get("Validate"));

		CartModifyRequest[] request;

		// The two numbered groups become the request array, and the Shared group is attached
		// separately through setShared.
		if (batched) {
			request = new CartModifyRequest[2];
			request[0] = new CartModifyRequest();
			request[1] = new CartModifyRequest();

			CartModifyRequest shared = new CartModifyRequest();
			String[] prefixes = { "CartModify.Shared.", "CartModify.1.", "CartModify.2." };
			
			invokeMethods(shared, prefixes[0]);
			invokeMethods(request[0], prefixes[1]);
			invokeMethods(request[1], prefixes[2]);

			cartModify.setShared(shared);
		} else {
			request = new CartModifyRequest[1];
			request[0] = new CartModifyRequest();			
			invokeMethods(request[0], "");
		}

		cartModify.setRequest(request);

		return cartModify;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_CartModify cartModify = (_CartModify) constructRequest();
		response = AbstractSoapQuery.APD_PORT.cartModify(cartModify);
	}
}
