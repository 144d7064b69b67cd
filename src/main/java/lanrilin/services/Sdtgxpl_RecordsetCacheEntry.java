/*
 * Binds a text key to one Sdtgxpl_Recordset and a Deleted flag, making up one slot of the
 * recordset cache.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A cached recordset under its key.
 */
public final  class Sdtgxpl_RecordsetCacheEntry extends GxUserType
{
   public Sdtgxpl_RecordsetCacheEntry( int remoteHandle ,
                                       ModelContext context )
   {
      gxTv_Sdtgxpl_RecordsetCacheEntry_Key = "" ;
      // Each entry starts with an empty key, its own fresh empty recordset and Deleted set to
      // false.
      gxTv_Sdtgxpl_RecordsetCacheEntry_Recordset = new Sdtgxpl_Recordset(remoteHandle, context) ;
      gxTv_Sdtgxpl_RecordsetCacheEntry_Deleted = false ;
   }

   public String getgxTv_Sdtgxpl_RecordsetCacheEntry_Key( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheEntry_Key ;
   }

   public void setgxTv_Sdtgxpl_RecordsetCacheEntry_Key( String value )
   {
      gxTv_Sdtgxpl_RecordsetCacheEntry_Key = value ;
   }

   public Sdtgxpl_Recordset getgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheEntry_Recordset ;
   }

   /**
    * The setter stores the caller's recordset itself, so the cache and the caller then share one
    * object and see each other's changes.
    */
   public void setgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset( Sdtgxpl_Recordset value )
   {
      gxTv_Sdtgxpl_RecordsetCacheEntry_Recordset = value ;
   }

   public boolean getgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheEntry_Deleted ;
   }

   /**
    * Setting Deleted only flips the flag; it neither clears the recordset nor takes the entry out
    * of the cache's collection.
    */
   public void setgxTv_Sdtgxpl_RecordsetCacheEntry_Deleted( boolean value )
   {
      gxTv_Sdtgxpl_RecordsetCacheEntry_Deleted = value ;
   }

   protected String gxTv_Sdtgxpl_RecordsetCacheEntry_Key ;
   protected Sdtgxpl_Recordset gxTv_Sdtgxpl_RecordsetCacheEntry_Recordset ;
   protected boolean gxTv_Sdtgxpl_RecordsetCacheEntry_Deleted ;
}
