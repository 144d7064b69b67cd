// Stand-in for the runtime's collection of data class items: only the members the procedures call.
package com.genexus;

public class GXBaseCollection<T> extends GXSimpleCollection<T>
{
   public GXBaseCollection( )
   {
   }

   public GXBaseCollection( Class<T> elementType ,
                            String itemName ,
                            String namespace ,
                            int remoteHandle )
   {
      super(elementType, itemName, namespace);
   }
}
