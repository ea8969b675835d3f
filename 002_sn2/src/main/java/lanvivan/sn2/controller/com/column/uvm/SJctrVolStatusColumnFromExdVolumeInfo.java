/*
 * Produces the status column for external volumes. getNeedModelData looks up the volume's status
 * record by its external volume ID and returns [status, destage progress]. toDispString casts the
 * two entries back and has the table's external utility render them, so both methods depend on
 * that order and those types.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDVolumeStatus;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdStatusInfoMgr;

/**
 * <b>在架外パス・ポート・ボリューム情報選択に使用するプレゼンテーションデータクラスです。</b>
 *
 *
 */
public class SJctrVolStatusColumnFromExdVolumeInfo extends SJctrStatusColumn {
	/**
	 * コンストラクタ
	 * 
	 * @param key	コラムキー
	 */
	public SJctrVolStatusColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId("STATUS");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		list.add(SJmoGetExdVolumeInfoMgr.class);
		list.add(SJmoGetExdStatusInfoMgr.class);
		
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData) {
		
		ArrayList<Object> list = new ArrayList<Object>();
		
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo) index;
		int extVolumeId = volumeInfo.getRmiExdVolumeInfo().getExternalVolumeID();
		
		// Only the first entry under the status manager kind is used.
		SJmoExdStatusInfoMgr exdStatusMgr = (SJmoExdStatusInfoMgr)modelData.get(SJmoGetExdStatusInfoMgr.class).get(0);
		
		int status;
		byte destageprogress;
		SJmoExdStatusInfo exdStatusInfo = exdStatusMgr.getExdStatusInfo(extVolumeId);
		EXDVolumeStatus volStatus = exdStatusInfo.getRmiExdStatusInfo().getVolumeStatus();
		status = volStatus.getStatus();
		destageprogress = volStatus.getDestageProgress();
		
		// The int autoboxes to Integer and the byte to Byte, matching the casts in toDispString;
		// storing a different type here would make those casts throw ClassCastException.
		list.add(status);
		list.add(destageprogress);
		
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		
		Integer status = (Integer) dataList.get(0);
		Byte progress = (Byte) dataList.get(1);
		
		// getTable() is dereferenced, so the column must already belong to a table when it is
		// displayed.
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		String strStatus = util.getStatusDisplay(status, progress);
		return strStatus;
	}
}
