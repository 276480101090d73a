import java.util.Hashtable;

/**
 * REST form of ItemLookup. Only the parameter names and their empty defaults are set up here.
 */
public class ItemLookupRest extends AbstractRestQuery {

    private String[] parameterNames = { "Condition","DeliveryMethod","IdType", "ISPUPostalCode", "ItemId", "MerchantId", "OfferPage", "ResponseGroup", "ReviewPage", "SearchIndex", "VariationPage" };

	private static int NUM_PARAMS = 11;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public ItemLookupRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			// Holds three blocks of eleven names. For example, "ItemLookup.1.ItemId" sits at 4 +
			// 1*11 = 15.
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "ItemLookup.Shared.", "ItemLookup.1.", "ItemLookup.2." };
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
		queryName = "ItemLookup";
	}
}
