/*
 * Stand-in for Google Analytics v2's Tracker (see EasyTracker): takes screen views and sends
 * nothing.
 */
package com.google.analytics.tracking.android;

public class Tracker {

	public void trackView(String screenName) {
	}
}
