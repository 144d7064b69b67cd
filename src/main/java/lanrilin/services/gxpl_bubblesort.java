/*
 * Sorts a key/value pair collection and hands the same collection back through the one-element
 * array. The pairs are copied into an array and bubble sorted there, with compareKeys choosing
 * numeric or text comparison. They are then re-added, in sorted order, to the cleared collection.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Bubble sorts key/value pairs by Key, in place: KeyType "N" compares keys as numbers, "C" as
 * text. Pairs with equal keys keep their order.
 */
public final  class gxpl_bubblesort extends GXProcedure
{
   public gxpl_bubblesort( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_bubblesort.class), "");
   }

   public gxpl_bubblesort( int remoteHandle ,
                           ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( boolean aP0_Ascending ,
                        String aP1_KeyType ,
                        GXBaseCollection<Sdtgxpl_KeyValuePair>[] aP2_List )
   {
      execute_int(aP0_Ascending, aP1_KeyType, aP2_List);
   }

   private void execute_int( boolean aP0_Ascending ,
                             String aP1_KeyType ,
                             GXBaseCollection<Sdtgxpl_KeyValuePair>[] aP2_List )
   {
      gxpl_bubblesort.this.ascending = aP0_Ascending;
      gxpl_bubblesort.this.keyType = aP1_KeyType;
      gxpl_bubblesort.this.list = aP2_List[0];
      gxpl_bubblesort.this.aP2_List = aP2_List;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The collection has no element setter: the pairs are sorted in an array, then put back.
      pairs = new Sdtgxpl_KeyValuePair[list.size()] ;
      index = 1 ;
      while ( index <= list.size() )
      {
         pairs[-1+index] = list.elementAt(-1+index) ;
         index = index+1 ;
      }
      // Each pass carries the greatest (or, descending, the least) remaining key to the end.
      unsortedCount = pairs.length ;
      swapped = true ;
      while ( swapped )
      {
         swapped = false ;
         index = 1 ;
         while ( index < unsortedCount )
         {
            comparison = compareKeys( pairs[-1+index].getgxTv_Sdtgxpl_KeyValuePair_Key(), pairs[index].getgxTv_Sdtgxpl_KeyValuePair_Key()) ;
            // Only a strictly greater key (strictly less when descending) triggers a swap, which
            // is why equal keys never pass each other.
            if ( ascending ? comparison > 0 : comparison < 0 )
            {
               pair = pairs[-1+index] ;
               pairs[-1+index] = pairs[index] ;
               pairs[index] = pair ;
               swapped = true ;
            }
            index = index+1 ;
         }
         // After each pass the last unsorted slot holds its final pair, so the next pass stops one
         // slot earlier. The loop ends after a pass with no swap. With fewer than two pairs the
         // first pass does nothing and the loop ends at once.
         unsortedCount = unsortedCount-1 ;
      }
      // The collection is cleared before re-adding, so its pair count is unchanged and each pair
      // appears once.
      list.clear();
      index = 1 ;
      while ( index <= pairs.length )
      {
         list.add(pairs[-1+index], 0);
         index = index+1 ;
      }
      cleanup();
   }

   private int compareKeys( String key1 ,
                            String key2 )
   {
      // Any KeyType other than "N", not only "C", falls through to text comparison. Example,
      // ascending, keys "10","9","2": as numbers the first pass gives 9,2,10 and the second
      // 2,9,10. As text the result is "10","2","9".
      if ( GXutil.strcmp(keyType, "N") == 0 )
      {
         return Double.compare(GXutil.val( key1, "."), GXutil.val( key2, ".")) ;
      }
      return GXutil.strcmp(key1, key2) ;
   }

   protected void cleanup( )
   {
      aP2_List[0] = list;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int index ;
   private int unsortedCount ;
   private int comparison ;
   private boolean ascending ;
   private boolean swapped ;
   private String keyType ;
   private GXBaseCollection<Sdtgxpl_KeyValuePair> list ;
   private GXBaseCollection<Sdtgxpl_KeyValuePair>[] aP2_List ;
   private Sdtgxpl_KeyValuePair[] pairs ;
   private Sdtgxpl_KeyValuePair pair ;
}
