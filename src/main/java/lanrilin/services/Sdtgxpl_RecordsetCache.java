/*
 * Holds the cache's Sdtgxpl_RecordsetCacheEntry items in one collection that is created at
 * construction and has no setter, so entries are added and removed on the collection returned by
 * the getter.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The entries of the recordset cache.
 */
public final  class Sdtgxpl_RecordsetCache extends GxUserType
{
   public Sdtgxpl_RecordsetCache( int remoteHandle ,
                                  ModelContext context )
   {
      gxTv_Sdtgxpl_RecordsetCache_Entries = new GXBaseCollection<Sdtgxpl_RecordsetCacheEntry>(Sdtgxpl_RecordsetCacheEntry.class, "gxpl_RecordsetCacheEntry", "QueryViewerServices", remoteHandle) ;
   }

   public GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> getgxTv_Sdtgxpl_RecordsetCache_Entries( )
   {
      return gxTv_Sdtgxpl_RecordsetCache_Entries ;
   }

   protected GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> gxTv_Sdtgxpl_RecordsetCache_Entries ;
}
