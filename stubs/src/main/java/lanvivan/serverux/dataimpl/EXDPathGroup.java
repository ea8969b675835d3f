/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPathGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Slots of a path group's physical path list (in priority order, unused slots -1). */
	public static final int MAX_PHYSICAL_PATHS = 8;

	private int[] allPhysicalPathList;

	private String nickName;

	private int pathGroupID;

	private byte pathMode;

	private int subsystemID;

	public EXDPathGroup() {
	}

	public EXDPathGroup(EXDPathGroup rmiExdPathGroupInfo) {
		this.allPhysicalPathList = rmiExdPathGroupInfo.allPhysicalPathList;
		this.nickName = rmiExdPathGroupInfo.nickName;
		this.pathGroupID = rmiExdPathGroupInfo.pathGroupID;
		this.pathMode = rmiExdPathGroupInfo.pathMode;
		this.subsystemID = rmiExdPathGroupInfo.subsystemID;
	}

	public EXDPathGroup(int pathGroupID, String nickName, int subsystemID, byte pathMode) {
		this.pathGroupID = pathGroupID;
		this.nickName = nickName;
		this.subsystemID = subsystemID;
		this.pathMode = pathMode;
		this.allPhysicalPathList = new int[MAX_PHYSICAL_PATHS];
		java.util.Arrays.fill(this.allPhysicalPathList, -1);
	}

	public int getPathGroupID() {
		return pathGroupID;
	}

	public byte getPathMode() {
		return pathMode;
	}

	public int[] referAllPhysicalPathList() {
		return allPhysicalPathList;
	}

	public int referSubsystemID() {
		return subsystemID;
	}

	public void setPathMode(byte pathMode) {
		this.pathMode = pathMode;
	}

	public void setAllPhysicalPathList(int[] allPhysicalPathList) {
		this.allPhysicalPathList = allPhysicalPathList;
	}

	public void setPathGroupID(int pathGroupID) {
		this.pathGroupID = pathGroupID;
	}

	public void setSubsystemID(int subsystemID) {
		this.subsystemID = subsystemID;
	}
}
