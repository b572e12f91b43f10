/*
 * Binds home banner items into recycler rows and handles taps on them. The binding gets each
 * BannerData and the row's holder, so layout-bound clicks call the holder's two methods. The item
 * type decides which of two containers is shown. On a tap, both holder methods log a
 * "HomeTraySelected" analytics event, then open the banner's link if it has one. With no link, one
 * passes the programid to the listener and the other starts the live-class enroll screen. The
 * second method does all of this only for a user with a stored id. Otherwise it shows a sign-up or
 * login toast.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.HomeDataClass;

import app.databinding.BannerBaseBinding;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import common.helpers.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Assigned straight from the constructor argument, so the adapter and its caller share one
     * list; the row count follows its current size.
     */
    public ArrayList<HomeDataClass.BannerData> banners;
    /**
     * Called by trackAndNotifyBanner with String.valueOf(programid), so a null programid arrives
     * as the text "null".
     */
    public Function1<? super String, Unit> listener;

    public BannerAdapter(Context context, ArrayList<HomeDataClass.BannerData> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.banners = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates R.layout.homebanner_adapter into a BannerBaseBinding with the attach flag
        // false; RecyclerView adds the row view to the parent itself.
        BannerBaseBinding homeBannerBinding = (BannerBaseBinding) ResponseUtils.inflate(this.context, R.layout.homebanner_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context), R.layout.homebanner_adapter, parent, false\n        )");
        return new BannerListener(homeBannerBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {



        BannerListener bannerListener = (BannerListener) viewHolder;
        Intrinsics.checkNotNullParameter(bannerListener, "holder");
        Object obj = this.banners.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        HomeDataClass.BannerData bannerData = (HomeDataClass.BannerData) obj;

        Intrinsics.checkNotNullParameter(bannerData, "homeDataClass");
        // The holder is set as the binding's listener so click expressions in the layout can call
        // trackAndNotifyBanner or trackAndOpenBanner with the bound banner.
        bannerListener.binding.setBanner(bannerData);
        bannerListener.binding.setListener(bannerListener);
        // Applies the new banner and listener at once, so a recycled row does not show the
        // previous item's data before the code below adjusts it.
        bannerListener.binding.executePendingBindings();
        // Type matching ignores case, so "Normal" and "LIVE" both match. Any other type changes
        // neither container, and a recycled row keeps the visibility it had before.
        if (StringsKt.equals(bannerData.getType(), "normal", true)) {
            bannerListener.binding.actionContainer.setVisibility(View.VISIBLE);
            bannerListener.binding.bannerContainer.setVisibility(View.GONE);
        } else if (StringsKt.equals(bannerData.getType(), "live", true)) {
            bannerListener.binding.bannerContainer.setVisibility(View.VISIBLE);
            bannerListener.binding.actionContainer.setVisibility(View.GONE);
            BannerBaseBinding bannerBaseBinding = bannerListener.binding;

            // stringPlus joins the instructor label and the instructor value with no separator; a
            // null instructor is appended as "null".
            bannerBaseBinding.titleText.setText(Intrinsics.stringPlus(this.context.getResources().getString(R.string.instructor), bannerData.getInstructor()));
            BannerBaseBinding bannerBaseBinding2 = bannerListener.binding;
            // Builds "<duration> <bullet> <level>", with single spaces around the bullet taken
            // from R.string.small_filled_bullet.
            StringBuilder sb = new StringBuilder();
            sb.append(bannerData.getDuration());
            sb.append(' ');
            sb.append(this.context.getResources().getString(R.string.small_filled_bullet));
            sb.append(' ');
            sb.append(bannerData.getLevel());
            bannerBaseBinding2.subtitleText.setText(sb.toString());
            bannerListener.binding.primaryButton.setText(bannerData.getLanguage());
        }
        String programid = bannerData.getProgramid();
        // A null programid is skipped. Only a non-empty id makes the action button visible, and this
        // method never hides it.
        if (programid != null && programid.length() > 0) {
            bannerListener.binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    public final class BannerListener extends RecyclerView.ViewHolder {
        public final BannerBaseBinding binding;

        public BannerListener(BannerBaseBinding homeBannerBinding) {
            super(homeBannerBinding.getRoot());
            Intrinsics.checkNotNullParameter(homeBannerBinding, "homebannerAdapterBinding");
            this.binding = homeBannerBinding;
        }

        /**
         * Logs the event with the banner id as both CategoryID and SubCategoryID. An empty link
         * hands the programid to the listener; any other link is opened through AppUtils.openUrl.
         * No user check is made here.
         */
        public final void trackAndNotifyBanner(HomeDataClass.BannerData bannerData) {
            Intrinsics.checkNotNullParameter(bannerData, "homeDataClass");
            Properties eventParams = new Properties();
            eventParams.addAttribute("CategoryID", bannerData.getId());
            eventParams.addAttribute("CategoryName", "Home");
            eventParams.addAttribute("SubCategoryID", bannerData.getId());
            eventParams.addAttribute("SubCategoryName", bannerData.getTitle());
            eventParams.addAttribute("Tray Name", "Banner");
            MoEHelper.getInstance(BannerAdapter.this.context).trackEvent("HomeTraySelected", eventParams);
            if (bannerData.getLink().length() == 0) {
                BannerAdapter.this.listener.invoke(String.valueOf(bannerData.getProgramid()));
            } else {
                AppUtils.INSTANCE.openUrl(BannerAdapter.this.context, bannerData.getLink());
            }
        }

        /**
         * The user id from shared preferences is turned into text and only its length is tested.
         * An empty id skips the analytics event and shows the toast instead.
         */
        public final void trackAndOpenBanner(HomeDataClass.BannerData bannerData) {
            Intrinsics.checkNotNullParameter(bannerData, "homeDataClass");
            int length = String.valueOf(SharedPrefUtils.loadSharedPrefData(BannerAdapter.this.context).getUserId()).length();
            if (length > 0) {
                Properties eventParams = new Properties();
                eventParams.addAttribute("CategoryID", bannerData.getId());
                eventParams.addAttribute("CategoryName", "Home");
                eventParams.addAttribute("SubCategoryID", bannerData.getId());
                eventParams.addAttribute("SubCategoryName", bannerData.getTitle());
                eventParams.addAttribute("Tray Name", "Banner");
                MoEHelper.getInstance(BannerAdapter.this.context).trackEvent("HomeTraySelected", eventParams);
                if (bannerData.getLink().length() == 0) {
                    // With no link, it opens LiveClassEnrollActivity and passes the programid as
                    // text under the extra key "value".
                    BannerAdapter.this.context.startActivity(new Intent(BannerAdapter.this.context, LiveClassEnrollActivity.class).putExtra("value", String.valueOf(bannerData.getProgramid())));
                } else {
                    AppUtils.INSTANCE.openUrl(BannerAdapter.this.context, bannerData.getLink());
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context context = BannerAdapter.this.context;
                String string = context.getResources().getString(R.string.kindly_signup_or_login);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.kindly_signup_or_login)");
                AppUtils.INSTANCE.showToast(context, string);
            }
        }
    }
}
