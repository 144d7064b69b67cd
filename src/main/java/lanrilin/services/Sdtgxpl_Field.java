/*
 * Describes one output field of a query: its naming, display and summary settings as text or
 * flags, plus a nested axis placement and a nested date grouping. The constructor fills every text
 * with an empty string and every flag with false, and builds its own Sdtgxpl_Axis and
 * Sdtgxpl_Field_Grouping. Those two have getters but no setters, so callers change placement and
 * grouping by editing the returned objects in place. All other state goes through plain setters
 * that store the value without validation.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A field of a query's output and how it is shown.
 */
public final  class Sdtgxpl_Field extends GxUserType
{
   /**
    * Starting every text at "" and every flag at false means a fresh field reads as neither
    * special nor a formula, with empty aggregation, order and subtotal texts.
    */
   public Sdtgxpl_Field( int remoteHandle ,
                         ModelContext context )
   {
      gxTv_Sdtgxpl_Field_Name = "" ;
      gxTv_Sdtgxpl_Field_Datafield = "" ;
      gxTv_Sdtgxpl_Field_Title = "" ;
      gxTv_Sdtgxpl_Field_Gxtype = "" ;
      gxTv_Sdtgxpl_Field_Picture = "" ;
      gxTv_Sdtgxpl_Field_Axis = new Sdtgxpl_Axis(remoteHandle, context) ;
      gxTv_Sdtgxpl_Field_Isspecialfield = false ;
      gxTv_Sdtgxpl_Field_Specialfieldtype = "" ;
      gxTv_Sdtgxpl_Field_Candragtopages = false ;
      gxTv_Sdtgxpl_Field_Aggregation = "" ;
      gxTv_Sdtgxpl_Field_Order = "" ;
      gxTv_Sdtgxpl_Field_Subtotals = "" ;
      gxTv_Sdtgxpl_Field_Expandcollapse = "" ;
      gxTv_Sdtgxpl_Field_Style = "" ;
      gxTv_Sdtgxpl_Field_Isformula = false ;
      gxTv_Sdtgxpl_Field_Formula = "" ;
      gxTv_Sdtgxpl_Field_Grouping = new Sdtgxpl_Field_Grouping(remoteHandle, context) ;
   }

   public void setgxTv_Sdtgxpl_Field_Name( String value )
   {
      gxTv_Sdtgxpl_Field_Name = value ;
   }

   /**
    * Datafield is kept apart from Name and Title, so a field's data column, its own name and its
    * shown caption can all differ.
    */
   public String getgxTv_Sdtgxpl_Field_Datafield( )
   {
      return gxTv_Sdtgxpl_Field_Datafield ;
   }

   public void setgxTv_Sdtgxpl_Field_Datafield( String value )
   {
      gxTv_Sdtgxpl_Field_Datafield = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Title( )
   {
      return gxTv_Sdtgxpl_Field_Title ;
   }

   public void setgxTv_Sdtgxpl_Field_Title( String value )
   {
      gxTv_Sdtgxpl_Field_Title = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Gxtype( )
   {
      return gxTv_Sdtgxpl_Field_Gxtype ;
   }

   public void setgxTv_Sdtgxpl_Field_Gxtype( String value )
   {
      gxTv_Sdtgxpl_Field_Gxtype = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Picture( String value )
   {
      gxTv_Sdtgxpl_Field_Picture = value ;
   }

   /**
    * Returns the field's own axis object; there is no setter, so moving the field means changing
    * Type and Position on this result.
    */
   public Sdtgxpl_Axis getgxTv_Sdtgxpl_Field_Axis( )
   {
      return gxTv_Sdtgxpl_Field_Axis ;
   }

   /**
    * Isspecialfield and Specialfieldtype are set independently; nothing here keeps the type empty
    * when the flag is false.
    */
   public boolean getgxTv_Sdtgxpl_Field_Isspecialfield( )
   {
      return gxTv_Sdtgxpl_Field_Isspecialfield ;
   }

   public void setgxTv_Sdtgxpl_Field_Isspecialfield( boolean value )
   {
      gxTv_Sdtgxpl_Field_Isspecialfield = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Specialfieldtype( )
   {
      return gxTv_Sdtgxpl_Field_Specialfieldtype ;
   }

   public void setgxTv_Sdtgxpl_Field_Specialfieldtype( String value )
   {
      gxTv_Sdtgxpl_Field_Specialfieldtype = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Candragtopages( boolean value )
   {
      gxTv_Sdtgxpl_Field_Candragtopages = value ;
   }

   /**
    * Aggregation and Subtotals are free text, and this class enforces no set of allowed values for
    * either.
    */
   public String getgxTv_Sdtgxpl_Field_Aggregation( )
   {
      return gxTv_Sdtgxpl_Field_Aggregation ;
   }

   public void setgxTv_Sdtgxpl_Field_Aggregation( String value )
   {
      gxTv_Sdtgxpl_Field_Aggregation = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Order( String value )
   {
      gxTv_Sdtgxpl_Field_Order = value ;
   }

   public String getgxTv_Sdtgxpl_Field_Subtotals( )
   {
      return gxTv_Sdtgxpl_Field_Subtotals ;
   }

   public void setgxTv_Sdtgxpl_Field_Subtotals( String value )
   {
      gxTv_Sdtgxpl_Field_Subtotals = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Expandcollapse( String value )
   {
      gxTv_Sdtgxpl_Field_Expandcollapse = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Style( String value )
   {
      gxTv_Sdtgxpl_Field_Style = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Isformula( boolean value )
   {
      gxTv_Sdtgxpl_Field_Isformula = value ;
   }

   public void setgxTv_Sdtgxpl_Field_Formula( String value )
   {
      gxTv_Sdtgxpl_Field_Formula = value ;
   }

   /**
    * The grouping object is created once per field and reached only through this getter, so
    * date-grouping flags are switched on it directly.
    */
   public Sdtgxpl_Field_Grouping getgxTv_Sdtgxpl_Field_Grouping( )
   {
      return gxTv_Sdtgxpl_Field_Grouping ;
   }

   protected String gxTv_Sdtgxpl_Field_Name ;
   protected String gxTv_Sdtgxpl_Field_Datafield ;
   protected String gxTv_Sdtgxpl_Field_Title ;
   protected String gxTv_Sdtgxpl_Field_Gxtype ;
   protected String gxTv_Sdtgxpl_Field_Picture ;
   protected Sdtgxpl_Axis gxTv_Sdtgxpl_Field_Axis ;
   protected boolean gxTv_Sdtgxpl_Field_Isspecialfield ;
   protected String gxTv_Sdtgxpl_Field_Specialfieldtype ;
   protected boolean gxTv_Sdtgxpl_Field_Candragtopages ;
   protected String gxTv_Sdtgxpl_Field_Aggregation ;
   protected String gxTv_Sdtgxpl_Field_Order ;
   protected String gxTv_Sdtgxpl_Field_Subtotals ;
   protected String gxTv_Sdtgxpl_Field_Expandcollapse ;
   protected String gxTv_Sdtgxpl_Field_Style ;
   protected boolean gxTv_Sdtgxpl_Field_Isformula ;
   protected String gxTv_Sdtgxpl_Field_Formula ;
   protected Sdtgxpl_Field_Grouping gxTv_Sdtgxpl_Field_Grouping ;
}
