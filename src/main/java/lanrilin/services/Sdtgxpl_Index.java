/*
 * Maps the values of a key to the recordset rows that hold them. Key names the ordering,
 * Nullvaluerownumbers lists the rows whose key is null, and Notnullvalues holds
 * Sdtgxpl_Index_IndexEntry items that each pair a value with its row numbers. Null rows are kept
 * apart from the entries, whose Value is text and starts as an empty string.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXSimpleCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * An index of a recordset: the row numbers of each value of its key.
 */
public final  class Sdtgxpl_Index extends GxUserType
{
   public Sdtgxpl_Index( )
   {
      // The no-argument form passes -1 as the remote handle and a null context to the main
      // constructor.
      this(-1, null);
   }

   public Sdtgxpl_Index( int remoteHandle ,
                         ModelContext context )
   {
      gxTv_Sdtgxpl_Index_Key = new Sdtgxpl_Index_Key(remoteHandle, context) ;
      gxTv_Sdtgxpl_Index_Nullvaluerownumbers = new GXSimpleCollection<Integer>(Integer.class, "internal", "") ;
      gxTv_Sdtgxpl_Index_Notnullvalues = new GXBaseCollection<Sdtgxpl_Index_IndexEntry>(Sdtgxpl_Index_IndexEntry.class, "gxpl_Index_IndexEntry", "QueryViewerServices", remoteHandle) ;
   }

   public Sdtgxpl_Index_Key getgxTv_Sdtgxpl_Index_Key( )
   {
      return gxTv_Sdtgxpl_Index_Key ;
   }

   public GXSimpleCollection<Integer> getgxTv_Sdtgxpl_Index_Nullvaluerownumbers( )
   {
      return gxTv_Sdtgxpl_Index_Nullvaluerownumbers ;
   }

   /**
    * Only the null-row list can be replaced whole; Key and Notnullvalues are edited in place
    * through their getters.
    */
   public void setgxTv_Sdtgxpl_Index_Nullvaluerownumbers( GXSimpleCollection<Integer> value )
   {
      gxTv_Sdtgxpl_Index_Nullvaluerownumbers = value ;
   }

   public GXBaseCollection<Sdtgxpl_Index_IndexEntry> getgxTv_Sdtgxpl_Index_Notnullvalues( )
   {
      return gxTv_Sdtgxpl_Index_Notnullvalues ;
   }

   protected Sdtgxpl_Index_Key gxTv_Sdtgxpl_Index_Key ;
   protected GXSimpleCollection<Integer> gxTv_Sdtgxpl_Index_Nullvaluerownumbers ;
   protected GXBaseCollection<Sdtgxpl_Index_IndexEntry> gxTv_Sdtgxpl_Index_Notnullvalues ;
}
