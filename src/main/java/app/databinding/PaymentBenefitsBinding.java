/*
 * Base binding for a payment benefits item. It stores the layout's WebView and makes subclasses
 * implement setters for the Benefits data and the PaymentViewHolder presenter, keeping no data or
 * presenter fields of its own.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.loginredirect.PaymentAdapter;
import com.garnero.app.model.PaymentDataClass;

public abstract class PaymentBenefitsBinding extends ViewDataBinding {
    public final WebView webView;

    public PaymentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
             WebView webView,  AppCompatImageView webView0) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.webView = webView;
    }
    
    public abstract void setData(
            PaymentDataClass.Benefits data);

    public abstract void setPresenter(
            PaymentAdapter.PaymentViewHolder presenter);
}
