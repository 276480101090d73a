import java.util.Hashtable;

/**
 * REST form of ItemSearch. Only the parameter names and their empty defaults are set up here.
 */
public class ItemSearchRest extends AbstractRestQuery {

    private String[] parameterNames = { "Actor", "Artist", "AudienceRating", "Author", "Brand", "BrowseNode", "City",
		"Composer", "Condition", "Conductor", "Cuisine", "DeliveryMethod", "Director", "ISPUPostalCode",
		"ItemPage", "Keywords", "Manufacturer", "MaximumPrice", "MerchantId", "MinimumPrice",
		"MusicLabel", "Neighborhood", "Orchestra", "Power", "Publisher", "ResponseGroup", "SearchIndex",
		"Sort", "TextStream", "Title" };

	private static int NUM_PARAMS = 30;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public ItemSearchRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			// Holds three blocks of thirty names. For example, "ItemSearch.1.Keywords" sits at 15 +
			// 1*30 = 45.
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "ItemSearch.Shared.", "ItemSearch.1.", "ItemSearch.2." };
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
		queryName = "ItemSearch";
	}
}
