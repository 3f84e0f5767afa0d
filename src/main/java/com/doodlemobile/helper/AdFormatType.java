package com.doodlemobile.helper;

public enum AdFormatType {
    Banner, Interstitial, Video, OpenPage, Native
}
