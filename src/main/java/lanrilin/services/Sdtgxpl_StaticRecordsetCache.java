/*
 * Every instance shares one cache object and one read/write lock, both static, so the four lock
 * methods coordinate all threads in the JVM and not just one instance. The getter itself takes no
 * lock, so callers wrap reads in the non-exclusive pair and changes in the exclusive pair.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The recordset cache shared by every instance, and the one read/write lock that guards it.
 */
public final  class Sdtgxpl_StaticRecordsetCache extends GxUserType
{
   public Sdtgxpl_StaticRecordsetCache( int remoteHandle ,
                                        ModelContext context )
   {
   }

   public Sdtgxpl_RecordsetCache getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache( )
   {
      return gxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache ;
   }

   public void enternonexclusivelock( )
   {
      lock.readLock().lock();
   }

   public void exitnonexclusivelock( )
   {
      // Unlocking a lock the current thread does not hold throws IllegalMonitorStateException, so
      // each exit must match an earlier enter on the same thread.
      lock.readLock().unlock();
   }

   public void enterexclusivelock( )
   {
      // ReentrantReadWriteLock does not upgrade a read lock to a write lock: a thread that still
      // holds the non-exclusive lock and calls this blocks forever, so it must exit that lock
      // first.
      lock.writeLock().lock();
   }

   public void exitexclusivelock( )
   {
      lock.writeLock().unlock();
   }

   private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
   protected static final Sdtgxpl_RecordsetCache gxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache = new Sdtgxpl_RecordsetCache(-1, null);
}
