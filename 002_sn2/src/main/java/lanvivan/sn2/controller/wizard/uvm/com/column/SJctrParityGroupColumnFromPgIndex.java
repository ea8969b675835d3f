/*
 * Column that shows a parity group ID for rows given as SJmoPgIndex entries, formatted by the LDEV
 * utility from each entry's FB4 and PG values. It asks for no model kinds and returns no model
 * data of its own, so toDispString depends on the first data item already being an SJmoPgIndex.
 * Sorting uses the array group index comparator on the row objects.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**PGIndexから、パリティグループカラムをセットするクラス
 * 
 *
 */
public class SJctrParityGroupColumnFromPgIndex extends SJctrColumn {

	/** コンストラクタ */
	public SJctrParityGroupColumnFromPgIndex(String key) {
		super(key);

	}

	
	/**ラベルを業務ガイダンスから取得する */
	public void initGuidance( SJctrComUtility strUtl )
	{
		super.initGuidance( strUtl );
		
		// Replaces whatever label the superclass set with the guidance text under the key AG_ID,
		// which is why super.initGuidance runs first.
		setLabel( strUtl.getGuidance( "AG_ID" )  );
	}
	
	public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class <? extends SJmoGetKind_IF>> list =
				new ArrayList<Class <? extends SJmoGetKind_IF>>();
		return list;
	}

	public List<?> getNeedModelData( Object index, 
									 Map<Class<?>, List<?>> modelData ) {
		ArrayList<Object> list = new ArrayList<Object>();

		//各データ入力はなし
		
		return list;
	}


	/**
	 * 表示文字列の整列
	 * 
	 * @see SJctrColumn#getSortType()
	 */
	public int getSortType(){
		return 3;
	}

	/** オブジェクトの比較に使用するComparatorを生成する。
	 * @return Comparator
	 */
	protected Comparator<Object> createObjectComparator() {
		return new SJctrArrayGroupIndexComparator();
	}
	
	/** 表示文字列を取得する(SJctrColumn_IF)
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString(List<?> dataList) {
		SJmoPgIndex data = ( SJmoPgIndex )dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toArrayGroupDisplay( data.getFB4(), data.getPG() );
	}
	
}
