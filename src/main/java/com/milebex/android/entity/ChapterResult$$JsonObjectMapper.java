package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * No parent mapper, so every field other than "result" is ignored on parse.
 */
public final class ChapterResult$$JsonObjectMapper extends JsonMapper<ChapterResult> {
  private static final JsonMapper<Chapter> COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Chapter.class);

  @Override
  public ChapterResult parse(g jsonParser) throws IOException {
    ChapterResult instance = new ChapterResult();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input yields null rather than an exception.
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
  public void parseField(ChapterResult instance, String fieldName, g jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      instance.result = COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ChapterResult object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null result is left out entirely rather than written as JSON null.
    if (object.result != null) {
      jsonGenerator.a("result");
      // true, because the nested chapter needs its own object.
      COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
