package app.di;

/**
 * Marker type of the unused last parameter of AppComponent's constructor and of every
 * subcomponent and factory constructor; callers always pass null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
