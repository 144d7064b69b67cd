/*
 * Computes whether a recordset cache info allows caching; the static cache lookup and removal
 * procedures call it as a guard. executeUdp runs execute_int with a throwaway one-element array,
 * then returns the enabled field that privateExecute set; cleanup also copies that value into the
 * array.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_RecordsetCacheInfo;

/**
 * True when the recordset cache is in use for this recordset: Minutestokeep above 0.
 */
public final  class gxpl_staticrecordsetcacheenabled extends GXProcedure
{
   public gxpl_staticrecordsetcacheenabled( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_staticrecordsetcacheenabled.class), "");
   }

   public gxpl_staticrecordsetcacheenabled( int remoteHandle ,
                                            ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public boolean executeUdp( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo )
   {
      execute_int(aP0_RecordsetCacheInfo, new boolean[1]);
      return enabled ;
   }

   private void execute_int( Sdtgxpl_RecordsetCacheInfo aP0_RecordsetCacheInfo ,
                             boolean[] aP1_Enabled )
   {
      gxpl_staticrecordsetcacheenabled.this.recordsetCacheInfo = aP0_RecordsetCacheInfo;
      gxpl_staticrecordsetcacheenabled.this.aP1_Enabled = aP1_Enabled;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // A Minutestokeep of zero or any negative value gives false; 1 or more gives true.
      enabled = ( recordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep() > 0 ) ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP1_Enabled[0] = enabled;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Reset before each run, so a reused instance starts from false.
      enabled = false ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private boolean enabled ;
   private boolean[] aP1_Enabled ;
   private Sdtgxpl_RecordsetCacheInfo recordsetCacheInfo ;
}
