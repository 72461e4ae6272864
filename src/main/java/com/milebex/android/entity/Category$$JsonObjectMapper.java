package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps Category to and from JSON; field names not handled here go to the BaseModel mapper.
 */
public final class Category$$JsonObjectMapper extends JsonMapper<Category> {
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static TypeConverter<Book> com_milebex_android_entity_Book_type_converter;

  /**
   * The Book converter is looked up on first use and then cached in the static field.
   */
  private static final TypeConverter<Book> getcom_milebex_android_entity_Book_type_converter() {
    if (com_milebex_android_entity_Book_type_converter == null) {
      com_milebex_android_entity_Book_type_converter = LoganSquare.typeConverterFor(Book.class);
    }
    return com_milebex_android_entity_Book_type_converter;
  }

  @Override
  public Category parse(g jsonParser) throws IOException {
    Category instance = new Category();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than a JSON object yields null rather than an exception.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Category instance, String fieldName, g jsonParser) throws IOException {
    if ("books".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<Book> collection28 = new ArrayList<Book>();
        while (jsonParser.a() != j.END_ARRAY) {
          Book lItem28 = getcom_milebex_android_entity_Book_type_converter().parse(jsonParser);
          collection28.add(lItem28);
        }
        instance.books = collection28;
      } else {
        // A non-array value such as JSON null replaces the default empty list with null.
        instance.books = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Category object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<Book> lIter = object.books;
    if (lIter != null) {
      jsonGenerator.a("books");
      jsonGenerator.a();
      for (Book lObject : lIter) {
        // Null entries are skipped, so [b1, null, b2] is written as a two-element array.
        if (lObject != null) {
          getcom_milebex_android_entity_Book_type_converter().serialize(lObject, null, false, jsonGenerator);
        }
      }
      jsonGenerator.b();
    }
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    // Passing false puts the BaseModel fields inside this same object rather than a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
