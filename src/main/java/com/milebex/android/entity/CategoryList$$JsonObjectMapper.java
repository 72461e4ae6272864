/*
 * Converts CategoryList to and from JSON. The result array is handled element by element with the
 * Category mapper and total as an int, while every other field goes to the BaseModel mapper so
 * inherited fields are read and written too. serialize writes result and total, then lets the
 * parent mapper add its fields inside the same object.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.milebex.android.entity.base.BaseModel;

public final class CategoryList$$JsonObjectMapper extends JsonMapper<CategoryList> {

  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static final JsonMapper<Category> COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  @Override
  public CategoryList parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    CategoryList instance = new CategoryList();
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
  public void parseField(CategoryList instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Category> collection1 = new java.util.ArrayList<Category>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          Category item1;
          item1 = COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        // A result that is not an array, JSON null included, leaves result null instead of the
        // empty default list.
        instance.result = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.total =jsonParser.getValueAsInt();
    } else {
      // Names not handled here go to BaseModel's parseField, so inherited fields still get filled.
      parentObjectMapper.parseField( instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CategoryList object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<Category> lista = object.result;
    if (lista != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (Category category1 : lista) {
        // Null elements are skipped, and each remaining Category is written as its own braced
        // object.
        if (category1 != null) {
          COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER.serialize(category1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // total is always written, even when it is 0.
    jsonGenerator.writeNumberField("total", object.total);
    // Passing false stops the parent mapper from opening a second object, so BaseModel's fields
    // sit beside result and total.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
