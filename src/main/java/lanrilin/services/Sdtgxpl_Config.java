/*
 * Exposes application settings to procedures through getters that read the runtime's property
 * store on each call, without storing anything in the object.
 */
package lanrilin.services;

import com.genexus.Application;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The application's settings that the procedures read.
 */
public final  class Sdtgxpl_Config extends GxUserType
{
   public Sdtgxpl_Config( int remoteHandle ,
                          ModelContext context )
   {
   }

   /** Two-digit years below this limit are taken as 20yy, the others as 19yy. */
   public int getyearlimit( )
   {
      // The property is fetched and parsed again on every call; a value that isn't a decimal
      // integer makes Integer.parseInt throw NumberFormatException.
      return Integer.parseInt(Application.getProperty("YEAR_LIMIT"));
   }
}
