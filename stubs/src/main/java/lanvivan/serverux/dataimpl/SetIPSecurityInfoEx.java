/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetIPSecurityInfoEx implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public lanvivan.serverux.dataimpl.IPSystemInfoClass SystemInfoclass;

	public lanvivan.serverux.dataimpl.IPSsetCommunityDataClass[] ipsSetCommunity;

	public lanvivan.serverux.dataimpl.IPSIPDataClass[] managerIPClass;

	public int nPermissionFlag;
}
