import com.amazon.xml.AWSECommerceService.TransactionLookupRequest;
import com.amazon.xml.AWSECommerceService._TransactionLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class TransactionLookupSoap extends AbstractSoapQuery {

	private String[] parameterNames = { "ResponseGroup", "TransactionId" };

	/**
	 * Must equal parameterNames.length. It sizes the batched array and the per-group split in
	 * constructRequest.
	 */
	private static int NUM_PARAMS = 2;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public TransactionLookupSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "TransactionLookup.Shared.", "TransactionLookup.1.", "TransactionLookup.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						int index = j + (i * parameterNames.length);
						// Blocks go shared, .1., .2. For example,
						// "TransactionLookup.2.TransactionId" lands at 1 + 2*2 = 5.
						batchedParameterNames[index] = prefixes[i] + parameterNames[j];
					}
				}
			}
			parameterNames = batchedParameterNames;
		}

		// Every name starts as "", so each key always has a value.
		queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++) {
			queryParameters.put(parameterNames[i], "");
		}

		queryParameterNames = parameterNames;
		queryName = "TransactionLookup";
	}
	
	private void invokeMethods(TransactionLookupRequest request, String[] paramNames) {

		// Kept in the same order as parameterNames, since the two arrays are handed over side by
		// side. Adding a parameter means adding its setter at the same position.
		String[] methodNames = { 
			"setResponseGroup", "setTransactionId" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_TransactionLookup transactionLookup = new _TransactionLookup();
		transactionLookup.setAssociateTag((String) commonParameters.get("AssociateTag"));
		transactionLookup.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		transactionLookup.setValidate((String) commonParameters.get("Validate"));

		TransactionLookupRequest[] request;

		if (batched) {
			request = new TransactionLookupRequest[2];
			request[0] = new TransactionLookupRequest();
			request[1] = new TransactionLookupRequest();

			TransactionLookupRequest shared = new TransactionLookupRequest();
			
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// Group i takes indexes i*2 to i*2+1, and j % 2 maps them back to 0..1. For
				// example, group 1 takes 2..3.
				for (int j = 0 + (i * NUM_PARAMS); j < (NUM_PARAMS * (i + 1)); j++) {
					tempParamNames[j % NUM_PARAMS] = parameterNames[j];
				}
				paramNames[i] = tempParamNames;
			}

			// The shared group fills its own object, which goes to setShared rather than into the
			// request array.
			invokeMethods(shared, (String[]) paramNames[0]);
			invokeMethods(request[0], (String[]) paramNames[1]);
			invokeMethods(request[1], (String[]) paramNames[2]);

			transactionLookup.setShared(shared);
		} else {
			request = new TransactionLookupRequest[1];
			request[0] = new TransactionLookupRequest();			
			// Unbatched names carry no prefix.
			invokeMethods(request[0], parameterNames);
		}

		transactionLookup.setRequest(request);

		return transactionLookup;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_TransactionLookup transactionLookup = (_TransactionLookup) constructRequest();
		response = AbstractSoapQuery.APD_PORT.transactionLookup(transactionLookup);
	}
}
