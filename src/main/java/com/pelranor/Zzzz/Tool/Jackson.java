/*
 * Converts between objects and JSON using one static ObjectMapper that is created when the class
 * loads and shared by every method. Most methods print the stack trace and return null when
 * conversion fails, while Json2Map passes the IOException to its caller. The list and map readers
 * build Jackson JavaType descriptions at run time, so the caller can choose the element, key and
 * value classes.
 */
package com.pelranor.Zzzz.Tool;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/*Jackson：将实体类转Json,Json转实体类*/
public class Jackson {
    private static ObjectMapper mapper;
    static {
        if(mapper==null){
            synchronized (Jackson.class){
                if(mapper==null){
                    mapper=new ObjectMapper();
                }
            }
        }
    }
    public static String Obj2Json(Object bean) {
        String json=null;
        try {
            json= mapper.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }
    public static <T> T Json2Bean(String json, Class bean) {
        T t=null;
        try {
            // This changes the shared mapper, so once Json2Bean has run, every later read ignores
            // unknown JSON fields, including Json2List and Json2Map.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // The cast is unchecked, so a mismatched T only fails where the caller uses the
            // result.
            t=(T) mapper.readValue(json, bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }
    public static List Json2List(String json, Class elementClass) {
        // Describes List<elementClass>, so "[{...},{...}]" becomes a list of elementClass
        // instances.
        JavaType listType = mapper.getTypeFactory().constructCollectionType(List.class, elementClass);
        List list=null;
        try {
            list=mapper.readValue(json,listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
    public static <T> T Json2ListMap(String json, Class key, Class valueClass) {

        // Builds List<Map<key, valueClass>> for a JSON array of objects.
        JavaType mapType = mapper.getTypeFactory().constructMapType(Map.class, key,valueClass);
        JavaType listType = mapper.getTypeFactory().constructParametricType(List.class, mapType);
        T t=null;
        try {
            t = mapper.readValue(json, listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }
    public static <T> T Json2Map(String json, Class key, Class valueClass) throws IOException {
        JavaType mapType = mapper.getTypeFactory().constructMapType(Map.class, key,valueClass);
        return mapper.readValue(json, mapType);
    }
}
