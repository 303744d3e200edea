package org.apache.http;

/** Stand-in: see org.apache.http.client.HttpClient. */
public interface Header {
}
