package com.welrarix.heartfeel.bean;

/**
 * The agent login answer {agen:{...}}.
 */
public class AgentEntity {

    private Agen agen;

    public Agen getAgen() {
        return agen;
    }
}
