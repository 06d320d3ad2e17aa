package com.garrotor.capi;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

/**
 * Implement this interface to provide a way of making GET or POST requests to requested URL.
 * 
 */
public interface RequestDisptacher {

	/**
	 * Performs GET request to server and returns {@link HttpResponse}. It is task responsibility to {@link HttpResponse#getEntity()}
	 * 
	 * @param url URL to get
	 * @return instance of {@link HttpResponse} returned from the server
	 * @throws IOException communication failure occurs
	 */
	HttpResponse doGet(String url) throws IOException;

	/**
	 * Performs POST request to server and returns {@link HttpResponse}. It is task responsibility to {@link HttpResponse#getEntity()}
	 * 
	 * @param request fully configured POST request
	 * @return instance of {@link HttpResponse} returned from the server
	 * @throws IOException communication failure occurs
	 */
	HttpResponse doPost(HttpPost request) throws IOException;
}
