// Stand-ins for the legacy Apache HTTP types that Android devices carry and the JVM lacks: Volley
// (Volley.newRequestQueue, BaseHttpStack) names them in code for old Android versions, and the
// JVM's verifier must find these types before Volley's queue can run. Nothing calls them.
package org.apache.http.client;

public interface HttpClient {
}
