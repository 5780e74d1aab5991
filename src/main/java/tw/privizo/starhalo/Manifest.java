/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package tw.privizo.starhalo;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="tw.privizo.starhalo.permission.JPUSH_MESSAGE";
    }
}
