/*
 * The activity is kept as Object, so a user must cast it before calling screen methods.
 */
package profile;

/** Carries the profile screen through the picture upload's callbacks. */
public final class ProfileActivityHolder {
    public final Object activity;

    public ProfileActivityHolder(Object activity) {
        this.activity = activity;
    }
}
