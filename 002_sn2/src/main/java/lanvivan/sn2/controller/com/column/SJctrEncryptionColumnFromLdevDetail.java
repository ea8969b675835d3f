/*
 * Shows an LDEV's encryption setting, formatted by the LDEV utility from the row's LDEV detail.
 * The column is marked supported only when the replication utility reports encryption support. It
 * takes its label from the ENCRYPTION guidance, uses filter type 3, and shows ? when the row has
 * no data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEncryptionColumnFromLdevDetail extends SJctrColumn {

	//コンストラクタ
	public SJctrEncryptionColumnFromLdevDetail(String strColID) {
		super(strColID);
		// Support is decided once, when the column is constructed.
		setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/*******************************************************************
	 * <<メソッド説明>>
	 * ガイドを設定する。
	 *
	 ******************************************************************/
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("ENCRYPTION"));
	}

	@Override
	public int getFilterType() {
		return 3;
	}


	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		if( 0 < dataList.size() )
		{
			SJmoLdevDetail	ldevDetail = (SJmoLdevDetail)dataList.get(0);
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			// Only index 0 is read, and any further entries are ignored.
			ret = util.toEncryptionDisplay(ldevDetail);
		}
		return ret;
	}

}
