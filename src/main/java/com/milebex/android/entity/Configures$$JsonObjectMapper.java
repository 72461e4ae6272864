/*
 * Maps Configures to and from JSON. upgrade is a nested object handled by the Upgrade mapper,
 * while functions is handled whole by a Function type converter. parse walks one object and sends
 * each key to parseField, and serialize writes whichever of the two fields are non-null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Configures$$JsonObjectMapper extends JsonMapper<Configures> {
  /**
   * Looked up from LoganSquare on first use and then cached.
   */
  private static TypeConverter<Function> com_milebex_android_entity_Function_type_converter;
  private static final JsonMapper<Upgrade> COM_MILEBEX_ANDROID_ENTITY_UPGRADE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Upgrade.class);

  private static final TypeConverter<Function> getcom_milebex_android_entity_Function_type_converter() {
    if (com_milebex_android_entity_Function_type_converter == null) {
      com_milebex_android_entity_Function_type_converter = LoganSquare.typeConverterFor(Function.class);
    }
    return com_milebex_android_entity_Function_type_converter;
  }

  @Override
  public Configures parse(JsonParser jsonParser) throws IOException {
    Configures instance = new Configures();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever part of a value was left unread, including values of ignored keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Configures instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("functions".equals(fieldName)) {
      // The converter gets the parser positioned on the value and reads it however it chooses.
      instance.functions = getcom_milebex_android_entity_Function_type_converter().parse(jsonParser);
    } else if ("upgrade".equals(fieldName)) {
      instance.upgrade = COM_MILEBEX_ANDROID_ENTITY_UPGRADE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Configures object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.functions != null) {
      // The converter gets the field name and true, so it writes the name itself; upgrade below
      // writes its name first.
      getcom_milebex_android_entity_Function_type_converter().serialize(object.functions, "functions", true, jsonGenerator);
    }
    if (object.upgrade != null) {
      jsonGenerator.writeFieldName("upgrade");
      COM_MILEBEX_ANDROID_ENTITY_UPGRADE__JSONOBJECTMAPPER.serialize(object.upgrade, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
