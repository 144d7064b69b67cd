// Stand-in for the runtime's application: the settings read by init(cfg) from <cfg>.properties
// beside the cfg class, the running main program, and the end of a handle.
package com.genexus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class Application
{
   public static GXProcedure realMainProgram ;
   private static final Properties settings = new Properties();
   private static final ConnectionManager connectionManager = new ConnectionManager();

   public static void init( Class<?> cfg )
   {
      try ( InputStream in = cfg.getResourceAsStream(cfg.getSimpleName() + ".properties") )
      {
         settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
      }
      catch ( IOException e )
      {
         throw new UncheckedIOException(e);
      }
   }

   public static String getProperty( String name )
   {
      return settings.getProperty(name);
   }

   public static void cleanup( ModelContext context ,
                               GXProcedure procedure ,
                               int remoteHandle )
   {
      connectionManager.disconnect(remoteHandle);
   }

   public static ConnectionManager getConnectionManager( )
   {
      return connectionManager;
   }

   public static final class ConnectionManager
   {
      /** The procedures open and close their own JDBC connections, so a handle holds none. */
      public void disconnect( int remoteHandle )
      {
      }
   }
}
