/*
 * Sets up the parameter names and empty starting values for a SellerListingSearch REST query.
 * Unbatched, it keeps the twelve plain names. Batched, it builds 36 names by prefixing each with
 * Shared, 1 or 2, so the shared block and the two request blocks are filled separately.
 */
import java.util.Hashtable;

/**
 * The implementation of the SellerListingSearch for REST.
 */
public class SellerListingSearchRest extends AbstractRestQuery
{
	private String[] parameterNames =
	{
		"BrowseNode", "Country", "Keywords", "ListingPage", "OfferStatus",
		"PostalCode", "ResponseGroup", "SearchIndex", "SellerId", "ShipOption",
		"Sort", "Title"
	};
	
	private static int NUM_PARAMS = 12;
	
	/**
	 * The class constructor.
	 */
	public SellerListingSearchRest(boolean batched)
	{
		this.batched = batched;
		constructCommonParameters();
		if (this.batched)
		{
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes =
			{
				"SellerListingSearch.Shared.", "SellerListingSearch.1.",
				"SellerListingSearch.2."
			};
			for (int i = 0; i < prefixes.length; i++)
			{
				for (int j = 0; j < parameterNames.length; j++)
				{
					if (!parameterNames[j].startsWith(prefixes[i]))
					{
						// Slot j + i * 12 keeps each prefix's names together; for example, i = 2
						// and j = 11 give slot 35, the last of the 36, holding
						// "SellerListingSearch.2.Title".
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
		this.queryName = "SellerListingSearch";
	}
}
