import java.util.Hashtable;

/**
 * REST form of SimilarityLookup. Only the parameter names and their empty defaults are set up here.
 */
public class SimilarityLookupRest extends AbstractRestQuery {

    private String[] parameterNames = { "Condition", "DeliveryMethod", "ISPUPostalCode", "ItemId", "MerchantId", "ResponseGroup", "SimilarityType" };

	private static int NUM_PARAMS = 7;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public SimilarityLookupRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			// Holds three blocks of seven names. For example, "SimilarityLookup.1.ItemId" sits at 3 +
			// 1*7 = 10.
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "SimilarityLookup.Shared.", "SimilarityLookup.1.", "SimilarityLookup.2." };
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
		queryName = "SimilarityLookup";
	}
}
