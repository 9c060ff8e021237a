package com.lzf.easyfloat.enums;

/**
 * Stand-in for EasyFloat's show patterns (not served by any registry). ALL_TIME: the float stays
 * shown until it is dismissed.
 */
public enum ShowPattern {
    ALL_TIME
}
