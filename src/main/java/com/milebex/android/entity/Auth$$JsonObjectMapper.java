/*
 * Converts Auth objects to and from JSON with Jackson's streaming parser, passing the nested user
 * object to the User mapper. parse walks one JSON object and hands each value to parseField, which
 * fills token, user and user_id and ignores other names. serialize writes the same three keys and
 * leaves out any that are null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class Auth$$JsonObjectMapper extends JsonMapper<Auth> {

  private static final JsonMapper<User> COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public Auth parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    Auth instance = new Auth();
    // A fresh parser has no current token yet, so it advances once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, JSON null included, is skipped and yields null rather than
    // an empty Auth.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past an object or array value that parseField left unread, so the loop lands on the
      // next field name; it does nothing after a scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Auth instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
    } else if ("user".equals(fieldName)) {
      instance.user = COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Auth object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.token != null) {
      jsonGenerator.writeStringField("token", object.token);
    }
    if (object.user != null) {
      jsonGenerator.writeFieldName("user");
      COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.serialize(object.user, jsonGenerator, true);
    }
    if (object.user_id != null) {
      jsonGenerator.writeStringField("user_id", object.user_id);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
