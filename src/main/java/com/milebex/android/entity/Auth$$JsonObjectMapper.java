package com.milebex.android.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class Auth$$JsonObjectMapper extends JsonMapper<Auth> {

  private static final JsonMapper<User> COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public Auth parse(com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    Auth instance = new Auth();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != com.d.a.a.JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != com.d.a.a.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Auth instance, String fieldName, com.d.a.a.JsonParser jsonParser) throws java.io.IOException {
    if ("token".equals(fieldName)) {
      instance.token = jsonParser.a((String) null);
    } else if ("user".equals(fieldName)) {
      instance.user = COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(Auth object, com.d.a.a.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.token != null) {
      jsonGenerator.a("token", object.token);
    }
    if (object.user != null) {
      jsonGenerator.a("user");
      COM_MILEBEX_ANDROID_ENTITY_USER__JSONOBJECTMAPPER.serialize(object.user, jsonGenerator, true);
    }
    if (object.user_id != null) {
      jsonGenerator.a("user_id", object.user_id);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
