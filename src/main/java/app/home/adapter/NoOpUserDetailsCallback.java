/*
 * Takes the result of a user-details call and ignores it. Both the response and the failure
 * methods are empty, so the outcome has no effect.
 */
package app.home.adapter;

import androidx.annotation.NonNull;

import com.garnero.app.model.UserDetailsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoOpUserDetailsCallback implements Callback<UserDetailsData> {

    @Override
    public void onFailure(@NonNull Call<UserDetailsData> call,
                          @NonNull Throwable t) {

    }

    @Override
    public void onResponse(@NonNull Call<UserDetailsData> call,
                           @NonNull Response<UserDetailsData> response) {

    }

}
