/*
 * Uploads a contest photo file as a multipart request and reports the outcome to a listener.
 * uploadImage builds the text form fields and the file part, then sends both through the API
 * client. A fresh anonymous callback passes a successful response with a body to the listener, and
 * sends anything else to the inherited status-code or throwable handlers.
 */
package com.alrinia.data.repository.contest;

import android.net.Uri;

import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.model.contest.ContestUploadImage;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.RepositoryListener;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContestUploadRepository extends BaseRepository {

    public void uploadImage(ContestPhoto contestPhoto, File file, String optionId, RepositoryListener repositoryListener) {

        // Set before the call is enqueued, since the callback reads this inherited field when the
        // response arrives.
        mRepositoryListener = repositoryListener;
        HashMap<String,RequestBody> params = buildRequestBody(contestPhoto, optionId);
        MultipartBody.Part body = buildMultipartBody(file);

        Call<ContestUploadImage> dataCall = getAPIClient().uploadImage(body,params);
        dataCall.enqueue(getCallback());
    }

    private Callback<ContestUploadImage> getCallback() {
        return new Callback<ContestUploadImage>() {
            @Override
            public void onResponse(Call<ContestUploadImage> call, Response<ContestUploadImage> response) {

                if (response.isSuccessful() && response.body() != null) {
                    mRepositoryListener.onFetchComplete(response.body());
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<ContestUploadImage> call, Throwable t) {
                // A cancelled call ends silently, and the listener gets no failure for it.
                if (call.isCanceled()) return;

                handleThrowable(t);
            }
        };
    }

    /**
     * Each map key becomes a multipart part name, and every value is sent as form-data text. The
     * token and id come from stored preferences, with id being the saved email.
     */
    private HashMap<String,RequestBody> buildRequestBody(ContestPhoto contestPhoto, String optionId) {
        HashMap<String,RequestBody> map = new HashMap<>();

        RequestBody contestId = RequestBody.create(MultipartBody.FORM, optionId);
        RequestBody concoursId = RequestBody.create(MultipartBody.FORM, contestPhoto.getConcoursId());
        RequestBody action = RequestBody.create(MultipartBody.FORM, Action.editUserConcoursPhotosFile.toString());
        RequestBody token = RequestBody.create(MultipartBody.FORM, getPreferences().getToken());
        RequestBody id = RequestBody.create(MultipartBody.FORM, getPreferences().getEmail());

        map.put("action", action);
        map.put("token", token);
        map.put("id", id);
        map.put("option_id", contestId);
        map.put("concours_id", concoursId);
        return map;
    }

    /**
     * Wraps the file under the part name pict_file with its own file name, typed with the MIME
     * type that AppUtils looks up from the file's Uri.
     */
    private MultipartBody.Part buildMultipartBody(File file) {
        // Setup to uplaod image file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(AppUtils.getMimeType(Uri.fromFile(file))), file);
        return MultipartBody.Part.createFormData("pict_file", file.getName(), requestFile);
    }
}
