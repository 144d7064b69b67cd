// Stand-in for the runtime's model context: it owns the HttpContext that every procedure built on
// it shares.
package com.genexus;

public final class ModelContext
{
   final HttpContext httpContext = new HttpContext();

   /**
    * The model class is ignored in this stub, whereas the GeneXus runtime keeps it for the model's
    * package and settings.
    */
   public ModelContext( Class<?> modelClass )
   {
   }
}
