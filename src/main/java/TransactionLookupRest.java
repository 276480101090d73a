import java.util.Hashtable;

/**
 * REST form of TransactionLookup. Only the parameter names and their empty defaults are set up here.
 */
public class TransactionLookupRest extends AbstractRestQuery {

    private String[] parameterNames = { "ResponseGroup", "TransactionId" };

	private static int NUM_PARAMS = 2;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public TransactionLookupRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			// Holds three blocks of two names. For example, "TransactionLookup.1.TransactionId" sits at
			// 1 + 1*2 = 3.
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "TransactionLookup.Shared.", "TransactionLookup.1.", "TransactionLookup.2." };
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
		queryName = "TransactionLookup";
	}
}
