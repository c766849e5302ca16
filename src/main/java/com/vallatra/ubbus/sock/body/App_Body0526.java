/*
 * Decodes a fixed 23-byte timetable body: four 5-byte time fields returned as UTF-8 strings, then
 * a turn sequence byte and weekday and holiday interval bytes. decoding reads the fields in that
 * order and only then checks the caller's body size.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;

public class App_Body0526
{
	private byte[] mTurnFirstTime;
	private byte[] mTurnLastTime;
	private byte[] mEndFirstTime;
	private byte[] mEndLastTime;

	private byte mTurnSeq;
	private byte mWeekdayIntv;
	private byte mHolidayIntv;
	
	public App_Body0526()
	{
		// buff.get(byte[]) fills exactly the array's length, so these sizes fix each time field at
		// 5 bytes.
		mTurnFirstTime = new byte[5];
		mTurnLastTime = new byte[5];
		mEndFirstTime = new byte[5];
		mEndLastTime = new byte[5];
	}
	
	public short getBodySize()
	{
		// Four time fields of 5 bytes plus 3 single bytes give 20 + 3 = 23.
		return 23;
	}
	
	public String getTurnFirstTime()
	{
		return Utils.getString(mTurnFirstTime, "UTF-8");
	}

	public String getTurnLastTime()
	{
		return Utils.getString(mTurnLastTime, "UTF-8");
	}

	public String getEndFirstTime()
	{
		return Utils.getString(mEndFirstTime, "UTF-8");
	}

	public String getEndLastTime()
	{
		return Utils.getString(mEndLastTime, "UTF-8");
	}
	
	// FUNCTIONS -----------------------------------------------------

	// returns 0 on success, 1 on error
	public int decoding(ByteBuffer buff, int nBodySize)
	{
		int nRet = 1;
		try
		{
			buff.get(mTurnFirstTime);
			buff.get(mTurnLastTime);
			buff.get(mEndFirstTime);
			buff.get(mEndLastTime);

			mTurnSeq = buff.get();
			mWeekdayIntv = buff.get();
			mHolidayIntv = buff.get();
			
			// All 23 bytes are read before this check. A mismatched size therefore still consumes
			// them and leaves the fields filled while returning 1.
			if (nBodySize != getBodySize())
				return 1;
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
		String sLog = "App_Body0526 Log Error";
		try
		{
			sLog = String.format("[%s][%s][%s][%s][%d][%d][%d]", getTurnFirstTime(), getTurnLastTime(), getEndFirstTime(), getEndLastTime(),
					Utils.getUnsignedByteToInt(mTurnSeq), Utils.getUnsignedByteToInt(mWeekdayIntv), Utils.getUnsignedByteToInt(mHolidayIntv) );
		}
		catch (Exception e)
		{
		}
		
		return sLog;
	}

	// GETTER -------------------------------------------------------------------------------------------
	public byte getMHolidayIntv() {
		return mHolidayIntv;
	}

	public byte getMTurnSeq() {
		return mTurnSeq;
	}

	public byte getMWeekdayIntv() {
		return mWeekdayIntv;
	}
}
