/*
 * Column that shows a port's connection text. It requests SJmoPortDetail model data, and the port
 * utility's toConnectionDisplay formats that detail for display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrPortConnectionColumnFromPortDetail extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortConnectionColumnFromPortDetail(String key){
		super(key);
	}

	/**
	 * カラムのﾗﾍﾞﾙ等を変更します。
	 */
	public void initGuidance(SJctrComUtility util){
		// The label comes from the guidance key CONNECTION after the base guidance is set up.
		super.initGuidance(util);
		setLabel(util.getGuidance("CONNECTION"));
	}

	/**
	 * フィルタの型を設定します。
	 */
	public	int	getFilterType(){
		return 3;
	}
	
	/**
	 * 対象のｶﾗﾑで必要なﾓﾃﾞﾙデータを返します。
	 */
	public List<Class <? extends SJmoGetKind_IF >> getNeedModelKind() {
		List<Class <? extends SJmoGetKind_IF >> list = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		// 表示するカラムのデータ作成に必要なﾓﾃﾞﾙデータを追加してください。
		// (必須ではありません)
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/**
	 * 対象データを表示する文字列を生成します。
	 */
	public String toDispString(List<?> dataList) {
		// No null check is made here, so whatever the first element is goes straight to
		// toConnectionDisplay.
		SJmoPortDetail portDetail = (SJmoPortDetail)dataList.get(0);

		SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
		return util.toConnectionDisplay(portDetail);
	}
}
