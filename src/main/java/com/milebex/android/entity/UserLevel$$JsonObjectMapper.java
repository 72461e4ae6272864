/*
 * Converts UserLevel to and from a flat JSON object with three int keys, exp, next and rank, and a
 * string title. parse reads one object, routes each key through parseField and drops unknown ones;
 * serialize always writes the three numbers and writes title only when it is not null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserLevel$$JsonObjectMapper extends JsonMapper<UserLevel> {

  @Override
  public UserLevel parse(JsonParser jsonParser) throws IOException {
    UserLevel instance = new UserLevel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input returns null, which the User mapper then stores as its level.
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
  public void parseField(UserLevel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("exp".equals(fieldName)) {
      // A value that cannot be read as an int, JSON null included, becomes 0.
      instance.exp = jsonParser.getValueAsInt();
    } else if ("next".equals(fieldName)) {
      instance.next = jsonParser.getValueAsInt();
    } else if ("rank".equals(fieldName)) {
      instance.rank = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      // A JSON null title sets null here, replacing the empty default, and serialize then leaves
      // the key out.
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserLevel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("exp", object.exp);
    jsonGenerator.writeNumberField("next", object.next);
    jsonGenerator.writeNumberField("rank", object.rank);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
