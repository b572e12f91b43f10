/*
 * Retrofit callback that uses the IP detection response to show or hide the login screen's mobile
 * view. Only a successful response with a non-null body changes anything. If showOtp is true the
 * view becomes visible; if it is false the view is set to GONE.
 */
package app.splash;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnero.app.R;
import com.garnero.app.model.IpDetectDataClass;
import com.garnero.app.splashloginsignup.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IpDetectCallback2 implements Callback<IpDetectDataClass> {
    public final LoginActivity activity;

    public IpDetectCallback2(LoginActivity activity) {
        this.activity = activity;
    }

    // Failures leave the mobile view as it is.
    @Override
    public void onFailure(Call<IpDetectDataClass> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<IpDetectDataClass> call, Response<IpDetectDataClass> response) {
        // Error status codes and a null body both fall through here and leave the view as it was.
        if (response.isSuccessful()) {
            IpDetectDataClass body = response.body();
            if (body != null) {
                boolean showOtp = body.getShowOtp();
                ((ConstraintLayout) activity.findViewById(R.id.mobile_view))
                        .setVisibility(showOtp ? View.VISIBLE : View.GONE);
            }
        }
    }
}
