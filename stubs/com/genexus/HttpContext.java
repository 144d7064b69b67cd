// Stand-in for the runtime's request context: the current language and its settings and messages,
// read from the settings that Application.init loaded.
package com.genexus;

public final class HttpContext
{
   private String language = Application.getProperty("LANGUAGE");

   /** The message of the language ("" = the current one); an unknown id returns the id. */
   public String getMessage( String id ,
                             String language )
   {
      String message = Application.getProperty((language.isEmpty() ? this.language : language) + "." + id);
      return message == null ? id : message;
   }

   public String getLanguageProperty( String name )
   {
      String value = Application.getProperty(language + "." + name);
      return value == null ? "" : value;
   }

   public void setLanguage( String language )
   {
      this.language = language;
   }
}
