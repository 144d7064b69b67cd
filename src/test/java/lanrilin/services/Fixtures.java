/*
 * Test helpers load the application settings once, then build fields, field collections and
 * language-specific contexts through the same procedures the program uses.
 */
package lanrilin.services;

import com.genexus.Application;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

/** What the tests share: the settings, a context, and fields built as the program builds them. */
public final class Fixtures
{
   static
   {
      // Static initializers run in textual order, so the settings are loaded before the context
      // below is created.
      Application.init(GXcfg.class);
   }

   public static final ModelContext context = new ModelContext(Fixtures.class);

   /** A field built by gxpl_makefield, as gxpl_readoutputsdt builds them. */
   public static Sdtgxpl_Field field( String dataField ,
                                      String type ,
                                      String axis ,
                                      int position )
   {
      Sdtgxpl_Field[] field = new Sdtgxpl_Field[1];
      // dataField fills the first three arguments and the rest are fixed, so test fields differ
      // only in data field, type, axis and position.
      new gxpl_makefield(-1, context).execute(dataField, dataField, dataField, type, "", axis, position, false, "", true, "Sum", "", "Yes", "", "", false, "", field);
      return field[0];
   }

   public static GXBaseCollection<Sdtgxpl_Field> fields( Sdtgxpl_Field... items )
   {
      GXBaseCollection<Sdtgxpl_Field> fields = new GXBaseCollection<>(Sdtgxpl_Field.class, "gxpl_Field", "QueryViewerServices", -1);
      for ( Sdtgxpl_Field item : items )
      {
         fields.add(item, 0);
      }
      return fields;
   }

   /** A context whose language is set, as the logic interfaces set it. */
   public static ModelContext contextIn( String language )
   {
      ModelContext languageContext = new ModelContext(Fixtures.class);
      // The anonymous procedure exists only for its instance initializer, which sets the language
      // through its httpContext on languageContext.
      new GXProcedure(-1, languageContext, "") {{ httpContext.setLanguage(language); }};
      return languageContext;
   }
}
