import java.util.Hashtable;

/**
 * The Amazon Associates Web Service REST CartModify class.
 * 
 */
public class CartModifyRest extends AbstractRestQuery 
{
	/**
	 * The list of CartModify specific parameter name strings.
	 */
	private String[] parameterNames = { "CartId", "HMAC",
			"Item.1.CartItemId", "Item.1.Quantity", "Item.1.Action",
			"ResponseGroup" };

	/**
	 * The number of CartModify specific parameters.
	 */
	private static int NUM_PARAMS = 6;

	/**
	 * Constructs a CartModify object.
	 * 
	 * @param batched
	 *            whether or not this is a batched query.
	 */
	public CartModifyRest(boolean batched) 
	{
		this.batched = batched;

		constructCommonParameters();

		if (this.batched) 
		{
			// Six names times three prefixes gives 18 slots. NUM_PARAMS must equal the list
			// length.
			final String[] batchedParameterNames = new String[NUM_PARAMS * 3];

			// Prefix the parameter name strings with the appropriate prefix.

			final String prefixes[] = { "CartModify.Shared.", "CartModify.1.",
					"CartModify.2.", };

			// Prefix batchedParameterNames with the appropriate prefix and
			// store
			// it back into parameterNames.

			for (int i = 0; i < prefixes.length; i++) 
			{
				for (int j = 0; j < parameterNames.length; j++) 
				{
					if (!parameterNames[j].startsWith(prefixes[i])) 
					{
						// For example, "CartModify.1.Item.1.Action" goes to 4 + 1 * 6 = 10.
						final int index = j + (i * parameterNames.length);
						
						batchedParameterNames[index] = 
							(new StringBuffer(prefixes[i])).append(parameterNames[j]).toString();
					}
				}
			}

			parameterNames = batchedParameterNames;
		}

		queryParameters = new Hashtable<>();

		// An empty string marks an unset parameter and keeps lookups from returning null.
		for (String parameterName : parameterNames) 
		{
			// Set each parameter to the empty string.
			queryParameters.put(parameterName, "");
		}

		// This shares the same array object as parameterNames.
		queryParameterNames = parameterNames;
		queryName = "CartModify";
	}
}
