/*
 * Empty request body: encoding writes nothing and reports success, the size is 0 and the log text
 * is empty.
 */
package com.vallatra.ubbus.sock.body;

import java.nio.ByteBuffer;

/**
 * APP -> SVR 언어 및 버젼정보 요청
 */
public class App_Body0105
{
    //--------------------------------------------------------------------------------------------------------
    public int encoding(ByteBuffer byteBuffer)
    {
        return 0;
    }

    public String getLogString()
    {
        return "";
    }

    public short getBodySize()
    {
        return (0);
    }
    //--------------------------------------------------------------------------------------------------------
}
