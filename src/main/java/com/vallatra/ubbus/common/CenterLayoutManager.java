/*
 * Only passes the context to LinearLayoutManager, so layout and scrolling keep the superclass
 * defaults.
 */
package com.vallatra.ubbus.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the route and station detail screens.
 */
public class CenterLayoutManager extends LinearLayoutManager
{
    public CenterLayoutManager(Context context) {
        super(context);
    }
}
