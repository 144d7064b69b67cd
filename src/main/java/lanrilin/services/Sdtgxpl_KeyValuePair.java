/*
 * Holds one text key and its text value, the entry type that Sdtgxpl_Dictionary collects.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A key and its value, both text.
 */
public final  class Sdtgxpl_KeyValuePair extends GxUserType
{
   public Sdtgxpl_KeyValuePair( int remoteHandle ,
                                ModelContext context )
   {
      // Both start as empty strings, and the setters store any value without checking uniqueness
      // or format.
      gxTv_Sdtgxpl_KeyValuePair_Key = "" ;
      gxTv_Sdtgxpl_KeyValuePair_Value = "" ;
   }

   public String getgxTv_Sdtgxpl_KeyValuePair_Key( )
   {
      return gxTv_Sdtgxpl_KeyValuePair_Key ;
   }

   public void setgxTv_Sdtgxpl_KeyValuePair_Key( String value )
   {
      gxTv_Sdtgxpl_KeyValuePair_Key = value ;
   }

   public String getgxTv_Sdtgxpl_KeyValuePair_Value( )
   {
      return gxTv_Sdtgxpl_KeyValuePair_Value ;
   }

   public void setgxTv_Sdtgxpl_KeyValuePair_Value( String value )
   {
      gxTv_Sdtgxpl_KeyValuePair_Value = value ;
   }

   protected String gxTv_Sdtgxpl_KeyValuePair_Key ;
   protected String gxTv_Sdtgxpl_KeyValuePair_Value ;
}
