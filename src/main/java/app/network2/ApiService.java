/*
 * Declares Retrofit endpoints that take the request path through @Url, so one interface serves
 * every endpoint. Each method returns an RxJava Observable of the raw Response<ResponseBody>,
 * which leaves status checks and parsing to the caller. POST and PUT send form-encoded field maps,
 * DELETE sends a query map, multipart uploads send a part list, and get and putRaw send nothing.
 */
package app.network2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Observable<Response<ResponseBody>> get(@Url String path);

    @PUT
    Observable<Response<ResponseBody>> putRaw(
            @Url String path);

    @POST
    @FormUrlEncoded
    Observable<Response<ResponseBody>> postForm(
            @Url String path,
            @FieldMap Map<String, Object> body);

    /**
     * DELETE carries its parameters as query pairs, since this method declares no body.
     */
    @DELETE
    Observable<Response<ResponseBody>> deleteWithQuery(
            @Url String path,
            @QueryMap Map<String, Object> queryMap);

    @PUT
    @FormUrlEncoded
    Observable<Response<ResponseBody>> putForm(
            @Url String path,
            @FieldMap Map<String, Object> body);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> postMultipart(
            @Url String path,
            @Part List<MultipartBody.Part> parts);
}
