// Stand-in for the runtime's XML writer: raw text written to a file.
package com.genexus.xml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class XMLWriter
{
   private Writer writer ;

   public void openURL( String path )
   {
      try
      {
         writer = Files.newBufferedWriter(Path.of(path));
      }
      catch ( IOException e )
      {
         throw new UncheckedIOException(e);
      }
   }

   public void writeRawText( String text )
   {
      try
      {
         writer.write(text);
      }
      catch ( IOException e )
      {
         throw new UncheckedIOException(e);
      }
   }

   public void close( )
   {
      try
      {
         writer.close();
      }
      catch ( IOException e )
      {
         throw new UncheckedIOException(e);
      }
   }
}
