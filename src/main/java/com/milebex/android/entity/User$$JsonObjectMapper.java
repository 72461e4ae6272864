/*
 * Reads and writes User objects as JSON, handling avatar, gender, level and username itself and
 * passing every other key to the BaseModel mapper. A nested level object is delegated to the
 * UserLevel mapper, so one User object can span several mappers that share the same parser or
 * generator.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.milebex.android.entity.base.BaseModel;

import java.io.IOException;

public final class User$$JsonObjectMapper extends JsonMapper<User> {
  /**
   * Both mappers are looked up from LoganSquare once, when this class is initialized.
   */
  private static final JsonMapper<BaseModel> parentObjectMapper = LoganSquare.mapperFor(BaseModel.class);
  private static final JsonMapper<UserLevel> COM_MILEBEX_ANDROID_ENTITY_USERLEVEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLevel.class);

  @Override
  public User parse(JsonParser jsonParser) throws IOException {
    User instance = new User();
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
  public void parseField(User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as an int, such as JSON null or a
      // non-numeric string.
      instance.gender = jsonParser.getValueAsInt();
    } else if ("level".equals(fieldName)) {
      // The UserLevel mapper returns null for a non-object value, so a JSON null leaves level
      // null.
      instance.level = COM_MILEBEX_ANDROID_ENTITY_USERLEVEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else {
      // Any other key goes to the BaseModel mapper, which is where the inherited fields are
      // filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.avatar != null) {
      jsonGenerator.writeStringField("avatar", object.avatar);
    }
    // gender is a primitive, so it is always written, as 0 when never set.
    jsonGenerator.writeNumberField("gender", object.gender);
    if (object.level != null) {
      jsonGenerator.writeFieldName("level");
      // true makes the nested mapper write its own braces, so level comes out as a full object.
      COM_MILEBEX_ANDROID_ENTITY_USERLEVEL__JSONOBJECTMAPPER.serialize(object.level, jsonGenerator, true);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    // false lets the base mapper add its fields inside this object without opening a new one; they
    // follow username in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
