/*
 * A one-method callback that receives a HomeFragment to act on.
 */
package app.home.adapter;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;

public interface HomeFragmentAction {
    void accept(HomeFragment fragment);
}
