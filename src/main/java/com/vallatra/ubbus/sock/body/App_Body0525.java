/*
 * Holds a route ID and writes it as the 4-byte body of an outgoing message, matching getBodySize.
 */
package com.vallatra.ubbus.sock.body;

import java.nio.ByteBuffer;

public class App_Body0525
{
	private int mRouteID;

	public App_Body0525()
	{
	}
	
	public short getBodySize()
	{
		return 4;
	}
	
	// FUNCTIONS -----------------------------------------------------

	// returns 0 on success, 1 on error
	public int encoding(ByteBuffer buff)
	{
		int nRet = 1;
		try
		{
			// putInt uses the buffer's current byte order. A buffer with fewer than 4 bytes left
			// throws, which leaves the result at 1.
			buff.putInt(mRouteID);

			nRet = 0;			
		}
		catch(Exception e)
		{
			// DO NOTHING
		}
		
		return nRet;
	}
	
	public String getLogString()
	{
		String sLog = "App_Body0525 Log Error";
		try
		{
			sLog = String.format("[%d]", mRouteID);
		}
		catch (Exception e)
		{
		}
		
		return sLog;
	}
	
	// GETTER,SETTER ------------------------------------------------
	public int getMRouteID() {
		return mRouteID;
	}

	public void setMRouteID(int mRouteID) {
		this.mRouteID = mRouteID;
	}	
}
