/*
 * Shared constants, including the dialog ids AFCActivity switches on; FLASH_LINK_END joins
 * SplashActivity's device type and time zone into a query-string suffix.
 */
package com.ralterix.fantasy;

/**
 * Contains Constants 
 * 
 * 
 */
public interface AFCConstants {
	
	/** each request refresh interval */
	public int REFERESH_INTERVAL = 30000;
	public String NO_NETWORK = "NO NETWORK";

	public String FLASH_LINK_END = "&device="+SplashActivity.DEVICE_TYPE+"&timezone="+SplashActivity.TIME_ZONE;
	/**
	 *  Dialog Constants 
	 */
	public interface DialogConstants {
		public int NO_NETWORK_DIALOG = 1;
		public int NETWORK_ISSUE_DIALOG = 2;
		
	}
	
}
