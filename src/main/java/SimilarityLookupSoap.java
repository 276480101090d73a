import com.amazon.xml.AWSECommerceService.SimilarityLookupRequest;
import com.amazon.xml.AWSECommerceService._SimilarityLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class SimilarityLookupSoap extends AbstractSoapQuery {

	private String[] parameterNames = { "Condition", "DeliveryMethod", "ISPUPostalCode", "ItemId", "MerchantId", "ResponseGroup", "SimilarityType" };

	/**
	 * Must equal parameterNames.length. It sizes the batched array and the per-group split in
	 * constructRequest.
	 */
	private static int NUM_PARAMS = 7;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public SimilarityLookupSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "SimilarityLookup.Shared.", "SimilarityLookup.1.", "SimilarityLookup.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						int index = j + (i * parameterNames.length);
						// Blocks go shared, .1., .2. For example, "SimilarityLookup.2.ItemId"
						// lands at 3 + 2*7 = 17.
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
		queryName = "SimilarityLookup";
	}
	
	private void invokeMethods(SimilarityLookupRequest request, String[] paramNames) {

		// Kept in the same order as parameterNames, since the two arrays are handed over side by
		// side. Adding a parameter means adding its setter at the same position.
		String[] methodNames = { 
			"setCondition", "setDeliveryMethod", "setISPUPostalCode", "setItemId", "setMerchantId", "setResponseGroup", "setSimilarityType" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_SimilarityLookup similarityLookup = new _SimilarityLookup();
		similarityLookup.setAssociateTag((String) commonParameters.get("AssociateTag"));
		similarityLookup.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		similarityLookup.setValidate((String) commonParameters.get("Validate"));

		SimilarityLookupRequest[] request;

		if (batched) {
			request = new SimilarityLookupRequest[2];
			request[0] = new SimilarityLookupRequest();
			request[1] = new SimilarityLookupRequest();

			SimilarityLookupRequest shared = new SimilarityLookupRequest();
			
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// Group i takes indexes i*7 to i*7+6, and j % 7 maps them back to 0..6. For
				// example, group 1 takes 7..13.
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

			similarityLookup.setShared(shared);
		} else {
			request = new SimilarityLookupRequest[1];
			request[0] = new SimilarityLookupRequest();			
			// Unbatched names carry no prefix.
			invokeMethods(request[0], parameterNames);
		}

		similarityLookup.setRequest(request);

		return similarityLookup;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_SimilarityLookup similarityLookup = (_SimilarityLookup) constructRequest();
		response = AbstractSoapQuery.APD_PORT.similarityLookup(similarityLookup);
	}
}
