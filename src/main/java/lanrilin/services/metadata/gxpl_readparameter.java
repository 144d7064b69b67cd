/*
 * Reads one parameter definition from an XML reader and returns a text saying why it could not be
 * read, or the empty string when it could. The name and collection attributes of the reader's
 * current element are read first, and a collection parameter is rejected without reading further.
 * Otherwise the reader walks forward to a Parameter end tag, and each Field element met on the way
 * is parsed by gxpl_xmlfieldtofields and, when it yields exactly one xmlField, turned into a
 * parameter by gxpl_makeparameter.
 */
package lanrilin.services.metadata;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import lanrilin.services.Sdtgxpl_Parameter;
import lanrilin.services.Sdtgxpl_SDTItem;
import lanrilin.services.Sdtgxpl_xmlField;

public final  class gxpl_readparameter extends GXProcedure
{
   public gxpl_readparameter( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_readparameter.class ), "" );
   }

   public gxpl_readparameter( int remoteHandle ,
                              ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns only the error text; the parameter itself reaches the caller through the
    * aP1_Parameter array it passes.
    */
   public String executeUdp( XMLReader aP0_XMLReader ,
                             Sdtgxpl_Parameter[] aP1_Parameter )
   {
      execute(aP0_XMLReader, aP1_Parameter, new String[] {""} );
      return aP2_ErrDsc[0];
   }

   public void execute( XMLReader aP0_XMLReader ,
                        Sdtgxpl_Parameter[] aP1_Parameter ,
                        String[] aP2_ErrDsc )
   {
      execute_int(aP0_XMLReader, aP1_Parameter, aP2_ErrDsc);
   }

   private void execute_int( XMLReader aP0_XMLReader ,
                             Sdtgxpl_Parameter[] aP1_Parameter ,
                             String[] aP2_ErrDsc )
   {
      this.AV16XMLReader = aP0_XMLReader;
      this.aP1_Parameter = aP1_Parameter;
      this.aP2_ErrDsc = aP2_ErrDsc;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      AV11Name = AV16XMLReader.getAttributeByName("name") ;
      // Only the exact value "true" marks a collection; any other value is handled as a single
      // parameter.
      AV10IsCollection = GXutil.strcmp(AV16XMLReader.getAttributeByName("collection"), "true") == 0 ;
      if ( AV10IsCollection )
      {
         // On this branch the reader is not moved and aP1_Parameter[0] receives the empty
         // parameter made in initialize.
         AV8ErrDsc = "Collection parameter \""+AV11Name+"\" not supported" ;
      }
      else
      {
         AV9Fin = false ;
         // AV9Fin is set nowhere else, so the input must hold a Parameter end tag after the
         // current position for this loop to end.
         while ( ! AV9Fin )
         {
            AV12nReturn = AV16XMLReader.read() ;
            if ( ( GXutil.strcmp(AV16XMLReader.getName(), "Field") == 0 ) && ( AV16XMLReader.getNodeType() == AV16XMLReader.getElementType() ) )
            {
               // Cleared per Field so the size check counts only this element's xmlFields; a Field
               // yielding zero, two or more is reported as an unsupported SDT.
               AV15xmlFields.clear();
               GXv_Sdtgxpl_SDTItem1[0] = AV17SDTItem;
               new gxpl_xmlfieldtofields(remoteHandle, context).execute( AV16XMLReader, 0, "", AV15xmlFields, GXv_Sdtgxpl_SDTItem1) ;
               AV17SDTItem = GXv_Sdtgxpl_SDTItem1[0] ;
               if ( AV15xmlFields.size() == 1 )
               {
                  AV14xmlField = AV15xmlFields.elementAt(0);
                  GXv_Sdtgxpl_Parameter3[0] = AV13Parameter;
                  new gxpl_makeparameter(remoteHandle, context).execute( AV11Name, AV14xmlField.getgxTv_Sdtgxpl_xmlField_Type(), AV14xmlField.getgxTv_Sdtgxpl_xmlField_Defvalue(), GXv_Sdtgxpl_Parameter3) ;
                  AV13Parameter = GXv_Sdtgxpl_Parameter3[0];
               }
               else
               {
                  // With several Field elements, AV13Parameter holds the last one built, and an
                  // error text once set is kept even if a later Field succeeds.
                  AV8ErrDsc = "SDT parameter \""+AV11Name+"\" not supported" ;
               }
            }
            else if ( ( GXutil.strcmp(AV16XMLReader.getName(), "Parameter") == 0 ) && ( AV16XMLReader.getNodeType() == AV16XMLReader.getEndTagType() ) )
            {
               AV9Fin = true ;
            }
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      this.aP1_Parameter[0] = gxpl_readparameter.this.AV13Parameter;
      this.aP2_ErrDsc[0] = gxpl_readparameter.this.AV8ErrDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV13Parameter = new Sdtgxpl_Parameter(remoteHandle, context);
      AV8ErrDsc = "" ;
      AV11Name = "" ;
      AV15xmlFields = new GXBaseCollection<Sdtgxpl_xmlField>(Sdtgxpl_xmlField.class, "gxpl_xmlField", "QueryViewerServices", remoteHandle);
      AV17SDTItem = new Sdtgxpl_SDTItem(remoteHandle, context);
      GXv_Sdtgxpl_SDTItem1 = new Sdtgxpl_SDTItem[1] ;
      AV14xmlField = new Sdtgxpl_xmlField(remoteHandle, context);
      GXv_Sdtgxpl_Parameter3 = new Sdtgxpl_Parameter[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int AV12nReturn ;
   private String AV8ErrDsc ;
   private String AV11Name ;
   private boolean AV10IsCollection ;
   private boolean AV9Fin ;
   private Sdtgxpl_Parameter[] aP1_Parameter ;
   private String[] aP2_ErrDsc ;
   private XMLReader AV16XMLReader ;
   private GXBaseCollection<Sdtgxpl_xmlField> AV15xmlFields ;
   private Sdtgxpl_Parameter AV13Parameter ;
   private Sdtgxpl_Parameter[] GXv_Sdtgxpl_Parameter3 ;
   private Sdtgxpl_xmlField AV14xmlField ;
   private Sdtgxpl_SDTItem AV17SDTItem ;
   private Sdtgxpl_SDTItem[] GXv_Sdtgxpl_SDTItem1 ;
}
