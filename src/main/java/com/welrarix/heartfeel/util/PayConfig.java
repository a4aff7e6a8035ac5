package com.welrarix.heartfeel.util;

/**
 * 支付相关配置
 */
public class PayConfig {

    /**
     * 正在支付的订单号：PaySettleActivity 发起微信支付时写入，微信支付结果页查询订单时读取
     */
    public static String orderSn;
}
