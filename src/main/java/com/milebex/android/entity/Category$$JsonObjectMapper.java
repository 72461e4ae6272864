/*
 * Maps Category to and from JSON with Jackson's streaming parser and generator. parse walks one
 * JSON object and hands each field to parseField, which fills name and books and passes any other
 * key to the BaseModel mapper. serialize writes books and name, then lets the base mapper add its
 * fields into the same object. Book elements go through a Book type converter that is looked up
 * once and then cached in a static field.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Category$$JsonObjectMapper extends JsonMapper<Category> {
  /**
   * Handles the fields this class does not recognise, and writes the base fields inside Category's
   * own object.
   */
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static TypeConverter<Book> com_milebex_android_entity_Book_type_converter;

  /**
   * Looks up the Book converter on the first call and reuses it on every later call.
   */
  private static final TypeConverter<Book> getcom_milebex_android_entity_Book_type_converter() {
    if (com_milebex_android_entity_Book_type_converter == null) {
      com_milebex_android_entity_Book_type_converter = LoganSquare.typeConverterFor(Book.class);
    }
    return com_milebex_android_entity_Book_type_converter;
  }

  @Override
  public Category parse(JsonParser jsonParser) throws IOException {
    Category instance = new Category();
    // A parser that has not started has no current token yet, so it is advanced once; input that
    // is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each value, skipChildren steps over any nested value that parseField left unread, so
    // the loop resumes at the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Category instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("books".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets books to null and replaces the
      // empty list the constructor made.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Book> collection28 = new ArrayList<Book>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Book lItem28 = getcom_milebex_android_entity_Book_type_converter().parse(jsonParser);
          collection28.add(lItem28);
        }
        instance.books = collection28;
      } else {
        instance.books = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Category object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Book> lIter = object.books;
    if (lIter != null) {
      jsonGenerator.writeFieldName("books");
      jsonGenerator.writeStartArray();
      for (Book lObject : lIter) {
        // Null elements are dropped, so a list of a, null, b is written as a two-element array.
        if (lObject != null) {
          getcom_milebex_android_entity_Book_type_converter().serialize(lObject, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // Passing false keeps the base fields inside the object opened above instead of starting a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
