/*
 * Declares the Retrofit endpoints that RetrofitHelper calls. Each one takes its URL at call time
 * and emits the response body parsed into a Gson JsonObject.
 */
package cn.vellavio.flim.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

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
    Observable<JsonObject> get(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@Url String url, @FieldMap Map<String, Object> parameters);

    /**
     * Each part becomes its own section of the multipart body, so callers build the name and file
     * parts themselves.
     */
    @Multipart
    @POST
    Observable<JsonObject> upFile(@Url String url, @Part List<MultipartBody.Part> partList);

    @DELETE
    Observable<JsonObject> delete(@Url String url);
}
