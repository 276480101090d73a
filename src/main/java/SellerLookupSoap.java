import com.amazon.xml.AWSECommerceService.SellerLookupRequest;
import com.amazon.xml.AWSECommerceService._SellerLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * SellerLookup SOAP query.
 */
public class SellerLookupSoap extends AbstractSoapQuery
{
	private String[] parameterNames =
	{
		"FeedbackPage", "ResponseGroup", "SellerId"
	};
	
	/**
	 * Must equal the length of the unbatched parameterNames. Both the batched layout and the split
	 * in constructRequest use blocks of this size.
	 */
	private static int NUM_PARAMS = 3;

	/**
	 * The SellerLookupSoap constructor that initialized the hashtable of parameters.
	 * @param batched whether the query is a single query or a batch query.
	 */
	public SellerLookupSoap(boolean batched)
	{
		this.batched = batched;
		constructCommonParameters();
		if (this.batched)
        {
	        String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes =
			{
				"SellerLookup.Shared.", "SellerLookup.1.",
				"SellerLookup.2."
			};
			for (int i = 0; i < prefixes.length; i++)
			{
				for (int j = 0; j < parameterNames.length; j++)
				{
					if (!parameterNames[j].startsWith(prefixes[i]))
					{
						// Blocks run Shared, 1, 2. For example, i = 1 and j = 0 give index 3,
						// "SellerLookup.1.FeedbackPage".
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
		queryName = "SellerLookup";
	}

	/**
	 * Invokes the method calls and sets the contents of the 
	 * SellerLookupRequest object so that it can be 
	 * queried.
	 * @param request the SellerLookupRequest that has
	 * its contents being set.
	 * @param paramNames the names of the parameters to be set.
	 */
	private void invokeMethods(SellerLookupRequest request,
			String[] paramNames)
	{
		// Kept in the same order and length as parameterNames, whose names are passed alongside.
		String[] methodNames =
		{
			"setFeedbackPage", "setResponseGroup", "setSellerId"
		};
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Obtains the constructed Object request that is dependent on the service
	 * in which the query is issued under.
	 */
	public Object constructRequest()
	{
		_SellerLookup sellerLookup = new _SellerLookup();
		sellerLookup.setAssociateTag((String) commonParameters
				.get("AssociateTag"));
		sellerLookup.setSubscriptionId((String) commonParameters
				.get("SubscriptionId"));
		sellerLookup.setValidate((String) commonParameters
				.get("Validate"));
		SellerLookupRequest[] request;
		if (batched)
		{
			request = new SellerLookupRequest[2];
			request[0] = new SellerLookupRequest();
			request[1] = new SellerLookupRequest();
			SellerLookupRequest shared = new SellerLookupRequest();
			// Splits the nine batched names back into three blocks. Indices 0 to 2 go to shared, 3
			// to 5 to request[0], and 6 to 8 to request[1].
			Object[] paramNames = new Object[3];
			for (int i = 0; i < 3; i++) {
	            String[] tempParamNames = new String[NUM_PARAMS];
				for (int j = 0 + (i * NUM_PARAMS); j < NUM_PARAMS		
	                    * (i + 1); j++)
                {
	                // j % NUM_PARAMS restarts each block at slot 0. For example, j = 7 fills slot
	                // 1 with "SellerLookup.2.ResponseGroup".
	                tempParamNames[j % NUM_PARAMS] = parameterNames[j];
                }
				paramNames[i] = tempParamNames;
            }
			invokeMethods(shared, (String[])paramNames[0]);
			invokeMethods(request[0], (String[])paramNames[1]);
			invokeMethods(request[1], (String[])paramNames[2]);
			// The Shared block has its own field; only the numbered blocks go into the request
			// array.
			sellerLookup.setShared(shared);
		} else
		{
			request = new SellerLookupRequest[1];
			request[0] = new SellerLookupRequest();
			// Unbatched, the unprefixed names fill a single request.
			invokeMethods(request[0], parameterNames);
		}
		sellerLookup.setRequest(request);
		return sellerLookup;
	}

	/**
	 * Acts as the intermediate process that sends the information gathered by
	 * the query's dialog to the subscription ID opening port for submission.
	 * @throws RemoteException
	 *             An error occurs during remoting.
	 */
	public void issueRequest() throws RemoteException
	{
		_SellerLookup sellerLookup = (_SellerLookup) constructRequest();
		response = APD_PORT.sellerLookup(sellerLookup);
	}
}
