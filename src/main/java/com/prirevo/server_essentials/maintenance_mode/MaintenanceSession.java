/*
 * Plain holder of one scheduled maintenance window: its start time and its length in seconds.
 */
package com.prirevo.server_essentials.maintenance_mode;

import java.util.Date;

public class MaintenanceSession
{
	public Date startDate;
	public int lengthInSeconds;
	
	public MaintenanceSession(Date startDate, int lengthInSeconds)
	{
		this.startDate = startDate;
		this.lengthInSeconds = lengthInSeconds;
	}
	
	
}
