/*
 * Creates API clients according to the kind passed to the constructor, overriding the two factory
 * methods of ClientBuilder. createClient builds clients for kinds 0 and 3. createSignInClient
 * builds the sign-in client for kind 1 from a Bundle of fixed flags, plus the account and optional
 * session ID held by the consent component. Any kind that neither method handles is passed to the
 * superclass implementation.
 */
package app.appset;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import api.NoOptions;

import builders.ClientBuilder;

import H2.c;

import serviceoptions.ServiceOptions;

import services.ServiceClient;

import signin.SignInOptions;

import signinclient.SignInClient;

import util.Preconditions;

public final class ClientFactory extends ClientBuilder {

    // Selects which API's client this builder creates.
    public final int kind;

    public ClientFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ApiClient createClient(
        Context context,
        Looper looper,
        c consentComponent,
        Object apiOptions,
        ConnectionCallbacks connectedListener,
        ConnectionFailedListener connectionFailedListener
    ) {
        // Kind 0 builds an AppSetClient with the fixed value 300, and kind 3 builds a
        // ServiceClient. In both cases the options are cast to the type the API expects, so
        // passing the wrong options object throws ClassCastException here.
        switch (kind) {
            case 0: {
                NoOptions options = (NoOptions) apiOptions;
                return new AppSetClient(context, looper, 300, consentComponent, connectedListener, connectionFailedListener);
            }
            case 3: {
                ServiceOptions options = (ServiceOptions) apiOptions;
                return new ServiceClient(context, looper, consentComponent, options, connectedListener, connectionFailedListener);
            }
            default:
                // Kinds other than 0 and 3 get whatever ClientBuilder's own createClient returns.
                return super.createClient(context, looper, consentComponent, apiOptions, connectedListener, connectionFailedListener);
        }
    }

    @Override
    public final ApiClient createSignInClient(
        Context context,
        Looper looper,
        c consentComponent,
        Object apiOptions,
        ConnectionCallbacks connectedListener,
        ConnectionFailedListener connectionFailedListener
    ) {
        // Only kind 1 builds a client here. Every other value except 2 goes to the superclass.
        switch (kind) {
            case 1: {
                SignInOptions options = (SignInOptions) apiOptions;
                // getClass() throws NullPointerException when consentComponent is null, so the
                // sign-in path stops before any field is read.
                consentComponent.getClass();
                Integer sessionId = (Integer) consentComponent.sessionId;
                Account account = (Account) consentComponent.account;
                Bundle extras = new Bundle();
                extras.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", account);
                // The session ID key is written only when a session ID exists. With no session,
                // the Bundle has no such entry, as opposed to an entry holding zero.
                if (sessionId != null) {
                    extras.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId);
                }
                // The other sign-in options have fixed values: no offline access, no ID token, no
                // server client ID, prompt mode for the auth code on, no forced refresh-token
                // code, no hosted domain, no log session ID and no wait for token refresh.
                extras.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                extras.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                extras.putString("com.google.android.gms.signin.internal.serverClientId", null);
                extras.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                extras.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                extras.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                extras.putString("com.google.android.gms.signin.internal.logSessionId", null);
                extras.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClient(context, looper, consentComponent, extras, connectedListener, connectionFailedListener);
            }
            case 2:
                Preconditions.check(apiOptions);
                throw null;
            default:
                // Kinds other than 1 and 2 get whatever ClientBuilder's own createSignInClient
                // returns.
                return super.createSignInClient(context, looper, consentComponent, apiOptions, connectedListener, connectionFailedListener);
        }
    }
}
