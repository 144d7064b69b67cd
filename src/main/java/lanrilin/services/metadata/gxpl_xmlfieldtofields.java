/*
 * Walks nested Field elements of an XML reader recursively, collecting leaf fields into a shared
 * xmlField collection and building a matching SDTItem tree. Each call reads its own Field's
 * attributes, then reads forward. On every child Field start tag it runs a new instance one level
 * deeper with the same reader and collection, so the child consumes its whole subtree before the
 * parent continues. The caller must place the reader on a Field start tag first.
 */
package lanrilin.services.metadata;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import lanrilin.services.Sdtgxpl_SDTItem;
import lanrilin.services.Sdtgxpl_xmlField;

/**
 * Flattens the Field element the reader stands on into xmlFields: a Field without child Fields
 * adds one xmlField named Prefix + name, and child Fields are read the same way one level deeper.
 * Returns the Field tree as an SDTItem. The reader is left on the Field's end tag, so the
 * caller's next read() gets the node after it.
 */
public final  class gxpl_xmlfieldtofields extends GXProcedure
{
   public gxpl_xmlfieldtofields( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_xmlfieldtofields.class), "");
   }

   public gxpl_xmlfieldtofields( int remoteHandle ,
                                 ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( XMLReader aP0_Reader ,
                        int aP1_Level ,
                        String aP2_Prefix ,
                        GXBaseCollection<Sdtgxpl_xmlField> aP3_xmlFields ,
                        Sdtgxpl_SDTItem[] aP4_SDTItem )
   {
      execute_int(aP0_Reader, aP1_Level, aP2_Prefix, aP3_xmlFields, aP4_SDTItem);
   }

   private void execute_int( XMLReader aP0_Reader ,
                             int aP1_Level ,
                             String aP2_Prefix ,
                             GXBaseCollection<Sdtgxpl_xmlField> aP3_xmlFields ,
                             Sdtgxpl_SDTItem[] aP4_SDTItem )
   {
      gxpl_xmlfieldtofields.this.reader = aP0_Reader;
      gxpl_xmlfieldtofields.this.level = aP1_Level;
      gxpl_xmlfieldtofields.this.prefix = aP2_Prefix;
      gxpl_xmlfieldtofields.this.xmlFields = aP3_xmlFields;
      gxpl_xmlfieldtofields.this.aP4_SDTItem = aP4_SDTItem;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The attributes are read while the reader still stands on the start tag.
      name = reader.getAttributeByName("name") ;
      // Example: a top Field Order (level 0) has a leaf child Id and a child Customer, which holds
      // a leaf Name. xmlFields gains Id and Customer.Name, because Customer at level 1 gets prefix
      // "" and passes "Customer." to Name at level 2.
      xmlField.setgxTv_Sdtgxpl_xmlField_Name( prefix + name );
      xmlField.setgxTv_Sdtgxpl_xmlField_Description( reader.getAttributeByName("description") );
      xmlField.setgxTv_Sdtgxpl_xmlField_Type( reader.getAttributeByName("type") );
      xmlField.setgxTv_Sdtgxpl_xmlField_Picture( reader.getAttributeByName("picture") );
      xmlField.setgxTv_Sdtgxpl_xmlField_Defvalue( reader.getAttributeByName("defvalue") );
      sdtItem.setgxTv_Sdtgxpl_SDTItem_Name( name );
      // Only the exact text true marks a collection; any other value, such as True, gives false.
      sdtItem.setgxTv_Sdtgxpl_SDTItem_Iscollection( GXutil.strcmp(reader.getAttributeByName("collection"), "true") == 0 );
      // The children of the top Field get no prefix; deeper ones get the path of names below it.
      childPrefix = ( level == 0 ) ? "" : prefix + name + "." ;
      hasChildField = false ;
      // An empty element <Field .../> also gives an end tag, so the first end tag named Field
      // seen here is this Field's own: each child call consumes its child's end tag.
      nodeResult = reader.read() ;
      // The loop also stops when read() returns 0 or less, so a document that ends early just ends
      // the Field here, with no error raised.
      while ( ( nodeResult > 0 ) && ! ( ( reader.getNodeType() == reader.getEndTagType() ) && ( GXutil.strcmp(reader.getName(), "Field") == 0 ) ) )
      {
         if ( ( reader.getNodeType() == reader.getElementType() ) && ( GXutil.strcmp(reader.getName(), "Field") == 0 ) )
         {
            hasChildField = true ;
            // The child's cleanup replaces slot 0 with the item it built. The one-element array
            // can be reused for every child because the add below keeps the item reference, not
            // the slot.
            childSDTItemArray[0] = new Sdtgxpl_SDTItem(remoteHandle, context);
            // Each child needs a new instance, because all state, including name and childPrefix,
            // lives in fields that a nested call on this instance would overwrite.
            new gxpl_xmlfieldtofields(remoteHandle, context).execute( reader, level+1, childPrefix, xmlFields, childSDTItemArray) ;
            // Each child item joins this item's Items only after the child call has read its whole
            // subtree.
            sdtItem.getgxTv_Sdtgxpl_SDTItem_Items().add(childSDTItemArray[0], 0);
         }
         nodeResult = reader.read() ;
      }
      // A Field with children adds nothing itself; only the leaves of its subtree reach xmlFields.
      if ( ! hasChildField )
      {
         xmlFields.add(xmlField, 0);
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP4_SDTItem[0] = sdtItem;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      xmlField = new Sdtgxpl_xmlField(remoteHandle, context);
      sdtItem = new Sdtgxpl_SDTItem(remoteHandle, context);
      childSDTItemArray = new Sdtgxpl_SDTItem[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private short nodeResult ;
   private int level ;
   private String prefix ;
   private String name ;
   private String childPrefix ;
   private boolean hasChildField ;
   private XMLReader reader ;
   private GXBaseCollection<Sdtgxpl_xmlField> xmlFields ;
   private Sdtgxpl_xmlField xmlField ;
   private Sdtgxpl_SDTItem sdtItem ;
   private Sdtgxpl_SDTItem[] childSDTItemArray ;
   private Sdtgxpl_SDTItem[] aP4_SDTItem ;
}
