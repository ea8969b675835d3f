/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetTierInfo2 implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_SetTierInfo2 {

	private static final long serialVersionUID = 1L;

	private short SEditTierInfoType;

	private short STierAlocateCapa;

	private short STierRelocateCapa;

	public void setSEditTierInfoType(short SEditTierInfoType) {
		this.SEditTierInfoType = SEditTierInfoType;
	}

	public void setSTierAlocateCapa(short STierAlocateCapa) {
		this.STierAlocateCapa = STierAlocateCapa;
	}

	public void setSTierRelocateCapa(short STierRelocateCapa) {
		this.STierRelocateCapa = STierRelocateCapa;
	}
}
