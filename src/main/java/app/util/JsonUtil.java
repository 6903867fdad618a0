/*
 * Static helpers that convert between JSON text and Java objects, using org.json for single-key
 * lookups and Gson for mapping whole objects and lists. Most helpers catch their own exceptions,
 * print the stack trace and return null or an empty string, so callers see failure only through
 * those values. A new Gson is built on each call with its own settings: parsing uses the defaults,
 * toExposedJson keeps only @Expose fields, and listToJson and toJson write null fields.
 * getJsonValueAs passes nested objects to parseObject. readAsset loads asset text that these
 * methods can then parse.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * 从 json 里面获取 key
     */
    @SuppressWarnings("unchecked")
    public static <T> T getJsonValue(String jsonText, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            // The cast is unchecked, so a wrong T throws ClassCastException at the caller's
            // assignment, outside this try. A missing key makes get throw, and the method returns
            // null.
            return (T) jsonObject.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T getJsonValueAs(String jsonText, String key, Class<T> t) {
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            T rest = null;
            Object object = jsonObject.get(key);
            String name = object.getClass().getName();
            // If the runtime class matches T, the value is cast directly; asking for String on a
            // string value takes that path. Otherwise the value must be a nested JSONObject, and
            // {"a":1} requested as a POJO class goes through parseObject. Any other mismatch, such
            // as an Integer requested as Long, fails the JSONObject cast, and the catch returns
            // null.
            if (!name.equals(t.getName())) {
                JSONObject tmp = (JSONObject) object;
                rest = parseObject(tmp.toString(), t);
            } else {
                rest = (T)object;
            }
            return rest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static JSONObject toJsonObject(String jsonText) {
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAsset(Context context, String fileName) {
        String resultString = null;
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream =am.open(fileName);
            // available() is taken as the asset's full size and filled by one read. The bytes are
            // decoded with the default charset, which is UTF-8 on Android.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            resultString = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultString;
    }

    public static <T> List<T> parseList(String json, Class<T> clsTarget) {
        // Null or zero-length input returns null, not an empty list.
        if (TextUtils.isEmpty(json)) {
            //json 为空返回 null
            return null;
        }
        Gson gson;
        List<T> lst = null;
        try {
            gson = new GsonBuilder().create();
            try {
                JsonParser jp = new JsonParser();
                // A top level that is not an array, such as an object, throws
                // IllegalStateException here, and the outer catch leaves lst null. Malformed text
                // fails the same way. An array, even an empty one, produces a list.
                JsonArray jsonArray = jp.parse(json).getAsJsonArray();
                if (jsonArray != null) {
                    lst = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        // Each element has its own catch, so an element that cannot be mapped is
                        // skipped. For example, a three-element array with one bad element gives a
                        // two-element list.
                        try {
                            T obj = gson.fromJson(jsonElement, clsTarget);
                            lst.add(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            gson = null;
        }
        return lst;
    }


    /**
     *  从 gson 字符串到 Object的对象
     */
    public static <T> T parseObject(String json, Class<T> clsTarget) {
        if (TextUtils.isEmpty(json)) {
            //json 为空返回 null
            return null;
        }
        Gson gson;
        T obj = null;
        try {
            gson = new GsonBuilder().create();
            try {

                // Malformed JSON or a type mismatch throws JsonSyntaxException, which is printed
                // and leaves obj null.
                obj = gson.fromJson(json, clsTarget);

            } catch (Exception e) {
                System.out.println("CCCCCCC       eeeeeeee=" + e.getMessage());
                e.printStackTrace();
            }
        } finally {
            gson = null;
        }
        return obj;
    }

    public static <T> String toExposedJson(List<T> t) {
        Gson gson;

        try {
            // Only fields marked @Expose are written; other fields are left out even when they are
            // non-null.
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            try {

                return gson.toJson(t);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            gson = null;
        }
        // Reached only when serialization throws, because a successful call returns from inside
        // the try.
        return "";
    }

    public static <T> String listToJson(List<T> t) {
        String jsonText = "";
        Gson gson;
        try {
            // serializeNulls writes null fields as explicit JSON nulls, so a null name becomes
            // "name":null instead of being dropped.
            gson = new GsonBuilder().serializeNulls().create();
            try {
                jsonText = gson.toJson(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            gson = null;
            // The return sits in finally, so the method returns jsonText in every case: the JSON
            // when serialization succeeds and "" when it fails.
            return jsonText;
        }
    }

    public static <T> String toJson(T t) {
        // t must be non-null: getClass runs before the try, so a null argument throws
        // NullPointerException to the caller.
        Class clz = t.getClass();
        String jsonText = "";
        Gson gson;

        try {
            gson = new GsonBuilder().serializeNulls().create();
            try {
                jsonText = gson.toJson(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            gson = null;
            return jsonText;
        }

    }

}
