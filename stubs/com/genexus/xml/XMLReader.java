// Stand-in for the runtime's XML reader, backed by the JDK's StAX: a cursor over element starts,
// end tags and text (blank text skipped).
package com.genexus.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;

public final class XMLReader
{
   private static final int ELEMENT = 1 ;
   private static final int END_TAG = 2 ;
   private static final int TEXT = 4 ;
   private InputStream stream ;
   private XMLStreamReader reader ;
   private int nodeType ;
   private String name = "" ;

   /** A file that can't be read leaves the reader empty. */
   public void open( String path )
   {
      try
      {
         stream = new FileInputStream(path);
         reader = XMLInputFactory.newInstance().createXMLStreamReader(stream);
      }
      catch ( IOException | XMLStreamException e )
      {
         // A failed open only leaves the reader null here, so later reads simply return 0; no
         // error code or description is recorded, as the GeneXus reader would do.
         reader = null;
      }
   }

   public void close( )
   {
      try
      {
         if ( reader != null )
         {
            reader.close();
            stream.close();
         }
      }
      catch ( IOException | XMLStreamException e )
      {
      }
      reader = null;
   }

   /** Moves to the next node; 0 at the end. */
   public short read( )
   {
      try
      {
         while ( reader != null && reader.hasNext() )
         {
            int event = reader.next();
            if ( event == XMLStreamConstants.START_ELEMENT || event == XMLStreamConstants.END_ELEMENT )
            {
               return at(event == XMLStreamConstants.START_ELEMENT ? ELEMENT : END_TAG, reader.getLocalName());
            }
            if ( ( event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA ) && ! reader.isWhiteSpace() )
            {
               return at(TEXT, "");
            }
         }
      }
      catch ( XMLStreamException e )
      {
      }
      return at(0, "");
   }

   private short at( int nodeType ,
                     String name )
   {
      this.nodeType = nodeType;
      this.name = name;
      return (short) (nodeType == 0 ? 0 : 1);
   }

   /** Moves to the next node of that type and name; 0 when there is none. */
   public short readType( int nodeType ,
                          String name )
   {
      while ( read() != 0 )
      {
         if ( this.nodeType == nodeType && this.name.equals(name) )
         {
            return 1;
         }
      }
      return 0;
   }

   public String getName( )
   {
      return name;
   }

   public int getNodeType( )
   {
      return nodeType;
   }

   public int getElementType( )
   {
      return ELEMENT;
   }

   public int getEndTagType( )
   {
      return END_TAG;
   }

   public String getAttributeByName( String attribute )
   {
      String value = nodeType == ELEMENT ? reader.getAttributeValue(null, attribute) : null;
      return value == null ? "" : value;
   }

   /** The text of the current element; the reader then stands on its end tag. */
   public String getValue( )
   {
      try
      {
         if ( nodeType == ELEMENT )
         {
            String text = reader.getElementText();
            at(END_TAG, name);
            return text;
         }
         return nodeType == TEXT ? reader.getText() : "";
      }
      catch ( XMLStreamException e )
      {
         return "";
      }
   }

   /** The outer XML of the current element; the reader then stands on its end tag. */
   public String readRawXML( )
   {
      if ( nodeType != ELEMENT )
      {
         return "";
      }
      try
      {
         StringWriter xml = new StringWriter();
         Transformer copy = TransformerFactory.newInstance().newTransformer();
         copy.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         copy.transform(new StAXSource(reader), new StreamResult(xml));
         at(END_TAG, name);
         return xml.toString();
      }
      catch ( Exception e )
      {
         return "";
      }
   }
}
