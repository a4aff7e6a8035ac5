package com.welrarix.heartfeel.bean;

import java.util.List;

/**
 * The address list wrapper {address_list:[...]}.
 */
public class AddressEntity {

    private List<Address> address_list;

    public List<Address> getAddress_list() {
        return address_list;
    }
}
