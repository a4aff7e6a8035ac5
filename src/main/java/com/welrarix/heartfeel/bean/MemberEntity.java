package com.welrarix.heartfeel.bean;

/**
 * The member login answer {member:{...}}.
 */
public class MemberEntity {

    private Member member;

    public Member getMember() {
        return member;
    }
}
