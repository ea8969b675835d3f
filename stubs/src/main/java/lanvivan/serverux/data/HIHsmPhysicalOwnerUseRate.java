/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

/**
 * Owners of the load of one MP, by rank (availability 0 marks an unused slot).
 */
public class HIHsmPhysicalOwnerUseRate extends MonitorElementInfo {

    private static final long serialVersionUID = 1L;

    private int[] order;
    private int[] kernelKind;
    private int[] ownerKind;
    private int[] ownerDetail1;
    private int[] ownerDetail2;
    private int[] ownerDetail3;
    private int[] ownerAvailability;

    public HIHsmPhysicalOwnerUseRate() {
    }

    public HIHsmPhysicalOwnerUseRate(int[] order, int[] kernelKind, int[] ownerKind, int[] ownerDetail1, int[] ownerDetail2, int[] ownerDetail3, int[] ownerAvailability) {
        this.order = order;
        this.kernelKind = kernelKind;
        this.ownerKind = ownerKind;
        this.ownerDetail1 = ownerDetail1;
        this.ownerDetail2 = ownerDetail2;
        this.ownerDetail3 = ownerDetail3;
        this.ownerAvailability = ownerAvailability;
    }

    public int[] getOrder() {
        return order;
    }

    public int getOrder(int index) {
        return order[index];
    }

    public int[] getKernelKind() {
        return kernelKind;
    }

    public int getKernelKind(int index) {
        return kernelKind[index];
    }

    public int[] getOwnerKind() {
        return ownerKind;
    }

    public int getOwnerKind(int index) {
        return ownerKind[index];
    }

    public int[] getOwnerDetail1() {
        return ownerDetail1;
    }

    public int getOwnerDetail1(int index) {
        return ownerDetail1[index];
    }

    public int[] getOwnerDetail2() {
        return ownerDetail2;
    }

    public int getOwnerDetail2(int index) {
        return ownerDetail2[index];
    }

    public int[] getOwnerDetail3() {
        return ownerDetail3;
    }

    public int getOwnerDetail3(int index) {
        return ownerDetail3[index];
    }

    public int[] getOwnerAvailability() {
        return ownerAvailability;
    }

    public int getOwnerAvailability(int index) {
        return ownerAvailability[index];
    }
}
