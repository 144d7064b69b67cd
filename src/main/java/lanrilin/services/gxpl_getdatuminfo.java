/*
 * Searches a datum info collection for a data field and passes back the matching element and a
 * found flag through one-element output arrays. initialize creates a new empty datum info before
 * the search. That object is returned when no element matches or the collection is empty.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Finds the first datum info with the given data field. When none has it, Found is false and
 * DatumInfo is an empty one.
 */
public final  class gxpl_getdatuminfo extends GXProcedure
{
   public gxpl_getdatuminfo( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getdatuminfo.class), "");
   }

   public gxpl_getdatuminfo( int remoteHandle ,
                             ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( GXBaseCollection<Sdtgxpl_DatumInfo> aP0_DataInfo ,
                        String aP1_DataField ,
                        Sdtgxpl_DatumInfo[] aP2_DatumInfo ,
                        boolean[] aP3_Found )
   {
      execute_int(aP0_DataInfo, aP1_DataField, aP2_DatumInfo, aP3_Found);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_DatumInfo> aP0_DataInfo ,
                             String aP1_DataField ,
                             Sdtgxpl_DatumInfo[] aP2_DatumInfo ,
                             boolean[] aP3_Found )
   {
      gxpl_getdatuminfo.this.dataInfo = aP0_DataInfo;
      gxpl_getdatuminfo.this.dataField = aP1_DataField;
      gxpl_getdatuminfo.this.aP2_DatumInfo = aP2_DatumInfo;
      gxpl_getdatuminfo.this.aP3_Found = aP3_Found;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // found is not cleared by initialize, so it is reset here; without this, a reused instance
      // could skip the search and report an earlier match.
      found = false ;
      index = 1 ;
      // The found check ends the loop at the first match, so among duplicates only the earliest
      // datum info is returned. elementAt is 0-based, hence -1+index.
      while ( ! found && ( index <= dataInfo.size() ) )
      {
         if ( GXutil.strcmp(dataInfo.elementAt(-1+index).getgxTv_Sdtgxpl_DatumInfo_Datafield(), dataField) == 0 )
         {
            datumInfo = dataInfo.elementAt(-1+index) ;
            found = true ;
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Both outputs are written on every run, match or not.
      aP2_DatumInfo[0] = datumInfo;
      aP3_Found[0] = found;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      datumInfo = new Sdtgxpl_DatumInfo(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int index ;
   private boolean found ;
   private String dataField ;
   private GXBaseCollection<Sdtgxpl_DatumInfo> dataInfo ;
   private Sdtgxpl_DatumInfo datumInfo ;
   private Sdtgxpl_DatumInfo[] aP2_DatumInfo ;
   private boolean[] aP3_Found ;
}
