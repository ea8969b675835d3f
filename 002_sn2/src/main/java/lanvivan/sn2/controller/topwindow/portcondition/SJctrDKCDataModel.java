package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/** 筐体モデルデータ.<br>
 * <p>
 */
public class SJctrDKCDataModel extends SJctrSimpleDataModel {

	/** サマリー情報のキーノード情報*/
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** Port情報のキーノード情報*/
	public static final String KEY_CHA_INFO = "COM_CHA_INFO";

    private SJctrPortConditionSummaryModel summaryModel = null;

    private SJctrPortImageDataModel imageModel = null;

	/**
	 * コンストラクタ.<br>
	 * @throws SJcException 例外
	 */
	public SJctrDKCDataModel() throws SJcException {
		//サマリーモデル
		summaryModel = new SJctrPortConditionSummaryModel();
		// The summary and image models are registered under fixed keys that callers use to look
		// them up.
		addDataModel(KEY_SUMMARY, summaryModel);

		//CHAモデル
		imageModel = new SJctrPortImageDataModel();
		addDataModel(KEY_CHA_INFO, imageModel);
	}

	/**
	 * 各CHAの情報をこちらに渡して、筐体を作る.<br>
	 *
	 * @param portDetailList ポート情報のリスト
	 * @param resourcePortIndexList ポートの基本情報リスト
	 * @param portLEDInfoList ポートのLED情報
	 * @param CHANameList CHA name一覧
	 * @param portConditionMgr  Port Condition システム情報
	 * @param chaDetailList CHAの種別リスト
	 */
	public void setCreateDKCData(List<SJmoPortDetail> portDetailList, List<SJmoPortIndex> resourcePortIndexList,
			List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList , List<String> CHANameList
			, SJctrPortConditionMgr portConditionMgr, List<SJmoChaDetail> chaDetailList) {

		//各CHAのサマリー情報を作ります。
		summaryModel.setCreateSummaryData(portDetailList, resourcePortIndexList, portLEDInfoList);

		//大きいイメージ情報を作ります。
		imageModel.setCreateImageData(portDetailList,resourcePortIndexList, portLEDInfoList, CHANameList,
				portConditionMgr, chaDetailList);
	}


}
