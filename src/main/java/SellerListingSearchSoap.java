import com.amazon.xml.AWSECommerceService.SellerListingSearchRequest;
import com.amazon.xml.AWSECommerceService._SellerListingSearch;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * SellerListingSearch SOAP query.
 */
public class SellerListingSearchSoap extends AbstractSoapQuery
{
	private String[] parameterNames =
	{
		"BrowseNode", "Country", "Keywords", "ListingPage",
		"OfferStatus", "PostalCode", "ResponseGroup", "SearchIndex",
		"SellerId", "ShipOption", "Sort", "Title"
	};
	
	/**
	 * Must equal the length of the unbatched parameterNames. Both the batched layout and the split
	 * in constructRequest use blocks of this size.
	 */
	private static int NUM_PARAMS = 12;

	/**
	 * The SellerListingSearchSoap constructor that initialized the hashtable of parameters.
	 * @param batched whether the query is a single query or a batch query.
	 */
	public SellerListingSearchSoap(boolean batched)
	{
		this.batched = batched;
		constructCommonParameters();
		if (this.batched)
        {
	        String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes =
			{
				"SellerListingSearch.Shared.", "SellerListingSearch.1.",
				"SellerListingSearch.2."
			};
			for (int i = 0; i < prefixes.length; i++)
			{
				for (int j = 0; j < parameterNames.length; j++)
				{
					if (!parameterNames[j].startsWith(prefixes[i]))
					{
						// Blocks run Shared, 1, 2. For example, i = 1 and j = 11 give index 23,
						// "SellerListingSearch.1.Title".
						int index = j + i * parameterNames.length;
						batchedParameterNames[index] = new StringBuffer(
								prefixes[i]).append(parameterNames[j])
								.toString();
					}
				}
			}
	        parameterNames = batchedParameterNames;
        }
		queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++)
		{
			queryParameters.put(parameterNames[i], "");
		}
		queryParameterNames = parameterNames;
		queryName = "SellerListingSearch";
	}

	/**
	 * Invokes the method calls and sets the contents of the 
	 * SellerListingSearchRequest object so that it can be 
	 * queried.
	 * @param request the SellerListingSearchRequest that has
	 * its contents being set.
	 * @param paramNames the names of the parameters to be set.
	 */
	private void invokeMethods(SellerListingSearchRequest request,
			String[] paramNames)
	{
		// Kept in the same order and length as parameterNames, whose names are passed alongside.
		String[] methodNames =
		{
			"setBrowseNode", "setCountry", "setKeywords", "setListingPage",
			"setOfferStatus", "setPostalCode", "setResponseGroup", "setSearchIndex",
			"setSellerId", "setShipOption", "setSort", "setTitle"
		};
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Obtains the constructed Object request that is dependent on the service
	 * in which the query is issued under.
	 */
	public Object constructRequest()
	{
		_SellerListingSearch sellerListingSearch = new _SellerListingSearch();
		sellerListingSearch.setAssociateTag((String) commonParameters
				.get("AssociateTag"));
		sellerListingSearch.setSubscriptionId((String) commonParameters
				.get("SubscriptionId"));
		sellerListingSearch.setValidate((String) commonParameters
				.get("Validate"));
		SellerListingSearchRequest[] request;
		if (batched)
		{
			request = new SellerListingSearchRequest[2];
			request[0] = new SellerListingSearchRequest();
			request[1] = new SellerListingSearchRequest();
			SellerListingSearchRequest shared = new SellerListingSearchRequest();
			// Splits the 36 batched names back into three blocks. Indices 0 to 11 go to shared, 12
			// to 23 to request[0], and 24 to 35 to request[1].
			Object[] paramNames = new Object[3];
			for (int i = 0; i < 3; i++) {
	            String[] tempParamNames = new String[NUM_PARAMS];
				for (int j = 0 + (i * NUM_PARAMS); j < NUM_PARAMS		
	                    * (i + 1); j++)
                {
	                // j % NUM_PARAMS restarts each block at slot 0. For example, j = 13 fills slot
	                // 1 with "SellerListingSearch.1.Country".
	                tempParamNames[j % NUM_PARAMS] = parameterNames[j];
                }
				paramNames[i] = tempParamNames;
            }
			invokeMethods(shared, (String[])paramNames[0]);
			invokeMethods(request[0], (String[])paramNames[1]);
			invokeMethods(request[1], (String[])paramNames[2]);
			// The Shared block has its own field; only the numbered blocks go into the request
			// array.
			sellerListingSearch.setShared(shared);
		} else
		{
			request = new SellerListingSearchRequest[1];
			request[0] = new SellerListingSearchRequest();
			// Unbatched, the twelve unprefixed names fill a single request.
			invokeMethods(request[0], parameterNames);
		}
		sellerListingSearch.setRequest(request);
		return sellerListingSearch;
	}

	/**
	 * Acts as the intermediate process that sends the information gathered by
	 * the query's dialog to the subscription ID opening port for submission.
	 * @throws RemoteException
	 *             An error occurs during remoting.
	 */
	public void issueRequest() throws RemoteException
	{
		_SellerListingSearch sellerListingSearch = (_SellerListingSearch) constructRequest();
		response = APD_PORT.sellerListingSearch(sellerListingSearch);
	}
}
