/*
 * Maps a JSON object with token and user_id string keys to and from a Token. parse checks that the
 * current token opens an object, then hands each key to parseField, which ignores unknown keys;
 * serialize writes only the fields that are not null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Token$$JsonObjectMapper extends JsonMapper<Token> {

  @Override
  public Token parse(JsonParser jsonParser) throws IOException {
    Token instance = new Token();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped and yields null instead of an empty Token.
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
  public void parseField(Token instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("token".equals(fieldName)) {
      // getValueAsString with a null default gives null for JSON null, objects and arrays, and the
      // text form of numbers or booleans.
      instance.token = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Token object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.token != null) {
      jsonGenerator.writeStringField("token", object.token);
    }
    if (object.user_id != null) {
      jsonGenerator.writeStringField("user_id", object.user_id);
    }
    // With writeStartAndEnd false the caller supplies the enclosing braces, so these fields can be
    // written inside another object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
