package com.welrarix.heartfeel.bean;

import java.util.List;

/**
 * The bank card list wrapper {cardlist:[...]}.
 */
public class BankCardEntity {

    private List<BankCard> cardlist;

    public List<BankCard> getCardlist() {
        return cardlist;
    }
}
