/*
 * Decodes a route-information body from a ByteBuffer into a list of Body0520_Item entries and
 * exposes each entry's fields by index. decoding reads two count bytes, then as many items as the
 * current-count byte gives; each item reads its fixed fields and then a length-prefixed direction
 * name. Afterwards the size rebuilt by getBodySize must equal the size the caller passed in. The
 * getters and getLogString read only what decoding stored in InfoList.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0520
{
	private byte mTotalRouteCount;
	private byte mCurrentRouteCount;
	private ArrayList<Body0520_Item> InfoList;
	
	public App_Body0520()
	{
		InfoList = new ArrayList<Body0520_Item>();
	}
	
	public short getBodySize()
	{
		// The 2 covers the total-count and current-count bytes. For example, two items with
		// direction names of 10 and 0 bytes give 2 + 26 + 16 = 44.
		short nSize = 2;
		for (int i=0; i<InfoList.size(); i++)
			nSize += InfoList.get(i).getBodySize();
		
		return nSize;
	}
	
	/**
	 * Counts the items held in InfoList, which can differ from the mCurrentRouteCount byte when
	 * decoding stopped early.
	 */
	public int getCurrentRouteCount()
	{
		return InfoList.size();
	}
	
	/**
	 * Each index getter falls back to 0 or an empty string only for indexes at or past the end of
	 * InfoList.
	 */
	public int getRouteID(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getMRouteID();
		else
			return 0;
	}
	
	public byte getInfoType(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getMInfoType();
		else
			return 0;
	}
	
	public short getLocation(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getMLocation();
		else
			return 0;
	}
	
	public byte getArriveTime(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getMArriveTime();
		else
			return 0;
	}

	public String getDirNm(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getDirNm();
		else
			return "";
	}

	public String getNumber(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getNumber();
		else
			return "";
	}
	
	public byte getBusLastType(int nIndex)
	{
		if (nIndex < InfoList.size())
			return InfoList.get(nIndex).getMLastBusType();
		else
			return 0;
	}

	// FUNCTIONS -----------------------------------------------------

	// returns 0 on success, otherwise an error code
	public int decoding(ByteBuffer buff, int nBodySize)
	{
		int nRet = 1;
		try
		{
			mTotalRouteCount = buff.get();
			mCurrentRouteCount = buff.get();
			
			// LIST ITEM ---------------------------------------------------------------------------------------
			nRet = 0;
			int nCnt = 0;
			nCnt = Utils.getUnsignedByteToInt(mCurrentRouteCount);
			for (int i=0; i<nCnt; i++)
			{
				// The item is added before it is decoded, so one that fails stays in the list.
				// InfoList is never cleared, so a second call appends to earlier items.
				Body0520_Item pItem = new Body0520_Item();
				InfoList.add(pItem);
				
				nRet = pItem.decoding(buff);
				if (nRet != 0)
					return nRet;
			}
			
			// This check runs after every item is read, so a size mismatch returns 1 with the
			// buffer already advanced and the items kept.
			if (nBodySize != getBodySize())
				return 1;
			
			return nRet;
		}
		catch (Exception e)
		{
			return 1;
		}
	}

	public String getLogString()
	{
		String sLog = "App_Body0520 Log Error";
		try
		{
			sLog = String.format("[%d][%d]", Utils.getUnsignedByteToInt(mTotalRouteCount), InfoList.size());
			for (int i=0; i<InfoList.size(); i++)
				sLog += "\n - " + InfoList.get(i).getLogString();
		}
		catch (Exception e)
		{
			sLog = "App_Body0520 Log Error";
		}
		
		return sLog;
	}
	
	// GETTER --------------------------------------------------------------------------------
	public byte getMTotalRouteCount() 
	{
		return mTotalRouteCount;
	}

	// INNER CLASS ----------------------------------------------------------------------
	class Body0520_Item
	{
		private int mRouteID;
		private byte mInfoType;
		private short mLocation;
		private byte mArriveTime;
		private byte[] mNumber;
		private byte mLastBusType;
		
		private byte mDirNmLen;
		private byte[] mDirNm;
		
		public Body0520_Item()
		{
			mNumber = new byte[6];
		}
		
		/**
		 * The fixed 16 bytes are route ID 4, info type 1, location 2, arrival time 1, number 6,
		 * last bus type 1 and name length 1, followed by as many name bytes as the length gives.
		 */
		public short getBodySize()
		{
			return (short)(16 + Utils.getUnsignedByteToInt(mDirNmLen));
		}
		
		public String getNumber()
		{
			return Utils.getString(mNumber, "UTF-8");
		}
		
		public String getDirNm()
		{
			return Utils.getString(mDirNm, "UTF-16LE");
		}

		public int decoding(ByteBuffer buff)
		{
			// Any exception from the reads, such as the buffer running out of bytes, leaves the
			// result at 1.
			int nRet = 1;
			try
			{
				mRouteID =			buff.getInt();
				mInfoType = 		buff.get();
				mLocation = 		buff.getShort();
				mArriveTime = 		buff.get();
				buff.get(mNumber);
				mLastBusType = 		buff.get();
				
				mDirNmLen = 		buff.get();
				// With a zero length no name bytes are read and mDirNm stays null.
				if (Utils.getUnsignedByteToInt(mDirNmLen) > 0)
				{
					mDirNm = new byte[Utils.getUnsignedByteToInt(mDirNmLen)];
					buff.get(mDirNm);
				}
				else
					mDirNm = null;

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
			String sLog = "Body0520_Item Log Error";
			try
			{
				sLog = String.format("[%d][%d][%d][%d][%s][%d][%d][%s]",
						mRouteID,
						Utils.getUnsignedByteToInt(mInfoType),
						mLocation,
						Utils.getUnsignedByteToInt(mArriveTime),
						getNumber(),
						Utils.getUnsignedByteToInt(mLastBusType),
						Utils.getUnsignedByteToInt(mDirNmLen),
						getDirNm());
			}
			catch(Exception e)
			{
			}

			return sLog;
		}

		// GETTER -----------------------------------------------------------------------------------------
		public byte getMArriveTime() {
			return mArriveTime;
		}

		public byte getMDirNmLen() {
			return mDirNmLen;
		}

		public byte getMInfoType() {
			return mInfoType;
		}

		public byte getMLastBusType() {
			return mLastBusType;
		}

		public short getMLocation() {
			return mLocation;
		}

		public int getMRouteID() {
			return mRouteID;
		}
	}
	
}
