/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiCHAInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiCHAInfoDetail {

	private static final long serialVersionUID = 1L;

	private short SCHAClusterNumber;

	private short SCHANumber;

	private byte byCHAPackageType;

	private String strCHADisplayName;

	public byte getByCHAPackageType() {
		return byCHAPackageType;
	}

	public short getSCHAClusterNumber() {
		return SCHAClusterNumber;
	}

	public short getSCHANumber() {
		return SCHANumber;
	}

	public String getStrCHADisplayName() {
		return strCHADisplayName;
	}
}
