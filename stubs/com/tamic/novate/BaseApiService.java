// Part of the stand-in for Novate (not served): the retrofit2 interface that its request methods
// go through. The url is resolved against the builder's base URL.
package com.tamic.novate;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface BaseApiService {
    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap Map<String, Object> maps);

    @HTTP(method = "OPTIONS")
    Observable<ResponseBody> executeOptions(@Url String url, @QueryMap Map<String, Object> maps);

    @DELETE
    Observable<ResponseBody> executeDelete(@Url String url, @QueryMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> executePut(@Url String url, @FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @PATCH
    Observable<ResponseBody> executePatch(@Url String url, @FieldMap Map<String, Object> maps);

    @POST
    Observable<ResponseBody> executePostBody(@Url String url, @Body Object body);

    @POST
    Observable<ResponseBody> executePostRequestBody(@Url String url, @Body RequestBody body);

    @PUT
    Observable<ResponseBody> executePutBody(@Url String url, @Body Object body);

    @PATCH
    Observable<ResponseBody> executePatchBody(@Url String url, @Body Object body);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> executeDeleteBody(@Url String url, @Body Object body);

    @Multipart
    @POST
    Observable<ResponseBody> uploadParts(@Url String url, @PartMap Map<String, RequestBody> parts);

    @Multipart
    @POST
    Observable<ResponseBody> uploadPartsAndFile(@Url String url, @PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part("file") RequestBody file);

    @Multipart
    @POST
    Observable<ResponseBody> uploadFileWithDescription(@Url String url, @Part("description") RequestBody description, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
