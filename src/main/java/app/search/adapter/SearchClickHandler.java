/*
 * Wraps a SearchActivity as a one-argument Kotlin function so search-result adapters can report a
 * tapped item's string. Invoking it marks the entry point as "Search" and opens DetailsActivity
 * for that value with type "0".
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

// Bound reference to SearchActivity.onSearchClick
public final class SearchClickHandler extends FunctionReferenceImpl implements Function1 {


    public SearchClickHandler(SearchActivity searchActivity) {
        super(1, searchActivity, SearchActivity.class, "onSearchClick", "onSearchClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        SearchActivity receiver = (SearchActivity) this.receiver;
        int searchCode = SearchActivity.searchCode;
        Objects.requireNonNull(receiver);
        // The shared static entryPoint is written before the launch, so anything that reads it
        // while the new activity starts sees "Search".
        AppUtils.entryPoint = "Search";
        receiver.startActivity(new Intent(receiver, DetailsActivity.class).putExtra("value", str).putExtra("type", "0"));
        return Unit.INSTANCE;
    }
}
