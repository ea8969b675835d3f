/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import lanvivan.common.Robj_interface_BASICVerLDEV;
import lanvivan.common.Robj_interface_BASICVerLDEVPerCU;
import lanvivan.common.Robj_interface_BASICVerLUPathPerPort;
import lanvivan.common.Robj_interface_BASICVerPort;
import lanvivan.common.Robj_interface_ODGDVerAllLDEV;
import lanvivan.common.Robj_interface_ODGDVerLDEVPerCU;
import lanvivan.common.Robj_interface_POOLVerAllPool;
import lanvivan.common.Robj_interface_POOLVerPool;
import lanvivan.common.Robj_interface_VerLeaf;

/**
 * Nodes of the configuration version trees for which the device library has only an interface.
 */
final class VerNodes {

    private VerNodes() {
    }

    /** A leaf: one version number (an LDEV, a port, the LU paths of a port, a pool, a CU's guard data). */
    static final class Leaf implements Robj_interface_VerLeaf, Robj_interface_BASICVerLDEV, Robj_interface_BASICVerPort,
            Robj_interface_BASICVerLUPathPerPort, Robj_interface_POOLVerPool, Robj_interface_ODGDVerLDEVPerCU {

        private static final long serialVersionUID = 1L;

        private final int nVer;

        Leaf(int nVer) {
            this.nVer = nVer;
        }

        public int getNVer() {
            return nVer;
        }
    }

    /** The LDEVs of one CU: own version, summary version (newest below it) and one leaf per LDEV number. */
    static final class Cu implements Robj_interface_BASICVerLDEVPerCU {

        private static final long serialVersionUID = 1L;

        private final int nVer;
        private final int nSummaryVer;
        private final Leaf[] children;

        Cu(int nVer, int nSummaryVer, Leaf[] children) {
            this.nVer = nVer;
            this.nSummaryVer = nSummaryVer;
            this.children = children;
        }

        public int getNVer() {
            return nVer;
        }

        public int getNSummaryVer() {
            return nSummaryVer;
        }

        public Robj_interface_BASICVerLDEV[] getObjChildren() {
            return children;
        }
    }

    /** A branch whose children are held as an object: all pools, or the guard data of all CUs. */
    static final class Group implements Robj_interface_POOLVerAllPool, Robj_interface_ODGDVerAllLDEV {

        private static final long serialVersionUID = 1L;

        private final int nVer;
        private final int nSummaryVer;
        private final Object children;

        Group(int nVer, int nSummaryVer, Object children) {
            this.nVer = nVer;
            this.nSummaryVer = nSummaryVer;
            this.children = children;
        }

        public int getNVer() {
            return nVer;
        }

        public int getNSummaryVer() {
            return nSummaryVer;
        }

        public Object getObjChildren() {
            return children;
        }
    }
}
