/*
 * Holds a language type byte and writes it as the single-byte body of an outgoing message.
 * encoding returns 1 instead of throwing when the buffer has no room.
 */
package com.vallatra.ubbus.sock.body;

import java.nio.ByteBuffer;

public class App_Body0531
{
	private byte mLangType;

	public App_Body0531()
	{
		
	}

	public short getBodySize()
	{
		return 1;
	}
	
	// FUNCTIONS -----------------------------------------------------
	
	// returns 0 on success, 1 on error
	public int encoding(ByteBuffer buff)
	{
		int nRet = 1;
		try
		{
			buff.put(mLangType);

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
		String sLog = "App_Body0531 Log Error";
		try
		{
			// The byte is formatted as signed, so values above 127 log as negative numbers.
			sLog = String.format("0531 - [%d]", mLangType);
		}
		catch (Exception e)
		{
		}
		
		return sLog;
	}
	
	// GETTER,SETTER ------------------------------------------------------------------------

	public byte getMLangType() {
		return mLangType;
	}

	public void setMLangType(byte mLangType) {
		this.mLangType = mLangType;
	}
	
}
