/*
 * Adds a recordset under a key to the static recordset cache, but only when
 * gxpl_staticrecordsetcacheenabled returns true for the given cache info and the key is not empty.
 * privateExecute builds a cache entry holding the key and the recordset, marked as not deleted,
 * and appends it to the cache's entry list while holding the exclusive lock. The procedure returns
 * nothing to its caller.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_RecordsetCacheEntry;
import lanrilin.services.Sdtgxpl_RecordsetCacheInfo;
import lanrilin.services.Sdtgxpl_StaticRecordsetCache;

public final  class gxpl_staticrecordsetcacheadd extends GXProcedure
   {

      public gxpl_staticrecordsetcacheadd( int remoteHandle )
      {
         super( remoteHandle,  new ModelContext(gxpl_staticrecordsetcacheadd.class) ,"");
      }

      public gxpl_staticrecordsetcacheadd( int remoteHandle ,
                                    ModelContext context )
      {
         super( remoteHandle, context, "");
      }

      public void execute( Sdtgxpl_RecordsetCacheInfo aP0 ,
                           String aP1 ,
                           Sdtgxpl_Recordset aP2 )
      {
         execute_int(aP0, aP1, aP2);
      }

      private void execute_int( Sdtgxpl_RecordsetCacheInfo aP0 ,
                                String aP1 ,
                                Sdtgxpl_Recordset aP2 )
      {
         gxpl_staticrecordsetcacheadd.this.recordsetCacheInfo = aP0;
         gxpl_staticrecordsetcacheadd.this.key = aP1;
         gxpl_staticrecordsetcacheadd.this.recordset = aP2;
         initialize();
         privateExecute();
      }

      private void privateExecute( )
      {
         // The enabled check is evaluated first; if it fails, or the key is empty, nothing is
         // added.
         if ( ( new lanrilin.services.data.recordset.gxpl_staticrecordsetcacheenabled(remoteHandle, context).executeUdp( recordsetCacheInfo) ) && ( GXutil.strcmp(key, "") != 0 ) )
         {
            // Any exception raised while locking, building or appending the entry is caught and
            // discarded, so the call returns normally and the entry may not be added.
            try
            {
               // The add changes the shared entries, so it runs under the exclusive lock. The finally
               // block always releases it.
               staticRecordsetCache.enterexclusivelock();
               // A new entry is built for each add and appended without looking for an existing
               // key, so adding the same key twice leaves two entries.
               cacheEntry = new Sdtgxpl_RecordsetCacheEntry(remoteHandle,context);
               cacheEntry.setgxTv_Sdtgxpl_RecordsetCacheEntry_Key(key);
               cacheEntry.setgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset(recordset);
               cacheEntry.setgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted(false);
               staticRecordsetCache.getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries().add(cacheEntry, 0);
            }
            catch(Exception e) {  }
            finally
            {
               staticRecordsetCache.exitexclusivelock();
            }
         }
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
         // Created for each run; both the lock calls and the entry list are reached through this
         // object.
         staticRecordsetCache = new lanrilin.services.Sdtgxpl_StaticRecordsetCache(remoteHandle, context);
         cacheEntry = new lanrilin.services.Sdtgxpl_RecordsetCacheEntry(remoteHandle, context);
         errorCode = 0 ;
      }

      private short errorCode ;
      private String key ;
      private Sdtgxpl_RecordsetCacheEntry cacheEntry ;
      private Sdtgxpl_Recordset recordset ;
      private Sdtgxpl_RecordsetCacheInfo recordsetCacheInfo ;
      private Sdtgxpl_StaticRecordsetCache staticRecordsetCache ;
   }
