package com.welrarix.heartfeel.bean;

/**
 * Sales totals of an agent's lower ones (Agen/getAgenSubdntCount): member orders, online agent
 * orders and agent orders, each a sum and a count.
 */
public class Sales {

    private Total memberTotal;
    private Total agenOnlineTotal;
    private Total agenOrderTotal;

    public Total getMemberTotal() {
        return memberTotal;
    }

    public Total getAgenOnlineTotal() {
        return agenOnlineTotal;
    }

    public Total getAgenOrderTotal() {
        return agenOrderTotal;
    }

    public static class Total {
        private String total;
        private String count;

        public String getTotal() {
            return total;
        }

        public String getCount() {
            return count;
        }
    }
}
