/*
 * Closed set of player states observed by the media activity. Each state except Error is a
 * singleton, compared through INSTANCE.
 */
package app.player;

public abstract class PlaybackState {
    public PlaybackState() {
    }

    /**
     * Constructor with a marker argument that subclasses call with null. It only forwards to the
     * no-argument constructor.
     */
    public PlaybackState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class Error extends PlaybackState {
        /**
         * Error is the only state built fresh each time, with an Exception argument, so it never
         * equals a shared instance.
         */
        public Error(Exception exception) {
            super(null);
        }
    }

    public static final class Ready extends PlaybackState {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    public static final class Loading extends PlaybackState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Playing extends PlaybackState {
        public static final Playing INSTANCE = new Playing();

        public Playing() {
            super(null);
        }
    }

    public static final class Paused extends PlaybackState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class Ended extends PlaybackState {
        public static final Ended INSTANCE = new Ended();

        public Ended() {
            super(null);
        }
    }

    public static final class Idle extends PlaybackState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }
}
