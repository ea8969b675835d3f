package lanvivan.sn2.controller.com.model.node;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * ノードに対するラベルの作成機能を提供するクラスです<BR>
 *<BR>
 */
public class SJctrItemCreateLabelAction {

	/*
	 * コンストラクター。リフレクションにより生成される。
	 */
	public SJctrItemCreateLabelAction(){
	}

	/**
	 * ラベルリソースを作成します<BR>
	 * @param nodeData ノードデータ
	 * @param args 引数
	 * @return ラベル
	 */
	public String createLabel(SJctrNodeData nodeData, Object... args){

		// 説明を取得する
		SJctrComUtility comUtil = nodeData.getDataModel().getComUtility();
		// The label is the guidance text looked up by screen ID and parts ID, which default to
		// "COMMON" and the logical name.
		String screenId = nodeData.getScreenID();
		String partsId = nodeData.getPartsID();
		return comUtil.getGuidance(screenId, partsId);
	}
}
