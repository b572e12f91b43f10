/*
 * Wraps a SearchActivity as a one-argument Kotlin function for the yoga results list. Invoking it
 * with an item's string sets AppUtils.entryPoint to "Search" and opens DetailsActivity with that
 * value and type "2".
 */
package app.search.adapter;

import android.content.Intent;

import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.search.SearchActivity;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

// Bound reference to SearchActivity.onSearchYogaClick
public final class SearchYogaClickHandler extends FunctionReferenceImpl implements Function1 {


    public SearchYogaClickHandler(SearchActivity searchActivity) {
        // The name and JVM signature passed to super describe the referenced method for Kotlin's
        // reference metadata; invoke below does not call that method but starts the activity
        // itself.
        super(1, searchActivity, SearchActivity.class, "onSearchYogaClick", "onSearchYogaClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        SearchActivity receiver = (SearchActivity) this.receiver;
        int searchCode = SearchActivity.searchCode;
        Objects.requireNonNull(receiver);
        AppUtils.entryPoint = "Search";
        // Type "2" is what distinguishes these launches from SearchClickHandler's type "0" when
        // both open the same DetailsActivity.
        receiver.startActivity(new Intent(receiver, DetailsActivity.class).putExtra("value", str).putExtra("type", "2"));
        return Unit.INSTANCE;
    }
}
