/*
 * Decodes a fare body made of two count-prefixed lists of FareVO entries and exposes their bus
 * type, user type and card fare by index. decoding fills the first list, then reads the second
 * count byte and fills the second list, with each FareVO reading its own bytes. The size that
 * getBodySize rebuilds from both lists must then match the caller's size.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.vo.FareVO;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0532
{
	private ArrayList<FareVO> mFareList1;
	private ArrayList<FareVO> mFareList2;

	public App_Body0532()
	{
		mFareList1 = new ArrayList<FareVO>();
		mFareList2 = new ArrayList<FareVO>();
	}

	public short getBodySize()
	{
		// The 2 covers the two count bytes, one before each list. The rest is the sum of each
		// FareVO's own item size.
		short nSize = 2;
		for (int i=0; i<mFareList1.size(); i++)
			nSize += mFareList1.get(i).getItemSize();
		for (int i=0; i<mFareList2.size(); i++)
			nSize += mFareList2.get(i).getItemSize();
		
		return nSize;
	}
	
	// GETTER -----------------------------------------------------------------------------
	public int getFareList1Count()
	{
		return mFareList1.size();
	}

	/**
	 * Like the other index getters, this falls back to an empty string or 0 only for indexes at or
	 * past the end of its list.
	 */
	public String getBusType1(int index)
	{
		if (index < mFareList1.size())
			return mFareList1.get(index).getBusType();
		else
			return "";
	}

	public String getUserType1(int index)
	{
		if (index < mFareList1.size())
			return mFareList1.get(index).getUserType();
		else
			return "";
	}

	public short getCardFare1(int index)
	{
		if (index < mFareList1.size())
			return mFareList1.get(index).getMCardFare();
		else
			return 0;
	}
	
	public int getFareList2Count()
	{
		return mFareList2.size();
	}

	public String getBusType2(int index)
	{
		if (index < mFareList2.size())
			return mFareList2.get(index).getBusType();
		else
			return "";
	}

	public String getUserType2(int index)
	{
		if (index < mFareList2.size())
			return mFareList2.get(index).getUserType();
		else
			return "";
	}

	public short getCardFare2(int index)
	{
		if (index < mFareList2.size())
			return mFareList2.get(index).getMCardFare();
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
			int nCnt = Utils.getUnsignedByteToInt(buff.get());
						
			// LIST ITEM ---------------------------------------------------------------------------------------
			int i = 0;
			for (i=0; i<nCnt; i++)
			{
				FareVO pFare = new FareVO();
				// Entries are added before decoding, so one that fails stays in its list. A
				// failure in the first list returns before the second count byte is read.
				mFareList1.add(pFare);
				
				nRet = pFare.decoding(buff);
				if (nRet != 0)
					return nRet;
			}

			nCnt = Utils.getUnsignedByteToInt(buff.get());
			for (i=0; i<nCnt; i++)
			{
				FareVO pFare = new FareVO();
				mFareList2.add(pFare);
				
				nRet = pFare.decoding(buff);
				if (nRet != 0)
					return nRet;
			}
			
			// Neither list is ever cleared, so a second call appends to both, and the rebuilt size
			// grows with them.
			if (nBodySize != getBodySize())
				return 1;
			nRet = 0;
		}
		catch(Exception e)
		{
			nRet = 1;
		}
		return nRet;
	}
	
	public String getLogString()
	{
		String sLog = "App_Body0532 Log Error";
		try
		{
			sLog = String.format("[%d]", mFareList1.size());
			for (int i=0; i<mFareList1.size(); i++)
				sLog += "\n - " + mFareList1.get(i).getLogString();

			sLog += String.format("\n[%d]", mFareList2.size());
			for (int i=0; i<mFareList2.size(); i++)
				sLog += "\n - " + mFareList2.get(i).getLogString();
		}
		catch (Exception e)
		{
			sLog = "App_Body0532 Log Error";
		}
		
		return sLog;
	}
	
}
