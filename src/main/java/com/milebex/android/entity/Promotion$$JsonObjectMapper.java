/*
 * Maps a Promotion to and from JSON with a streaming Jackson parser and generator. parse checks
 * that the input is an object, then walks its fields and hands each name and value to parseField.
 * parseField fills the five string fields and passes every other name to the shared BaseModel
 * mapper. serialize writes the non-null string fields, then lets the BaseModel mapper append its
 * own fields inside the same object.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;

public final class Promotion$$JsonObjectMapper extends JsonMapper<Promotion> {
  /**
   * Looked up once when the class loads and shared by all calls; it handles any field name this
   * mapper does not know.
   */
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);

  @Override
  public Promotion parse(JsonParser jsonParser) throws IOException {
    Promotion instance = new Promotion();
    // A parser that has not been advanced yet has no current token, so it is first moved onto one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as an array or JSON null, is skipped whole and yields null
    // instead of an empty Promotion.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a field name, steps onto its value and stores it, then skipChildren skips
    // any nested object or array left unread, so the next nextToken lands on the following name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Promotion instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cover".equals(fieldName)) {
      // getValueAsString(null) turns numbers and booleans into text, and gives null for JSON null
      // or a nested object or array.
      instance.cover = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else if ("vendor".equals(fieldName)) {
      instance.vendor = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Promotion object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.cover != null) {
      jsonGenerator.writeStringField("cover", object.cover);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (object.vendor != null) {
      jsonGenerator.writeStringField("vendor", object.vendor);
    }
    // Passing false keeps the parent from opening and closing its own object, so its fields land
    // inside this one, after vendor.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
