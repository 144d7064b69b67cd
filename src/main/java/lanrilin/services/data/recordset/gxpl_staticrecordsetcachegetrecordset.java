/*
 * Looks up a cached recordset by key and returns it, with a found flag, through one-element output
 * arrays. The lookup runs only when gxpl_staticrecordsetcacheenabled reports caching on and the
 * key is not empty. Otherwise the outputs are the empty recordset and the false that initialize
 * sets. Entries are read under the cache's non-exclusive lock, which a finally block releases, and
 * the scan stops at the first live match.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_RecordsetCacheEntry;
import lanrilin.services.Sdtgxpl_RecordsetCacheInfo;
import lanrilin.services.Sdtgxpl_StaticRecordsetCache;

/**
 * Finds the recordset of the first static recordset cache entry with the given key that is not
 * marked deleted.
 */
public final  class gxpl_staticrecordsetcachegetrecordset extends GXProcedure
{
   public gxpl_staticrecordsetcachegetrecordset( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_staticrecordsetcachegetrecordset.class), "");
   }

   public gxpl_staticrecordsetcachegetrecordset( int remoteHandle ,
                                                 ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                        String aP1_Key ,
                        Sdtgxpl_Recordset[] aP2_Recordset ,
                        boolean[] aP3_Found )
   {
      execute_int(aP0_RecordsetCacheInfo, aP1_Key, aP2_Recordset, aP3_Found);
   }

   private void execute_int( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                             String aP1_Key ,
                             Sdtgxpl_Recordset[] aP2_Recordset ,
                             boolean[] aP3_Found )
   {
      gxpl_staticrecordsetcachegetrecordset.this.recordsetCacheInfo = aP0_RecordsetCacheInfo;
      gxpl_staticrecordsetcachegetrecordset.this.key = aP1_Key;
      gxpl_staticrecordsetcachegetrecordset.this.aP2_Recordset = aP2_Recordset;
      gxpl_staticrecordsetcachegetrecordset.this.aP3_Found = aP3_Found;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Both guards must hold: with a Minutestokeep of 0 or an empty key, no lock is taken and the
      // entries are not read.
      if ( ( new gxpl_staticrecordsetcacheenabled(remoteHandle, context).executeUdp( recordsetCacheInfo) ) && ( GXutil.strcmp(key, "") != 0 ) )
      {
         // Only a non-exclusive lock is taken because the loop only reads entries; the finally
         // below releases it even if the scan throws.
         staticRecordsetCache.enternonexclusivelock();
         try
         {
            entries = staticRecordsetCache.getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries();
            entryIndex = 1 ;
            // Indexes are 1-based, hence elementAt(-1+entryIndex); setting found ends the loop, so
            // the first live entry with the key wins.
            while ( ( entryIndex <= entries.size() ) && ! found )
            {
               cacheEntry = entries.elementAt(-1+entryIndex);
               // An entry marked deleted is skipped even when its key matches, so a later live
               // entry with the same key can still be returned.
               if ( ( GXutil.strcmp(cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Key(), key) == 0 ) && ! cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted() )
               {
                  recordset = cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset() ;
                  found = true ;
               }
               entryIndex = entryIndex+1 ;
            }
         }
         finally
         {
            staticRecordsetCache.exitnonexclusivelock();
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP2_Recordset[0] = recordset;
      aP3_Found[0] = found;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A fresh empty recordset and false are the results when nothing matches or caching is off.
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      found = false ;
      staticRecordsetCache = new Sdtgxpl_StaticRecordsetCache(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int entryIndex ;
   private String key ;
   private boolean found ;
   private boolean[] aP3_Found ;
   private GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> entries ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] aP2_Recordset ;
   private Sdtgxpl_RecordsetCacheEntry cacheEntry ;
   private Sdtgxpl_RecordsetCacheInfo recordsetCacheInfo ;
   private Sdtgxpl_StaticRecordsetCache staticRecordsetCache ;
}
