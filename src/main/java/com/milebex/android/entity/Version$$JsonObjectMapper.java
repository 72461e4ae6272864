/*
 * Maps a Version to and from JSON. parse walks an object's fields, and parseField reads message,
 * url and ver as text and ignores other names. serialize writes back only those fields that are
 * not null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Version$$JsonObjectMapper extends JsonMapper<Version> {
  @Override
  public Version parse(JsonParser jsonParser) throws IOException {
    Version instance = new Version();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Version instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      // "message": null sets the field to null, replacing its "" default, while a missing message
      // keeps "".
      instance.message = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else if ("ver".equals(fieldName)) {
      // A number such as "ver": 2 is stored as the text "2".
      instance.ver = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Version object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Because message starts as "", a Version that never received one still writes "message":"".
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (object.ver != null) {
      jsonGenerator.writeStringField("ver", object.ver);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
