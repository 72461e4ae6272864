/*
 * Maps the wrapper object whose key result holds one chapter, handing the nested object to the
 * Chapter mapper. parse walks the fields, parseField acts only on result, and serialize writes
 * result inside its own braces.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChapterResult$$JsonObjectMapper extends JsonMapper<ChapterResult> {
  private static final JsonMapper<Chapter> COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Chapter.class);

  @Override
  public ChapterResult parse(JsonParser jsonParser) throws IOException {
    ChapterResult instance = new ChapterResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unread nested values, including those of ignored keys, are skipped here so the loop stays
      // on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChapterResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only result is read; other keys are ignored, since no parent mapper exists here.
    if ("result".equals(fieldName)) {
      instance.result = COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ChapterResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null result is left out, so the output is just an empty object.
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      COM_MILEBEX_ANDROID_ENTITY_CHAPTER__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
