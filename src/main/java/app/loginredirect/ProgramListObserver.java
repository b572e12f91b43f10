package app.loginredirect;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless singleton observer that mirrors each emitted program list into the shared
 * AppUtils.userDownloads, which the session rows and the downloads list read.
 */
public final class ProgramListObserver implements Observer {
    public static final ProgramListObserver INSTANCE = new ProgramListObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ArrayList programList = AppUtils.userDownloads;
        // Clear then addAll keeps the same list instance, so holders of AppUtils.userDownloads see
        // the new contents without a new reference; an empty emission empties it.
        programList.clear();
        programList.addAll(list);
    }
}
