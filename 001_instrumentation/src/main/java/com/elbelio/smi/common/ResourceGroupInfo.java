package com.elbelio.smi.common;

/**
 * The resource group a port or an LDEV belongs to. A volume can only be mapped through a port
 * of its own resource group.
 */
public class ResourceGroupInfo {

	private final int mId;

	private ResourceGroupInfo(int id) {
		mId = id;
	}

	/**
	 * Both finders return null for null input. Two objects with the same id are not equal, because
	 * equals is not overridden.
	 */
	public static ResourceGroupInfo find(FCPort port) {
		return null == port ? null : new ResourceGroupInfo(port.getResourceGroupId());
	}

	public static ResourceGroupInfo find(DeviceNumber dn) {
		return null == dn ? null : new ResourceGroupInfo(dn.getResourceGroupId());
	}

	public int getId() {
		return mId;
	}

	@Override
	public String toString() {
		return "ResourceGroup[" + mId + "]";
	}
}
