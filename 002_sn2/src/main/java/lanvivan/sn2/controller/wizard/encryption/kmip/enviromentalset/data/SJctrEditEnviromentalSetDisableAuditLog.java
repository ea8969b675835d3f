/*
 * Audit-log variant that cuts each server row down to two columns, server type and mapping state,
 * and reuses everything else from the parent log. The mapping state is NOSET when the primary
 * reports initialization and DISABLE otherwise.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 *
 * DISABLEの場合の表示クラス
 *
 *
 */
public class SJctrEditEnviromentalSetDisableAuditLog extends SJctrEditEnviromentalSetAuditLog implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = 5190228560642432715L;

	/**
	 * コンストラクタ
	 * @param userSession	ユーザセッション
	 */
	public SJctrEditEnviromentalSetDisableAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	/*
	 * ヘッダ情報の表示項目のリソースキーを返す
	 * overwrite
	 */
	@Override
	protected String[][] getHeadKey () {

		String rtn[][] = { 
				{ "COMMON", "SERVER_TYPE" },	/* Server Type*/	
				{ "COMMON", "KMIP_MAPPING" },	/* KMIP Mapping*/				
		};

		return rtn;
	}

	/**
	 * Disable用の形式
	 */
	@Override
	protected List<List<String>> getDetailData(Object wkInfo) {
		// 戻り値用
		List<List<String>> rtn = new ArrayList<List<String>>();

		// 詳細情報データ
		SJctrConfiguration info = (SJctrConfiguration) wkInfo;
		List<SJctrConfiguration> confList = info.getConfList();
		// Set when the primary entry is reached; getConfList puts the primary first, so it is
		// available for both rows.
		SJctrConfiguration wkPrimData = null;

		for (int i = 0; i < confList.size(); i++) {

			List<String> strDataList = new ArrayList<String>();
			SJctrConfiguration infoData = confList.get(i);
			
			if (infoData.getServerName().equals("PrimaryServer")) {
				wkPrimData = confList.get(i);																		
				strDataList.add(getDataGuidance("COMMON", "PRIMARY"));
			} else if (infoData.getServerName().equals("SecondaryServer")) {
				strDataList.add(getDataGuidance("COMMON", "SECONDARY"));
			} else {
				// A server name matching neither value shows "-".
				strDataList.add("-");
			}
			
			// The primary's flag decides the state for every row, including the secondary's.
			if (wkPrimData.isInitializeEnc()) {
				strDataList.add(getDataGuidance("COMMON", "NOSET"));
			} else {
				strDataList.add(getDataGuidance("COMMON", "DISABLE"));
			}
			rtn.add(strDataList);
		}
		return rtn;
	}
}
