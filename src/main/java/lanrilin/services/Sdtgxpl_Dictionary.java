/*
 * Keeps key and value pairs in one Sdtgxpl_KeyValuePair collection that is created once and has no
 * setter, so callers add and remove entries on the collection they get back.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * Key and value pairs.
 */
public final  class Sdtgxpl_Dictionary extends GxUserType
{
   public Sdtgxpl_Dictionary( int remoteHandle ,
                              ModelContext context )
   {
      // This class makes no key check, so it does not stop duplicate keys.
      gxTv_Sdtgxpl_Dictionary_Entries = new GXBaseCollection<Sdtgxpl_KeyValuePair>(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "QueryViewerServices", remoteHandle) ;
   }

   public GXBaseCollection<Sdtgxpl_KeyValuePair> getgxTv_Sdtgxpl_Dictionary_Entries( )
   {
      return gxTv_Sdtgxpl_Dictionary_Entries ;
   }

   protected GXBaseCollection<Sdtgxpl_KeyValuePair> gxTv_Sdtgxpl_Dictionary_Entries ;
}
