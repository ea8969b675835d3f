/*
 * Produces the ALUA settable text for a row of external volume info, reading the flag from the
 * external device that the volume belongs to. The display text is cached for each flag value, so
 * the extension utility is consulted at most twice while the cache keeps non-null results. The
 * table must load the external volume info kind, as getNeedModelKind declares.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrALUASettableColumnFromExdVolumeInfo extends SJctrColumn {


	/**
	 * Keyed by the device flag; rows sharing a value reuse one string.
	 */
	private Map<Boolean, String> dispMap = new HashMap<Boolean, String>();


	public SJctrALUASettableColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("ALUA_SETTABLE");
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		EXDExternalVolume exdVolInfo = volumeInfo.getRmiExdVolumeInfo();
		// The settable flag sits on the device record, not on the volume; a null device fails the
		// instanceof test and the row shows "?".
		EXDExternalDevice exdDevInfo = exdVolInfo.getExternalDeviceInfo();

		if (exdDevInfo instanceof EXDExternalDeviceEx) {
			EXDExternalDeviceEx exdDevInfoEx = (EXDExternalDeviceEx)exdDevInfo;
			boolean aluaSettable = exdDevInfoEx.isSettableALUA();
			ret = dispMap.get(aluaSettable);
			// Only a first lookup for this flag value reaches the utility.
			if (ret == null) {
				SJctrExtUtility util = (SJctrExtUtility)getTable().getComUtility().getExtUtility();
				ret = util.getALUASettableDisplay(aluaSettable);
				dispMap.put(aluaSettable, ret);
			}
		}
		return ret;
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
