import java.util.Hashtable;

/**
 * The Amazon Associates Web Service REST CartCreate class.
 *
 */
public class CartCreateRest extends AbstractRestQuery
{
   /**
    * The list of CartCreate specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "Item.1.ASIN",
      "Item.1.ExchangeId",
      "Item.1.MerchantId",
      "Item.1.OfferListingId",
      "Item.1.ParentASIN",
      "Item.1.Quantity",
      "Item.1.SellerId",
      "ResponseGroup",
   };
   
   /**
    * The number of CartCreate specific parameters.
    */
   private static int NUM_PARAMS = 8;
   
   /**
    * Constructs a CartCreate object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartCreateRest(boolean batched)
   {
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // Eight names times three prefixes gives 24 slots. NUM_PARAMS has to stay equal to the
         // length of the list above.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartCreate.Shared.",
            "CartCreate.1.",
            "CartCreate.2.",
         };
         
         //
         // Prefix batchedParameterNames with the appropriate prefix and store
         // it back into parameterNames.
         //
         
         for (int i = 0; i < prefixes.length; i++)
         {
            for (int j = 0; j < parameterNames.length; j++)
            {
               if (parameterNames[j].startsWith(prefixes[i]) == false)
               {
                  // For example, "CartCreate.1.Quantity" goes to 5 + 1 * 8 = 13.
                  int index = j + (i * parameterNames.length);
                  batchedParameterNames[index] = 
                     new StringBuffer(prefixes[i]).append(parameterNames[j])
                     .toString();
               }
            }
         }
         
         parameterNames = batchedParameterNames;
      }
      
      queryParameters = new Hashtable();
      
      // An empty string stands for a parameter that has not been given, so no key maps to null.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      // This shares the same array object as parameterNames.
      queryParameterNames = parameterNames;      
      queryName = "CartCreate";                  
   }
}
