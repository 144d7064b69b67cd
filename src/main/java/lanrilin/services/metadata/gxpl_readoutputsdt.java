/*
 * Builds a field list and an item from an output definition read through an XML reader. The reader
 * is moved to a Field element, gxpl_xmlfieldtofields parses from there into a list of xmlFields
 * and fills the item, and each xmlField then becomes a field through gxpl_makefield. Fields of
 * type "R" go on the Data axis and all others on the Rows axis, each axis numbering its own
 * positions from 1.
 */
package lanrilin.services.metadata;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_SDTItem;
import lanrilin.services.Sdtgxpl_xmlField;
import lanrilin.services.gxpl_makefield;

public final  class gxpl_readoutputsdt extends GXProcedure
{
   public gxpl_readoutputsdt( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_readoutputsdt.class ), "" );
   }

   public gxpl_readoutputsdt( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public Sdtgxpl_SDTItem executeUdp( XMLReader aP0_XMLReader ,
                                      GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields )
   {
      execute(aP0_XMLReader, aP1_Fields, new Sdtgxpl_SDTItem[] {new Sdtgxpl_SDTItem() } );
      return aP2_SDTItem[0];
   }

   public void execute( XMLReader aP0_XMLReader ,
                        GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ,
                        Sdtgxpl_SDTItem[] aP2_SDTItem )
   {
      execute_int(aP0_XMLReader, aP1_Fields, aP2_SDTItem);
   }

   private void execute_int( XMLReader aP0_XMLReader ,
                             GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ,
                             Sdtgxpl_SDTItem[] aP2_SDTItem )
   {
      this.AV14XMLReader = aP0_XMLReader;
      this.aP1_Fields = aP1_Fields;
      this.aP2_SDTItem = aP2_SDTItem;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Moves the reader forward to a Field element so the parse below starts on it.
      AV11nResult = AV14XMLReader.readType(AV14XMLReader.getElementType(), "Field") ;
      // Cleared so only xmlFields from this parse are turned into fields.
      AV13xmlFields.clear();
      GXv_Sdtgxpl_SDTItem1[0] = AV15SDTItem;
      new gxpl_xmlfieldtofields(remoteHandle, context).execute( AV14XMLReader, 0, "", AV13xmlFields, GXv_Sdtgxpl_SDTItem1) ;
      AV15SDTItem = GXv_Sdtgxpl_SDTItem1[0] ;
      AV23xmlFieldIndex = 1 ;
      while ( AV23xmlFieldIndex <= AV13xmlFields.size() )
      {
         AV12xmlField = AV13xmlFields.elementAt(-1+AV23xmlFieldIndex);
         // For types N, R, C, R this gives Rows 1, Data 1, Rows 2, Data 2, because each counter
         // starts at 0 and is bumped before use.
         if ( GXutil.strcmp(AV12xmlField.getgxTv_Sdtgxpl_xmlField_Type(), "R") == 0 )
         {
            AV17LastDataPosition = AV17LastDataPosition+1 ;
            AV18AxisType = "Data" ;
            AV19Position = AV17LastDataPosition ;
         }
         else
         {
            AV16LastRowPosition = AV16LastRowPosition+1 ;
            AV18AxisType = "Rows" ;
            AV19Position = AV16LastRowPosition ;
         }
         GXv_Sdtgxpl_Field3[0] = AV8Field;
         // The xmlField name is passed as both of the first two arguments, and every argument
         // after the position has the same value for each field.
         new gxpl_makefield(remoteHandle, context).execute( AV12xmlField.getgxTv_Sdtgxpl_xmlField_Name(), AV12xmlField.getgxTv_Sdtgxpl_xmlField_Name(), AV12xmlField.getgxTv_Sdtgxpl_xmlField_Description(), AV12xmlField.getgxTv_Sdtgxpl_xmlField_Type(), AV12xmlField.getgxTv_Sdtgxpl_xmlField_Picture(), AV18AxisType, AV19Position, false, AV20SpecialFieldTypeDummy, true, "Sum", "", "Yes", "", "", false, "", GXv_Sdtgxpl_Field3) ;
         // The holder is preloaded with the previous field and read back after the call, and that
         // result is what gets added to AV9Fields.
         AV8Field = GXv_Sdtgxpl_Field3[0];
         AV9Fields.add(AV8Field, 0);
         AV23xmlFieldIndex = AV23xmlFieldIndex+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The field list goes out through aP1_Fields and the item through aP2_SDTItem. executeUdp
      // returns only the item, so its callers get the fields from the array they passed in.
      this.aP1_Fields[0] = gxpl_readoutputsdt.this.AV9Fields;
      this.aP2_SDTItem[0] = gxpl_readoutputsdt.this.AV15SDTItem;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Each call starts a new empty field list, so aP1_Fields[0] receives only the fields from
      // this read and not the caller's earlier contents.
      AV9Fields = new GXBaseCollection<Sdtgxpl_Field>(Sdtgxpl_Field.class, "gxpl_Field", "QueryViewerServices", remoteHandle);
      AV15SDTItem = new Sdtgxpl_SDTItem(remoteHandle, context);
      AV13xmlFields = new GXBaseCollection<Sdtgxpl_xmlField>(Sdtgxpl_xmlField.class, "gxpl_xmlField", "QueryViewerServices", remoteHandle);
      GXv_Sdtgxpl_SDTItem1 = new Sdtgxpl_SDTItem[1] ;
      AV12xmlField = new Sdtgxpl_xmlField(remoteHandle, context);
      AV18AxisType = "" ;
      AV8Field = new Sdtgxpl_Field(remoteHandle, context);
      AV20SpecialFieldTypeDummy = "" ;
      GXv_Sdtgxpl_Field3 = new Sdtgxpl_Field[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int AV11nResult ;
   private int AV23xmlFieldIndex ;
   /**
    * Per-axis position counters; as int fields they start at 0 in each new instance.
    */
   private int AV17LastDataPosition ;
   private int AV19Position ;
   private int AV16LastRowPosition ;
   private String AV18AxisType ;
   private String AV20SpecialFieldTypeDummy ;
   private GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ;
   private Sdtgxpl_SDTItem[] aP2_SDTItem ;
   private XMLReader AV14XMLReader ;
   private GXBaseCollection<Sdtgxpl_Field> AV9Fields ;
   private GXBaseCollection<Sdtgxpl_xmlField> AV13xmlFields ;
   private Sdtgxpl_Field AV8Field ;
   private Sdtgxpl_Field[] GXv_Sdtgxpl_Field3 ;
   private Sdtgxpl_SDTItem AV15SDTItem ;
   private Sdtgxpl_SDTItem[] GXv_Sdtgxpl_SDTItem1 ;
   private Sdtgxpl_xmlField AV12xmlField ;
}
