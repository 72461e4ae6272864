/*
 * Maps a SearchCriteriaList to and from JSON; its only mapped field, result, is an array of
 * SearchCriteria objects. parseField builds the list by running the SearchCriteria mapper on each
 * array element. serialize writes the list back as an array through that same mapper. Other field
 * names are ignored.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchCriteriaList$$JsonObjectMapper extends JsonMapper<SearchCriteriaList> {
  /**
   * The SearchCriteria mapper, looked up once and used for each element in both directions.
   */
  private static final JsonMapper<SearchCriteria> COM_MILEBEX_ANDROID_ENTITY_SEARCHCRITERIA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchCriteria.class);

  @Override
  public SearchCriteriaList parse(JsonParser jsonParser) throws IOException {
    SearchCriteriaList instance = new SearchCriteriaList();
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
  public void parseField(SearchCriteriaList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      List<SearchCriteria> list = null;
      // Anything other than an array, including JSON null, leaves list null, and that null
      // replaces the empty list the field starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        list = new ArrayList<SearchCriteria>();
        // The element mapper stops on each element's closing token, so nextToken moves to the next
        // element or to the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element such as 5 or null parses to null and is still added, so
          // [{"key":"a"},null] gives a list of two.
          SearchCriteria value = COM_MILEBEX_ANDROID_ENTITY_SEARCHCRITERIA__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(value);
        }
      }
      instance.result = list;
    }
  }

  @Override
  public void serialize(SearchCriteriaList object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SearchCriteria> list = object.result;
    if (list != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (SearchCriteria valueItem : list) {
        // Null items are skipped, so that same list writes back as an array holding one object.
        if (valueItem != null) {
          // true makes each element a braced object of its own.
          COM_MILEBEX_ANDROID_ENTITY_SEARCHCRITERIA__JSONOBJECTMAPPER.serialize(valueItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
