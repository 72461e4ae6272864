/*
 * Maps ChapterList to and from JSON using LoganSquare over the Jackson streaming parser. parse
 * walks the fields of one object and hands each one to parseField. parseField fills result and
 * total itself and passes every other name to the BaseModel mapper, so inherited fields are read
 * too. serialize writes result and total, then has the BaseModel mapper add its own fields into
 * the same open object.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChapterList$$JsonObjectMapper extends JsonMapper<ChapterList> {
  /**
   * Handles the fields declared on BaseModel. Both parse and serialize delegate to it for anything
   * ChapterList does not hold itself.
   */
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(com.milebex.android.entity.base.BaseModel.class);
  private static final JsonMapper<Chapter> CHAPTER_MAPPER = LoganSquare.mapperFor(Chapter.class);

  @Override
  public ChapterList parse(JsonParser jsonParser) throws IOException {
    ChapterList instance = new ChapterList();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // the object start is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, has its subtree skipped and
    // yields null rather than an empty ChapterList.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the field's value. skipChildren passes over a nested
      // object or array that was left unread, for example an object given where an array was
      // expected, so the loop stays aligned on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChapterList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      ArrayList<com.milebex.android.entity.Chapter> collection;
      // Only a JSON array produces a list. JSON null or any other value sets result to null,
      // replacing the default empty list. Whatever the Chapter mapper returns for an element is
      // added as is, null included.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection = new ArrayList<com.milebex.android.entity.Chapter>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.milebex.android.entity.Chapter item = CHAPTER_MAPPER.parse(jsonParser);
          collection.add(item);
        }
      } else {
        collection = null;
      }
      instance.result = collection;
    } else if ("total".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as an int.
      instance.total = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ChapterList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<com.milebex.android.entity.Chapter> lresult = object.result;
    // A null list omits the result key entirely. Null entries inside the list are skipped, so a
    // list of 3 holding one null writes an array of 2.
    if (lresult != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (com.milebex.android.entity.Chapter lresultItem : lresult) {
        if (lresultItem != null) {
          CHAPTER_MAPPER.serialize(lresultItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("total", object.total);
    // Passing false makes the parent write its fields into the object already opened here, not
    // into a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
