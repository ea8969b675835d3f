/*
 * Supplies the resource keys and detail rows that the audit-log base class uses to record keys
 * created on a key server. The operation title and count keys match getOperationName and
 * getNumOfName. getDetailData turns each creation result into a row whose cells follow the order
 * of getHeadKey.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * [Server上で作成した暗号鍵の監査ログを生成します。]
 */
public class SJctrCreateKeysOnServerAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef{

	/**
	 * コンストラクタ
	 *
	 * @param userSession
	 */
	public SJctrCreateKeysOnServerAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	/**
	 * 「開始ログの表記」と「終了ログの表記」以外の各項目に対応するリソースキーのリストを返します。
	 */
	@Override
	protected String[][] getBaseKey() {
		// Rows pair a resource group with a key; both keys here are the same ones returned by
		// getOperationName and getNumOfName.
		String[][] rtn = {
				{"COMMON","ADT_TITLE_CREATEKEY_SERVER"			},
				{"COMMON","ADT_NUM_OF_KEYS"						},
		};
		return rtn;
	}

	/**
	 * 「開始ログの表記」と「終了ログの表記」に対応するリソースキーのリストを返します。
	 */
	@Override
	protected String[][] getDataKey() {
		// The normal-end key comes first and the error key second; getDetailData uses the same two
		// keys for its result cell.
		String[][] rtn = {
				{"COMMON","ADT_NORMAL_END"					},
				{"COMMON","ADT_ERROR"						},
		};
		return rtn;
	}

	/**
	 * ログを出力する機能に対応するリソースキーを返します。
	 */
	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	/**
	 * 「実行結果」と「成否」セクションの各項目に対応するリソースキーのリストを返します。
	 */
	@Override
	protected String[][] getHeadKey() {
		String[][] rtn = {
				{"COMMON","UUID"							},
				{"COMMON","ADT_TWEAK_UUID"					},
				{"COMMON","ADT_RESULT"							},
        		{"COMMON","ADT_SERVER_REPRY"					},
		};
		return rtn;
	}

	/**
	 * 「N件の●●をXXXします。」の「N件の」部分に対応するリソースキーを返します。
	 */
	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_KEYS";
	}

	/**
	 * 「N件の●●をXXXします。」の「●●」部分に対応するリソースキーを返します。
	 */
	@Override
	protected String getOperationName() {
		return "ADT_TITLE_CREATEKEY_SERVER";
	}

	/**
	 * 作成結果のリストより、詳細データを抽出します。<br>
	 * getHeadKeyメソッドに対応するデータを順に格納したリストを返します。
	 */
	@Override
	protected List<List<String>> getDetailData(Object KMSList) {
		List<List<String>> rtnList = new ArrayList<List<String>>();
		// This cast is unchecked, so an element of another type fails only when get assigns it
		// inside the loop.
		List<SJctrCreateKMSInfo> dataList = (List<SJctrCreateKMSInfo>) KMSList;

		for(int i = 0; i< dataList.size(); i++){
			List<String> strDataList= new ArrayList<String>();
			SJctrCreateKMSInfo info = dataList.get(i);

			// The cells are UUID, tweak UUID, result and server reply, matching the four header
			// keys in order.
			strDataList.add(info.getStrUuid());
			strDataList.add(info.getStrUuid_Tk());
			// A null result means success and shows the normal-end text. Otherwise the error text
			// is followed directly by the result string, for example the error label plus
			// "timeout".
			if(null == info.getStrResult()){
				strDataList.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));
			}else{
				strDataList.add(getDataGuidance("COMMON", "ADT_ERROR")+info.getStrResult());
			}
			strDataList.add(info.getStrServ_Reply());
			rtnList.add(strDataList);
		}
		return rtnList;
	}
}
