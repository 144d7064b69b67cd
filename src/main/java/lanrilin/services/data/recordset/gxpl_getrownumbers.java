/*
 * Looks up the row numbers an index keeps for one value and returns them through the one-element
 * array aP2_RowNumbers. execute stores the arguments in fields, initialize puts a new empty
 * collection in rowNumbers, privateExecute picks the matching collection, and cleanup writes
 * rowNumbers into the array. A value with no matching entry therefore yields that empty
 * collection, never null.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Index;
import lanrilin.services.Sdtgxpl_Index_IndexEntry;
import lanrilin.services.Sdtgxpl_Value;

/**
 * The row numbers an index holds for a value: its null value row numbers for a null value, else
 * those of the entry with that value, else none.
 */
public final  class gxpl_getrownumbers extends GXProcedure
{
   public gxpl_getrownumbers( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getrownumbers.class), "");
   }

   public gxpl_getrownumbers( int remoteHandle ,
                              ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_Index aP0_Index ,
                        Sdtgxpl_Value aP1_Value ,
                        GXSimpleCollection<Integer>[] aP2_RowNumbers )
   {
      execute_int(aP0_Index, aP1_Value, aP2_RowNumbers);
   }

   private void execute_int( Sdtgxpl_Index aP0_Index ,
                             Sdtgxpl_Value aP1_Value ,
                             GXSimpleCollection<Integer>[] aP2_RowNumbers )
   {
      gxpl_getrownumbers.this.index = aP0_Index;
      gxpl_getrownumbers.this.value = aP1_Value;
      gxpl_getrownumbers.this.aP2_RowNumbers = aP2_RowNumbers;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      if ( value.getgxTv_Sdtgxpl_Value_Isnull() )
      {
         // Null values are kept apart from NotNullValues, so the entries are not searched on this
         // branch.
         rowNumbers = index.getgxTv_Sdtgxpl_Index_Nullvaluerownumbers() ;
      }
      else
      {
         // A linear scan over the 1-based entries: the first entry whose Value compares equal
         // under GXutil.strcmp wins, and the break ends the search, so a later entry with the same
         // value is never returned.
         entryIndex = 1 ;
         while ( entryIndex <= index.getgxTv_Sdtgxpl_Index_Notnullvalues().size() )
         {
            // elementAt counts from 0, hence -1+entryIndex.
            indexEntry = index.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(-1+entryIndex);
            if ( GXutil.strcmp(indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Value(), value.getgxTv_Sdtgxpl_Value_Value()) == 0 )
            {
               rowNumbers = indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers() ;
               break;
            }
            entryIndex = entryIndex+1 ;
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The caller's array slot receives the collection object that was found; no copy is made
      // here.
      aP2_RowNumbers[0] = rowNumbers;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      rowNumbers = new GXSimpleCollection<Integer>(Integer.class, "internal", "");
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int entryIndex ;
   private GXSimpleCollection<Integer> rowNumbers ;
   private GXSimpleCollection<Integer>[] aP2_RowNumbers ;
   private Sdtgxpl_Index index ;
   private Sdtgxpl_Index_IndexEntry indexEntry ;
   private Sdtgxpl_Value value ;
}
