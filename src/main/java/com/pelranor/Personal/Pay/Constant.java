/*
 * Groups three fixed strings as public static final fields, which other code reads directly
 * through the class with no instance or setup needed.
 */
package com.pelranor.Personal.Pay;

public class Constant {

    public final static String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
    public final static String res = "YOUR_RSA_PRIVATE_KEY";
    /**
     * The three literals are joined at compile time into one constant, and the space that closes
     * each piece stays inside the resulting value.
     */
    public static final String res2 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjRMUB9pnKFC5AB2Bv9kkdXTee " +
            "vO550wU3iZHw13YfhWnGqnyoBO49O9vLtYltijvgS4hyeibz29EbuEzRL0BwWU23 " +
            "vrQT5djZ5GBC7LuJ9vIK1pNkGFqLMwVHMek98lAFjkGjuPh3QP6pRh4QJUi3/yKs " +
            "3dpaahsSQRMxkGMObwIDAQAB==";


}
