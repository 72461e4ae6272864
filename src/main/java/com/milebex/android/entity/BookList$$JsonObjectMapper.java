package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

public final class BookList$$JsonObjectMapper extends JsonMapper<BookList> {

  private static TypeConverter<Book> com_milebex_android_entity_Book_type_converter;

  private static final TypeConverter<Book> getcom_milebex_android_entity_Book_type_converter() {
    if (com_milebex_android_entity_Book_type_converter == null) {
      com_milebex_android_entity_Book_type_converter = LoganSquare.typeConverterFor(Book.class);
    }
    return com_milebex_android_entity_Book_type_converter;
  }

  @Override
  public BookList parse(com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    BookList instance = new BookList();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != com.d.a.a.JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != com.d.a.a.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BookList instance, String fieldName, com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.c() == com.d.a.a.JsonToken.START_ARRAY) {
        java.util.ArrayList<Book> collection1 = new java.util.ArrayList<Book>();
        while (jsonParser.a() != com.d.a.a.JsonToken.END_ARRAY) {
          Book item1;
          item1 = getcom_milebex_android_entity_Book_type_converter().parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title =jsonParser.a((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type =jsonParser.m();
    }
  }

  @Override
  public void serialize(BookList object, com.d.a.a.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    java.util.List<Book> lista = object.result;
    if (lista != null) {
      jsonGenerator.a("result");
      jsonGenerator.a();
      for (Book book1 : lista) {
        if (book1 != null) {
          getcom_milebex_android_entity_Book_type_converter().serialize(book1, null, false, jsonGenerator);
        }
      }
      jsonGenerator.b();
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    jsonGenerator.a("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
