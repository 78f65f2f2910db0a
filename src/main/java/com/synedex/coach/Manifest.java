package com.synedex.coach;

/**
 * Holds permission name constants; each name is prefixed with the app package com.synedex.coach.
 */
public final class Manifest {

    public final static class permission {
        public static final String MIPUSH_RECEIVE = "com.synedex.coach.permission.MIPUSH_RECEIVE";
    }
}
