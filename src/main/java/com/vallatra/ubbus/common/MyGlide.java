/*
 * Empty AppGlideModule subclass that overrides nothing, keeping Glide's default module behaviour.
 */
package com.vallatra.ubbus.common;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlide extends AppGlideModule {
}
