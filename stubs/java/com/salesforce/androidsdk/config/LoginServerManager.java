// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The login servers; none is configured, so the selected one has an empty url.
package com.salesforce.androidsdk.config;

public class LoginServerManager {
    public LoginServer getSelectedLoginServer() {
        return new LoginServer("");
    }

    public static class LoginServer {
        public final String url;

        public LoginServer(String url) {
            this.url = url;
        }
    }
}
