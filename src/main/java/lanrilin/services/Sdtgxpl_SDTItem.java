/*
 * Builds a tree of named nodes: each item has a name, a flag telling whether it is a collection,
 * and a child collection of the same type, so nested structures are held by recursion.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The tree of a structure read from a definition file.
 */
public final  class Sdtgxpl_SDTItem extends GxUserType
{
   public Sdtgxpl_SDTItem( )
   {
      // The no-argument form passes -1 as the remote handle and a null context to the main
      // constructor.
      this(-1, null);
   }

   public Sdtgxpl_SDTItem( int remoteHandle ,
                           ModelContext context )
   {
      gxTv_Sdtgxpl_SDTItem_Name = "" ;
      gxTv_Sdtgxpl_SDTItem_Iscollection = false ;
      // Children start empty, so a leaf is simply an item whose Items collection stays empty, and
      // nested items are added to the collection returned by the getter.
      gxTv_Sdtgxpl_SDTItem_Items = new GXBaseCollection<Sdtgxpl_SDTItem>(Sdtgxpl_SDTItem.class, "gxpl_SDTItem", "QueryViewerServices", remoteHandle) ;
   }

   public String getgxTv_Sdtgxpl_SDTItem_Name( )
   {
      return gxTv_Sdtgxpl_SDTItem_Name ;
   }

   public void setgxTv_Sdtgxpl_SDTItem_Name( String value )
   {
      gxTv_Sdtgxpl_SDTItem_Name = value ;
   }

   public boolean getgxTv_Sdtgxpl_SDTItem_Iscollection( )
   {
      return gxTv_Sdtgxpl_SDTItem_Iscollection ;
   }

   public void setgxTv_Sdtgxpl_SDTItem_Iscollection( boolean value )
   {
      gxTv_Sdtgxpl_SDTItem_Iscollection = value ;
   }

   public GXBaseCollection<Sdtgxpl_SDTItem> getgxTv_Sdtgxpl_SDTItem_Items( )
   {
      return gxTv_Sdtgxpl_SDTItem_Items ;
   }

   protected String gxTv_Sdtgxpl_SDTItem_Name ;
   protected boolean gxTv_Sdtgxpl_SDTItem_Iscollection ;
   protected GXBaseCollection<Sdtgxpl_SDTItem> gxTv_Sdtgxpl_SDTItem_Items ;
}
