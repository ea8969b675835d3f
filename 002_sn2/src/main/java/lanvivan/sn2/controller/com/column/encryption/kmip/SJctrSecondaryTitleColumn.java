/*
 * Heading-style column whose label is the SECONDARY_SERVER guidance text and which has no cell
 * content. It asks for no model data, and toDispString returns null for every row without reading
 * dataList, so an empty or null list is accepted there.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * セカンダリ表記用Column
 * 
 * <P>
 * 機能概要：セカンダリ表記用Column
 *
 */
public class SJctrSecondaryTitleColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param title
	 */
	public SJctrSecondaryTitleColumn(String title) {

		super(title);
	}

	/** (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 * 新しく生成したくですが、引数に対して、{@link SJctrComUtility}を利用してCoulunTitle, ある場合ToolTIp文字列をセットします。
	 * 国際化するときにこのメソッドをオーバライドします。
	 */
	@Override
	public void initGuidance(SJctrComUtility util){
		// The label is taken from the SECONDARY_SERVER guidance key through the supplied utility,
		// and only then is the parent's initialization run.
		setLabel(util.getGuidance("SECONDARY_SERVER"));
		super.initGuidance(util);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 * DisP文字列生成のために必要なデータの種類を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		/**
		 * 必要とされるデータはなし
		 */
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		// An empty list means no data kinds are requested for this column; a new list is built on
		// each call.
		return list;
	}


	/** (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 * tableCellのデータを設定するために利用します。
	 */
	@Override
	public String toDispString(List<?> dataList){
		/**
		 * 表示できるものを持たないのでnull
		 */
		return null;
	}

}
