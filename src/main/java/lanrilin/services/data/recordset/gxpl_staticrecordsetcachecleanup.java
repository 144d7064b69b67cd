/*
 * Prunes the static recordset cache while holding its exclusive lock. One backward pass drops
 * entries that are flagged deleted or whose recordset was last accessed before now minus
 * MinutesToKeep minutes. Then the entry with the oldest Lastaccessed is removed repeatedly until
 * no more than MaximumSize entries remain. The lock is released in a finally block, so an
 * exception while pruning does not leave it held.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_RecordsetCacheEntry;
import lanrilin.services.Sdtgxpl_StaticRecordsetCache;

/**
 * Drops the static recordset cache entries marked deleted or not accessed for more than
 * MinutesToKeep minutes, then the least recently accessed until at most MaximumSize remain.
 */
public final  class gxpl_staticrecordsetcachecleanup extends GXProcedure
{
   public gxpl_staticrecordsetcachecleanup( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_staticrecordsetcachecleanup.class), "");
   }

   public gxpl_staticrecordsetcachecleanup( int remoteHandle ,
                                            ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( int aP0_MinutesToKeep ,
                        int aP1_MaximumSize )
   {
      execute_int(aP0_MinutesToKeep, aP1_MaximumSize);
   }

   private void execute_int( int aP0_MinutesToKeep ,
                             int aP1_MaximumSize )
   {
      gxpl_staticrecordsetcachecleanup.this.minutesToKeep = aP0_MinutesToKeep;
      gxpl_staticrecordsetcachecleanup.this.maximumSize = aP1_MaximumSize;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Entries last accessed before this instant are stale.
      oldestKept = GXutil.now().getTime() - 60000L * minutesToKeep ;
      // The lock is exclusive because the entries collection is changed below;
      // gxpl_staticrecordsetcachecleanupneeded, which only reads, takes the non-exclusive one.
      staticRecordsetCache.enterexclusivelock();
      try
      {
         entries = staticRecordsetCache.getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries();
         // Backwards, so removeItem does not shift the entries still to visit.
         entryIndex = entries.size() ;
         while ( entryIndex >= 1 )
         {
            cacheEntry = entries.elementAt(-1+entryIndex);
            // Example: with MinutesToKeep 30 the cutoff is now minus 1,800,000 ms, so an entry
            // last accessed 31 minutes ago is removed and one accessed 29 minutes ago stays,
            // unless it is flagged deleted.
            if ( cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted() || ( lastAccessed(cacheEntry) < oldestKept ) )
            {
               entries.removeItem(entryIndex);
            }
            entryIndex = entryIndex-1 ;
         }
         // Each pass scans all remaining entries for the smallest Lastaccessed. The strict < keeps
         // the first of equally old entries, so ties are removed in list order. Example: 5 entries
         // with MaximumSize 3 take two passes, which remove the two least recently accessed
         // entries.
         while ( entries.size() > maximumSize )
         {
            leastRecentIndex = 1 ;
            entryIndex = 2 ;
            while ( entryIndex <= entries.size() )
            {
               if ( lastAccessed(entries.elementAt(-1+entryIndex)) < lastAccessed(entries.elementAt(-1+leastRecentIndex)) )
               {
                  leastRecentIndex = entryIndex ;
               }
               entryIndex = entryIndex+1 ;
            }
            entries.removeItem(leastRecentIndex);
         }
      }
      finally
      {
         staticRecordsetCache.exitexclusivelock();
      }
      cleanup();
   }

   private long lastAccessed( Sdtgxpl_RecordsetCacheEntry entry )
   {
      // Milliseconds of the recordset's Lastaccessed date, on the same scale as oldestKept.
      return entry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset().getgxTv_Sdtgxpl_Recordset_Lastaccessed().getTime() ;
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
   private int minutesToKeep ;
   private int maximumSize ;
   private int entryIndex ;
   private int leastRecentIndex ;
   private long oldestKept ;
   private GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> entries ;
   private Sdtgxpl_RecordsetCacheEntry cacheEntry ;
   private Sdtgxpl_StaticRecordsetCache staticRecordsetCache ;
}
