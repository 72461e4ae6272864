package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;

/**
 * Maps Chapter to and from JSON; unknown field names fall through to the BaseModel mapper.
 */
public final class Chapter$$JsonObjectMapper extends JsonMapper<Chapter> {
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static final JsonMapper<RefModel> COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RefModel.class);

  @Override
  public Chapter parse(g jsonParser) throws IOException {
    Chapter instance = new Chapter();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null, not an exception, when the value is not a JSON object.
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
  public void parseField(Chapter instance, String fieldName, g jsonParser) throws IOException {
    // Field names are matched exactly and case-sensitively.
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.a((String) null);
    } else if ("isSelected".equals(fieldName)) {
      instance.isSelected = jsonParser.p();
    } else if ("next".equals(fieldName)) {
      instance.next = COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("number".equals(fieldName)) {
      instance.number = jsonParser.o();
    } else if ("prev".equals(fieldName)) {
      instance.prev = COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.a((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Chapter object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    // Primitives are written even at default values; object and string fields only when non-null.
    jsonGenerator.a("isSelected", object.isSelected);
    if (object.next != null) {
      jsonGenerator.a("next");
      // true wraps the reference in its own object, unlike the parent call below.
      COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.serialize(object.next, jsonGenerator, true);
    }
    jsonGenerator.a("number", object.number);
    if (object.prev != null) {
      jsonGenerator.a("prev");
      COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.serialize(object.prev, jsonGenerator, true);
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    // false adds the BaseModel fields to this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
