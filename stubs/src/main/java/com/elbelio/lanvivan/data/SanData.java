/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.data;

/**
 * A named top-level data tree, such as the general parameter sent with every request
 * (client and storage information).
 */
public class SanData extends SanObject {

    private static final long serialVersionUID = 1L;

    private final String name;

    public SanData(String name) {
        this.name = name;
    }

    /** @return the name given at creation */
    public String getName() {
        return name;
    }

    @Override
    public SanData clone() {
        return (SanData) super.clone();
    }
}
