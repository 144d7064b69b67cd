/*
 * Intersects, entry by entry, the row-number lists that the referenced recordset indexes return
 * for the chosen row's value in each entry's field. The first entry's list seeds the candidate set
 * and each later list narrows it, stopping early once nothing is left. The survivors are then
 * split into their first element and the rest and handed back through the two holder arrays in
 * cleanup.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Dictionary;
import lanrilin.services.Sdtgxpl_Index;
import lanrilin.services.Sdtgxpl_KeyValuePair;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_Row;
import lanrilin.services.Sdtgxpl_Value;

/**
 * Finds the other rows that share this row's value in every listed index, and the first of them.
 * The remaining matches go to aP3_EquivalentRowIndexes and the first match to
 * aP4_EquivalentToIndex. When fewer than two rows match, aP3_EquivalentRowIndexes is empty and
 * aP4_EquivalentToIndex is 0.
 */
public final  class gxpl_getequivalentrows extends GXProcedure
{
   public gxpl_getequivalentrows( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( gxpl_getequivalentrows.class ), "" );
   }

   public gxpl_getequivalentrows( int remoteHandle ,
                                  ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   /**
    * Allocates its own holder for the first-match result and returns it. The remaining matches
    * still come back through element 0 of aP3_EquivalentRowIndexes, so the caller must pass a
    * one-slot array.
    */
   public int executeUdp( Sdtgxpl_Recordset aP0_Recordset ,
                          int aP1_RowIndex ,
                          Sdtgxpl_Dictionary aP2_IndexPositions ,
                          GXSimpleCollection<Integer>[] aP3_EquivalentRowIndexes )
   {
      gxpl_getequivalentrows.this.aP4_EquivalentToIndex = new int[] {0};
      execute_int(aP0_Recordset, aP1_RowIndex, aP2_IndexPositions, aP3_EquivalentRowIndexes, aP4_EquivalentToIndex);
      return aP4_EquivalentToIndex[0] ;
   }

   public void execute( Sdtgxpl_Recordset aP0_Recordset ,
                        int aP1_RowIndex ,
                        Sdtgxpl_Dictionary aP2_IndexPositions ,
                        GXSimpleCollection<Integer>[] aP3_EquivalentRowIndexes ,
                        int[] aP4_EquivalentToIndex )
   {
      execute_int(aP0_Recordset, aP1_RowIndex, aP2_IndexPositions, aP3_EquivalentRowIndexes, aP4_EquivalentToIndex);
   }

   private void execute_int( Sdtgxpl_Recordset aP0_Recordset ,
                             int aP1_RowIndex ,
                             Sdtgxpl_Dictionary aP2_IndexPositions ,
                             GXSimpleCollection<Integer>[] aP3_EquivalentRowIndexes ,
                             int[] aP4_EquivalentToIndex )
   {
      gxpl_getequivalentrows.this.AV18Recordset = aP0_Recordset;
      gxpl_getequivalentrows.this.AV20RowIndex = aP1_RowIndex;
      gxpl_getequivalentrows.this.AV17IndexPositions = aP2_IndexPositions;
      gxpl_getequivalentrows.this.aP3_EquivalentRowIndexes = aP3_EquivalentRowIndexes;
      gxpl_getequivalentrows.this.aP4_EquivalentToIndex = aP4_EquivalentToIndex;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // aP1_RowIndex is 1-based: the collection is read at index minus one, so row 1 is
      // elementAt(0).
      AV19Row = AV18Recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+AV20RowIndex);
      AV11EntryIndex = 1 ;
      // Each dictionary entry pairs a data field name, its key, with a recordset index position
      // stored as text, its value.
      while ( ( AV11EntryIndex <= AV17IndexPositions.getgxTv_Sdtgxpl_Dictionary_Entries().size() ) )
      {
         AV10Entry = AV17IndexPositions.getgxTv_Sdtgxpl_Dictionary_Entries().elementAt(-1+AV11EntryIndex);
         AV9DataField = AV10Entry.getgxTv_Sdtgxpl_KeyValuePair_Key() ;
         // The entry value is parsed with GXutil.val and used as a 1-based position in the
         // recordset's index list; for example, value "2" selects elementAt(1).
         AV15Index = AV18Recordset.getgxTv_Sdtgxpl_Recordset_Indexes().elementAt(-1+(int)(GXutil.val( AV10Entry.getgxTv_Sdtgxpl_KeyValuePair_Value(), ".")));
         // The field's position in Allfieldnames, minus one, is the column offset into the row, so
         // row columns follow the order of Allfieldnames.
         AV8ColumnIndex = AV18Recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().indexof(AV9DataField) ;
         AV22Value = AV19Row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+AV8ColumnIndex);
         // The holder passes the current list in and takes back whatever gxpl_getrownumbers leaves
         // in element 0.
         GXv_objcol_int2[0] = AV21RowNumbers;
         new gxpl_getrownumbers(remoteHandle, context).execute( AV15Index, AV22Value, GXv_objcol_int2) ;
         AV21RowNumbers = GXv_objcol_int2[0];
         if ( ( AV11EntryIndex == 1 ) )
         {
            // Only the first entry adds candidates; later entries only remove them, so a result
            // never holds a row the first index did not return.
            AV12EquivalentRowIndexes = AV21RowNumbers.Clone() ;
         }
         else
         {
            // Walks from last to first so that removing item i does not shift the positions still
            // to be visited.
            AV14i = AV12EquivalentRowIndexes.size() ;
            while ( ( AV14i >= 1 ) )
            {
               // A candidate whose 1-based indexof in this entry's list is 0 or less is dropped;
               // removeItem also takes the 1-based position.
               if ( ( AV21RowNumbers.indexof(((Number) AV12EquivalentRowIndexes.elementAt(-1+AV14i)).intValue()) <= 0 ) )
               {
                  AV12EquivalentRowIndexes.removeItem(AV14i);
               }
               AV14i = AV14i-1 ;
            }
         }
         // An empty intersection cannot grow again, so the remaining entries are skipped.
         if ( ( AV12EquivalentRowIndexes.size() == 0 ) )
         {
            break;
         }
         AV11EntryIndex = AV11EntryIndex+1 ;
      }
      // Example: candidates {3,5,8} then {5,8,9} leave {5,8}, so aP4_EquivalentToIndex becomes 5
      // and aP3_EquivalentRowIndexes becomes {8}. With no dictionary entries the set stays empty
      // and the else branch applies.
      if ( ( AV12EquivalentRowIndexes.size() > 1 ) )
      {
         // elementAt(0) and removeItem(1) address the same first element, one 0-based and one
         // 1-based.
         AV13EquivalentToIndex = ((Number) AV12EquivalentRowIndexes.elementAt(0)).intValue() ;
         AV12EquivalentRowIndexes.removeItem(1);
      }
      else
      {
         // A single survivor counts as no match: the result is 0 and the list is emptied.
         AV13EquivalentToIndex = 0 ;
         AV12EquivalentRowIndexes.clear();
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Results reach the caller only here, through element 0 of the two holder arrays.
      aP3_EquivalentRowIndexes[0] = gxpl_getequivalentrows.this.AV12EquivalentRowIndexes;
      aP4_EquivalentToIndex[0] = gxpl_getequivalentrows.this.AV13EquivalentToIndex;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV12EquivalentRowIndexes = new GXSimpleCollection<Integer>(Integer.class, "internal", "");
      AV19Row = new Sdtgxpl_Row(remoteHandle, context);
      AV10Entry = new Sdtgxpl_KeyValuePair(remoteHandle, context);
      AV9DataField = "" ;
      AV15Index = new Sdtgxpl_Index(remoteHandle, context);
      AV22Value = new Sdtgxpl_Value(remoteHandle, context);
      AV21RowNumbers = new GXSimpleCollection<Integer>(Integer.class, "internal", "");
      GXv_objcol_int2 = new GXSimpleCollection[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int AV20RowIndex ;
   private int AV13EquivalentToIndex ;
   private int AV11EntryIndex ;
   private int AV8ColumnIndex ;
   private int AV14i ;
   private int[] aP4_EquivalentToIndex ;
   private String AV9DataField ;
   private GXSimpleCollection<Integer> AV12EquivalentRowIndexes ;
   private GXSimpleCollection<Integer> AV21RowNumbers ;
   private GXSimpleCollection<Integer>[] GXv_objcol_int2 ;
   private GXSimpleCollection<Integer>[] aP3_EquivalentRowIndexes ;
   private Sdtgxpl_KeyValuePair AV10Entry ;
   private Sdtgxpl_Index AV15Index ;
   private Sdtgxpl_Dictionary AV17IndexPositions ;
   private Sdtgxpl_Recordset AV18Recordset ;
   private Sdtgxpl_Row AV19Row ;
   private Sdtgxpl_Value AV22Value ;
}
