/*
 * Binds a tips row whose layout holds a root, an image and a web view, none of which receive data
 * here. Both setters are empty, and executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;

import app.goals.adapter.TipsAdapter;
import androidx.databinding.DataBindingComponent;

public class TipsBinding2 extends TipsBinding {
    
        
        //region Members
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.image, 1);
            sViewsWithIds.put(com.garnero.app.R.id.webViewText, 2);
        }
    

    public TipsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private TipsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (WebView) bindings[2]);
        mDirtyFlags = -1;
        layout.setTag(null);
        view.setTag(com.garnero.app.R.id.dataBinding, this);
        
            synchronized (this) {
                // The first-bind bit only causes one executeBindings pass, which does nothing but
                // reset the flags.
                mDirtyFlags = 0x4L;
            }
        
        requestRebind();
    }
    
        

        @Override
        protected void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public void setHandler( TipsAdapter.TipsViewHolder handler) {
        }

    @Override
    public void setTips( GoalsDataClass.TipsData tips) {
    }
    //endregion
    
}
