/*
 * Table column that shows one host group WWN, with its label taken from the HBA_WWN guidance. It
 * needs no model kinds, because each row already is the WWN, and the port utility formats it for
 * display.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 
 * <p>ホストグループプロパティのWWNを表示するカラムクラスです。</p>
 *
 */
public class SJctrHostWwnColumnFromWwn extends SJctrColumn{

    /**
     * コンストラクタです。
     * @param key キー
     */
	public SJctrHostWwnColumnFromWwn(final String key){
		super(key);
	}
	
	/**
	 * ガイドとユーティリティを初期化します。
     * @param util ユーティリティ
	 */
	@Override
	public void initGuidance(final SJctrComUtility util){
		// The label is set before calling the base initGuidance.
		setLabel(util.getGuidance("HBA_WWN"));
		super.initGuidance(util);
	}

	/**
	 * モデル種別一覧
	 * @return モデル種別一覧
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// Returns no model kinds, because the value comes from the row itself.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 表示文字列を返します。
	 * @param dataList データリスト
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(final List<?> dataList){
		// Reads only the first element, which must be an SJmoWwn; an empty dataList throws.
		SJmoWwn wwn = (SJmoWwn)dataList.get(0);
		SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
		return portUtil.toWWNDisplay(wwn);
	}

};
