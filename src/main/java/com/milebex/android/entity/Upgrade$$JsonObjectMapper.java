/*
 * Maps an Upgrade to and from JSON. Its one field, android, is a nested Version object, and the
 * Version mapper handles it in both directions.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Upgrade$$JsonObjectMapper extends JsonMapper<Upgrade> {
  /**
   * The Version mapper, looked up once when this class loads.
   */
  private static final JsonMapper<Version> COM_MILEBEX_ANDROID_ENTITY_VERSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Version.class);

  @Override
  public Upgrade parse(JsonParser jsonParser) throws IOException {
    Upgrade instance = new Upgrade();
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
      // After a nested Version parse the parser already sits on that object's closing brace, so
      // nothing is left to skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Upgrade instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other field name is ignored.
    if ("android".equals(fieldName)) {
      // "android": null or any non-object value gives null, since the Version mapper returns null
      // for anything that is not an object.
      instance.android = COM_MILEBEX_ANDROID_ENTITY_VERSION__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Upgrade object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.android != null) {
      // The field name goes first, then true lets the Version mapper wrap its fields in braces,
      // giving "android":{...}.
      jsonGenerator.writeFieldName("android");
      COM_MILEBEX_ANDROID_ENTITY_VERSION__JSONOBJECTMAPPER.serialize(object.android, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
