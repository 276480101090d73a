import java.util.Hashtable;

/**
 * The Amazon Associates Web Service REST CartGet class.
 *
 */
public class CartGetRest extends AbstractRestQuery
{
   /**
    * The list of CartGet specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "CartId",
      "HMAC",
      "ResponseGroup",
   };
   
   /**
    * The number of CartGet specific parameters.
    */
   private static int NUM_PARAMS = 3;
   
   /**
    * Constructs a CartGet object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartGetRest(boolean batched)
   {
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // Three names times three prefixes gives nine slots. NUM_PARAMS must match the list
         // length.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartGet.Shared.",
            "CartGet.1.",
            "CartGet.2.",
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
                  // For example, "CartGet.1.ResponseGroup" goes to 2 + 1 * 3 = 5.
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
      
      // An empty string marks a parameter with no value and keeps lookups from returning null.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      // This shares the array with parameterNames rather than copying it.
      queryParameterNames = parameterNames;      
      queryName = "CartGet";                  
   }
}
