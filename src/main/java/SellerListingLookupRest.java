/*
 * Sets up the parameter names and empty starting values for a SellerListingLookup REST query.
 * Unbatched, it keeps the three plain names. Batched, it builds nine names with a Shared, 1 or 2
 * prefix, so the shared block and the two request blocks are set separately.
 */
import java.util.Hashtable;

/**
 * The implementation of the SellerListingLookup for REST.
 */
public class SellerListingLookupRest extends AbstractRestQuery
{
	private String[] parameterNames =
	{
		"Id", "IdType", "ResponseGroup"
	};
	
	private static int NUM_PARAMS = 3;
	
	/**
	 * The class constructor.
	 */
	public SellerListingLookupRest(boolean batched)
	{
		this.batched = batched;
		constructCommonParameters();
		if (this.batched)
		{
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes =
			{
				"SellerListingLookup.Shared.", "SellerListingLookup.1.",
				"SellerListingLookup.2."
			};
			for (int i = 0; i < prefixes.length; i++)
			{
				for (int j = 0; j < parameterNames.length; j++)
				{
					if (!parameterNames[j].startsWith(prefixes[i]))
					{
						// Slot j + i * 3 groups the names by prefix; for example, i = 1 and j = 2
						// give slot 5, "SellerListingLookup.1.ResponseGroup".
						int index = j + i * parameterNames.length;
						batchedParameterNames[index] = new StringBuffer(
								prefixes[i]).append(parameterNames[j])
								.toString();
					}
				}
			}
			parameterNames = batchedParameterNames;
		}
		this.queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++)
		{
			this.queryParameters.put(parameterNames[i], "");
		}
		queryParameterNames = parameterNames;
		this.queryName = "SellerListingLookup";
	}
}
