// Stand-in for the runtime's collection of simple values: only the members the procedures call.
package com.genexus;

import java.util.ArrayList;

public class GXSimpleCollection<T>
{
   final Class<T> elementType ;
   final String itemName ;
   final ArrayList<T> items = new ArrayList<>();

   public GXSimpleCollection( )
   {
      this(null, "item", "");
   }

   public GXSimpleCollection( Class<T> elementType ,
                              String itemName ,
                              String namespace )
   {
      this.elementType = elementType;
      this.itemName = itemName;
   }

   /** Index 0 appends; any other inserts at that 1-based position. */
   public void add( T item ,
                    int index )
   {
      items.add(index == 0 ? items.size() : index - 1, item);
   }

   /** 0-based. */
   public T elementAt( int index )
   {
      return items.get(index);
   }

   /** 1-based position of the item, 0 when absent. */
   public int indexof( Object item )
   {
      return items.indexOf(item) + 1;
   }

   /** 1-based. */
   public void removeItem( int index )
   {
      items.remove(index - 1);
   }

   public int size( )
   {
      return items.size();
   }

   public void clear( )
   {
      items.clear();
   }

   public GXSimpleCollection<T> Clone( )
   {
      GXSimpleCollection<T> copy = new GXSimpleCollection<>(elementType, itemName, "");
      copy.items.addAll(items);
      return copy;
   }

   public String toJSonString( boolean includeState )
   {
      return GxUserType.writeJson(this);
   }

   public boolean fromJSonString( String json ,
                                  Object messages )
   {
      return GxUserType.readJson(json, this);
   }
}
