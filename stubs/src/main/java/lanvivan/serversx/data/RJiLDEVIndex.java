/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serversx.data;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Index of one logical device: LDKC, CU and LDEV numbers.
 */
public class RJiLDEVIndex implements Serializable, Robj_interface_RJiLDEVIndex {

    private static final long serialVersionUID = 1L;

    public short sLDKC;
    public short sCU;
    public short sLDEV;

    public short getSLDKC() {
        return sLDKC;
    }

    public short getSCU() {
        return sCU;
    }

    public short getSLDEV() {
        return sLDEV;
    }

    public void setSLDKC(short sLDKC) {
        this.sLDKC = sLDKC;
    }

    public void setSCU(short sCU) {
        this.sCU = sCU;
    }

    public void setSLDEV(short sLDEV) {
        this.sLDEV = sLDEV;
    }

    /** Sets the three numbers at once. */
    public void setLDEVIndex(short sLDKC, short sCU, short sLDEV) {
        this.sLDKC = sLDKC;
        this.sCU = sCU;
        this.sLDEV = sLDEV;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RJiLDEVIndex)) {
            return false;
        }
        RJiLDEVIndex o = (RJiLDEVIndex) obj;
        return sLDKC == o.sLDKC && sCU == o.sCU && sLDEV == o.sLDEV;
    }

    @Override
    public int hashCode() {
        return sLDKC * 961 + sCU * 31 + sLDEV;
    }

    @Override
    public String toString() {
        return sLDKC + "-" + sCU + "-" + sLDEV;
    }
}
