/*
 * Holder for the path group list that the create-path-group dialog builds. The list is stored in a
 * map under one key. The copy constructor rebuilds that list from another holder, element by
 * element, using clone().
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrCreatePathGrpData {

	/**
	 * The only entry is put under KEY_CREATE_PATHGRPINFO by setPathGroupInfo. getCreatePathGrpData
	 * exposes this live map.
	 */
	private final Map<String, List<?>> createPathGrp = new HashMap<String, List<?>>();

	// ▼KEY一覧▼------------------------------------------------------------

	public static final String KEY_CREATE_PATHGRPINFO = "COM_CREATE_PATHGRPINFO";

	// ▲KEY一覧▲------------------------------------------------------------
	/*
	 * コンストラクタ
	 */
	public SJctrCreatePathGrpData() {
	}
	// 引数を持つconsｔructor
	public SJctrCreatePathGrpData(
			SJctrCreatePathGrpData pathGrpData) {
		this();
		if (pathGrpData != null) {
			// The source holder must already have a list set; otherwise this is null and the
			// size() call below fails.
			List<SJmoExdPathGroupInfo> pathGrpList = pathGrpData.getPathGroupInfo();
			List<SJmoExdPathGroupInfo> newPathGrpList = new ArrayList<SJmoExdPathGroupInfo>(pathGrpList.size());
			for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
				try {
					// Each element is replaced by its clone. An element whose clone throws
					// CloneNotSupportedException is left out of the new list.
					newPathGrpList.add((SJmoExdPathGroupInfo) pathGrp.clone());
				}
				catch (CloneNotSupportedException e) {
					//clone未実装クラスからの要素は無いはずなのでcloneNotSuppotedExceptionは発生しない
				}
			}
			setPathGroupInfo(newPathGrpList);
		}
	}

	public Map<String, List<?>> getCreatePathGrpData() {
		return createPathGrp;
	}

	public List<SJmoExdPathGroupInfo> getPathGroupInfo() {
		// Unchecked cast of the stored value. The result is null until setPathGroupInfo has been
		// called.
		return (List<SJmoExdPathGroupInfo>) createPathGrp.get(KEY_CREATE_PATHGRPINFO);
	}

	public void setPathGroupInfo(List<SJmoExdPathGroupInfo> list) {
		createPathGrp.put(KEY_CREATE_PATHGRPINFO,  list);
	}

}
