/*
 * Maps Chapter to and from JSON with Jackson's streaming API. parse walks one object and sends
 * each key to parseField, which fills the chapter's own fields and passes any other key to the
 * BaseModel mapper. prev and next are nested objects handled by the RefModel mapper. serialize
 * writes the chapter's own fields and then lets the base mapper add its fields to the same object.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;

public final class Chapter$$JsonObjectMapper extends JsonMapper<Chapter> {
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  /**
   * One mapper instance serves both the prev and next references.
   */
  private static final JsonMapper<RefModel> COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RefModel.class);

  @Override
  public Chapter parse(JsonParser jsonParser) throws IOException {
    Chapter instance = new Chapter();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null, not an empty Chapter.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested value left unread, so the loop lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Chapter instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("isSelected".equals(fieldName)) {
      // Jackson returns false for a value it cannot convert, so a missing or odd flag reads as
      // false.
      instance.isSelected = jsonParser.getValueAsBoolean();
    } else if ("next".equals(fieldName)) {
      instance.next = COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("number".equals(fieldName)) {
      // A value Jackson cannot convert reads as 0.0.
      instance.number = jsonParser.getValueAsDouble();
    } else if ("prev".equals(fieldName)) {
      instance.prev = COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Chapter object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    // number and isSelected are always written, even at 0.0 and false; the nullable fields are
    // left out when null.
    jsonGenerator.writeBooleanField("isSelected", object.isSelected);
    if (object.next != null) {
      jsonGenerator.writeFieldName("next");
      // Passing true makes the nested reference write its own braces.
      COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.serialize(object.next, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("number", object.number);
    if (object.prev != null) {
      jsonGenerator.writeFieldName("prev");
      COM_MILEBEX_ANDROID_ENTITY_REFMODEL__JSONOBJECTMAPPER.serialize(object.prev, jsonGenerator, true);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
