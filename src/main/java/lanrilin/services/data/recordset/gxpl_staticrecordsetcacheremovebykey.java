/*
 * Invalidates cached recordsets for one key by setting the Deleted flag on every entry whose key
 * matches, so the lookup in gxpl_staticrecordsetcachegetrecordset no longer returns them. Like the
 * lookup, it acts only when caching is enabled for the given info and the key is not empty. It
 * walks the entries under the cache's exclusive lock, which a finally block releases.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_RecordsetCacheEntry;
import lanrilin.services.Sdtgxpl_RecordsetCacheInfo;
import lanrilin.services.Sdtgxpl_StaticRecordsetCache;

/**
 * Marks every static recordset cache entry with the given key as deleted. Cleanup drops them later.
 */
public final  class gxpl_staticrecordsetcacheremovebykey extends GXProcedure
{
   public gxpl_staticrecordsetcacheremovebykey( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_staticrecordsetcacheremovebykey.class), "");
   }

   public gxpl_staticrecordsetcacheremovebykey( int remoteHandle ,
                                                ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                        String aP1_Key )
   {
      execute_int(aP0_RecordsetCacheInfo, aP1_Key);
   }

   private void execute_int( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                             String aP1_Key )
   {
      gxpl_staticrecordsetcacheremovebykey.this.recordsetCacheInfo = aP0_RecordsetCacheInfo;
      gxpl_staticrecordsetcacheremovebykey.this.key = aP1_Key;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      if ( ( new gxpl_staticrecordsetcacheenabled(remoteHandle, context).executeUdp( recordsetCacheInfo) ) && ( GXutil.strcmp(key, "") != 0 ) )
      {
         // An exclusive lock is taken because entries are changed; the finally releases it even if
         // the walk throws.
         staticRecordsetCache.enterexclusivelock();
         try
         {
            entries = staticRecordsetCache.getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries();
            entryIndex = 1 ;
            // The loop has no early exit: every entry with the key is flagged, duplicates
            // included.
            while ( entryIndex <= entries.size() )
            {
               cacheEntry = entries.elementAt(-1+entryIndex);
               if ( GXutil.strcmp(cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Key(), key) == 0 )
               {
                  // Flagging instead of removing leaves the collection's size and indexes
                  // unchanged while the loop walks it.
                  cacheEntry.setgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted(true);
               }
               entryIndex = entryIndex+1 ;
            }
         }
         finally
         {
            staticRecordsetCache.exitexclusivelock();
         }
      }
      // Runs on every path, whether or not anything was flagged; this procedure has no output.
      cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      staticRecordsetCache = new Sdtgxpl_StaticRecordsetCache(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int entryIndex ;
   private String key ;
   private GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> entries ;
   private Sdtgxpl_RecordsetCacheEntry cacheEntry ;
   private Sdtgxpl_RecordsetCacheInfo recordsetCacheInfo ;
   private Sdtgxpl_StaticRecordsetCache staticRecordsetCache ;
}
