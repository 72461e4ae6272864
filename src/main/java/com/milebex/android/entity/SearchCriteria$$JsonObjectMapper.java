/*
 * Maps a SearchCriteria to and from JSON. parse walks an object's fields, parseField fills key and
 * total and ignores every other name, and serialize writes both back.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchCriteria$$JsonObjectMapper extends JsonMapper<SearchCriteria> {
  @Override
  public SearchCriteria parse(JsonParser jsonParser) throws IOException {
    SearchCriteria instance = new SearchCriteria();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Names other than key and total fall through parseField untouched, and skipChildren drops any
    // nested value they carry.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchCriteria instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      instance.key = jsonParser.getValueAsString(null);
    } else if ("total".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null or a value it cannot convert, and turns a numeric
      // string such as "12" into 12.
      instance.total = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(SearchCriteria object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // key is omitted when null, but total is always written, so an unset count shows up as
    // "total":0.
    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }
    jsonGenerator.writeNumberField("total", object.total);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
