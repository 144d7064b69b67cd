// Stand-in for the runtime's base of data classes. JSON and XML are read and written by Jackson over
// the gxTv_<Class>_<Member> fields of the subclass (property name = <Member>).
package com.genexus;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GxUserType
{
   private static final JsonNodeFactory NODES = JsonNodeFactory.instance;
   private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS).configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, false);
   private static final XmlMapper XML = new XmlMapper();

   public String toJSonString( boolean includeState )
   {
      return writeJson(this);
   }

   public boolean fromJSonString( String json ,
                                  Object messages )
   {
      return readJson(json, this);
   }

   public String toxml( boolean includeHeader ,
                        boolean includeState ,
                        String name ,
                        String namespace )
   {
      try
      {
         // includeHeader, includeState and namespace are ignored in this stub, so the text never
         // starts with an XML declaration and carries no namespace, unlike the runtime's toxml,
         // which writes the declaration when includeHeader is true and uses the namespace it is
         // given.
         return XML.writer().withRootName(name).writeValueAsString(toNode(this, true));
      }
      catch ( Exception e )
      {
         throw new IllegalStateException(e);
      }
   }

   public boolean fromxml( String xml ,
                           Object messages ,
                           Object context )
   {
      try
      {
         fromNode(XML.readTree(xml), getClass(), this);
         return true;
      }
      catch ( Exception e )
      {
         return false;
      }
   }

   static String writeJson( Object value )
   {
      try
      {
         return JSON.writeValueAsString(toNode(value, false));
      }
      catch ( Exception e )
      {
         throw new IllegalStateException(e);
      }
   }

   static boolean readJson( String json ,
                            Object target )
   {
      try
      {
         fromNode(JSON.readTree(json), target.getClass(), target);
         return true;
      }
      catch ( Exception e )
      {
         return false;
      }
   }

   /** The gxTv_<Class>_<Member> fields by member name, in their order, looked up once a class. */
   private static final ClassValue<Map<String, Field>> MEMBERS = new ClassValue<>()
   {
      @Override
      protected Map<String, Field> computeValue( Class<?> type )
      {
         String prefix = "gxTv_" + type.getSimpleName() + "_";
         Map<String, Field> members = new LinkedHashMap<>();
         for ( Field field : type.getDeclaredFields() )
         {
            if ( field.getName().startsWith(prefix) && ! Modifier.isStatic(field.getModifiers()) )
            {
               field.setAccessible(true);
               members.put(field.getName().substring(prefix.length()), field);
            }
         }
         return members;
      }
   };

   private Map<String, Field> members( )
   {
      return MEMBERS.get(getClass());
   }

   /** In XML a collection is an element holding one element per item, named after the item. */
   private static JsonNode toNode( Object value ,
                                   boolean xml ) throws IllegalAccessException
   {
      if ( value instanceof GxUserType )
      {
         ObjectNode node = NODES.objectNode();
         for ( Map.Entry<String, Field> member : ((GxUserType) value).members().entrySet() )
         {
            node.set(member.getKey(), toNode(member.getValue().get(value), xml));
         }
         return node;
      }
      if ( value instanceof GXSimpleCollection )
      {
         GXSimpleCollection<?> collection = (GXSimpleCollection<?>) value;
         ArrayNode array = NODES.arrayNode();
         for ( Object item : collection.items )
         {
            array.add(toNode(item, xml));
         }
         return xml ? NODES.objectNode().set(collection.itemName, array) : array;
      }
      if ( value instanceof Date )
      {
         return NODES.textNode(formatDate((Date) value));
      }
      return JSON.valueToTree(value);
   }

   @SuppressWarnings("unchecked")
   private static Object fromNode( JsonNode node ,
                                   Class<?> type ,
                                   Object current ) throws ReflectiveOperationException
   {
      if ( GXSimpleCollection.class.isAssignableFrom(type) )
      {
         GXSimpleCollection<Object> collection = (GXSimpleCollection<Object>) current;
         collection.clear();
         for ( JsonNode item : items(node) )
         {
            collection.items.add(fromNode(item, collection.elementType, null));
         }
         return collection;
      }
      if ( GxUserType.class.isAssignableFrom(type) )
      {
         GxUserType target = current != null ? (GxUserType) current : (GxUserType) type.getConstructor(int.class, ModelContext.class).newInstance(-1, null);
         for ( Map.Entry<String, Field> member : target.members().entrySet() )
         {
            JsonNode value = node.get(member.getKey());
            Field field = member.getValue();
            if ( value != null && ! value.isNull() )
            {
               field.set(target, fromNode(value, field.getType(), field.get(target)));
            }
         }
         return target;
      }
      String text = node.isValueNode() ? node.asText() : "";
      if ( type == String.class )
      {
         return text;
      }
      if ( type == Date.class )
      {
         return parseDate(text);
      }
      if ( type == boolean.class || type == Boolean.class )
      {
         return GXutil.boolval(text);
      }
      BigDecimal number = GXutil.trim(text).isEmpty() ? BigDecimal.ZERO : new BigDecimal(GXutil.trim(text));
      if ( type == int.class || type == Integer.class )
      {
         return number.intValue();
      }
      if ( type == short.class || type == Short.class )
      {
         return number.shortValue();
      }
      return number;
   }

   /** A JSON array, or the element that wraps the items in XML (one item, or none when empty). */
   private static Iterable<JsonNode> items( JsonNode node )
   {
      if ( node.isObject() && node.size() > 0 )
      {
         node = node.elements().next();
         return node.isArray() ? node : Collections.singletonList(node);
      }
      return node.isArray() ? node : Collections.emptyList();
   }

   /** "yyyy-MM-dd" for a date at midnight, else "yyyy-MM-ddTHH:mm:ss"; "" for the null date. */
   static String formatDate( Date date )
   {
      if ( date.equals(GXutil.nullDate()) )
      {
         return "";
      }
      return new SimpleDateFormat(date.equals(GXutil.resetTime(date)) ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss").format(date);
   }

   /** Reads "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" (or with T); anything else is the null date. */
   static Date parseDate( String text )
   {
      String value = GXutil.trim(text).replace('T', ' ');
      SimpleDateFormat format = new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
      format.setLenient(false);
      try
      {
         return format.parse(value);
      }
      catch ( ParseException e )
      {
         return GXutil.nullDate();
      }
   }
}
