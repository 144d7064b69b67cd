/*
 * Reports, through the one-element array aP1_Needed, whether the static recordset cache fails any
 * of the tests gxpl_staticrecordsetcachecleanup applies, using the limits in the given cache info.
 * It only looks when gxpl_staticrecordsetcacheenabled returns true for that info; otherwise needed
 * keeps the false that initialize set. The checks run under the cache's non-exclusive lock, which
 * is released in a finally block, and they change nothing.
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
 * True when the static recordset cache holds an entry marked deleted, an entry not accessed for
 * more than Minutestokeep minutes, or more entries than Maximumsize.
 */
public final  class gxpl_staticrecordsetcachecleanupneeded extends GXProcedure
{
   public gxpl_staticrecordsetcachecleanupneeded( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_staticrecordsetcachecleanupneeded.class), "");
   }

   public gxpl_staticrecordsetcachecleanupneeded( int remoteHandle ,
                                                  ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                        boolean[] aP1_Needed )
   {
      execute_int(aP0_RecordsetCacheInfo, aP1_Needed);
   }

   private void execute_int( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                             boolean[] aP1_Needed )
   {
      gxpl_staticrecordsetcachecleanupneeded.this.recordsetCacheInfo = aP0_RecordsetCacheInfo;
      gxpl_staticrecordsetcachecleanupneeded.this.aP1_Needed = aP1_Needed;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      if ( new gxpl_staticrecordsetcacheenabled(remoteHandle, context).executeUdp( recordsetCacheInfo) )
      {
         // Entries last accessed before this instant are stale.
         oldestKept = GXutil.now().getTime() - 60000L * recordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep() ;
         staticRecordsetCache.enternonexclusivelock();
         try
         {
            entries = staticRecordsetCache.getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries();
            // The size test needs no scan, so it runs first; when it already holds, the loop below
            // does not run at all.
            needed = ( entries.size() > recordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize() ) ;
            entryIndex = 1 ;
            // Stops at the first entry that is flagged deleted or was last accessed before
            // oldestKept, leaving the rest unexamined. Example: with Minutestokeep 10, an entry
            // accessed 11 minutes (660,000 ms) ago makes needed true.
            while ( ( entryIndex <= entries.size() ) && ! needed )
            {
               cacheEntry = entries.elementAt(-1+entryIndex);
               needed = cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted() || ( cacheEntry.getgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset().getgxTv_Sdtgxpl_Recordset_Lastaccessed().getTime() < oldestKept ) ;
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
      // The answer reaches the caller only through this array slot.
      aP1_Needed[0] = needed;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      needed = false ;
      staticRecordsetCache = new Sdtgxpl_StaticRecordsetCache(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int entryIndex ;
   private long oldestKept ;
   private boolean needed ;
   private boolean[] aP1_Needed ;
   private GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> entries ;
   private Sdtgxpl_RecordsetCacheEntry cacheEntry ;
   private Sdtgxpl_RecordsetCacheInfo recordsetCacheInfo ;
   private Sdtgxpl_StaticRecordsetCache staticRecordsetCache ;
}
