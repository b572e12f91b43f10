/*
 * Binds a benefits row with a tick image and a web view, but binds no data. The constructor finds
 * the views through `mapBindings`, passes them to the superclass and requests a first pass.
 * `executeBindings` only clears the pending flags. `setData` and `setPresenter` ignore their
 * arguments, so this class tracks no state apart from `mDirtyFlags`.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.loginredirect.PaymentAdapter;
import com.garnero.app.R;
import com.garnero.app.model.PaymentDataClass;
import androidx.databinding.DataBindingComponent;

public class BenefitsBinding extends PaymentBenefitsBinding {

    // Views looked up by id that have no binding expressions
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tick, 1);
        viewIds.put(R.id.programBenefits, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BenefitsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots are filled: the root layout goes in slot 0, and `viewIds` places the tick in
        // slot 1 and `programBenefits` in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private BenefitsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields means no observable model fields are watched; slot 2 is cast to
        // `WebView` and slot 1 to the image view, in the order the superclass expects.
        super(bindingComponent, view, 0, (android.webkit.WebView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the `dataBinding` tag lets the data binding library look it
        // up again from the root view.
        view.setTag(R.id.dataBinding, this);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first `executeBindings` run, because
            // the constructor leaves `0x4` set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(PaymentDataClass.Benefits Data) {
    }

    @Override
    public void setPresenter(PaymentAdapter.PaymentViewHolder Presenter) {
    }
}
