package app.connection;

// Marker type taken by the BinderConnection constructor.
public class Placeholder {
}
