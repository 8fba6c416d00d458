/*
 * Exposes one permission name string as a compile-time constant.
 */
package tw.com.eldevan.www.familymark;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "grasea.familife.permission.C2D_MESSAGE";
    }

}
