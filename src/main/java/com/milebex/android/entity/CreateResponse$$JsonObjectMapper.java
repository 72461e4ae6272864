/*
 * Reads and writes CreateResponse JSON with LoganSquare's streaming mapper. parse loops over one
 * object's fields and has parseField set _id, code, message or token by name; any other key is
 * ignored and its value skipped. serialize writes the strings that are not null plus code, which
 * it always writes.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CreateResponse$$JsonObjectMapper extends JsonMapper<CreateResponse> {

  @Override
  public CreateResponse parse(JsonParser jsonParser) throws IOException {
    CreateResponse instance = new CreateResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, an array or a scalar, is skipped and gives null, not an
    // empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread, so an unexpected structured value cannot
      // pull the loop off the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("_id".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or a non-scalar value, so the field is
      // set to null in that case.
      instance._id = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      // An unreadable code reads as 0, the same as the field's default.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("token".equals(fieldName)) {
      instance.token = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CreateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are left out of the output, so a round trip keeps them null. code is always
    // written, even when it is 0.
    if (object._id != null) {
      jsonGenerator.writeStringField("_id", object._id);
    }
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (object.token != null) {
      jsonGenerator.writeStringField("token", object.token);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
