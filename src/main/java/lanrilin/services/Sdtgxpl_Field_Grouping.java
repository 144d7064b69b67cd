/*
 * Holds six independent flags for one field: five date groupings, by year, semester, quarter,
 * month and day of week, and one to hide the field's own value. All start false. Only year, month
 * and the hide flag have setters, so semester, quarter and day of week can only be read through
 * this class.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The date groupings of a field, and whether its own value is hidden.
 */
public final  class Sdtgxpl_Field_Grouping extends GxUserType
{
   public Sdtgxpl_Field_Grouping( int remoteHandle ,
                                  ModelContext context )
   {
      // With every flag false a fresh grouping asks for no date grouping and does not hide the
      // value.
      gxTv_Sdtgxpl_Field_Grouping_Groupbyyear = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbysemester = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbymonth = false ;
      gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek = false ;
      gxTv_Sdtgxpl_Field_Grouping_Hidevalue = false ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbyyear ;
   }

   /**
    * The flags are not exclusive: year and month can both be true at once, and nothing here orders
    * or combines them.
    */
   public void setgxTv_Sdtgxpl_Field_Grouping_Groupbyyear( boolean value )
   {
      gxTv_Sdtgxpl_Field_Grouping_Groupbyyear = value ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbysemester ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbymonth ;
   }

   public void setgxTv_Sdtgxpl_Field_Grouping_Groupbymonth( boolean value )
   {
      gxTv_Sdtgxpl_Field_Grouping_Groupbymonth = value ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek ;
   }

   public boolean getgxTv_Sdtgxpl_Field_Grouping_Hidevalue( )
   {
      return gxTv_Sdtgxpl_Field_Grouping_Hidevalue ;
   }

   /**
    * Hidevalue is separate from the groupings, so a field can keep its groupings while its own
    * value is hidden.
    */
   public void setgxTv_Sdtgxpl_Field_Grouping_Hidevalue( boolean value )
   {
      gxTv_Sdtgxpl_Field_Grouping_Hidevalue = value ;
   }

   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbyyear ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbysemester ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbyquarter ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbymonth ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek ;
   protected boolean gxTv_Sdtgxpl_Field_Grouping_Hidevalue ;
}
