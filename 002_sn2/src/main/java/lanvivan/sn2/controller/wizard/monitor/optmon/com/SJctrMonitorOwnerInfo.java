package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * 所有権タイプ別の情報.
 * Information by owner type
 */
public class SJctrMonitorOwnerInfo extends MonitorInfoCollection {

    /**
     * All fields are fixed at construction; there are no setters.
     */
    private static final long serialVersionUID = 1L;

    /** Order */
    private int orderInfo;

    /** Owner kernel */
    private int ownerKernelInfo;

    /** Owner kind */
    private int ownerKindInfo;

    /** Owner detail 1 */
    private int ownerDetail1Info;

    /** Owner detail 2 */
    private int ownerDetail2Info;

    /** Owner detail 3 */
    private int ownerDetail3Info;

    /** Availability */
    private int AvailabilityInfo;

    /**
     * コンストラクタ.
     * Constructor
     * @param order order
     * @param ownerKernel owner kernel
     * @param ownerKind owner kind
     * @param ownerDetail1 owner detail 1
     * @param ownerDetail2 owner detail 2
     * @param ownerDetail3 owner detail 3
     * @param Availability availability
     */
    public SJctrMonitorOwnerInfo(int order, int ownerKernel, int ownerKind,
            int ownerDetail1, int ownerDetail2, int ownerDetail3,
            int Availability) {

        this.orderInfo = order;
        this.ownerKernelInfo = ownerKernel;
        this.ownerKindInfo = ownerKind;
        this.ownerDetail1Info = ownerDetail1;
        this.ownerDetail2Info = ownerDetail2;
        this.ownerDetail3Info = ownerDetail3;
        this.AvailabilityInfo = Availability;
    }

    /**
     * Acquiring the order
     * @return order
     */
    public int getOrderInfo() {
        return orderInfo;
    }

    /**
     * Acquiring the owner kernel
     * @return owner kernel
     */
    public int getOwnerKernelInfo() {
        return ownerKernelInfo;
    }

    /**
     * Acquiring the owner kind
     * @return owner kind
     */
    public int getOwnerKindInfo() {
        return ownerKindInfo;
    }

    /**
     * Acquiring owner detail 1
     * @return owner detail 1
     */
    public int getOwnerDetail1Info() {
        return ownerDetail1Info;
    }

    /**
     * Acquiring owner detail 2
     * @return owner detail 2
     */
    public int getOwnerDetail2Info() {
        return ownerDetail2Info;
    }

    /**
     * Acquiring owner detail 3
     * @return owner detail 3
     */
    public int getOwnerDetail3Info() {
        return ownerDetail3Info;
    }

    /**
     * Acquiring the availability
     * @return availability
     */
    public int getAvailabilityInfo() {
        return AvailabilityInfo;
    }

    /**
     * 文字列表現による自身の概要の取得.
     * @return 文字列表現による自身の概要
     * Acquiring summary of myself based upon the expression of string
     * @return summary of myself based upon expression of string
     */
    @Override
    public String toString() {
        // Only the order value appears in the text form; for example, order 2 displays as "2".
        return Integer.toString(orderInfo);
    }
}
