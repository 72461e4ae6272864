/*
 * Converts between JSON objects and RankList instances with Jackson streaming calls: parse walks
 * the keys of one object and hands each to parseField, which fills result from an array of Rank
 * values and title from a string, while serialize writes the same two keys back and leaves out any
 * that are null. Each Rank element goes through a TypeConverter that is looked up from LoganSquare
 * on first use and kept in a static field.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RankList$$JsonObjectMapper extends JsonMapper<RankList> {
  private static TypeConverter<Rank> com_milebex_android_entity_Rank_type_converter;

  /**
   * Looks the converter up only while the static field is still null; every later call returns the
   * cached instance.
   */
  private static final TypeConverter<Rank> getcom_milebex_android_entity_Rank_type_converter() {
    if (com_milebex_android_entity_Rank_type_converter == null) {
      com_milebex_android_entity_Rank_type_converter = LoganSquare.typeConverterFor(Rank.class);
    }
    return com_milebex_android_entity_Rank_type_converter;
  }

  @Override
  public RankList parse(JsonParser jsonParser) throws IOException {
    RankList instance = new RankList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an empty RankList.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, so an unknown key holding an object or array does
      // not derail the loop; after a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Rank> collection = new ArrayList<Rank>();
        // Every token after the opening bracket is handed to the converter until the closing
        // bracket is reached.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(getcom_milebex_android_entity_Rank_type_converter().parse(jsonParser));
        }
        instance.result = collection;
      } else {
        // A non-array value, including JSON null, sets the list to null instead of keeping the
        // default empty one.
        instance.result = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RankList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Rank> lslocalresult = object.result;
    if (lslocalresult != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (Rank setValueresult : lslocalresult) {
        // Null elements are dropped, so a list of three entries with one null writes an array of
        // two.
        if (setValueresult != null) {
          // Passing no field name and false writes each element as a bare array entry.
          getcom_milebex_android_entity_Rank_type_converter().serialize(setValueresult, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
