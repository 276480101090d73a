/*
 * Builds a SOAP CustomerContentSearch call from the inherited queryParameters table. The
 * constructor lays out four names, or twelve in Shared, 1 and 2 blocks when batched, each seeded
 * with an empty string. constructRequest sets the common fields, splits the names into per-group
 * slices and passes each to invokeMethods with its own request object; issueRequest sends the
 * built object and stores the reply in response.
 */
import com.amazon.xml.AWSECommerceService.CustomerContentSearchRequest;
import com.amazon.xml.AWSECommerceService._CustomerContentSearch;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class CustomerContentSearchSoap extends AbstractSoapQuery {

	private String[] parameterNames = { "CustomerPage", "Email", "Name", "ResponseGroup" };

	private static int NUM_PARAMS = 4;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public CustomerContentSearchSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "CustomerContentSearch.Shared.", "CustomerContentSearch.1.", "CustomerContentSearch.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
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
		queryName = "CustomerContentSearch";
	}
	
	private void invokeMethods(CustomerContentSearchRequest request, String[] paramNames) {

		// Same order as parameterNames, so setter k matches name k, e.g. setEmail and Email at
		// index 1.
		String[] methodNames = { 
			"setCustomerPage", "setEmail", "setName", "setResponseGroup" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_CustomerContentSearch customerContentSearch = new _CustomerContentSearch();
		customerContentSearch.setAssociateTag((String) commonParameters.get("AssociateTag"));
		customerContentSearch.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		customerContentSearch.setValidate((String) commonParameters.get("Validate"));

		CustomerContentSearchRequest[] request;

		if (batched) {
			request = new CustomerContentSearchRequest[2];
			request[0] = new CustomerContentSearchRequest();
			request[1] = new CustomerContentSearchRequest();

			CustomerContentSearchRequest shared = new CustomerContentSearchRequest();
			
			// One slice per group, in the order Shared, 1, 2.
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// For i = 1, j runs from 4 to 7 and j % 4 maps those to slots 0 to 3 of the slice.
				for (int j = 0 + (i * NUM_PARAMS); j < (NUM_PARAMS * (i + 1)); j++) {
					tempParamNames[j % NUM_PARAMS] = parameterNames[j];
				}
				paramNames[i] = tempParamNames;
			}

			// Slice 0 feeds the separate shared request, and slices 1 and 2 feed the two array
			// entries.
			invokeMethods(shared, (String[]) paramNames[0]);
			invokeMethods(request[0], (String[]) paramNames[1]);
			invokeMethods(request[1], (String[]) paramNames[2]);

			customerContentSearch.setShared(shared);
		} else {
			request = new CustomerContentSearchRequest[1];
			request[0] = new CustomerContentSearchRequest();			
			// Without batching the unprefixed names already line up with the setters.
			invokeMethods(request[0], parameterNames);
		}

		customerContentSearch.setRequest(request);

		return customerContentSearch;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_CustomerContentSearch customerContentSearch = (_CustomerContentSearch) constructRequest();
		response = AbstractSoapQuery.APD_PORT.customerContentSearch(customerContentSearch);
	}
}
