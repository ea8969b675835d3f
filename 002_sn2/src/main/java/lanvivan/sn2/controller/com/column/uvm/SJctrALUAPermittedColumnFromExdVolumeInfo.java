/*
 * Produces the ALUA permission text for a table row backed by an external volume record.
 * getNeedModelKind asks the table to load the external volume info kind. toDispString reads the
 * first row element, takes the flag from the extended volume subtype and caches the utility's text
 * for each flag value.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrALUAPermittedColumnFromExdVolumeInfo extends SJctrColumn {


	/**
	 * Maps each flag value to its text, so later rows with the same flag reuse it instead of
	 * calling the utility again; it can hold only a true and a false entry.
	 */
	private Map<Boolean, String> dispMap = new HashMap<Boolean, String>();
	/**
	 * Fixed at construction and passed to the utility with the flag, so the cached texts always
	 * match this one setting.
	 */
	private boolean bSetting = false;


	public SJctrALUAPermittedColumnFromExdVolumeInfo(String key) {
		// Single-argument form uses the non-setting display.
		this(key, false);
	}


	public SJctrALUAPermittedColumnFromExdVolumeInfo(String key, boolean bSetting) {
		super(key);
		setPartsId("ALUA_PERMIT");
		this.bSetting = bSetting;
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the volume object is not the extended subtype, because only that subtype
		// exposes the flag.
		String ret = "?";
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)dataList.get(0);
		EXDExternalVolume exdVolInfo = volumeInfo.getRmiExdVolumeInfo();

		if (exdVolInfo instanceof EXDExternalVolumeEx) {
			EXDExternalVolumeEx exdVolInfoEx = (EXDExternalVolumeEx)exdVolInfo;
			boolean bAluaPermit = exdVolInfoEx.isPermittedALUA();
			ret = dispMap.get(bAluaPermit);
			// A null here means this flag value has not been looked up yet, so the utility is
			// asked and the result stored.
			if (ret == null) {
				SJctrExtUtility util = (SJctrExtUtility)getTable().getComUtility().getExtUtility();
				ret = util.getALUAPermitDisplay(bAluaPermit, bSetting);
				dispMap.put(bAluaPermit, ret);
			}
		}
		return ret;
	}


	@Override
	public int getFilterType() {
		return 3;
	}
}
