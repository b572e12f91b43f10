/*
 * Renders a home program card and handles clicks on it. setProgram stores the data and sets bit
 * 0x1, and setViewModel stores the view holder and sets bit 0x2. executeBindings() loads the
 * program image, sets the name and a text combined from level and session, and attaches the click
 * listener on the first pass. A card click records a tray-selection event and starts
 * DetailsActivity with the program id, using the holder's adapter context.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.programsection.DetailsActivity;
import app.binding.BindingAdapters;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;
import common.helpers.ResponseUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramCardBindingImpl extends ProgramCardBinding implements ItemClickListener.OnItemClickListener {
    /**
     * Maps two view ids to slots 5 and 6, which are handed to the base class as thumbnail and
     * premiumIcon.
     */
    public static final SparseIntArray sIdMap = new SparseIntArray();
    public final androidx.appcompat.widget.AppCompatImageView audioIcon;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final android.view.View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    static {
        sIdMap.put(R.id.ic_audio, 5);
        sIdMap.put(R.id.ic_premium, 6);
    }

    public ProgramCardBindingImpl(DataBindingComponent component, View root) {
        // Seven slots: 0 is the container, 1 the card, 2 the image view that gets the program
        // image, 3 the title, 4 the name, and 5 and 6 come from sIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sIdMap));
    }

    private ProgramCardBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (com.google.android.material.card.MaterialCardView) objects[1],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (androidx.appcompat.widget.AppCompatImageView) objects[5],
                (androidx.appcompat.widget.AppCompatImageView) objects[6], (com.google.android.material.textview.MaterialTextView) objects[3]);
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.audioIcon = (androidx.appcompat.widget.AppCompatImageView) objects[2];
        this.audioIcon.setTag(null);
        this.nameText = (com.google.android.material.textview.MaterialTextView) objects[4];
        this.nameText.setTag(null);
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Passes this binding and the id 1 to ItemClickListener. onItemClick does not look at the
        // sourceId it receives.
        mCallback = new ItemClickListener(this, 1);

        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String programName = null;
        String programImage = null;
        String level = null;
        String session = null;
        com.garnero.app.model.HomeDataClass.ProgramData program = this.mProgram;
        String programSession = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (program != null) {
                programName = program.getName();
                programImage = program.getImage();
                level = program.getLevel();
                session = program.getSession();
            }

            // Called even when program is null, and then both arguments are null.
            programSession = ResponseUtils.combine(level, session);
        }
        // Only the constructor sets 0x4, so the listener is attached on the first pass alone.
        // Later setProgram calls leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The image and both texts update together whenever the program changes (0x1) or on
            // the first pass.
            BindingAdapters.loadImage(this.audioIcon, programImage);
            TextViewBindingAdapter.setText(this.nameText, programName);
            TextViewBindingAdapter.setText(this.titleText, programSession);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgram(com.garnero.app.model.HomeDataClass.ProgramData Program) {
        this.mProgram = Program;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setViewModel(app.home.adapter.ProgramAdapter.ProgramViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is never checked in executeBindings(). The holder is only read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        app.home.adapter.ProgramAdapter.ProgramViewHolder viewModel = this.mViewModel;
        com.garnero.app.model.HomeDataClass.ProgramData modelData = this.mProgram;

        boolean viewModelNotNull = false;
        viewModelNotNull = (viewModel != null) ? true : false;

        // Without a view holder the click is ignored. The holder supplies the context for both the
        // tracking call and the activity start.
        if (viewModelNotNull) {
            // Track the tray selection, then open the program details
            Properties properties = new Properties();
            // The program id fills both the category and subcategory ids. For example, a program
            // with id "12" and name "Core" sends CategoryID "12", SubCategoryID "12" and
            // SubCategoryName "Core".
            properties.addAttribute("CategoryID", modelData.getId());
            properties.addAttribute("CategoryName", "Home");
            properties.addAttribute("SubCategoryID", modelData.getId());
            properties.addAttribute("SubCategoryName", modelData.getName());
            properties.addAttribute("Tray Name", "Program");
            MoEHelper.getInstance(viewModel.getAdapter().context).trackEvent("HomeTraySelected", properties);
            String id = modelData.getId();
            // Static value shared across the app. It is set before the start, so it already holds
            // "Home" when DetailsActivity opens.
            AppUtils.entryPoint = "Home";
            viewModel.getAdapter().context.startActivity(new Intent(viewModel.getAdapter().context, DetailsActivity.class).putExtra("value", id)
                    .putExtra("type", "0"));
        }
    }
}
