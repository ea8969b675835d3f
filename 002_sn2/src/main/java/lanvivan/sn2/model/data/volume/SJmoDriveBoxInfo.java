package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoDriveBoxInfo extends SJmoModelData_Base {

	private Integer driveBoxId = null;

	public Integer getDriveBoxId() {
		return driveBoxId;
	}

	public void setDriveBoxId(Integer driveBoxId) {
		this.driveBoxId = driveBoxId;
	}

	private Integer driveBoxType = null;

	public Integer getDriveBoxType() {
		return driveBoxType;
	}

	public void setDriveBoxType(Integer driveBoxType) {
		this.driveBoxType = driveBoxType;
	}

	private ArrayList<int[]> driveIds = null;

	public ArrayList<int[]> getDriveIds() {
		return driveIds;
	}

	public void setDriveIds(ArrayList<int[]> driveIds) {
		this.driveIds = driveIds;
	}
}
