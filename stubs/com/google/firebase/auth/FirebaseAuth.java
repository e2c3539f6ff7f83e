package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.backend.BackendStandIn;

/**
 * Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, which no
 * registry serves). Its users are the backend stand-in's data set's "firebaseUsers" (stubs/backend/data.json:
 * uid, email, display name, and the token of each provider the user signs in with), so that the backend knows
 * the same users. signInWithCredential makes the user holding the credential's token the current user, whose
 * id token is its uid; an unknown token is refused. signOut clears the current user.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject user = user(credential);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "Unknown " + credential.getProvider() + " token"));
        }
        currentUser = new FirebaseUser(user.optString("displayName", null), user.optString("email", null), user.optString("uid"));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** The user of data.json "firebaseUsers" whose token for the credential's provider is the credential's. */
    private static JSONObject user(AuthCredential credential) {
        try (InputStream in = BackendStandIn.open("data.json")) {
            JSONArray users = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("firebaseUsers");
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                if (credential.getToken().equals(user.getJSONObject("tokens").optString(credential.getProvider(), null))) {
                    return user;
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Firebase Auth stand-in: no users in the backend stand-in's data.json", e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
