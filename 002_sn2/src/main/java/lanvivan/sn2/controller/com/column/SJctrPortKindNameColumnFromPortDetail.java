/*
 * Column that shows the port kind name from SJmoPortDetail model data. When the first element is
 * null it shows "?". The subclasses in this package add null when their search finds no port
 * detail.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrPortKindNameColumnFromPortDetail extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortKindNameColumnFromPortDetail(String key){
		super(key);
	}

	/**
	 * カラムのﾗﾍﾞﾙ等を変更します。
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		// The label comes from the guidance key PORT_TYPE.
		setLabel(util.getGuidance("PORT_TYPE"));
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
		// "?" is kept when the port detail is null, for example after a failed search in a
		// subclass.
		String ret = "?";
		SJmoPortDetail portDetail = (SJmoPortDetail)dataList.get(0);
		if(portDetail != null) {
			ret = portDetail.getStrPortKindName();
		}
		return ret;
	}
}
