/*
 * Shows the SFP data transfer rate of a port. The column requests port detail data, takes its
 * label from the SFP_SPEED guidance text, and has the port utility format the first element of the
 * row data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * [SFPデータ転送速度]表示カラムのコントローラクラス
 */
public class SJctrSFPDataTransferRateColumnFromPortDetail extends SJctrColumn {

	public SJctrSFPDataTransferRateColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> modelList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		modelList.add(SJmoGetPortDetail.class);
		return modelList;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		return 2;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SFP_SPEED"));
	}

	/**
	 * {@inheritDoc}
	 * ポートユーティリティを用いて SFPデータ転送速度を変換
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be a port detail, as no type check or fallback text is applied
		// here.
		SJmoPortDetail portDetail = (SJmoPortDetail) dataList.get(0);

		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		return util.toSFPDataTransferRateDisplay(portDetail);
	}

}
