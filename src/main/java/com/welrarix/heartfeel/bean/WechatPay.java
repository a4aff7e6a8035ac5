/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.welrarix.heartfeel.bean;

public class WechatPay {
}
