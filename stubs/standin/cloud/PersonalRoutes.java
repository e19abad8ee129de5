package standin.cloud;

/** Stand-in cloud: the paths of the personal part (presenters, add/share device, labels, scenes). */
public class PersonalRoutes {
    static void register() {
    }

    /** A session for the user, as sign-in would issue it (for callers that start signed in). */
    public static String signIn(String userId) {
        return CloudServer.newToken(userId);
    }
}
