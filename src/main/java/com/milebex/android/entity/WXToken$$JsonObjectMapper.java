/*
 * Maps JSON objects that hold a nested token object and a nested user object to and from WXToken.
 * Each nested value is parsed and written by the Token and User mappers, which are fetched from
 * LoganSquare once when the class loads. parse walks the outer object, and parseField picks the
 * mapper by key and ignores other keys.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WXToken$$JsonObjectMapper extends JsonMapper<WXToken> {
  private static final JsonMapper<Token> COM_MILEBEX_ANDROID_ENTITY_TOKEN__JSONOBJECTMAPPER = LoganSquare.mapperFor(Token.class);
  private static final JsonMapper<User> COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public WXToken parse(JsonParser jsonParser) throws IOException {
    WXToken instance = new WXToken();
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
      // After a nested mapper returns, the parser sits on that object's closing brace, so this
      // skip does nothing; for an ignored key it passes over the whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WXToken instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("token".equals(fieldName)) {
      // For a non-object value the Token mapper skips it and returns null, so token ends up null.
      instance.token = COM_MILEBEX_ANDROID_ENTITY_TOKEN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("user".equals(fieldName)) {
      instance.user = COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(WXToken object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.token != null) {
      jsonGenerator.writeFieldName("token");
      // The nested mapper writes its own braces, so token appears as an object, in the form parse
      // expects.
      COM_MILEBEX_ANDROID_ENTITY_TOKEN__JSONOBJECTMAPPER.serialize(object.token, jsonGenerator, true);
    }
    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.serialize(object.user, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
