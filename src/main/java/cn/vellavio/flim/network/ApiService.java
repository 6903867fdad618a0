package cn.vellavio.flim.network;

import com.google.gson.JsonObject;

import e.a.b0;

import i.y;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    b0<JsonObject> get(@Url String url);

    @FormUrlEncoded
    @POST
    b0<JsonObject> post(@Url String url, @FieldMap Map<String, Object> parameters);

    @Multipart
    @POST
    b0<JsonObject> upFile(@Url String url, @Part List<y.b_2> partList);

    @DELETE
    b0<JsonObject> delete(@Url String url);
}
