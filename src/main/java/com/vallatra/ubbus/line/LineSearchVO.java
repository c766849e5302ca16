/*
 * Route search row; Lombok generates its getters, setters and toString.
 */
package com.vallatra.ubbus.line;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class LineSearchVO {
    private int mLineID;
    private byte mFavorites;
    private String mLineNm;
    private String mPointNm;
}
