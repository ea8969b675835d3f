/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serversx.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Index of one CU: LDKC and CU numbers.
 */
public class RJiCUIndex implements Serializable, Robj_interface_RJiCUIndex {

    private static final long serialVersionUID = 1L;

    private short sLDKC;
    private short sCU;

    public short getSLDKC() {
        return sLDKC;
    }

    public void setSLDKC(short sLDKC) {
        this.sLDKC = sLDKC;
    }

    public short getSCU() {
        return sCU;
    }

    public void setSCU(short sCU) {
        this.sCU = sCU;
    }

    /** Sets both numbers at once. */
    public void setCUIndex(short sLDKC, short sCU) {
        this.sLDKC = sLDKC;
        this.sCU = sCU;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RJiCUIndex)) {
            return false;
        }
        RJiCUIndex o = (RJiCUIndex) obj;
        return sLDKC == o.sLDKC && sCU == o.sCU;
    }

    @Override
    public int hashCode() {
        return sLDKC * 31 + sCU;
    }

    @Override
    public String toString() {
        return sLDKC + "-" + sCU;
    }
}
