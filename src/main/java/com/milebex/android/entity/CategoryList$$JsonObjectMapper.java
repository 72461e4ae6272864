package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.milebex.android.entity.base.BaseModel;

public final class CategoryList$$JsonObjectMapper extends JsonMapper<CategoryList> {

  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static final JsonMapper<Category> COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  @Override
  public CategoryList parse(com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    CategoryList instance = new CategoryList();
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
  public void parseField(CategoryList instance, String fieldName, com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.c() == com.d.a.a.JsonToken.START_ARRAY) {
        java.util.ArrayList<Category> collection1 = new java.util.ArrayList<Category>();
        while (jsonParser.a() != com.d.a.a.JsonToken.END_ARRAY) {
          Category item1;
          item1 = COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.result = collection1;
      } else {
        instance.result = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.total =jsonParser.m();
    } else {
      parentObjectMapper.parseField( instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CategoryList object, com.d.a.a.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    java.util.List<Category> lista = object.result;
    if (lista != null) {
      jsonGenerator.a("result");
      jsonGenerator.a();
      for (Category category1 : lista) {
        if (category1 != null) {
          COM_MILEBEX_ANDROID_ENTITY_CATEGORY__JSONOBJECTMAPPER.serialize(category1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("total", object.total);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
