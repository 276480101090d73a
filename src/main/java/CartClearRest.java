import java.util.Hashtable;

/**
 * The Amazon Associates Web Service REST CartClear class.
 *
 */
public class CartClearRest extends AbstractRestQuery
{
   /**
    * The list of CartClear specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "CartId",
      "HMAC",
      "ResponseGroup",
   };
   
   /**
    * The number of CartClear specific parameters.
    */
   private static int NUM_PARAMS = 3;
   
   /**
    * Constructs a CartClear object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartClearRest(boolean batched)
   {
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // There is one block of NUM_PARAMS names per prefix. NUM_PARAMS must match
         // parameterNames.length for the indexes to fit.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartClear.Shared.",
            "CartClear.1.",
            "CartClear.2.",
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
                  // For example, "CartClear.2.ResponseGroup" goes to 2 + 2 * 3 = 8.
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
      
      // The empty string marks a value that has not been given, and it keeps lookups from
      // returning null.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      // This shares the array with parameterNames rather than copying it.
      queryParameterNames = parameterNames;      
      queryName = "CartClear";                  
   }
}
