/*
 * Column that shows the nickname of an SJmoLdevNicknameInfo row under the LDEV_NAME guidance
 * label. It reads the same row type as the LDEV-ID column but returns getStrNickname without any
 * formatting.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * モニタリングオプションモニタのLDEV名カラム
 *
 */
public class SJctrLDEVNameColumnFromMonitorLDEV extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 * @param index
	 */
	public SJctrLDEVNameColumnFromMonitorLDEV(final String index) {
		super(index);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJmoLdevNicknameInfo; an empty list or another type throws,
		// and the nickname is returned as is.
		SJmoLdevNicknameInfo data = (SJmoLdevNicknameInfo)dataList.get(0);
		return data.getStrNickname();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.LDEV_NAME));
	}

}
