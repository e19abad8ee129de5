package standin.cloud;

/** Stand-in cloud: sign-in, tokens and account paths. */
class AccountRoutes {
    static void register() {
    }
}
