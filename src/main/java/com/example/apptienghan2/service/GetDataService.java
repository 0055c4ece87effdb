/*
 * Retrofit interface mapping relative HTTP paths to calls; each method returns a Call that the
 * caller runs synchronously or enqueues. There are two kinds of GET request: terms/... lookups
 * that map to TranslateId, and posts/... requests keyed by an int id that map to listing or detail
 * models. Path and query arguments are filled into the URL templates. Login is the only POST, and
 * it sends its credentials as form fields.
 */
package com.example.apptienghan2.service;

import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.model.ModelSLideQuangCao;
import com.example.apptienghan2.model.QuangCaoResponse;
import com.example.apptienghan2.model.TranslateId;
import com.example.apptienghan2.model.TranslateModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetDataService {



    /**
     * Both id and page are path segments, not query parameters, so id 5 with page 2 requests
     * posts/term/get-ad/5/2.
     */
    @GET("posts/term/get-ad/{id}/{page}")
    Call<QuangCaoResponse> getAllQuangCao(@Path("id") int id, @Path("page") int page);

    /**
     * The title and page values are appended as query parameters, and Retrofit URL-encodes title.
     * The "serch" segment is sent exactly as spelled, so it must match the server route.
     */
    @GET("posts/term/{id}/serch")
    Call<TranslateModel> getAllSearch(@Path("id") int id, @Query("title") String title, @Query("page") int page);

    /**
     * This returns the same model as the search call but has no title filter. The page goes in the
     * query string, so id 7 with page 1 requests posts/term/7?page=1.
     */
    @GET("posts/term/{id}")
    Call<TranslateModel> getAllTranslate(@Path("id") int id, @Query("page") int page);

    @GET("terms/quangcao")
    Call<TranslateId> getIdQuangCao();

    @GET("terms/sinhhoat")
    Call<TranslateId> getIdSinhHoat();

    @GET("terms/duhoc")
    Call<TranslateId> getIdDuHoc();

    @GET("terms/dulich")
    Call<TranslateId> getIdDuLich();

    /**
     * The id and hour values are spliced into fixed text, so id "3" with hour "2" requests
     * terms/dich/lop3/2h. They are Strings, so the caller decides their exact formatting.
     */
    @GET("terms/dich/lop{id}/{hour}h")
    Call<TranslateId> getIdTranslate(@Path("id") String id,@Path("hour") String hour );

    @GET("terms/phannghekiip2")
    Call<TranslateId> getIdPhanNgheKiip();

    /**
     * The int is appended directly after "nguphaptopik", so an id of 1 requests
     * terms/nguphaptopik1, the same path that getIdGrammarNguPhapTopik1 uses.
     */
    @GET("terms/nguphaptopik{id}")
    Call<TranslateId> getIdGrammar(@Path("id") int id);

    @GET("terms/tuvungtheochude")
    Call<TranslateId> getIdVocabularySoCap();

    @GET("terms/tuvungtheohanhan")
    Call<TranslateId> getIdVocabularyTrungCap();

    @GET("terms/maucauviettopik2")
    Call<TranslateId> getIdMauCau();

    @GET("terms/luyenviettopik2")
    Call<TranslateId> getIdWrite();

    @GET("terms/nguphapsocap")
    Call<TranslateId> getIdGrammarSoCap();

    @GET("terms/nguphaptrungcap")
    Call<TranslateId> getIdGrammarTrungCap();

    @GET("terms/nguphaptopik1")
    Call<TranslateId> getIdGrammarNguPhapTopik1();

    @GET("terms/nguphaptopik2")
    Call<TranslateId> getIdGrammarNguPhapTopik2();

    /**
     * This fetches a single post by its id and maps the body to ModelSLideQuangCao rather than to
     * a listing model.
     */
    @GET("posts/{id}")
    Call<ModelSLideQuangCao> getDetailProduct(@Path("id") int id);

    @GET("terms/phannghekiip1new")
    Call<TranslateId> getIdNghe1();

    @GET("terms/phannghekiip2new")
    Call<TranslateId> getIdNghe2();

    @GET("terms/phannghekiip3new")
    Call<TranslateId> getIdNghe3();

    @GET("terms/phannghekiip4new")
    Call<TranslateId> getIdNghe4();

    @GET("terms/nguphap/lop{id}/{hour}h")
    Call<TranslateId> getIdNguPhap(@Path("id") String id,@Path("hour") String hour );

    /**
     * The path reuses the phannghekiip2new prefix from getIdNghe2 and adds class and hour
     * segments, so id "2" with hour "4" requests terms/phannghekiip2new/lop2/4h.
     */
    @GET("terms/phannghekiip2new/lop{id}/{hour}h")
    Call<TranslateId> getIdNghe(@Path("id") String id,@Path("hour") String hour );

    /**
     * Unlike getIdNguPhap, the last segment ends in "hnew", so id "5" with hour "1" requests
     * terms/nguphapkiip/lop5/1hnew.
     */
    @GET("terms/nguphapkiip/lop{id}/{hour}hnew")
    Call<TranslateId> getIdNguPhap5(@Path("id") String id,@Path("hour") String hour );

    @GET("terms/dichtiengvietkiip/lop{id}/{hour}hnew")
    Call<TranslateId> getIdDich5(@Path("id") String id,@Path("hour") String hour );

    @GET("terms/huongdankiip")
    Call<TranslateId> getIdHuongDanKiip();

    // id term bài viết tiếng hàn trong ứng dụng tham khảo topik
    @GET("terms/baiviettopikiithamkhao")
    Call<TranslateId> getIdBaiThamKhao();

    // id term trắc nghiệm ôn luyện topik 1
    @GET("terms/tracnghiemtopik1")
    Call<TranslateId> getIdTracNghiemTopik1();

    // id term trắc nghiệm ôn luyện topik 2
    @GET("terms/tracnghiemtopik2")
    Call<TranslateId> getIdTracNghiemTopik2();

    // id term trắc nghiệm ngữ pháp
    @GET("terms/tracnghiemnguphap")
    Call<TranslateId> getIdTracNghiemNguPhap();

    //////////////////////////////////////user///////////////////////////////////////////////
    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> login(@Field("username") String userName,
                              @Field("password") String password);
}
