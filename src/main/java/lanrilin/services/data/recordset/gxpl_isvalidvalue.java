/*
 * Decides whether one value passes a filter and returns the answer from executeUdp. executeUdp
 * passes a throwaway one-element array as the out slot, runs initialize and privateExecute, and
 * then returns the isValid field, which cleanup has also copied into that array.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Filter;

/**
 * True when the filter accepts the value: its Values are empty or hold it ("" stands for null).
 */
public final  class gxpl_isvalidvalue extends GXProcedure
{
   public gxpl_isvalidvalue( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_isvalidvalue.class), "");
   }

   public gxpl_isvalidvalue( int remoteHandle ,
                             ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public boolean executeUdp( boolean aP0_IsNull ,
                              String aP1_Value ,
                              Sdtgxpl_Filter aP2_Filter )
   {
      execute_int(aP0_IsNull, aP1_Value, aP2_Filter, new boolean[1]);
      return isValid ;
   }

   private void execute_int( boolean aP0_IsNull ,
                             String aP1_Value ,
                             Sdtgxpl_Filter aP2_Filter ,
                             boolean[] aP3_IsValid )
   {
      gxpl_isvalidvalue.this.isNull = aP0_IsNull;
      gxpl_isvalidvalue.this.value = aP1_Value;
      gxpl_isvalidvalue.this.filter = aP2_Filter;
      gxpl_isvalidvalue.this.aP3_IsValid = aP3_IsValid;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // indexof gives a 1-based position and 0 when absent, hence the > 0 test. A null value is
      // looked up as "", so it matches the same filter entry as a non-null empty string; e.g.
      // Values ["A", ""] with isNull true gives position 2 and so true.
      isValid = ( filter.getgxTv_Sdtgxpl_Filter_Values().size() == 0 ) || ( filter.getgxTv_Sdtgxpl_Filter_Values().indexof(isNull ? "" : value) > 0 ) ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP3_IsValid[0] = isValid;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      isValid = false ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private String value ;
   private boolean isNull ;
   private boolean isValid ;
   private boolean[] aP3_IsValid ;
   private Sdtgxpl_Filter filter ;
}
