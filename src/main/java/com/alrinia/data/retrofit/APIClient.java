/*
 * Declares the Retrofit service that the repositories call. Each method is a POST to index.php,
 * and the server tells requests apart by the action form field, which callers fill from the Action
 * enum. Form requests send their arguments as url-encoded fields; FieldMap adds a map's entries as
 * further fields, and the field names, such as products_gamme_id or astuce_id, are the keys the
 * server receives. The two upload methods send multipart bodies instead and carry a fixed header
 * built from the two constants. Methods returning Call are enqueued with a Callback, while those
 * returning an Observable of Response are combined with RxJava, as the sign-in code does with zip.
 */
package com.alrinia.data.retrofit;

import com.alrinia.data.model.SessionToken;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.challenge.ChallengeDeclarationOkResponse;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.model.challenge.help.EventHelp;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.challenge.help.TrickHelp;
import com.alrinia.data.model.contact.ContactProfileResponse;
import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.data.model.contest.ContestUploadImage;
import com.alrinia.data.model.formation.EditUserFormationResponse;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.formation.FormationPartSupportsResponse;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.gift.GiftInfoResponse;
import com.alrinia.data.model.gift.GiftLink;
import com.alrinia.data.model.home.HomeResponse;
import com.alrinia.data.model.lib.LibsResponse;
import com.alrinia.data.model.lib.LibsSearchResponse;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.model.message.MessageResponse;
import com.alrinia.data.model.pharmacy.PharmacyResponse;
import com.alrinia.data.model.point.PointResponse;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.rangetocategory.ProductRangeResponse;
import com.alrinia.data.model.product.search.categorie.ProductsCategoriesSearchResponse;
import com.alrinia.data.model.product.search.range.ProductsRangesSearchResponse;
import com.alrinia.data.model.quiz.LotteryResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.repartition.RepartitionOkResponse;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.data.model.trick.TrickResponse;
import com.alrinia.data.model.trick.TrickSearchResponse;
import com.alrinia.data.model.user.User;
import com.alrinia.data.model.user.UserPassword;
import com.alrinia.data.model.user.UserQuizResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, and the relative path
 * index.php is resolved against the base URL of the Retrofit instance. Several names are
 * overloaded by parameter list. getUserInfo and getPharmacyInfo each have an action-only form and
 * a form that also sends token and id fields. getUserChallenges has both of those forms plus a
 * Call form taking an int challenges_type. The sign-in code uses the token and id forms with the
 * token it has just received, before that token is stored. Wrapping a body in Response means HTTP
 * error statuses arrive as ordinary emissions with isSuccessful false, and only transport or
 * conversion errors reach onError.
 */
public interface APIClient {
    /**
     * Header name used by the multipart methods. It is a compile-time constant, as annotation
     * values must be, and like every field of an interface it is implicitly public static final.
     * Joined with a colon and MULTIFORM_DATA, it forms the header Endpoint-index:0, which is sent
     * with uploadImage and setUserChallengeResults.
     */
    String SHOULD_AD_TOKEN = "Endpoint-index";
    /**
     * Value half of that header. String concatenation inside the annotation turns the int into
     * text, giving 0 after the colon, and the result stays a constant expression. Changing this
     * value changes the header on both multipart methods at once.
     */
    int MULTIFORM_DATA = 0;


    /***************************** UTILITIES ********************************/
    // get session token
    @FormUrlEncoded
    @POST("index.php")
    Call<SessionToken> getSessionToken(
            @Field("action") String number,
            @Field("id") String id,
            @Field("user_pass") String user_pass,
            @Field("app_version") String version,
            @Field("mob_token") String mob_token,
            @Field("mob_os") String mob_os,
            @Field("mob_version") String mob_version

    );

    /***************************** Badges ********************************/
    // get the  badges
    @FormUrlEncoded
    @POST("index.php")
    Call<BadgeResponse> getBadges(
            @Field("action") String number
    );

    /*************************** Challenge ******************************************/
    // get the user's challenges
    @FormUrlEncoded
    @POST("index.php")
    Call<ChallengesResponse> getUserChallenges(
            @Field("action") String action,
            @Field("challenges_type") int challenges_type
    );

    // get the user's challenges
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<ChallengesResponse>> getUserChallenges(
            @Field("action") String action
    );

    // get the user's challenges
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<ChallengesResponse>> getUserChallenges(
            @Field("action") String action,
            @Field("token") String token,
            @Field("id") String id
    );

    // get the products of a range
    @FormUrlEncoded
    @POST("index.php")
    Call<ProductRangeResponse> getProductsRange(
            @Field("action") String action,
            @Field("products_gamme_id") int products_gamme_id
    );

    // get the categories list of a range
    @FormUrlEncoded
    @POST("index.php")
    Call<ProductCategoriesListResponse> getProductsCategoriesListResponse(
            @Field("action") String action,
            @Field("products_gamme_id") int products_gamme_id
    );
    // get products of  categories responses
    @FormUrlEncoded
    @POST("index.php")
    Call<ProductsCategoriesResponse> getProductsCategoriesResponse(
            @Field("action") String action,
            @Field("products_categorie_id") int products_categorie_id
    );

    // get help info for produit
    @FormUrlEncoded
    @POST("index.php")
    Call<ProductHelp> getProduct(
            @Field("action") String action,
            @Field("product_id") String product_id
    );

    // get help info for event
    @FormUrlEncoded
    @POST("index.php")
    Call<EventHelp> getUserEvent(
            @Field("action") String action,
            @Field("event_id") String event_id
    );

    // get help info for trick
    @FormUrlEncoded
    @POST("index.php")
    Call<TrickHelp> getTip(
            @Field("action") String action,
            @Field("astuce_id") String astuce_id
    );
    // search tricks
    @FormUrlEncoded
    @POST("index.php")
    Call<TrickSearchResponse> getTrickSearch(
            @Field("action") String action,
            @Field("astuce_search") String astuce_search
    );

    // upload a contest photo
    @Multipart
    @Headers(SHOULD_AD_TOKEN + ":" + MULTIFORM_DATA)
    @POST("index.php")
    Call<ContestUploadImage> uploadImage(
            @Part MultipartBody.Part file,
            @PartMap HashMap<String, RequestBody> params);

    // set User definitif challeng reponses
    @Multipart
    @Headers(SHOULD_AD_TOKEN + ":" + MULTIFORM_DATA)
    @POST("index.php")
    Call<ChallengeDeclarationOkResponse> setUserChallengeResults(
            @Part List<MultipartBody.Part> files,
            @PartMap HashMap<String, RequestBody> params);

    // get contest photos
    @FormUrlEncoded
    @POST("index.php")
    Call<ContestPhotoResponse> getUserConcoursPhotos(
            @Field("action") String action,
            @Field("concours_id") String concours_id
    );

    /*************************** Lottery ******************************************/

    // add a user to quiz lottery
    @FormUrlEncoded
    @POST("index.php")
    Call<LotteryResponse> addUserFormationQuizLottery(
            @Field("action") String action,
            @Field("formation_id") String formation_id, @Field("formation_quiz_id") String formation_quiz_id
    );

    // get the user info from the lottery
    @FormUrlEncoded
    @POST("index.php")
    Call<User> getUserInfoFromLottery(
            @Field("action") String action
    );

    /*************************** Quiz ******************************************/

    // get the  quiz 's questions of quiz
    @FormUrlEncoded
    @POST("index.php")
    Call<QuizResponse> getUserFormationQuizQuestions(
            @Field("action") String action,
            @Field("formation_id") String formation_id,
            @Field("formation_quiz_id") String formation_quiz_id
    );

    // send the quiz answers
    @FormUrlEncoded
    @POST("index.php")
    Call<UserQuizResponse> getUserQuizResponse(
            @Field("action") String action,
            @Field("formation_id") String formation_id,
            @Field("formation_quiz_id") String formation_quiz_id,
            @Field("formation_quiz_quest_id") String formation_quiz_quest_id,
            @FieldMap Map<String, String> questions
    );

    /*************************** Formations ******************************************/

    // get the user's formations
    @FormUrlEncoded
    @POST("index.php")
    Call<FormationsResponse> getUserFormation(
            @Field("action") String action
    );

    // get user formation levels
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<FormationPartsResponse>> getFormationParts(
            @Field("action") String action,
            @Field("formation_id") String formation_id
    );

    // get user formation levels
    @FormUrlEncoded
    @POST("index.php")
    Call<FormationLevelsResponse> getFormationLevels(
            @Field("action") String action,
            @Field("formation_id") String formation_id
    );

    // get formation part supports
    @FormUrlEncoded
    @POST("index.php")
    Call<FormationPartSupportsResponse> getFormationSupportParts(
            @Field("action") String action,
            @Field("formation_part_id") String formation_part_id
    );

    // move the user to next part  formation partie
    @FormUrlEncoded
    @POST("index.php")
    Call<EditUserFormationResponse> editUserFormationPartSupport(
            @Field("action") String action,
            @Field("formation_id") String formation_id,
            @Field("formation_support_id") String formation_support_id
    );

    /*************************** Reperation histo ************************************/
    // get the histo
    @FormUrlEncoded
    @POST("index.php")
    Call<RepartitionResponse> getRepartition(
            @Field("action") String action
    );

    // edit the repartition
    @FormUrlEncoded
    @POST("index.php")
    Call<RepartitionOkResponse> editRepartition(
            @Field("action") String action,
            @FieldMap Map<String, String> datas
    );

    /*************************** getLibs ****************************************************/
    // get the library
    @FormUrlEncoded
    @POST("index.php")
    Call<LibsResponse> getLibs(
            @Field("action") String action
    );

    // search the library
    @FormUrlEncoded
    @POST("index.php")
    Call<LibsSearchResponse> getLibsSearch(
            @Field("action") String action,
            @Field("library_search") String library_search
    );

    /*************************** getTrick ****************************************************/
    // get the trick result
    @FormUrlEncoded
    @POST("index.php")
    Call<TrickResponse> getTips(
            @Field("action") String action
    );

    /*************************** getContact ****************************************************/

    // get the contact manager contact
    @FormUrlEncoded
    @POST("index.php")
    Call<ContactResponse> getUserManager(
            @Field("action") String action
    );


    // get the contacts from member contact
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<ContactProfileResponse>> getContacts(
            @Field("action") String action
    );
    /*************************** UserInfo **************************************************/

    // get the user's info
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<User>> getUserInfo(
            @Field("action") String action
    );

    // get the user's pharmacy info
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<PharmacyResponse>> getPharmacyInfo(
            @Field("action") String action
    );

    // get the user's info
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<User>> getUserInfo(
            @Field("action") String action,
            @Field("token") String token,
            @Field("id") String id
    );

    // get the user's info
    @FormUrlEncoded
    @POST("index.php")
    Call<User> getUserInformation(
            @Field("action") String action
    );

    // get the user's pharmacy info
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<PharmacyResponse>> getPharmacyInfo(
            @Field("action") String action,
            @Field("token") String token,
            @Field("id") String id
    );

    // get the user's home
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<HomeResponse>> getUserHome(
            @Field("action") String action
    );


    /*************************** UserPoints **************************************************/

    // get the user's points

    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<PointResponse>> getUserPoints(
            @Field("action") String action

    );

    // get the user's pharmacy points

    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<PointResponse>> getUserPointsPharma(
            @Field("action") String action

    );


    /*************************** Contact **************************************************/

    // get the user's Contact info
    @FormUrlEncoded
    @POST("index.php")
    Call<MessageInfoResponse> getContactInfo(
            @Field("action") String action
    );

    // send contact message
    @FormUrlEncoded
    @POST("index.php")
    Call<MessageResponse> sendMessage(
            @Field("action") String action, @Field("form_objet_id") String form_objet_id, @Field("form_msg") String form_msg
    );


    /******************************************* Gift *************************************************************/

    // get the user points for a gift
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<GiftInfoResponse>> getGiftInfoResponse(
            @Field("action") String action, @FieldMap Map<String, String> item

    );

    // get the gift SSO link

    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<GiftLink>> getBkdoSsoLink(
            @Field("action") String action
    );


    /********************************* search Feature ************************************************/
    // search in features
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<ProductsCategoriesSearchResponse>> getProductsCategorySearch(
            @Field("action") String action,
            @Field("product_search") String product_search,
            @Field("products_gamme_id") String products_gamme_id,
            @Field("products_categorie_id") String products_categorie_id
    );

    /**
     * Searches products across ranges by free text, sending only action and product_search. The
     * category search above also narrows the results by range and category id. The result comes as
     * an Observable of Response, so a failed status shows up in onNext, and the caller must check
     * isSuccessful before reading the body.
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<Response<ProductsRangesSearchResponse>> getProductsRangeSearch(
            @Field("action") String action,
            @Field("product_search") String product_search
    );

    /********************************* password ********************************************/
    @FormUrlEncoded
    @POST("index.php")
    Call<UserPassword> getUserPassword(
            @Field("action") String action, @Field("id") String username
    );

    /**
     * The return type is written with its full package name because a different class with the
     * simple name ProductRangeResponse, from the rangetocategory package, is imported for
     * getProductsRange. This one comes from the product.range package and is requested with the
     * action field alone.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<com.alrinia.data.model.product.range.ProductRangeResponse> getProductsRangeList(
            @Field("action") String action
    );


}
