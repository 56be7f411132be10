/*
 * Builds and sends one multipart request that declares results for a challenge. The request holds
 * fixed form fields, one part per uploaded file, and indexed value fields for each declarable
 * range and product. declareChallenge puts the text fields into a map and turns the files into
 * parts; setDeclarationValues then adds the range and product entries to that same map before the
 * call is queued. A range or product flagged as excluded is left out, and a range that has
 * products is declared only through its products. The response body goes to the listener held in
 * the inherited mRepositoryListener field.
 */
package com.alrinia.data.repository.challenge;

import android.net.Uri;
import android.text.TextUtils;

import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeDeclarationOkResponse;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.RepositoryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Challenge Sale Declaration Repository
 */
public class ChallengeSaleDeclarationRepository extends BaseRepository {

    /**
     * Declare challenge
     * @param mChallenge challenge to declare
     * @param challengesFiles list of files to upload
     * @param mRepositoryListener repository listener
     */
    public void declareChallenge (Challenge mChallenge, List<File> challengesFiles, RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        // The map must exist before setDeclarationValues runs, because that method adds range and
        // product keys to it. Their prefixes differ from the five base keys, so nothing is
        // overwritten.
        HashMap<String, RequestBody> map = buildRequestBody(mChallenge);
        List<MultipartBody.Part> files = buildMultipartBody(challengesFiles);

        setDeclarationValues(mChallenge, map);

        // The files travel as a list of parts, and every text field travels as a map entry keyed
        // by its form name.
        getAPIClient().setUserChallengeResults(files, map).enqueue(getCallback());
    }

    private Callback<ChallengeDeclarationOkResponse> getCallback() {
        return new Callback<ChallengeDeclarationOkResponse>() {
            @Override
            public void onResponse(Call<ChallengeDeclarationOkResponse> call, Response<ChallengeDeclarationOkResponse> response) {
                if (response.isSuccessful() && response.body() != null){
                    mRepositoryListener.onFetchComplete(response.body());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChallengeDeclarationOkResponse> call, Throwable t) {
                // A cancelled call returns silently, and the listener hears nothing.
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    private HashMap<String, RequestBody> buildRequestBody(Challenge mChallenge) {
        HashMap<String, RequestBody> map = new HashMap<>();

        // Each text value is wrapped as a form-data body so it can sit in the multipart map beside
        // the files.
        RequestBody challengeId = RequestBody.create(okhttp3.MultipartBody.FORM, mChallenge.getChallengeId());
        RequestBody action = RequestBody.create(okhttp3.MultipartBody.FORM, Action.setUserChallengeResults.toString());
        RequestBody token = RequestBody.create(okhttp3.MultipartBody.FORM, getPreferences().getToken());
        RequestBody email = RequestBody.create(okhttp3.MultipartBody.FORM, getPreferences().getEmail());
        RequestBody categorie = RequestBody.create(okhttp3.MultipartBody.FORM, mChallenge.getmChallengeCategorie());

        map.put("action", action);
        map.put("token", token);
        // The part named id carries the stored email.
        map.put("id", email);
        map.put("challenges_id", challengeId);
        map.put("challenges_categorie", categorie);

        return map;
    }

    private List<MultipartBody.Part> buildMultipartBody(List<File> challengesFiles) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Indexes follow the list order, so three files become challenges_files[0] to
        // challenges_files[2]. An empty list sends no file parts.
        for (int i = 0; i < challengesFiles.size(); i++){
            File challengeFile = challengesFiles.get(i);
            // The media type comes from the file's URI through AppUtils.getMimeType, and the file
            // itself is the body.
            RequestBody requestFile = RequestBody.create(MediaType.parse(AppUtils.getMimeType(Uri.fromFile(challengeFile))), challengeFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("challenges_files[" + i + "]" , challengeFile.getName(), requestFile);

            parts.add(part);
        }
        return parts;
    }

    private void setDeclarationValues(Challenge mChallenge , HashMap<String, RequestBody> map){

        List<ChallengeRange> rangeList = new ArrayList<>();
        List<ChallengeProduct> productList = new ArrayList<>();

        // Ranges are filtered into rangeList, and their products are flattened into a single
        // productList shared by all ranges. For example, range A with no products goes into
        // rangeList. Range B with products p1 and p2, where p2 is flagged 1, adds only p1 to
        // productList, and B itself is not declared.
        for (ChallengeRange range : mChallenge.getChallengesRange()){
            // if isn`t exclude
            if (Integer.valueOf(range.getChallengeMechanicalRangeExcluded()) == 0) {
                // check product
                if (range.getChallengesProduct().isEmpty()){
                    // put range regardless it's declared or not
                    rangeList.add(range);
                }
                // product
                else {
                    //add product
                    for (ChallengeProduct product : range.getChallengesProduct()) {
                        // Like the range flag above, this flag is parsed as an integer, so a null
                        // or non-numeric flag throws NumberFormatException and the request is
                        // never sent. Only a value of 0 keeps the product.
                        if (Integer.valueOf(product.getChallengesMechanicalProductExcluded()) == 0) {
                            productList.add(product);
                        }
                    }
                }
            }
        }
        // set range
        setRangeDeclaration(map, rangeList);
        // set products
        setProductDeclaration(map, productList);
    }

    /**
     * Indexes come from the filtered list rather than the original positions, so products kept
     * from different ranges are numbered 0, 1, 2 without gaps.
     */
    private void setProductDeclaration(HashMap<String, RequestBody> map, List<ChallengeProduct> productList) {
        for (int i = 0; i < productList.size(); i++){

            RequestBody challengeMechanicId = RequestBody.create(MultipartBody.FORM, productList.get(i).getChallengesMechanicalProductId());

            RequestBody qt = null;
            RequestBody ca = null;

            // Without a declaration object, both values default to "0", so every kept product is
            // sent with all three fields.
            if (productList.get(i).getDeclarationProduct() != null){
                // TextUtils.isEmpty is true for null and for an empty string, so either case sends
                // "0".
                if (TextUtils.isEmpty(productList.get(i).getDeclarationProduct().getNVal())){
                    qt = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                }else {
                    qt = RequestBody.create(okhttp3.MultipartBody.FORM, productList.get(i).getDeclarationProduct().getNVal());
                }

                if (TextUtils.isEmpty(productList.get(i).getDeclarationProduct().getN1Val())){
                    ca = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                }else {
                    ca = RequestBody.create(okhttp3.MultipartBody.FORM, productList.get(i).getDeclarationProduct().getN1Val());
                }
            }else {
                // default
                qt = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                ca = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
            }

            // Each product yields three keys that share index i: its mechanic product id, the
            // declared value and the n1 value.
            map.put("challenges_produits["+i+"][challenges_mecaniques_challenge_produits_id]", challengeMechanicId);
            map.put("challenges_produits["+i+"][challenges_mecaniques_challenge_declares_produits_val]", qt);
            map.put("challenges_produits["+i+"][challenges_mecaniques_challenge_declares_produits_n1_val]", ca);
        }

    }

    /**
     * Works the same way as setProductDeclaration, but for ranges that have no products. It uses
     * the challenges_gammes prefix and the same "0" defaults for a missing declaration or empty
     * values.
     */
    private void setRangeDeclaration(HashMap<String, RequestBody> map, List<ChallengeRange> rangeList) {

        for (int i = 0; i < rangeList.size(); i++){

            RequestBody challengeMechanicId = RequestBody.create(MultipartBody.FORM, rangeList.get(i).getChallengeMechanicalRangeId());

            RequestBody qt = null;
            RequestBody ca = null;

            if (rangeList.get(i).getDeclarationRange() != null){
                if (TextUtils.isEmpty(rangeList.get(i).getDeclarationRange().getNVal())){
                    qt = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                }else {
                    qt = RequestBody.create(okhttp3.MultipartBody.FORM, rangeList.get(i).getDeclarationRange().getNVal());
                }

                if (TextUtils.isEmpty(rangeList.get(i).getDeclarationRange().getN1Val())){
                    ca = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                }else {
                    ca = RequestBody.create(okhttp3.MultipartBody.FORM, rangeList.get(i).getDeclarationRange().getN1Val());
                }
            }else {
                // default
                qt = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
                ca = RequestBody.create(okhttp3.MultipartBody.FORM, "0");
            }

            // The range index counts separately from the product index, so challenges_gammes[0]
            // and challenges_produits[0] can both be present.
            map.put("challenges_gammes["+i+"][challenges_mecaniques_challenge_gammes_id]", challengeMechanicId);
            map.put("challenges_gammes["+i+"][challenges_mecaniques_challenge_declares_gammes_val]", qt);
            map.put("challenges_gammes["+i+"][challenges_mecaniques_challenge_declares_gammes_n1_val]", ca);
        }
    }

}
