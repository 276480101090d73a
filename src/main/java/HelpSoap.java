import com.amazon.xml.AWSECommerceService.HelpRequest;
import com.amazon.xml.AWSECommerceService._Help;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class HelpSoap extends AbstractSoapQuery {

	private String[] parameterNames = { "About", "HelpType", "ResponseGroup" };

	/**
	 * Must equal parameterNames.length. It sizes the batched array and the per-group split in
	 * constructRequest.
	 */
	private static int NUM_PARAMS = 3;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public HelpSoap(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "Help.Shared.", "Help.1.", "Help.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						int index = j + (i * parameterNames.length);
						// Blocks go shared, .1., .2. For example, "Help.2.About" lands at 0 + 2*3
						// = 6.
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
		queryName = "Help";
	}
	
	private void invokeMethods(HelpRequest request, String[] paramNames) {

		// Kept in the same order as parameterNames, since the two arrays are handed over side by
		// side.
		String[] methodNames = { 
			"setAbout", "setHelpType", "setResponseGroup" };
		
		setupInvokeMethods(request, methodNames, paramNames);
	}

	/**
	 * Method to construct the request object to be sent along with the SOAP API query.
	 * This object will be passed to the axis-generated stub for the web service.
	 * 
	 * @return The object representing the request
	 */
	public Object constructRequest() {

		_Help help = new _Help();
		help.setAssociateTag((String) commonParameters.get("AssociateTag"));
		help.setSubscriptionId((String) commonParameters.get("SubscriptionId"));  
		help.setValidate((String) commonParameters.get("Validate"));

		HelpRequest[] request;

		if (batched) {
			request = new HelpRequest[2];
			request[0] = new HelpRequest();
			request[1] = new HelpRequest();

			HelpRequest shared = new HelpRequest();
			
			Object[] paramNames = new Object[3];

			// Split the batched names into the shared, first and second groups
			for (int i = 0; i < 3; i++) {
				String[] tempParamNames = new String[NUM_PARAMS];
				// Group i takes indexes i*3 to i*3+2, and j % 3 maps them back to 0..2. This
				// relies on the block order used in the constructor.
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

			help.setShared(shared);
		} else {
			request = new HelpRequest[1];
			request[0] = new HelpRequest();			
			// Unbatched names carry no prefix.
			invokeMethods(request[0], parameterNames);
		}

		help.setRequest(request);

		return help;
	}

	/**
	 * Method to issue a request for this query.
	 */
	public void issueRequest() throws RemoteException {
		_Help help = (_Help) constructRequest();
		response = AbstractSoapQuery.APD_PORT.help(help);
	}
}
