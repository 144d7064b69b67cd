/*
 * Carries the caching settings for a recordset: an old key, the actual key, how many minutes to
 * keep it and the largest number of entries, each held in a plain field with accessors.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * How a recordset is cached: its old and actual keys, minutes to keep, maximum entries.
 */
public final  class Sdtgxpl_RecordsetCacheInfo extends GxUserType
{
   public Sdtgxpl_RecordsetCacheInfo( int remoteHandle ,
                                      ModelContext context )
   {
      // Both keys start empty and both numbers start at 0; the class gives no meaning to 0 and
      // does not reject negative values.
      gxTv_Sdtgxpl_RecordsetCacheInfo_Oldkey = "" ;
      gxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey = "" ;
      gxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep = 0 ;
      gxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize = 0 ;
   }

   /**
    * Oldkey has a getter but no setter, so through this class it keeps the empty string set in the
    * constructor.
    */
   public String getgxTv_Sdtgxpl_RecordsetCacheInfo_Oldkey( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheInfo_Oldkey ;
   }

   public String getgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey ;
   }

   public void setgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey( String value )
   {
      gxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey = value ;
   }

   public int getgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep ;
   }

   /**
    * Minutes to keep and maximum size are independent ints with no upper or lower limit here, so
    * callers must keep them in a sensible range.
    */
   public void setgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep( int value )
   {
      gxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep = value ;
   }

   public int getgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize( )
   {
      return gxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize ;
   }

   public void setgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize( int value )
   {
      gxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize = value ;
   }

   protected String gxTv_Sdtgxpl_RecordsetCacheInfo_Oldkey ;
   protected String gxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey ;
   protected int gxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep ;
   protected int gxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize ;
}
