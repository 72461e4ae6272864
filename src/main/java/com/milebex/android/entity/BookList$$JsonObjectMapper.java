/*
 * Converts BookList to and from JSON, covering the result array of Book, title and the int type.
 * Book values go through a TypeConverter that is fetched from LoganSquare on first use, not
 * through a nested mapper. parse loops over the fields of one object, and parseField assigns each
 * known name and ignores the rest. serialize writes the same keys back.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

public final class BookList$$JsonObjectMapper extends JsonMapper<BookList> {

  private static TypeConverter<Book> com_milebex_android_entity_Book_type_converter;

  /**
   * Looks up the Book converter on the first call and keeps it in the static field for later
   * calls.
   */
  private static final TypeConverter<Book> getcom_milebex_android_entity_Book_type_converter() {
    if (com_milebex_android_entity_Book_type_converter == null) {
      com_milebex_android_entity_Book_type_converter = LoganSquare.typeConverterFor(Book.class);
    }
    return com_milebex_android_entity_Book_type_converter;
  }

  @Override
  public BookList parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    BookList instance = new BookList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookList instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("result".equals(fieldName)) {
      // A result that is not an array, JSON null included, sets result to null instead of keeping
      // the empty list that BookList starts with.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Book> collection1 = new java.util.ArrayList<Book>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          Book item1;
          item1 = getcom_milebex_android_entity_Book_type_converter().parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title =jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      // Jackson's getValueAsInt returns 0 for a value it cannot convert, and that 0 replaces the
      // default type of 2.
      instance.type =jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BookList object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<Book> lista = object.result;
    if (lista != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (Book book1 : lista) {
        // Null entries are dropped, so the list [a, null, b] is written as two elements.
        if (book1 != null) {
          // A null field name and false make each Book a bare array element with no key.
          getcom_milebex_android_entity_Book_type_converter().serialize(book1, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    // type is always written, even at its default of 2, while a null title or result is left out.
    jsonGenerator.writeNumberField("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
