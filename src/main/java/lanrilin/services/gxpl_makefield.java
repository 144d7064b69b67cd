/*
 * Creates one field object, fills it from seventeen argument values and returns it through the
 * one-element array aP17_Field. execute_int copies every argument into a matching private field,
 * and initialize then creates the new field object. privateExecute copies the values onto it one
 * setter at a time, and cleanup stores it in the output slot. Properties with no matching argument
 * keep whatever a newly constructed field holds.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

/**
 * Builds a new field from its properties; AxisType and Position go into its Axis.
 */
public final  class gxpl_makefield extends GXProcedure
{
   public gxpl_makefield( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_makefield.class), "");
   }

   public gxpl_makefield( int remoteHandle ,
                          ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   /**
    * Arguments map one to one to field properties by name, except AxisType and Position, which go
    * to the field's Axis. The result is written only to aP17_Field[0]; whatever that slot held
    * before is never read and is overwritten.
    */
   public void execute( String aP0_Name ,
                        String aP1_DataField ,
                        String aP2_Title ,
                        String aP3_GxType ,
                        String aP4_Picture ,
                        String aP5_AxisType ,
                        int aP6_Position ,
                        boolean aP7_IsSpecialField ,
                        String aP8_SpecialFieldType ,
                        boolean aP9_CanDragToPages ,
                        String aP10_Aggregation ,
                        String aP11_Order ,
                        String aP12_Subtotals ,
                        String aP13_ExpandCollapse ,
                        String aP14_Style ,
                        boolean aP15_IsFormula ,
                        String aP16_Formula ,
                        Sdtgxpl_Field[] aP17_Field )
   {
      execute_int(aP0_Name, aP1_DataField, aP2_Title, aP3_GxType, aP4_Picture, aP5_AxisType, aP6_Position, aP7_IsSpecialField, aP8_SpecialFieldType, aP9_CanDragToPages, aP10_Aggregation, aP11_Order, aP12_Subtotals, aP13_ExpandCollapse, aP14_Style, aP15_IsFormula, aP16_Formula, aP17_Field);
   }

   private void execute_int( String aP0_Name ,
                             String aP1_DataField ,
                             String aP2_Title ,
                             String aP3_GxType ,
                             String aP4_Picture ,
                             String aP5_AxisType ,
                             int aP6_Position ,
                             boolean aP7_IsSpecialField ,
                             String aP8_SpecialFieldType ,
                             boolean aP9_CanDragToPages ,
                             String aP10_Aggregation ,
                             String aP11_Order ,
                             String aP12_Subtotals ,
                             String aP13_ExpandCollapse ,
                             String aP14_Style ,
                             boolean aP15_IsFormula ,
                             String aP16_Formula ,
                             Sdtgxpl_Field[] aP17_Field )
   {
      // The argument copies must be stored before privateExecute, which reads only these private
      // fields; initialize, called afterwards, does not touch them.
      gxpl_makefield.this.name = aP0_Name;
      gxpl_makefield.this.dataField = aP1_DataField;
      gxpl_makefield.this.title = aP2_Title;
      gxpl_makefield.this.gxType = aP3_GxType;
      gxpl_makefield.this.picture = aP4_Picture;
      gxpl_makefield.this.axisType = aP5_AxisType;
      gxpl_makefield.this.position = aP6_Position;
      gxpl_makefield.this.isSpecialField = aP7_IsSpecialField;
      gxpl_makefield.this.specialFieldType = aP8_SpecialFieldType;
      gxpl_makefield.this.canDragToPages = aP9_CanDragToPages;
      gxpl_makefield.this.aggregation = aP10_Aggregation;
      gxpl_makefield.this.order = aP11_Order;
      gxpl_makefield.this.subtotals = aP12_Subtotals;
      gxpl_makefield.this.expandCollapse = aP13_ExpandCollapse;
      gxpl_makefield.this.style = aP14_Style;
      gxpl_makefield.this.isFormula = aP15_IsFormula;
      gxpl_makefield.this.formula = aP16_Formula;
      gxpl_makefield.this.aP17_Field = aP17_Field;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Values are stored exactly as given: an empty Name or DataField, or a Position of 0 or
      // below, is kept unchanged.
      field.setgxTv_Sdtgxpl_Field_Name( name );
      field.setgxTv_Sdtgxpl_Field_Datafield( dataField );
      field.setgxTv_Sdtgxpl_Field_Title( title );
      field.setgxTv_Sdtgxpl_Field_Gxtype( gxType );
      field.setgxTv_Sdtgxpl_Field_Picture( picture );
      // Type and Position are set on the field's Axis rather than on the field itself; the Axis is
      // the only nested object this procedure fills.
      field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Type( axisType );
      field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Position( position );
      field.setgxTv_Sdtgxpl_Field_Isspecialfield( isSpecialField );
      field.setgxTv_Sdtgxpl_Field_Specialfieldtype( specialFieldType );
      field.setgxTv_Sdtgxpl_Field_Candragtopages( canDragToPages );
      field.setgxTv_Sdtgxpl_Field_Aggregation( aggregation );
      field.setgxTv_Sdtgxpl_Field_Order( order );
      field.setgxTv_Sdtgxpl_Field_Subtotals( subtotals );
      field.setgxTv_Sdtgxpl_Field_Expandcollapse( expandCollapse );
      field.setgxTv_Sdtgxpl_Field_Style( style );
      // IsFormula and Formula are stored independently. A Formula text is kept even when IsFormula
      // is false, and IsFormula true with an empty Formula is stored as well.
      field.setgxTv_Sdtgxpl_Field_Isformula( isFormula );
      field.setgxTv_Sdtgxpl_Field_Formula( formula );
      // cleanup runs last, after every property is set, so the output array never holds a partly
      // filled field.
      cleanup();
   }

   protected void cleanup( )
   {
      // The output slot receives the field created in initialize for this run.
      aP17_Field[0] = field;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A new field on every call: callers add each result to a list.
      field = new Sdtgxpl_Field(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   /**
    * Private copies of the arguments, filled by execute_int and read by privateExecute.
    */
   private int position ;
   private String name ;
   private String dataField ;
   private String title ;
   private String gxType ;
   private String picture ;
   private String axisType ;
   private String specialFieldType ;
   private String aggregation ;
   private String order ;
   private String subtotals ;
   private String expandCollapse ;
   private String style ;
   private String formula ;
   private boolean isSpecialField ;
   private boolean canDragToPages ;
   private boolean isFormula ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Field[] aP17_Field ;
}
