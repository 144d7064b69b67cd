/*
 * Searches an axis info collection for a data field and returns the matching element and a found
 * flag through one-element output arrays. initialize sets up a new empty axis info before the
 * search. That empty object is what the caller receives when nothing matches or the collection is
 * empty.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Finds the first axis info with the given data field. When none has it, Found is false and
 * AxisInfo is an empty one.
 */
public final  class gxpl_getaxisinfo extends GXProcedure
{
   public gxpl_getaxisinfo( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getaxisinfo.class), "");
   }

   public gxpl_getaxisinfo( int remoteHandle ,
                             ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( GXBaseCollection<Sdtgxpl_AxisInfo> aP0_AxesInfo ,
                        String aP1_DataField ,
                        Sdtgxpl_AxisInfo[] aP2_AxisInfo ,
                        boolean[] aP3_Found )
   {
      execute_int(aP0_AxesInfo, aP1_DataField, aP2_AxisInfo, aP3_Found);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_AxisInfo> aP0_AxesInfo ,
                             String aP1_DataField ,
                             Sdtgxpl_AxisInfo[] aP2_AxisInfo ,
                             boolean[] aP3_Found )
   {
      gxpl_getaxisinfo.this.axesInfo = aP0_AxesInfo;
      gxpl_getaxisinfo.this.dataField = aP1_DataField;
      gxpl_getaxisinfo.this.aP2_AxisInfo = aP2_AxisInfo;
      gxpl_getaxisinfo.this.aP3_Found = aP3_Found;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // found is not reset in initialize; clearing it here keeps a reused instance from reporting
      // an earlier run's match.
      found = false ;
      index = 1 ;
      // Checking found in the condition stops the loop at the first match, so when several axis
      // infos share a data field only the earliest is returned. Indexes are 1-based, hence
      // -1+index.
      while ( ! found && ( index <= axesInfo.size() ) )
      {
         if ( GXutil.strcmp(axesInfo.elementAt(-1+index).getgxTv_Sdtgxpl_AxisInfo_Datafield(), dataField) == 0 )
         {
            axisInfo = axesInfo.elementAt(-1+index) ;
            found = true ;
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Both outputs are written on every run, match or not.
      aP2_AxisInfo[0] = axisInfo;
      aP3_Found[0] = found;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      axisInfo = new Sdtgxpl_AxisInfo(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int index ;
   private boolean found ;
   private String dataField ;
   private GXBaseCollection<Sdtgxpl_AxisInfo> axesInfo ;
   private Sdtgxpl_AxisInfo axisInfo ;
   private Sdtgxpl_AxisInfo[] aP2_AxisInfo ;
   private boolean[] aP3_Found ;
}
