/*
 * Builds a SOAP CustomerContentLookup call from the inherited queryParameters table. The
 * constructor lays out three names, or nine in Shared, 1 and 2 blocks when batched, each seeded
 * with an empty string. constructRequest fills the common fields, cuts the name list into
 * per-group slices and hands each slice with a request object to invokeMethods; issueRequest sends
 * the result and keeps the reply in response.
 */
import com.amazon.xml.AWSECommerceService.CustomerContentLookupRequest;
import com.amazon.xml.AWSECommerceService._CustomerContentLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class CustomerContentLookupSoap extends AbstractSoapQuery {

	private String[] parameterNames = { "CustomerId", "ResponseGroup", "ReviewPage" };

	private static int NUM_PARAMS = 3;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public CustomerContentLookupSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "CustomerContentLookup.Shared.", "CustomerContentLookup.1.", "CustomerContentLookup.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						// Group i occupies slots 3 * i to 3 * i + 2, e.g.
						// CustomerContentLookup.1.ResponseGroup at 1 + 3 = 4.
						int index = j + (i * parameterNames.length);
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
		queryName = "CustomerContentLookup";
	}
	
	private void invokeMethods(CustomerContentLookupRequest request, String[] paramNames) {

		// Setter names follow the order of parameterNames, so index k pairs each setter with its
		// parameter, e.g. setReviewPage and ReviewPage at index 2.
		String[] methodNames = { 
			"setCustomerId", "setResponseGroup", "setReviewPage" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_CustomerContentLookup customerContentLookup = new _CustomerContentLookup();
		customerContentLookup.setAssociateTag((String) commonParameters.get("AssociateTag"));
		customerContentLookup.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		customerContentLookup.setValidate((String) commonParameters.get("Validate"));

		CustomerContentLookupRequest[] request;

		if (batched) {
			request = new CustomerContentLookupRequest[2];
			request[0] = new CustomerContentLookupRequest();
			request[1] = new CustomerContentLookupRequest();

			CustomerContentLookupRequest shared = new CustomerContentLookupRequest();
			
			// Holds three String arrays, one per group, in the order Shared, 1, 2.
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// For i = 2, j runs from 6 to 8 and j % 3 maps those to slots 0 to 2, giving group
				// 2's names in the same order as the setters.
				for (int j = 0 + (i * NUM_PARAMS); j < (NUM_PARAMS * (i + 1)); j++) {
					tempParamNames[j % NUM_PARAMS] = parameterNames[j];
				}
				paramNames[i] = tempParamNames;
			}

			invokeMethods(shared, (String[]) paramNames[0]);
			invokeMethods(request[0], (String[]) paramNames[1]);
			invokeMethods(request[1], (String[]) paramNames[2]);

			// The Shared slice goes to its own request object rather than into the array, which
			// holds only groups 1 and 2.
			customerContentLookup.setShared(shared);
		} else {
			request = new CustomerContentLookupRequest[1];
			request[0] = new CustomerContentLookupRequest();			
			// Unbatched names carry no prefix and already match the setter order, so the full list
			// is passed unchanged.
			invokeMethods(request[0], parameterNames);
		}

		customerContentLookup.setRequest(request);

		return customerContentLookup;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_CustomerContentLookup customerContentLookup = (_CustomerContentLookup) constructRequest();
		response = AbstractSoapQuery.APD_PORT.customerContentLookup(customerContentLookup);
	}
}
