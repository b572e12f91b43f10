/*
 * Binds one program session row. The setters store the session, its list position and a view
 * holder, set a dirty bit and request a rebind. executeBindings later reads and clears those bits,
 * pushes the session's duration, thumbnail, description and name into the views, and sets the
 * completion bar's progress from the position. Six click listeners are attached once, on the first
 * pass, and all route into onItemClick, which reads the current session and holder at click time
 * and does nothing when no holder is set. Three clicks hand the session to playSession; the
 * download, cancel and read-more clicks run label-driven steps that also update shared state held
 * in AppUtils.
 */
package app.databinding;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.moe.pushlibrary.MoEHelper;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import java.io.File;
import java.util.ArrayList;

import app.binding.BindingAdapters;
import app.loginredirect.SessionAdapter;
import app.ui.click.ItemClickListener;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SessionBinding extends ProgramSessionBinding implements ItemClickListener.OnItemClickListener {
    
        
        //region Members
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        /**
         * Each listener is created in the constructor with this binding and a number, and
         * onItemClick switches on the same numbers: session 1, other 2, secondary 3, download 4,
         * cancel 5, read-more 6. The number, not the field name, decides what a click does.
         */
        public final View.OnClickListener mSessionClick;
        public final View.OnClickListener mCancelClick;
        public final View.OnClickListener mDownloadClick;
        public final View.OnClickListener mOtherClick;
        public final View.OnClickListener mSecondaryClick;
        public final View.OnClickListener mReadMoreClick;
        public final ConstraintLayout rootLayout;
        /**
         * Bit set of pending changes: 0x1 position, 0x2 sessions, 0x4 handler, 0x8 first full
         * bind. It is read and written under this object's lock.
         */
        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.progress, 12);
            sViewsWithIds.put(R.id.download_view, 13);
            sViewsWithIds.put(R.id.downloadIcon, 14);
            sViewsWithIds.put(R.id.downloadIconPause, 15);
        }
    

    public SessionBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the root and its children into an array of 16 views, using
        // sViewsWithIds for the untagged ones. The private constructor then casts each slot to its
        // view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private SessionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast order must match the parent constructor's parameters. Slot 0 is the root, which
        // is kept separately as rootLayout.
        super(dataBindingComponent, view, 0, (MaterialCardView) bindings[1], (MaterialTextView) bindings[8], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[15], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[13], (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[4], (MaterialTextView) bindings[5], (ProgressBar) bindings[12], (ProgressBar) bindings[7], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[11], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9]);
        mDirtyFlags = -1;
        // Clears each bound view's tag once mapBindings has used it to find that view.
        this.card.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) this.titleText;
        materialTextView.setTag(null);
        materialTextView = (MaterialTextView) this.subtitleText;
        materialTextView.setTag(null);
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.playButton;
        appCompatImageButton.setTag(null);
        appCompatImageButton = (AppCompatImageButton) this.downloadButton;
        appCompatImageButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        MaterialTextView materialTextView1 = (MaterialTextView) this.durationText;
        materialTextView1.setTag(null);
        ProgressBar progressBar = (ProgressBar) this.completionBar;
        progressBar.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.badgeImage;
        appCompatImageView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) this.dateText;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) this.timeText;
        materialTextView3.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) this.statusText;
        materialTextView4.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        this.mCancelClick = new app.ui.click.ItemClickListener(this, 5);
        this.mSecondaryClick = new app.ui.click.ItemClickListener(this, 3);
        this.mSessionClick = new app.ui.click.ItemClickListener(this, 1);
        this.mReadMoreClick = new app.ui.click.ItemClickListener(this, 6);
        this.mDownloadClick = new app.ui.click.ItemClickListener(this, 4);
        this.mOtherClick = new app.ui.click.ItemClickListener(this, 2);
        
            // Replaces the earlier -1 so that only the first-bind bit is pending. executeBindings
            // treats that bit as "bind every value and attach the listeners".
            synchronized (this) {
                mDirtyFlags = 0x8L;
            }
        
        // Schedules the first executeBindings pass.
        requestRebind();
    }
    
        

        @Override
        protected void executeBindings() {
            long j;
            String durationText2;
            String dateText2;
            String durationText3;
            String descriptionText;
            // Snapshots the dirty bits and resets them under the lock, so a setter called during
            // binding marks a new pass instead of being lost.
            synchronized(this) {
                j = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            int position2 = position;
            ProgramDetailsDataClass.Sessions data = sessions;
            // 0xa means the session changed or this is the first bind. Example: after setSessions
            // alone, j is 0x2, so the four values are re-read; a null session passes null to every
            // target. The local names do not match their contents: dateText2 holds the thumbnail
            // and durationText2 the name.
            if ((j & 0xaL) != 0) {
                if (data != null) {
                    descriptionText = data.getDescription();
                    dateText2 = data.getThumbnail();
                    durationText3 = data.getDuration();
                    durationText2 = data.getName();
                } else {
                    descriptionText = null;
                    dateText2 = null;
                    durationText3 = null;
                    durationText2 = null;
                }
            } else {
                descriptionText = null;
                dateText2 = null;
                durationText3 = null;
                durationText2 = null;
            }
            // Listeners are attached only on the first pass. titleText carries the cancel click,
            // subtitleText the download click and dateText the read-more click, and onItemClick
            // reads those same views' labels to decide what to do.
            if ((j & 8L) != 0) {
                card.setOnClickListener(mSessionClick);
                titleText.setOnClickListener(mCancelClick);
                subtitleText.setOnClickListener(mDownloadClick);
                playButton.setOnClickListener(mOtherClick);
                downloadButton.setOnClickListener(mSecondaryClick);
                dateText.setOnClickListener(mReadMoreClick);
            }
            if ((j & 0xaL) != 0) {
                // durationText gets the duration, badgeImage the thumbnail through
                // BindingAdapters.loadImage, timeText the description and statusText the name.
                TextViewBindingAdapter.setText(durationText, durationText3);
                BindingAdapters.loadImage(badgeImage, dateText2);
                TextViewBindingAdapter.setText(timeText, descriptionText);
                TextViewBindingAdapter.setText(statusText, durationText2);
            }
            // 0x9 means the position changed or this is the first bind. The raw list position is
            // used as the progress value.
            if ((j & 0x9L) != 0) {
                completionBar.setProgress(position2);
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public void setSessions( ProgramDetailsDataClass.Sessions sessions) {
            
            // Sets the 0x2 bit. The views change only when the scheduled executeBindings runs.
            this.sessions = sessions;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
            requestRebind();
        }

    @Override
    public void setPosition( int position) {
        
        // Sets the 0x1 bit, which drives only the completion bar.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    
    }
        

        @Override
        public void setHandler( app.loginredirect.SessionAdapter.SessionViewHolder handler) {
            
            // No view binds the handler, so its 0x4 bit causes a rebind pass that updates nothing.
            // onItemClick reads the stored handler at click time.
            this.handler = handler;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        

    @Override
    public final void onItemClick(int v, android.view.View view) {
        
        // v is the number the clicked listener was built with. Cases 1 to 3 behave the same and
        // pass the current session to playSession.
        switch(v) {
            case 1:
                // property data
                ProgramDetailsDataClass.Sessions pdc1 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull = false;



                // The same null check opens every case, so with no handler set every click is
                // ignored.
                handlerJavaLangObjectNull = (handlerSessionViewHolder) != (null);
                if (handlerJavaLangObjectNull) {




                    handlerSessionViewHolder.playSession(pdc1);
                }
                break;
            case 2:
                // property data
                ProgramDetailsDataClass.Sessions pdc2 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder2 = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull2 = false;



                handlerJavaLangObjectNull2 = (handlerSessionViewHolder2) != (null);
                if (handlerJavaLangObjectNull2) {




                    handlerSessionViewHolder2.playSession(pdc2);
                }
                break;
            case 3:
                // property data
                ProgramDetailsDataClass.Sessions pdc3 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder3 = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull3 = false;



                handlerJavaLangObjectNull3 = (handlerSessionViewHolder3) != (null);
                if (handlerJavaLangObjectNull3) {




                    handlerSessionViewHolder3.playSession(pdc3);
                }
                break;
            case 4:
                // property data
                ProgramDetailsDataClass.Sessions pdc4 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder4 = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull4 = false;



                handlerJavaLangObjectNull4 = (handlerSessionViewHolder4) != (null);
                if (handlerJavaLangObjectNull4) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    // Offline, the download click only shows a toast. Online, the session must be
                    // unlocked, meaning isLocked is exactly FALSE so null counts as locked.
                    // Downloads must also be enabled and the stored user id's string form must be
                    // non-empty; otherwise nonLoginListener is invoked.
                    if (appUtils.isNetworkAvailable(handlerSessionViewHolder4.getAdapter().context)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(pdc4.isLocked(), Boolean.FALSE) && AppPreferencesProvider.getAppPreferences().isDownloadEnabled()) {
                            // The subtitle label serves as the download state. Download starts a
                            // download, Downloading moves the label to Resume, and Resume moves it
                            // back to Downloading; any other label gets tracking only.
                            CharSequence downloadText = handlerSessionViewHolder4.binding.subtitleText.getText();
                            if (String.valueOf(SharedPrefUtils.loadSharedPrefData(handlerSessionViewHolder4.getAdapter().context).getUserId()).length() > 0) {
                                String contentType = kotlin.jvm.internal.Intrinsics.areEqual(pdc4.isAudio(), Boolean.TRUE) ? "audio" : "video";
                                // Records which list and which row started the download in
                                // AppUtils' shared fields, before the tracking event and the label
                                // check.
                                AppUtils.downloadSource = "SessionAdapter";
                                AppUtils.downloadPosition = handlerSessionViewHolder4.getAdapterPosition();
                                // The ContentPlayback event is tracked for every label, including
                                // labels that match none of the branches below.
                                com.moengage.core.Properties properties = new com.moengage.core.Properties();
                                properties.addAttribute("Action", "Start");
                                properties.addAttribute("CategoryID", pdc4.getId());
                                // Uses the first cached program's name, or an empty string when
                                // AppUtils.programDetails is empty.
                                properties.addAttribute("CategoryName", (AppUtils.programDetails.isEmpty() ? "" : AppUtils.programDetails.get(0).getName()));
                                properties.addAttribute("ContentName", pdc4.getName());
                                properties.addAttribute("ContentType", contentType);
                                MoEHelper.getInstance(handlerSessionViewHolder4.getAdapter().context).trackEvent("ContentPlayback", properties);
                                // the label of the download text drives the next download step
                                if (kotlin.jvm.internal.Intrinsics.areEqual(downloadText, "Download")) {
                                    // checkNotNull throws if downloadingId is null. An empty id
                                    // switches the label to Downloading; otherwise the label stays
                                    // as it is, but the Download request is still sent.
                                    String currentDownload = AppUtils.downloadingId;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(currentDownload);
                                    if (currentDownload.length() == 0) {
                                        handlerSessionViewHolder4.setDownloadState("Downloading");
                                    }
                                    handlerSessionViewHolder4.getAdapter().sessionClickListener.invoke("Download", String.valueOf(pdc4.getId()),
                                            String.valueOf(pdc4.getVideo_url()),
                                            String.valueOf(pdc4.getThumbnail()),
                                            String.valueOf(pdc4.getGif_url()),
                                            String.valueOf(pdc4.getName()),
                                            String.valueOf(pdc4.getShare_link()), pdc4.isAudio());
                                    // Each handled label returns here, so control never reaches
                                    // nonLoginListener.
                                    return;
                                }
                                if (kotlin.jvm.internal.Intrinsics.areEqual(downloadText, "Downloading")) {
                                    handlerSessionViewHolder4.getAdapter().sessionClickListener.invoke("Downloading", String.valueOf(pdc4.getId()),
                                            String.valueOf(pdc4.getVideo_url()),
                                            String.valueOf(pdc4.getThumbnail()),
                                            String.valueOf(pdc4.getGif_url()),
                                            String.valueOf(pdc4.getName()),
                                            String.valueOf(pdc4.getShare_link()), pdc4.isAudio());
                                    // The label changes only after the listener has received the
                                    // Downloading action.
                                    handlerSessionViewHolder4.setDownloadState("Resume");
                                    return;
                                }
                                if (kotlin.jvm.internal.Intrinsics.areEqual(downloadText, "Resume")) {
                                    handlerSessionViewHolder4.getAdapter().sessionClickListener.invoke("Resume", String.valueOf(pdc4.getId()),
                                            String.valueOf(pdc4.getVideo_url()),
                                            String.valueOf(pdc4.getThumbnail()),
                                            String.valueOf(pdc4.getGif_url()),
                                            String.valueOf(pdc4.getName()),
                                            String.valueOf(pdc4.getShare_link()), pdc4.isAudio());
                                    handlerSessionViewHolder4.setDownloadState("Downloading");
                                }
                                return;
                            }
                        }
                        // Reached when the session is locked or its lock flag is null, downloads
                        // are disabled, or the user id string is empty.
                        handlerSessionViewHolder4.getAdapter().nonLoginListener.invoke();
                        return;
                    }
                    // Offline path: nothing changes except a toast showing the no-connection
                    // string.
                    Context context = handlerSessionViewHolder4.getAdapter().context;
                    String message = context.getResources().getString(R.string.Net_not_connected_check_your_internet);
                    AppUtils.INSTANCE.showToast(context, message);
                }
                break;
            case 5:
                // property data
                ProgramDetailsDataClass.Sessions pdc5 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder5 = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull5 = false;



                handlerJavaLangObjectNull5 = (handlerSessionViewHolder5) != (null);
                if (handlerJavaLangObjectNull5) {
                    // The title label decides the action. The cancel string clears the shared
                    // download state; the tap-to-delete string removes the saved files. Both are
                    // compared with localized resource strings, not literals.
                    CharSequence cancelText = handlerSessionViewHolder5.binding.titleText.getText();
                    kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> deleteAction;
                    String id;
                    Integer sessionId;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cancelText, handlerSessionViewHolder5.getAdapter().context.getResources().getString(R.string.cancel))) {
                        // Clearing downloadingId lets the next Download click switch its row to
                        // Downloading again.
                        AppUtils.downloadingId = "";
                        AppUtils.downloadSource = "";
                        deleteAction = handlerSessionViewHolder5.getAdapter().videoDeleteListener;
                        id = pdc5.getId();
                        if (id == null) {
                            sessionId = null;
                        } else {
                            // parseInt throws NumberFormatException for an id that is not a plain
                            // integer. A null id is passed on as null.
                            sessionId = Integer.parseInt(id);
                        }
                        deleteAction.invoke(sessionId, cancelText.toString());
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(cancelText, handlerSessionViewHolder5.getAdapter().context.getResources().getString(R.string.tap_to_delete))) {
                        String fileName = pdc5.getId();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                        // remove the downloaded video and its gif preview
                        File file = new File(handlerSessionViewHolder5.getAdapter().context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                        File gifFile = new File(handlerSessionViewHolder5.getAdapter().context.getExternalFilesDir("Gif"), fileName);
                        // Both files are named by the session id, and a file that does not exist
                        // is skipped.
                        if (file.exists()) {
                            file.delete();
                        }
                        if (gifFile.exists()) {
                            gifFile.delete();
                        }
                        deleteAction = handlerSessionViewHolder5.getAdapter().videoDeleteListener;
                        id = pdc5.getId();
                        // checkNotNull above already guarantees the id is non-null, so it is
                        // parsed directly.
                        sessionId = Integer.parseInt(id);
                        deleteAction.invoke(sessionId, cancelText.toString());
                    }
                    // Runs for every label, including labels that match neither string, so the
                    // download control returns to Download after any cancel click.
                    handlerSessionViewHolder5.setDownloadState("Download");
                }
                break;
            case 6:
                // property data
                ProgramDetailsDataClass.Sessions pdc6 = sessions;
                // property handler
                SessionAdapter.SessionViewHolder handlerSessionViewHolder6 = handler;
                // property handler != null
                boolean handlerJavaLangObjectNull6 = false;



                handlerJavaLangObjectNull6 = (handlerSessionViewHolder6) != (null);
                if (handlerJavaLangObjectNull6) {
                    // The label is read before the loop, so the branch below follows the label
                    // shown at click time.
                    CharSequence readMoreText = handlerSessionViewHolder6.binding.dateText.getText();
                    // toggle the expanded state of this session in the cached program list
                    for (ProgramDetailsDataClass programDetails : AppUtils.programDetails) {
                        ArrayList<ProgramDetailsDataClass.Sessions> list = new ArrayList<>();
                        ArrayList<ProgramDetailsDataClass.Sessions> programSessions = programDetails.getSessions();
                        // Throws if any cached program has null sessions.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(programSessions);
                        list.addAll(programSessions);
                        if (!list.isEmpty()) {
                            for (ProgramDetailsDataClass.Sessions session : list) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(pdc6.getId(), session.getId())) {
                                    // Every session with the same id in any cached program gets
                                    // the negation of this row's clicked flag. checkNotNull throws
                                    // if that flag is null.
                                    Boolean clicked = pdc6.isClicked();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(clicked);
                                    session.setClicked(!clicked);
                                }
                            }
                        }
                    }
                    // Read More expands the text to 50 lines and relabels it Read Less. Any other
                    // label collapses the text to 3 lines with a trailing ellipsis.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(readMoreText, "Read More")) {
                        handlerSessionViewHolder6.binding.timeText.setMaxLines(50);
                        handlerSessionViewHolder6.binding.dateText.setText("Read Less");
                        return;
                    }
                    handlerSessionViewHolder6.binding.timeText.setMaxLines(3);
                    handlerSessionViewHolder6.binding.dateText.setText("Read More");
                    handlerSessionViewHolder6.binding.timeText.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
        }
    }
    //endregion
    
}
