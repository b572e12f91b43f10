/*
 * Binds a GoalsDataClass.ProgressData to an icon and two text views in a progress row.
 * setProgressData stores the value, raises flag 0x1 and requests a rebind. executeBindings takes
 * the flags under lock, reads the type and time, and from them picks the drawable, the completion
 * string and the minutes text. Bits above 0x4 are set only on the local copy of the flags during
 * one pass; they record which branch each condition took and gate building the minutes string.
 */
package app.databinding;

import common.helpers.ResponseUtils;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalsProgressBinding2 extends app.databinding.GoalsProgressBinding {

    /**
     * Places the view with id progress_info_view in slot 4 of the five-slot array that mapBindings
     * returns.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_info_view, 4);
    }

    public GoalsProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Slot order: 0 is the layout, 1 the icon, 4 progress_info_view, 2 titleText (the minutes
     * text) and 3 valueText (the completion string).
     */
    private GoalsProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.layout.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raises 0x1, which the 0x5 mask in executeBindings picks up along with invalidate-all.
     */
    @Override
    public void setProgressData(com.garnero.app.model.GoalsDataClass.ProgressData ProgressData) {
        this.mProgressData = ProgressData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * The presenter is not stored and raises no flag, so it never affects this binding.
     */
    @Override
    public void setPresenter(app.goals.adapter.WeekProgressAdapter.WeekProgressViewHolder Presenter) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressDataTime = null;
        com.garnero.app.model.GoalsDataClass.ProgressData progressData = mProgressData;
        android.graphics.drawable.Drawable androidxAppcompatContentResContextDrawablesGetDrawableIconCo = null;
        boolean progressDataTypeExecutePendingBindingsInProgressDataTypeYo = false;
        java.lang.String androidxAppcompatContentResContextDrawablesGetDrawableIconCo1 = null;
        java.lang.String stringBuilderTimeExecutePendingBindingsInProgressDataTime = null;
        boolean progressDataTimeNotNull = false;
        java.lang.String progressDataType = null;
        java.lang.String regularText = null;

        // If progressData is null, the type and time both stay null. The pass then picks the
        // non-yoga icon and string and the no_min text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (progressData != null) {
                    // read progressData.type
                    progressDataType = progressData.getType();
                    // read progressData.time
                    progressDataTime = progressData.getTime();
                }


                // A null type counts as not yoga, since the equals check runs only on a non-null
                // value.
                if (progressDataType != null) {
                    // read progressData.type.equals("yoga")
                    progressDataTypeExecutePendingBindingsInProgressDataTypeYo = progressDataType.equals("yoga");
                }
            // Example: type "yoga" sets 0x10 and 0x100 and later selects ic_yogi and
            // yoga_completed. Any other type, null included, sets 0x8 and 0x80 and selects
            // meditating_yogi and meditation_completed. These bits go only to the local
            // dirtyFlags, because mDirtyFlags was already cleared.
            if((dirtyFlags & 0x5L) != 0) {
                if(progressDataTypeExecutePendingBindingsInProgressDataTypeYo) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read progressData.time != null
                progressDataTimeNotNull = progressDataTime != null;
            // 0x40 marks a non-null time, and only then is the minutes string built below; 0x20
            // marks a null time.
            if((dirtyFlags & 0x5L) != 0) {
                if(progressDataTimeNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read progressData.type.equals("yoga") ? @drawable/ic_yogi : @drawable/meditating_yogi
                androidxAppcompatContentResContextDrawablesGetDrawableIconCo = AppCompatResources.getDrawable(icon.getContext(), ((progressDataTypeExecutePendingBindingsInProgressDataTypeYo) ? (R.drawable.ic_yogi) : (R.drawable.meditating_yogi)));
                // read progressData.type.equals("yoga") ? @string/yoga_completed : @string/meditation_completed
                androidxAppcompatContentResContextDrawablesGetDrawableIconCo1 = ((progressDataTypeExecutePendingBindingsInProgressDataTypeYo) ? (valueText.getResources().getString(R.string.yoga_completed)) : (valueText.getResources().getString(R.string.meditation_completed)));
        }
        // Runs only when time is non-null. Example: time "20" yields "20" followed by the text of
        // R.string.min.
        if ((dirtyFlags & 0x40L) != 0) {
                // read (progressData.time) + (@string/min)
                stringBuilderTimeExecutePendingBindingsInProgressDataTime = ResponseUtils.toStringBuilder(progressDataTime).append(titleText.getResources().getString(R.string.min)).toString();
        }
        // The same null test picks between the built minutes string and the no_min resource.
        if ((dirtyFlags & 0x5L) != 0) {
                // read progressData.time != null ? (progressData.time) + (@string/min) : @string/no_min
                regularText = progressDataTimeNotNull ? stringBuilderTimeExecutePendingBindingsInProgressDataTime : (titleText.getResources().getString(R.string.no_min));
        }
        // The icon and both texts are written together whenever the data flag or invalidate-all is
        // set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setImageDrawable(androidxAppcompatContentResContextDrawablesGetDrawableIconCo);
            TextViewBindingAdapter.setText(this.titleText, regularText);
            TextViewBindingAdapter.setText(this.valueText, androidxAppcompatContentResContextDrawablesGetDrawableIconCo1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressData
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L), flag 7 (0x80L): progressData.type is not "yoga"
        flag 4 (0x10L), flag 8 (0x100L): progressData.type is "yoga"
        flag 5 (0x20L): progressData.time == null
        flag 6 (0x40L): progressData.time != null
    flag mapping end*/
}
