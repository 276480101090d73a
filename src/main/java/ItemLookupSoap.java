/*
 * Builds a SOAP ItemLookup call from the inherited queryParameters table. The constructor lays out
 * eleven names, or thirty-three in Shared, 1 and 2 blocks when batched, each starting as an empty
 * string. constructRequest sets the common fields, slices the names per group and hands each slice
 * with its own request object to invokeMethods; issueRequest sends the built object and keeps the
 * reply in response.
 */
import com.amazon.xml.AWSECommerceService.ItemLookupRequest;
import com.amazon.xml.AWSECommerceService._ItemLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class ItemLookupSoap extends AbstractSoapQuery {

	/**
	 * NUM_PARAMS must equal the length of this list, because the slicing in constructRequest steps
	 * by NUM_PARAMS rather than by the array length.
	 */
	private String[] parameterNames = { "Condition","DeliveryMethod","IdType", "ISPUPostalCode", "ItemId", "MerchantId", "OfferPage", "ResponseGroup", "ReviewPage", "SearchIndex", "VariationPage" };

	private static int NUM_PARAMS = 11;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public ItemLookupSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "ItemLookup.Shared.", "ItemLookup.1.", "ItemLookup.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						int index = j + (i * parameterNames.length);
						// With eleven names per group, group 2's ItemId lands at 4 + 22 = 26.
						batchedParameterNames[index] = prefixes[i] + parameterNames[j];
					}
				}
			}
			parameterNames = batchedParameterNames;
		}

		queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++) {
			queryParameters.put(parameterNames[i], "");
		}

		queryParameterNames = parameterNames;
		queryName = "ItemLookup";
	}
	
	private void invokeMethods(ItemLookupRequest request, String[] paramNames) {

		// Order matches parameterNames one for one, e.g. setItemId and ItemId both at index 4.
		String[] methodNames = { 
			"setCondition", "setDeliveryMethod", "setIdType", "setISPUPostalCode", "setItemId", "setMerchantId", "setOfferPage", "setResponseGroup", "setReviewPage", "setSearchIndex", "setVariationPage" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_ItemLookup itemLookup = new _ItemLookup();
		itemLookup.setAssociateTag((String) commonParameters.get("AssociateTag"));
		itemLookup.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		itemLookup.setValidate((String) commonParameters.get("Validate"));

		ItemLookupRequest[] request;

		if (batched) {
			request = new ItemLookupRequest[2];
			request[0] = new ItemLookupRequest();
			request[1] = new ItemLookupRequest();

			ItemLookupRequest shared = new ItemLookupRequest();
			
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// For i = 2, j runs from 22 to 32 and j % 11 maps those to slots 0 to 10.
				for (int j = 0 + (i * NUM_PARAMS); j < (NUM_PARAMS * (i + 1)); j++) {
					tempParamNames[j % NUM_PARAMS] = parameterNames[j];
				}
				paramNames[i] = tempParamNames;
			}

			invokeMethods(shared, (String[]) paramNames[0]);
			invokeMethods(request[0], (String[]) paramNames[1]);
			invokeMethods(request[1], (String[]) paramNames[2]);

			// The shared request is attached apart from the two-entry request array.
			itemLookup.setShared(shared);
		} else {
			request = new ItemLookupRequest[1];
			request[0] = new ItemLookupRequest();			
			// Unbatched names have no prefix, so the full list is passed unchanged.
			invokeMethods(request[0], parameterNames);
		}

		itemLookup.setRequest(request);

		return itemLookup;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_ItemLookup itemLookup = (_ItemLookup) constructRequest();
		response = AbstractSoapQuery.APD_PORT.itemLookup(itemLookup);
	}
}
