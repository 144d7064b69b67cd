/*
 * Holds one loaded result set: its rows, the names of all its fields, any indexes built over the
 * rows, special-field information, and whether it has been pivoted, together with the field list
 * that pivoting produced and the time it was last accessed. The rows, special-field info, pivot
 * flag, pivoted field list and access time can each be replaced through setters. The field-name
 * list and the index list have no setters and are edited in place through their getters.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The rows of a query or data provider, their column names, indexes and pivot state.
 */
public final  class Sdtgxpl_Recordset extends GxUserType
{
   public Sdtgxpl_Recordset( )
   {
      // The no-argument form passes -1 as the remote handle and a null context to the main
      // constructor.
      this(-1, null);
   }

   public Sdtgxpl_Recordset( int remoteHandle ,
                             ModelContext context )
   {
      // Every collection starts empty and each is bound to the same remote handle, so a fresh
      // recordset has no rows, names or indexes and is marked as not pivoted.
      gxTv_Sdtgxpl_Recordset_Rows = new GXBaseCollection<Sdtgxpl_Row>(Sdtgxpl_Row.class, "gxpl_Row", "QueryViewerServices", remoteHandle) ;
      gxTv_Sdtgxpl_Recordset_Allfieldnames = new GXSimpleCollection<String>(String.class, "internal", "") ;
      gxTv_Sdtgxpl_Recordset_Indexes = new GXBaseCollection<Sdtgxpl_Index>(Sdtgxpl_Index.class, "gxpl_Index", "QueryViewerServices", remoteHandle) ;
      gxTv_Sdtgxpl_Recordset_Specialfieldsinfo = new Sdtgxpl_SpecialFieldsInfo(remoteHandle, context) ;
      gxTv_Sdtgxpl_Recordset_Pivoted = false ;
      gxTv_Sdtgxpl_Recordset_Fieldsafterpivoting = new GXBaseCollection<Sdtgxpl_Field>(Sdtgxpl_Field.class, "gxpl_Field", "QueryViewerServices", remoteHandle) ;
      // The access time starts at GXutil.nullDate() rather than the current time and stays there
      // until the setter is called.
      gxTv_Sdtgxpl_Recordset_Lastaccessed = GXutil.nullDate() ;
   }

   public GXBaseCollection<Sdtgxpl_Row> getgxTv_Sdtgxpl_Recordset_Rows( )
   {
      return gxTv_Sdtgxpl_Recordset_Rows ;
   }

   /**
    * Replacing Rows stores the caller's collection itself, and indexes already built keep the row
    * numbers they had, since nothing here rebuilds them.
    */
   public void setgxTv_Sdtgxpl_Recordset_Rows( GXBaseCollection<Sdtgxpl_Row> value )
   {
      gxTv_Sdtgxpl_Recordset_Rows = value ;
   }

   public GXSimpleCollection<String> getgxTv_Sdtgxpl_Recordset_Allfieldnames( )
   {
      return gxTv_Sdtgxpl_Recordset_Allfieldnames ;
   }

   public GXBaseCollection<Sdtgxpl_Index> getgxTv_Sdtgxpl_Recordset_Indexes( )
   {
      return gxTv_Sdtgxpl_Recordset_Indexes ;
   }

   public Sdtgxpl_SpecialFieldsInfo getgxTv_Sdtgxpl_Recordset_Specialfieldsinfo( )
   {
      return gxTv_Sdtgxpl_Recordset_Specialfieldsinfo ;
   }

   public void setgxTv_Sdtgxpl_Recordset_Specialfieldsinfo( Sdtgxpl_SpecialFieldsInfo value )
   {
      gxTv_Sdtgxpl_Recordset_Specialfieldsinfo = value ;
   }

   public boolean getgxTv_Sdtgxpl_Recordset_Pivoted( )
   {
      return gxTv_Sdtgxpl_Recordset_Pivoted ;
   }

   /**
    * The pivot flag and the pivoted field list are set separately, and nothing here keeps the two
    * consistent.
    */
   public void setgxTv_Sdtgxpl_Recordset_Pivoted( boolean value )
   {
      gxTv_Sdtgxpl_Recordset_Pivoted = value ;
   }

   public GXBaseCollection<Sdtgxpl_Field> getgxTv_Sdtgxpl_Recordset_Fieldsafterpivoting( )
   {
      return gxTv_Sdtgxpl_Recordset_Fieldsafterpivoting ;
   }

   public void setgxTv_Sdtgxpl_Recordset_Fieldsafterpivoting( GXBaseCollection<Sdtgxpl_Field> value )
   {
      gxTv_Sdtgxpl_Recordset_Fieldsafterpivoting = value ;
   }

   public java.util.Date getgxTv_Sdtgxpl_Recordset_Lastaccessed( )
   {
      return gxTv_Sdtgxpl_Recordset_Lastaccessed ;
   }

   public void setgxTv_Sdtgxpl_Recordset_Lastaccessed( java.util.Date value )
   {
      gxTv_Sdtgxpl_Recordset_Lastaccessed = value ;
   }

   protected GXBaseCollection<Sdtgxpl_Row> gxTv_Sdtgxpl_Recordset_Rows ;
   protected GXSimpleCollection<String> gxTv_Sdtgxpl_Recordset_Allfieldnames ;
   protected GXBaseCollection<Sdtgxpl_Index> gxTv_Sdtgxpl_Recordset_Indexes ;
   protected Sdtgxpl_SpecialFieldsInfo gxTv_Sdtgxpl_Recordset_Specialfieldsinfo ;
   protected boolean gxTv_Sdtgxpl_Recordset_Pivoted ;
   protected GXBaseCollection<Sdtgxpl_Field> gxTv_Sdtgxpl_Recordset_Fieldsafterpivoting ;
   protected java.util.Date gxTv_Sdtgxpl_Recordset_Lastaccessed ;
}
